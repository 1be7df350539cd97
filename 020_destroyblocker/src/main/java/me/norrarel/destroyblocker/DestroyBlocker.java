/*
 * Plugin entry point that loads settings from the config file and registers the listener that
 * enforces them. The constructor stores the instance in a static field, so other classes reach the
 * current settings through getInstance().getSettings(). A reload builds a fresh settings object,
 * so callers should fetch getSettings() each time rather than keep a reference.
 */
package me.norrarel.destroyblocker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyBlocker extends JavaPlugin {

	private static DestroyBlocker instance;
	private DestroyBlockerSettings settings;

	public DestroyBlocker(){
		// Set during construction so that getInstance() is already non-null when onEnable runs and
		// the listener starts calling it.
		instance = this;
	}

	@Override
	public void onEnable() {
		long start_time = System.currentTimeMillis();
		startPlugin();
		// The logged time covers only the settings load, not the listener registration that
		// follows.
		getLogger().info("Продолжительность запуска (" + (System.currentTimeMillis() - start_time) + "мс)");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DestroyBlockerListener(), this);
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		final String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		console.sendMessage(ChatColor.RESET + "[" + name + "] " + ChatColor.RESET + "Resource leaked on " + ChatColor.WHITE + "HightLeak Forum " + ChatColor.RESET + "| Thanks for using us!");
		console.sendMessage(ChatColor.RESET + "[" + name + "] " + ChatColor.RESET + "Resource leaked on " + ChatColor.WHITE + "HightLeak Forum " + ChatColor.RESET + "| Thanks for using us!");
	}

	@Override
	public void onDisable() {
		getLogger().info("Плагин остановлен.");
	}
	
	public void reloadPlugin(CommandSender sender) {
		startPlugin();
	}

	private void startPlugin() {
		// Replacing the whole object means readers of getSettings() see the new lists and messages
		// after a reload.
		this.settings = new DestroyBlockerSettings(this);
	}
	
	public static DestroyBlocker getInstance() {
		return instance;
	}

	public DestroyBlockerSettings getSettings() {
		return settings;
	}

}
