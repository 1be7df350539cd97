/*
 * Reads settings from a config captured from Main when this class first loads, translates '&'
 * color codes and sends split messages to command senders.
 */
package ru.talvevio.nkvoid.utils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.talvevio.nkvoid.Main;

public class Utils {

    public static double random(double x, double y) {
        return ThreadLocalRandom.current().nextDouble(x, y);
    }

    /**
     * Main must already be enabled with its config loaded when Utils is first used. Only getConfig
     * and getBoolean fall back to loading config.yml; the other getters read this field directly.
     */
    private static FileConfiguration config = Main.getInstance().getConfig();

    public static FileConfiguration getConfig() {
        return config != null ? config : (config = Config.getFile("config.yml"));
    }

    public static Set<String> getSection(String str) {
        // getKeys(false) returns only the section's direct child keys.
        return config.getConfigurationSection(str).getKeys(false);
    }

    public static String getString(String str) {
        return config.getString(str);

    }

    /**
     * Sends the "messages.no-permission" text before reporting the missing permission.
     */
    public static boolean has(CommandSender player, String permission) {
        if (!player.hasPermission(permission)) {
            sendMessage(player, config.getString("messages.no-permission"));
            return false;
        }
        return true;
    }

    public static List<String> getStringList(String str) {
        return config.getStringList(str);
    }

    public static String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    public static String getMessage(String message) {
        return config.getString("messages." + message);
    }

    public static boolean getBoolean(String message) {
        return getConfig().getBoolean(message);
    }

    // Parts split by ';' go to chat with the prefix, or to the title / action bar when marked so
    public static void sendMessage(CommandSender player, String str) {
        // Null or empty text sends nothing.
        if (str == null || str.isEmpty()) return;
        for (String text : str.split(";")) {
            text = text.replace("%player%", player.getName());
            if (text.startsWith("title:")) {
                if (player instanceof Player)
                    Title.sendTitle((Player) player, text.split("title:")[1]);
            } else if (text.startsWith("actionbar:")) {
                if (player instanceof Player)
                    ActionBar.sendActionBar((Player) player, text.split("actionbar:")[1]);
            } else {
                // Each chat part gets the "messages.prefix" text before coloring, e.g. prefix
                // "&7[V] " and part "hi" give a gray "[V] hi".
                player.sendMessage(color(getMessage("prefix") + text));
            }
        }
    }

    /**
     * True for an exact match ignoring case, or for the command followed by a space: "/spawn now"
     * matches "/spawn", "/spawns" does not. It takes two Strings, so it does not override
     * Object.equals.
     */
    public boolean equals(String msg, String cmd) {
        return msg.equalsIgnoreCase(cmd) || msg.toLowerCase().startsWith(cmd.toLowerCase() + " ");
    }

}
