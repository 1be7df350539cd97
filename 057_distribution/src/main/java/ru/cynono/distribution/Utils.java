/*
 * Static helpers over the plugin's main config: text found at a config path has its word
 * placeholders swapped and its & colour codes translated, then goes to one or all online players
 * as chat, title or action bar. load must run first, since every config-based helper reads the
 * static fields it sets. Also holds String.format-based getters, array joining, colour and prefix
 * checks, and loading or saving extra YAML files in the plugin's data folder.
 */
package ru.cynono.distribution;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Utils {

    private static Main plugin;
    private static FileConfiguration configuration;

    /**
     * Called once from onEnable; until then plugin and configuration are null.
     */
    public static void load(Main plugin, FileConfiguration configuration) {
        Utils.plugin = plugin;
        Utils.configuration = configuration;
    }

    public static void sendAllMessage(String message, String... replaced) {
        Bukkit.getOnlinePlayers().forEach(x -> sendMessage(x, message, replaced));
    }

    public static ConfigurationSection getConfigurationSection(String path) {
        return configuration.getConfigurationSection(path);
    }

    public static void sendAllMessages(String path, String... replaced) {
        Bukkit.getOnlinePlayers().forEach(x -> sendMessages(x, path, replaced));
    }

    /**
     * A missing path gives a null string, which makes replace throw on split.
     */
    public static void sendActionBar(Player player, String path, String... replaced) {
        String message = replace(configuration.getString(path), replaced);
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', message)));
    }

    public static void sendAllTitle(String top, String down, String... replaced) {
        Bukkit.getOnlinePlayers().forEach(x -> sendTitle(x, top, down, replaced));
    }

    public static void sendAllActionBar(String message, String... replaced) {
        Bukkit.getOnlinePlayers().forEach(x -> sendActionBar(x, message, replaced));
    }

    public static void sendTitle(Player player, String top, String down, String... replaced) {
        String topmessage = replace(configuration.getString(top), replaced);
        String downmessage = replace(configuration.getString(down), replaced);
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', topmessage), ChatColor.translateAlternateColorCodes('&', downmessage));
    }

    /**
     * Splits on single spaces and swaps any word equal, ignoring case, to an even-index entry of
     * replaced for the entry after it, so replaced must hold placeholder/value pairs. Example:
     * "Online: %online% players" with ("%online%", "50") gives "Online: 50 players " with a
     * trailing space. A placeholder glued to punctuation, such as "%online%!", is not matched.
     */
    public static String replace(String message, String... replaced) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String word : message.split(" ")) {
            for (int i = 0; i < replaced.length; i += 2)
                if (word.equalsIgnoreCase(replaced[i])) {
                    word = replaced[i + 1];
                    // Only placeholders are compared, and a replaced word is not matched again.
                    break;
                }
            stringBuilder.append(word).append(" ");
        }

        return stringBuilder.toString();

    }

    public static void sendMessage(Player player, String path, String... replaced) {
        String message = replace(configuration.getString(path), replaced);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void sendMessages(Player player, String path, String... replaced) {
        // Each list entry is one chat line, with placeholders replaced per line.
        configuration.getStringList(path).forEach(x -> {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', replace(x,replaced))));
        });
    }

    /**
     * Uses String.format specifiers such as %s, unlike the word placeholders of replace.
     */
    public static String getString(String value, Object... replaced) {
        return String.format(configuration.getString(value), replaced);
    }

    public static List<String> getStringList(String value, Object... replaced) {
        List<String> strings = new ArrayList<>();
        configuration.getStringList(value).forEach(x -> strings.add(String.format(x, replaced)));
        return strings;
    }

    public static List<String> getStringList(String value) {
        return new ArrayList<>(configuration.getStringList(value));
    }

    public static int getInt(String value) {
        return configuration.getInt(value);
    }

    /**
     * Puts separator between items: {"a","b","c"} and ", " give "a, b, c"; an empty array gives
     * "".
     */
    public static String buildString(String[] args, String separator) {
        int size = 0;
        String string = "";
        for (String arg : args) {
            if (size > 0)
                string += separator;
            string += arg;
            size++;
        }
        return string;

    }

    /**
     * Joins only from index start: {"give","a","b"} with " " and start 1 gives "a b"; a start at
     * or past the length gives "".
     */
    public static String buildString(String[] args, String separator, int start) {
        String string = "";
        for (int i = 0; i < args.length; i++)
            if (i >= start) {
                if (i > start)
                    string += separator;
                string += args[i];
            }
        return string;
    }

    /**
     * Copies the bundled resource of that name into the data folder on first use, so an edited
     * copy already on disk is never overwritten.
     */
    public static FileConfiguration getFile(String name) {
        File file = new File(plugin.getDataFolder(), name);
        if (!file.exists())
            plugin.saveResource(name, false);

        return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * An IOException is only printed; the same configuration is returned either way.
     */
    public static FileConfiguration save(FileConfiguration configuration, String name) {
        try {
            configuration.save(new File(plugin.getDataFolder(), name));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return configuration;
    }


    /**
     * True for null, empty, or a two-character string starting with § or &, such as a bare colour
     * code "&a".
     */
    public static boolean isEmptyString(String string) {
        if (string == null || string.isEmpty())
            return true;
        if (string.length() == 2)
            return string.startsWith("§") || string.startsWith("&");
        else
            return false;
    }

    public static String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }

    public static List<String> format(List<String> format) {
        List<String> newList = new ArrayList<>();
        format.forEach(x -> newList.add(format(x)));
        return newList;
    }

    /**
     * Both strings are lower-cased first, so "Online" starts with "on".
     */
    public static boolean startsWithIgnoreCase(String string, String prefix) {
        return string.toLowerCase().startsWith(prefix.toLowerCase());
    }

    public static boolean endsWithIgnoreCase(String string, String prefix) {
        return string.toLowerCase().endsWith(prefix.toLowerCase());
    }

}
