/*
 * Cancels chat from players whose played ticks fall below the configured cooldown, when "activate"
 * is on and the message has a character outside the one-character literal, then says how many
 * seconds remain.
 */
package ru.belvatec.newbiefilter;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listeners implements Listener {
    @EventHandler
    public void onChat (AsyncPlayerChatEvent e) {
        // The config value is in seconds, and multiplying by 20 gives ticks to compare with
        // PLAY_ONE_TICK, e.g. 300 becomes 6000.
        int time = Main.getInstance().getConfig().getInt("cooldown time") * 20;
        long stat = e.getPlayer().getStatistic(Statistic.PLAY_ONE_TICK);

        if (stat < time) {
            if (Main.getInstance().getConfig().getBoolean("activate")) {
                if (checkString(e.getMessage())) {
                    // Integer division rounds down, so 4010 ticks left shows as 200.
                    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("message").replace("{left}", String.valueOf((time - stat) / 20))));
                    e.setCancelled(true);
                }
            }
        }
    }

    public boolean checkString(String check) {
        for (char c : check.toLowerCase().toCharArray()) {
            // An empty message yields false and passes.
            if (!"е".contains(String.valueOf(c))) return true;
        }
        return false;
    }
}
