/*
 * Copies settings from the plugin configuration into public static fields that the chat listener
 * reads, and constructing an instance is what loads them.
 */
package ru.DorveNor.lattychat.datas;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class Configs {

	public static boolean RANGE;
	public static String GLOBAL_SYMBOL, MSG;
	public static int RADIUS;
	public static Map<String, String[]> GROUPS = new HashMap<>();
	
	public Configs(FileConfiguration config) {
		init(config);
	}
	
	 private void init(FileConfiguration config) {
		    Configs.RANGE = config.getBoolean("range");
			Configs.GLOBAL_SYMBOL = config.getString("global-symbol");
			// Falls back to a built-in notice when "msg" is absent, and every & becomes § so color
			// codes work.
			Configs.MSG = config.getString("msg", "&cПисать в чат можно раз в 3 секунды!").replaceAll("&", "§");
			Configs.RADIUS = config.getInt("radius");
			// Each group under "groups" maps to a two-element array, local format first and global
			// second.
			config.getConfigurationSection("groups").getKeys(false).forEach(group -> {
				String[] format = new String[] { config.getString("groups." + group + ".local"), config.getString("groups." + group + ".global") };
		      GROUPS.putIfAbsent(group, format);
			});
	 }
}
