/*
 * Wraps the PlayerPoints plugin that pays for РУБЛИ purchases. setupPlayerPoints must run first to
 * store the instance that has and withdraw use.
 */
package ru.cynono.playerpoints;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerPointsAPI {

    private static PlayerPoints playerPoints;

    public static boolean setupPlayerPoints() {
        final Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerPoints");
        // Class.cast lets null through, so the result is false when that plugin is absent.
        playerPoints = PlayerPoints.class.cast(plugin);
        return playerPoints != null;
    }

    public static boolean has(final Player player, final int cost) {
        return playerPoints.getAPI().look(player.getUniqueId()) >= cost;
    }

    public static void withdraw(final Player player, final int cost) {
        playerPoints.getAPI().take(player.getUniqueId(), cost);
    }

}
