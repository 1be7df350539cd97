package ru.brirotro.utils;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class Utils {

    private static FileConfiguration config;

    public static void reloadConfig() {
        config = Config.getFile("config.yml");
    }

    public static FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public static List<String> getStringList(String path) {
        return getConfig().getStringList(path);
    }

    public static String getString(String path) {
        return getConfig().getString(path);
    }

    /**
     * A message from the messages section, after the prefix.
     */
    public static String getMessage(String name) {
        return getString("messages.prefix") + getString("messages." + name);
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(color(message));
    }
}
