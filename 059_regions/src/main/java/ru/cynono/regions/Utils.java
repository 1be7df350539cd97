/*
 * Static helpers shared by the listeners: config-backed messages with String.format substitution
 * and '&' colour codes, sending to one or all online players, string joining, YAML load and save
 * in the data folder, and case-insensitive prefix and suffix tests. load must run before the
 * methods that read the static plugin or configuration field.
 */
package ru.cynono.regions;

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

public class Utils
{
    private static Main plugin;

	private static FileConfiguration configuration;

    /**
     * Called from Main.onEnable; the fields are static, so a second call replaces them for every
     * caller.
     */
    public static void load(Main plugin, FileConfiguration configuration){
        Utils.plugin = plugin;
		Utils.configuration = configuration;
    }

	public static void sendAllMessage(String key, Object... replaced)
	{
		Bukkit.getOnlinePlayers().forEach(x->x.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replaced))));
	}

	public static void sendAllMessages(String key, Object... replaced)
	{
		Bukkit.getOnlinePlayers().forEach(x->sendMessages(x, key, replaced));
	}

	public static void sendMessage(Player player, String key, Object... replaced)
	{
        // This method formats before translating colours, whereas sendMessages translates each
        // line first; a missing key passes null to String.format, which throws.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(configuration.getString(key), replaced)));
	}

	public static void sendMessages(Player player, String key, Object... replaced)
	{
		configuration.getStringList(key).forEach(x->{
		    player.sendMessage(String.format(ChatColor.translateAlternateColorCodes('&', x), replaced));
        });
	}

	/**
	 * A missing key makes String.format throw a NullPointerException, which is caught, so null
	 * serves as the "not configured" signal that WorldListener checks.
	 */
	public static String getString(String key, Object... replaced) {
        try {
            return String.format(configuration.getString(key), replaced);
        } catch (Exception e){
            return null;
        }
	}

	public static List<String> getStringList(String key, Object... replaced) {
	    List<String> strings = new ArrayList<>();
	    configuration.getStringList(key).forEach(x->{
            strings.add(String.format(x, replaced));
        });
	    return strings;
    }

    public static ConfigurationSection getConfigurationSection(String key){
		return configuration.getConfigurationSection(key);
	}

	public static List<String> getStringList(String key) {
        return new ArrayList<String>(configuration.getStringList(key));
    }

	public static int getInt(String key) {
        return configuration.getInt(key);
    }

	public static String buildString(String[] args, String delimiter)
	{
		int size = 0;
		String string = "";

		for (String arg : args)
		{
			if (size > 0) {
				string += delimiter;
			}
			string += arg;
			size++;
		}

		return string;
	}

	/**
	 * Joins from index start onward, so {"a","b","c"} with "-" and 1 gives "b-c"; a start at or
	 * past the length gives "".
	 */
	public static String buildString(String[] args, String delimiter, int start)
	{
		String string = "";
		for (int i = 0; i < args.length; i++)
		{
			if (i >= start) {
				if (i > start) {
					string += delimiter;
				}
				string += args[i];
			}
		}
		return string;
	}

	/**
	 * On first use this copies the bundled resource of the same name into the data folder, then
	 * parses the file on disk.
	 */
	public static FileConfiguration getFile(String fileName){
		File file = new File(plugin.getDataFolder(), fileName);
		if (!file.exists()) {
		    plugin.saveResource(fileName, false);
        }
		return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * An IOException is only printed; the same configuration is returned either way.
     */
    public static FileConfiguration save(FileConfiguration configuration, String fileName){
        try {
            configuration.save(new File(plugin.getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    /**
     * A two-character string starting with § or &, such as "&a", holds only a colour code and
     * counts as empty.
     */
    public static boolean isEmptyString(String string){
        if (string == null || string.isEmpty()) {
            return true;
        } else if (string.length() == 2) {
            return string.startsWith("§") || string.startsWith("&");
        }
        return false;
    }

    public static boolean startsWithIgnoreCase(String text, String startsWith) {
	    return text.toLowerCase().startsWith(startsWith.toLowerCase());
    }

    public static boolean endsWithIgnoreCase(String text, String endsWith) {
        return text.toLowerCase().endsWith(endsWith.toLowerCase());
    }
}
