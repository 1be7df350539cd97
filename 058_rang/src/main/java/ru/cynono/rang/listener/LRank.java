/*
 * Listens for player deaths and promotes the killer by at most one rank per death, once their kill
 * statistic reaches the next rank's threshold. It then plays back the configured message.up lines.
 */
package ru.cynono.rang.listener;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import ru.cynono.rang.HoweRang;

public class LRank
        implements Listener {
    private HoweRang plugin;

    public LRank(HoweRang plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onKill(PlayerDeathEvent e) {
        Player player = e.getEntity().getKiller();
        // A death with no killer passes null, which isUpdate turns into false through its catch.
        if (plugin.getRangManager().isUpdate(player)) {
            // Runs before the messages, so {rang} shows the new rank.
            plugin.getRangManager().update(player);
            for (String message : plugin.getConfig().getStringList("message.up")) {
                // A line such as sound:NAME plays the sound named after the colon at volume and
                // pitch 3. Any other line is sent as chat with & colour codes translated.
                if (message.startsWith("sound:")) {
                    Sound sound = Sound.valueOf(message.split(":")[1]);
                    player.playSound(player.getLocation(), sound, 3.0F, 3.0F);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{rang}", plugin.getRangManager().getDisplayRank(player))));
                }
            }
        }
    }
}
