/*
 * Tracks per-player cooldowns in a static map keyed by player name joined with a key. Each entry
 * holds an absolute expiry time in epoch milliseconds.
 */
package ru.alvonor.wcustomitems.tools;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Cooldown {
    private static Map<String, Double> cooldown = new HashMap<>();

    public static boolean hasCooldown(Player player, String key) {
        if(cooldown.get(player.getName() + key) != null) {
            // Expired entries are removed here when checked, so the map only shrinks through this
            // call.
            if(cooldown.get(player.getName() + key) > System.currentTimeMillis()) {
                return true;
            } else {
                cooldown.remove(player.getName() + key);
            }
        }

        return false;
    }

    public static int getCooldown(Player player, String key) {
        // Remaining whole seconds, or 0 with no entry: 12500 ms left gives 12.
        return cooldown.get(player.getName() + key) == null ? 0 : (int) (cooldown.get(player.getName() + key) - System.currentTimeMillis()) / 1000;
    }

    public static void addCooldown(Player player, String key, double time) {
        // A time of 30 seconds stores now + 30000.
        double millis = System.currentTimeMillis() + time * 1000;
        cooldown.put(player.getName() + key, millis);
    }
}
