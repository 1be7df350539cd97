package me.anka.servertab.utils;

import org.bukkit.entity.Player;

public class TabList {

    // Sets the header and footer of the player's tab list
    public static void send(Player player, String header, String footer) {
        player.setPlayerListHeaderFooter(header, footer);
    }
}
