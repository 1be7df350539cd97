package ru.alvonor.wrestrict.utils;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.alvonor.wrestrict.Restrict;

public class Utils {
    private static FileConfiguration config;

    /**
     * Copies the bundled config.yml into the data folder on first use, then loads it from disk.
     */
    public static void reloadConfig() {
        File file = new File(Restrict.getInstance().getDataFolder(), "config.yml");
        if(!file.exists()) Restrict.getInstance().saveResource("config.yml", false);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getConfig() {
        if(config == null) reloadConfig();
        return config;
    }

    public static boolean getBoolean(String path) {
        return getConfig().getBoolean(path);
    }

    public static String getMessage(String key) {
        return getConfig().getString("messages." + key);
    }

    /**
     * The message is split on ';' into lines, each sent with the prefix; a null message throws.
     */
    public static void sendMessage(CommandSender sender, String message) {
        for(String text : message.split(";")) {
            sender.sendMessage(color(getMessage("prefix") + text.replace("%player%", sender.getName())));
        }
    }

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
