package ru.calrovel.donateannounce;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	public void onEnable() {
		instance = this;
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		getCommand("lda").setExecutor(new Commands());
		
		{
	        final JavaPlugin source = JavaPlugin.getProvidingPlugin(this.getClass());
	        final PluginBase plugin = (PluginBase) source;
	        final String description = plugin.getName();
	        Bukkit.getConsoleSender().sendMessage("§r[" + description + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	    }
		{
	        final JavaPlugin source = JavaPlugin.getProvidingPlugin(this.getClass());
	        final PluginBase plugin = (PluginBase) source;
	        final String description = plugin.getName();
	        Bukkit.getConsoleSender().sendMessage("§r[" + description + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	    }
	}
}
