/*
 * Starts the plugin: it writes the bundled default config if none exists, publishes the instance,
 * registers the event listener, then prints the same console banner twice.
 */
package m.deaddisa.SRGuard;

import m.deaddisa.SRGuard.listeners.EventListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Assigned only in onEnable, so it stays null until the plugin is enabled.
	 */
	public static Main inst;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		inst = this;
		PluginManager pluginManager = this.getServer().getPluginManager();
		pluginManager.registerEvents(new EventListener(), this);
		// The banner prefix comes from the name of the plugin that loaded this class.
		String pluginName = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		String pluginNameAgain = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + pluginNameAgain + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}

}
