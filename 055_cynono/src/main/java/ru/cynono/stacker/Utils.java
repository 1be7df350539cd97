/*
 * Static helpers over the plugin's configuration: load stores the plugin and config, and every
 * lookup and message method reads that stored config, so load must run before any of them. Also
 * holds string joining, colour-code translation and YAML file loading and saving.
 */
package ru.cynono.stacker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Utils {

    private static Main plugin;
    private static FileConfiguration configuration;


    public static void load(Main plugin, FileConfiguration configuration) {
        Utils.plugin = plugin;
        Utils.configuration = configuration;
    }

    /**
     * Formats with String.format first and translates '&' codes after, so colour codes inside the
     * arguments are translated too.
     */
    public static void sendAllMessage(String key, Object... replased) {
        Bukkit.getOnlinePlayers().forEach(x -> x.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replased))));
    }

    public static ConfigurationSection getConfigurationSection(String key){
       return configuration.getConfigurationSection(key);
    }

    public static void sendAllMessages(String key, Object... replased) {
        Bukkit.getOnlinePlayers().forEach(x -> sendMessages(x, key, replased));
    }

    public static void sendMessage(Player player, String key, Object... replased) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replased)));
    }

    /**
     * Translates colour codes before formatting, so unlike sendMessage, '&' codes inside the
     * arguments stay as written; each list line is sent as its own message.
     */
    public static void sendMessages(Player player, String key, Object... replased) {
        configuration.getStringList(key).forEach(x -> player.sendMessage(String.format(ChatColor.translateAlternateColorCodes('&', x), replased)));
    }

    public static String getString(String key, Object... replased) {
        return String.format(configuration.getString(key), replased);
    }

    public static List<String> getStringList(String key, Object... replased) {
        List<String> strings = new ArrayList<String>();
        configuration.getStringList(key).forEach(x -> strings.add(String.format(x, replased)));
        return strings;
    }

    /**
     * A call with only a key picks this fixed-arity overload over the varargs one, so lines are
     * copied without String.format and a '%' in them stays as written.
     */
    public static List<String> getStringList(String key) {

        return new ArrayList<String>(configuration.getStringList(key));
    }

    /**
     * A missing key yields 0, the Bukkit configuration default.
     */
    public static int getInt(String key) {
        return configuration.getInt(key);
    }

    /**
     * Joins all args with the delimiter between them: {"a","b","c"} with "-" gives "a-b-c"; an
     * empty array gives an empty string.
     */
    public static String buildString(String[] args, String delimiter) {
        int size = 0;
        String string = "";
        for (String arg : args) {
            if (size > 0)
                string = string + delimiter;
            string = string + arg;
            size++;
        }
        return string;
    }

    /**
     * Joins from index start on: {"a","b","c"} with "-" and start 1 gives "b-c"; a start at or
     * past the length gives an empty string.
     */
    public static String buildString(String[] args, String delimiter, int start) {
        String string = "";
        for (int i = 0; i < args.length; i++) {
            if (i >= start) {
                if (i > start)
                    string = string + delimiter;
                string = string + args[i];
            }
        }
        return string;
    }

    /**
     * Copies the bundled resource of that name into the data folder when the file is absent, then
     * loads the file from disk.
     */
    public static FileConfiguration getFile(String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists())
            plugin.saveResource(fileName, false);
        return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * A failed write only prints the stack trace; the same configuration is returned either way.
     */
    public static FileConfiguration save(FileConfiguration configuration, String fileName) {
        try {
            configuration.save(new File(plugin.getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    /**
     * A two-character string starting with § or & counts as empty, so a lone colour code such as
     * "&a" is blank text; a single "&" does not count.
     */
    public static boolean isEmptyString(String string) {
        if (string == null || string.isEmpty())
            return true;
        if (string.length() == 2)
            return string.startsWith("§") || string.startsWith("&");
        return false;
    }

    public static String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Returns a new list and leaves the input list unchanged.
     */
    public static List<String> format(List<String> textList) {
        List<String> newList = new ArrayList<String>();
        textList.forEach(x -> {
            newList.add(Utils.format(x));
        });
        return newList;
    }

    /**
     * Both strings are lower-cased with the default locale before comparing.
     */
    public static boolean startsWithIgnoreCase(String text, String startsWith) {
        return text.toLowerCase().startsWith(startsWith.toLowerCase());
    }

    public static boolean endsWithIgnoreCase(String text, String endsWith) {
        return text.toLowerCase().endsWith(endsWith.toLowerCase());
    }

}
