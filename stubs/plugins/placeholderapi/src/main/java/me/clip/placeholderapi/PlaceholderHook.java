// Stand-in for the PlaceholderAPI plug-in's API (the real plug-in cannot be had here).
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/** Answers the params of one identifier; null means the placeholder is left as it is. */
public abstract class PlaceholderHook {

    public String onRequest(OfflinePlayer player, String params) {
        if (player != null && player.isOnline()) {
            return onPlaceholderRequest(player.getPlayer(), params);
        }
        return onPlaceholderRequest(null, params);
    }

    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }
}
