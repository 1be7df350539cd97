/*
 * Static helpers backed by the plugin and config that load stores, so every method touching either
 * fails until load has run. They cover & colour codes, config lookups with String.format
 * substitution, file load and save in the plugin's data folder, and small string tests.
 */
package ru.cynono.antibots;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

    public static String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static void sendAllMessage(String key, Object... replaced) {
        // Looks up one string, fills its format placeholders, translates colour codes and sends
        // the result to every online player.
        Bukkit.getOnlinePlayers().forEach(x -> x.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replaced))));
    }
    public static void sendAllMessages(String key, Object... replaced) {
        Bukkit.getOnlinePlayers().forEach(x -> sendMessages(x, key, replaced));
    }
    public static void sendMessage(Player player, String key, Object... replaced) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replaced)));
    }
    public static void sendMessages(Player player, String key, Object... replaced) {
        // Unlike sendMessage, colour codes are translated before formatting, so & characters in
        // substituted values stay untranslated.
        configuration.getStringList(key).forEach(x -> {
            player.sendMessage(String.format(ChatColor.translateAlternateColorCodes('&', x), replaced));
        });
    }

    public static String getString(String key, Object... replaced) {
        // A missing key returns null rather than reaching String.format.
        if (!configuration.contains(key)) return null;
        return String.format(configuration.getString(key), replaced);
    }

    public static List<String> getStringList(String key, Object... replaced) {
        List<String> strings = new ArrayList<>();
        configuration.getStringList(key).forEach(x -> {
            strings.add(String.format(x, replaced));
        });
        return strings;
    }

    public static List<String> getStringList(String key) {
        return new ArrayList<>(configuration.getStringList(key));
    }

    public static int getInt(String key) {
        return configuration.getInt(key);
    }

    /**
     * Joins every element with the delimiter between them, e.g. {a,b,c} with "," gives "a,b,c"; an
     * empty array gives the empty string.
     */
    public static String buildString(String[] args, String delimiter) {
        if(args.length == 0) {
            return "";
        } else {
            int size = 0;
            String string = "";

            for(String arg : args) {
                if(size > 0) {
                    string = string + delimiter;
                }

                string = string + arg;
                ++size;
            }

            return string;
        }
    }

    /**
     * Joins elements from index start onward, e.g. {a,b,c} with start 1 and "," gives "b,c". A
     * start at or past the length gives the empty string.
     */
    public static String buildString(String[] args, String delimiter, int start) {
        if(args.length == 0) {
            return "";
        } else {
            String string = "";

            for(int i = 0; i < args.length; ++i) {
                if(i >= start) {
                    if(i > start) {
                        string = string + delimiter;
                    }

                    string = string + args[i];
                }
            }

            return string;
        }
    }

    public static FileConfiguration getFile(String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);
        // On first use, the bundled resource of the same name is copied out, so the returned
        // config starts from the default contents.
        if (!file.exists()) plugin.saveResource(fileName, false);
        return YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration save(FileConfiguration configuration, String fileName) {
        // An IOException is only printed; the same configuration is returned whether or not the
        // write succeeded.
        try {
            configuration.save(new File(plugin.getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    public static boolean isEmptyString(String string) {
        if (string == null || string.isEmpty()) {
            return true;
        } else {
            // A two-character string starting with a colour-code marker, such as &a, is only a
            // colour code and counts as empty; &ab does not.
            if (string.length() == 2) {
                return string.startsWith("§") || string.startsWith("&");
            } else {
                return false;
            }
        }
    }

    public static boolean startsWithIgnoreCase(String text, String startsWith) {
        // Both sides are lower-cased with the default locale before comparing.
        return text.toLowerCase().startsWith(startsWith.toLowerCase());
    }

    public static boolean endsWithIgnoreCase(String text, String endsWith) {
        return text.toLowerCase().endsWith(endsWith.toLowerCase());
    }



}
