package me.norrarel.stats.antirelog.Listeners;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Storage.DataBase;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * In combat, commands of Disallowed-List (or all but WhiteList with Disallow-All) are refused.
 */
public class FreezeCommand implements Listener {

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        if (!DataBase.isInCombat(event.getPlayer())) return;
        String cmd = event.getMessage().split(" ")[0].toLowerCase();
        if (Stats.stats_config.arPvpCommandWhiteList.contains(cmd)) return;
        if (Stats.stats_config.arPvpCommandDisallowAll || Stats.stats_config.arPvpCommandDisallowedList.contains(cmd)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(Stats.stats_config.arPvpCommandFreezeMessage.replace("&", "§"));
        }
    }
}
