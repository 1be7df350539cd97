/*
 * Writes messages to the "Minecraft" logger at info, warning or severe level. Each message is
 * prefixed with the plugin name in brackets and stripped of colour codes.
 */
package me.norrarel.stats.utils;

import java.util.logging.Logger;

import me.norrarel.stats.Stats;

import org.bukkit.ChatColor;

public class ConsoleLogger {
	private static final Logger log = Logger.getLogger("Minecraft");

	public static void logInfo(String msg) {
		log.info(format(msg));
	}
	
	public static void logSevere(String msg) {
		log.severe(format(msg));
	}
	
	public static void logWarn(String msg) {
		log.warning(format(msg));
	}
	
	private static String format(String s) {
		return "[" + Stats.stats_instance.getName() + "] " + ChatColor.stripColor(s);
	}
}
