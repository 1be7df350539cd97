package me.norrarel.stats.utils;

import java.util.logging.Logger;

import me.norrarel.stats.Stats;

import org.bukkit.ChatColor;

public class ConsoleLogger {
	private static final Logger log = Logger.getLogger("Minecraft");

	public static void logInfo(String msg) {
		log.info(m(msg));
	}
	
	public static void logSevere(String msg) {
		log.severe(m(msg));
	}
	
	public static void logWarn(String msg) {
		log.warning(m(msg));
	}
	
	/**
	 * Adds the plugin name as a prefix and strips colour codes, because the console logger would
	 * otherwise print the raw codes.
	 */
	private static String m(String s) {
		return "[" + Stats.stats_instance.getName() + "] " + ChatColor.stripColor(s);
	}
}
