package fr.galdedex.zauctionhouse.zcore.logger;

import java.util.logging.Level;

import org.bukkit.Bukkit;

/**
 * Console logger, the type gives the level
 */
public class Logger {

	public enum LogType {
		INFO, SUCCESS, WARNING, ERROR;
	}

	private static final Logger logger = new Logger();

	public static void info(String message, LogType type) {
		logger.log(message, type);
	}

	public void log(String message, LogType type) {
		Bukkit.getLogger().log(type == LogType.ERROR ? Level.SEVERE : type == LogType.WARNING ? Level.WARNING : Level.INFO,
				"[zAuctionHouse] " + message);
	}

}
