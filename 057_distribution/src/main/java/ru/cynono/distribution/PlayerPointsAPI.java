/*
 * Holds the PlayerPoints plugin instance found at startup and forwards balance checks, withdrawals
 * and gifts to its API by player UUID; setupPlayerPoints must run first.
 */
package ru.cynono.distribution;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerPointsAPI {

    private static PlayerPoints playerPoints;

    public static boolean setupPlayerPoints() {
        Plugin p = Bukkit.getServer().getPluginManager().getPlugin("PlayerPoints");
        // Class.cast passes null through, so a missing plugin makes this return false instead of
        // throwing.
        playerPoints = PlayerPoints.class.cast(p);
        return playerPoints != null;
    }

    public static boolean has(Player player, int count) {
        return playerPoints.getAPI().look(player.getUniqueId()) >= count;
    }

    public static void withdraw(Player player, int count) {
        playerPoints.getAPI().take(player.getUniqueId(), count);
    }

    public static void give(Player player, int count) {
        playerPoints.getAPI().give(player.getUniqueId(), count);
    }

}
