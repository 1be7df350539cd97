package ru.cynono.salary;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Utils {
	private static Main plugin;
	private static FileConfiguration fc;
	
	/**
	 * Loads main class and configuration.
	 *
	 * @param plugin JavaPlugin
	 * @param c Configuration
	 */
	public static void load(Main plugin, FileConfiguration c) {
		Utils.plugin = plugin;
		Utils.fc = c;
	}
	
	/**
	 * Send all players colored message.
	 *
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendAllMessage(String key, final Object... replaced) {
		// Applies String.format before translating colour codes, so a missing key makes
		// String.format fail on null.
		Bukkit.getOnlinePlayers().forEach(p -> p.sendMessage(ChatColor
				.translateAlternateColorCodes('&',
						String.format(fc.getString(key), replaced))));
	}
	
	/**
	 * Send all players string list colored messages.
	 *
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendAllMessages(String key, final Object... replaced) {
		Bukkit.getOnlinePlayers().forEach(p -> sendMessages(p, key, replaced));
	}
	
	/**
	 * Returns configuration section by key.
	 *
	 * @param key path
	 * @return Configuration section
	 */
	public static ConfigurationSection getConfigurationSection(String key) {
		return plugin.getConfig().getConfigurationSection(key);
	}
	
	/**
	 * Sends player colored message.
	 *
	 * @param p Player
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendMessage(Player p, String key, final Object... replaced) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',
				String.format(fc.getString(key), replaced)));
	}
	
	/**
	 * Send player string list colored messages.
	 *
	 * @param p Player
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendMessages(Player p, String key, final Object... replaced) {
		// Each list line is colour-translated first and then formatted with the same arguments.
		fc.getStringList(key).forEach(s -> p.sendMessage(String
				.format(ChatColor.translateAlternateColorCodes('&', s),
						replaced)));
	}
	
	/**
	 * Sends CommandSender colored message.
	 *
	 * @param s CommandSender
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendMessage(CommandSender s, String key, final Object... replaced) {
		s.sendMessage(ChatColor.translateAlternateColorCodes('&',
				String.format(fc.getString(key), replaced)));
	}
	
	/**
	 * Send CommandSender string list colored messages.
	 *
	 * @param s CommandSender
	 * @param key path +
	 * @param replaced replace %s in key
	 */
	public static void sendMessages(CommandSender s, String key, final Object... replaced) {
		fc.getStringList(key).forEach(m -> s.sendMessage(String
				.format(ChatColor.translateAlternateColorCodes('&', m),
						replaced)));
	}
	
	/**
	 * Returns key resulting string, replacing %s with replaced values.
	 *
	 * @param key path
	 * @param replaced replaced values
	 */
	public static String getString(String key, final Object... replaced) {
		return String.format(fc.getString(key), replaced);
	}
	
	/**
	 * Returns key resulting String list, replacing %s with replaced values.
	 *
	 * @param key path
	 * @param replaced replaced values
	 */
	public static List<String> getStringList(String key, final Object... replaced) {
		final List<String> strings = new ArrayList<>();
		fc.getStringList(key).forEach(s -> strings.add(String.format(s, replaced)));
		return strings;
	}
	
	/**
	 * Returns key Strings list.
	 *
	 * @param key path
	 * @return Strings list
	 */
	public static List<String> getStringList(String key) {
		return new ArrayList<>(fc.getStringList(key));
	}
	
	/**
	 * Returns key integer.
	 *
	 * @param key path
	 * @return integer
	 */
	public static int getInt(String key) {
		return fc.getInt(key);
	}
	
	/**
	 * Joins all elements with delim between them; an empty array gives an empty string.
	 */
	public static String buildString(String[] args, String delim) {
		int count = 0;
		String s = "";
		for (String a : args) {
			if (count > 0)
				s += delim;
			s += a;
			count++;
		}
		return s;
	}
	
	/**
	 * Joins the elements from index from onward; with from at or beyond args.length the result is
	 * empty.
	 */
	public static String buildString(String[] args, String delim, int from) {
		String s = "";
		for (int count = 0; count < args.length; count++) {
			if (count >= from) {
				if (count > from)
					s += delim;
				s += args[count];
			}
		}
		return s;
	}
	
	/**
	 * Returns FileConfiguration by file name.
	 *
	 * @param name Name of file
	 * @return FileConfiguration
	 */
	public static FileConfiguration getFile(String name) {
		final File f = new File(plugin.getDataFolder(), name);
		if (!f.exists())
			plugin.saveResource(name, false);
		return YamlConfiguration.loadConfiguration(f);
	}
	
	/**
	 * Saves FileConfiguration.
	 *
	 * @param fc FileConfiguration
	 * @param name Name of file
	 * @return FileConfiguration
	 */
	public static FileConfiguration save(FileConfiguration fc, String name) {
		try {
			fc.save(new File(plugin.getDataFolder(), name));
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return fc;
	}
	
	/**
	 * Also treats a two-character string that begins with a colour prefix (§ or &) as empty, since
	 * it only carries a colour code.
	 */
	public static boolean isEmptyString(String s) {
		if (s == null || s.isEmpty())
			return true;
		if (s.length() == 2) {
			return s.startsWith("§") || s.startsWith("&");
		}
		return false;
	}
	
	public static String format(String str) {
		return ChatColor.translateAlternateColorCodes('&',str);
	}
	
	/**
	 * Without PlaceholderAPI installed this returns an empty string, not the input unchanged.
	 */
	public static String replacePlaceHolders(Player p, String s) {
		// The plugin is checked here so that Placeholder, which references PlaceholderAPI classes,
		// only runs when that plugin is present.
		if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			return Placeholder.replacePlaceHolder(p, s);
		}
		return "";
	}
	
	public static boolean startsWithIgnoreCase(String s, String subString) {
		return s.toLowerCase().startsWith(subString.toLowerCase());
	}
	
	public static boolean endsWithIgnoreCase(String s, String subString) {
		return s.toLowerCase().endsWith(subString.toLowerCase());
	}
}
