/*
 * Enables the plugin by writing the default config if it is absent, checking the region libraries
 * through WorldGuardAPI, handing the plugin and config to Utils, and then registering the three
 * command listeners.
 */
package ru.cynono.regions;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.regions.listener.HomeListener;
import ru.cynono.regions.listener.WarpListener;
import ru.cynono.regions.listener.WorldListener;

public class Main extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		// If this check fails, the plugin disables itself and returns, so no listener is
		// registered and Utils stays unloaded.
		if(!WorldGuardAPI.load())
		{
			getLogger().log(Level.SEVERE, "Plugin need WorldGuard and WorldEdit plugins for work");
			setEnabled(false);
			return;
		}
		Utils.load(this, getConfig());
		getServer().getPluginManager().registerEvents(new HomeListener(), this);
        getServer().getPluginManager().registerEvents(new WarpListener(), this);
        getServer().getPluginManager().registerEvents(new WorldListener(), this);
	    Bukkit.getConsoleSender().sendMessage("§r[" + getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
}
