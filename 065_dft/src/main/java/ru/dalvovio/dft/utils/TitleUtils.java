package ru.dalvovio.dft.utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class TitleUtils {

    /** Colour codes with & are translated; times are in ticks. */
    public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
    }

    /** A null player (gone offline) is skipped. */
    public static void removeTitle(Player player) {
        if (player != null) {
            player.resetTitle();
        }
    }
}
