package ru.alvonor.wrewards.tools;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plugin instance; setInstance must run before Logger or Utils are used.
 */
public class Tools {
	private static JavaPlugin plugin;

	public static void setInstance(JavaPlugin instance) {
		plugin = instance;
	}

	public static JavaPlugin getInstance() {
		return plugin;
	}
}
