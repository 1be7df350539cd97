/*
 * Plugin entry point. It keeps itself in a static field for Commands, merges default config values
 * into the saved file, then binds the lda command.
 */
package ru.calrovel.donateannounce;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	public void onEnable() {
		// Commands reads config through getInstance, so this must be set before the executor is
		// registered.
		instance = this;
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		getCommand("lda").setExecutor(new Commands());
		
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
}
