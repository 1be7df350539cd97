package ru.telberix.protect.Tools;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads the plugin's config.yml (copied out of the jar on first use) and sends '&'-coloured messages.
 */
public class Utils
{
    public static FileConfiguration getConfig() {
        Tools.getInstance().saveDefaultConfig();
        return Tools.getInstance().getConfig();
    }
    
    public static boolean getBoolean(final String path) {
        return getConfig().getBoolean(path);
    }
    
    public static int getInt(final String path) {
        return getConfig().getInt(path);
    }
    
    public static List<String> getStringList(final String path) {
        return getConfig().getStringList(path);
    }
    
    public static String color(final String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
    
    public static void sendMessage(final CommandSender sender, final String text) {
        sender.sendMessage(color(text));
    }
}
