/*
 * Converts ampersand-prefixed color codes in a message into Bukkit chat colors.
 */
package ru.sellevio.tabfake;

import org.bukkit.ChatColor;

public class ColorUtil{
    public static String color(String msg){
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
