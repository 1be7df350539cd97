package ru.alvonor.wtrapleave.util;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wtrapleave.TrapLeave;

public class Utils {
    private static FileConfiguration config;

    /**
     * Copies the bundled config.yml into the data folder on first use, then loads it from disk once.
     */
    public static FileConfiguration getConfig() {
        if(config != null) return config;
        TrapLeave plugin = JavaPlugin.getPlugin(TrapLeave.class);
        File file = new File(plugin.getDataFolder(), "config.yml");
        if(!file.exists()) plugin.saveResource("config.yml", false);
        config = YamlConfiguration.loadConfiguration(file);
        return config;
    }

    public static int getInt(String path) {
        return getConfig().getInt(path);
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

    public static List<String> color(List<String> messages) {
        return messages.stream().map(message -> color(message)).collect(Collectors.toList());
    }
}
