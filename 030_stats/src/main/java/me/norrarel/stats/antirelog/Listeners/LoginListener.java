package me.norrarel.stats.antirelog.Listeners;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Storage.DataBase;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * MOTD on join, and a notice to a player who logged out in combat.
 */
public class LoginListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (Stats.stats_config.arMotdEnabled) {
            player.sendMessage(Stats.stats_config.arMotdMessage.replace("&", "§"));
        }
        if (DataBase.removeFromQueue(player)) {
            player.sendMessage("§cYou logged out in combat and lost your belongings.");
        }
    }
}
