package ru.alvonor.wrewards.tools;

import org.bukkit.Bukkit;

/**
 * Sends coloured lines to the console, tagged with the plugin name and level.
 */
public class Logger {
	public static void info(String message) {
		Bukkit.getConsoleSender().sendMessage(Utils.color("&b[" + Tools.getInstance().getName() + "/INFO] " + message));
	}
}
