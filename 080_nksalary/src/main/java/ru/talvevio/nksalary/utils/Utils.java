package ru.talvevio.nksalary.utils;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.talvevio.nksalary.Main;

public class Utils {
    private static FileConfiguration config;

    /**
     * Loads config.yml straight from the data folder (copying the bundled one there first), since
     * Main's own reloadConfig comes here.
     */
    public static void reloadConfig() {
        File file = new File(Main.getInstance().getDataFolder(), "config.yml");
        if (!file.exists()) Main.getInstance().saveResource("config.yml", false);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getConfig() {
        return config;
    }

    public static String getMessage(String key) {
        return config.getString("messages." + key);
    }

    public static String getString(String path) {
        return config.getString(path);
    }

    public static int getInt(String path) {
        return config.getInt(path);
    }

    public static double getDouble(String path) {
        return config.getDouble(path);
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static void sendMessage(CommandSender sender, String text) {
        sender.sendMessage(color(text));
    }
}
