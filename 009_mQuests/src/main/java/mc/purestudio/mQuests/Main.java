/*
 * Bukkit plugin entry point that, on enable, stores itself and the loaded data and gui YAML files
 * in static fields, reads prefix and colour strings from the main config, looks up a Vault economy
 * provider, and registers the quests command and an event listener. Other classes read this shared
 * state through the static fields and helpers, so these hold values only after onEnable has run.
 */
package mc.purestudio.mQuests;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{ 
	
	public static Main inst;
	public static FileConfiguration data;
	public static FileConfiguration gui;
	public static Economy economy;
	public static String prefix;
	public static String color;
	public static String endcolor;
	
	public void onEnable(){	
		// Set first, since the helpers below dereference inst.
		inst = this;
		Config.init();
		data = Config.get("data.yml"); 
		gui = Config.get("gui.yml");
		prefix = getConfig().getString("prefix");
		color = getConfig().getString("color");
		endcolor = getConfig().getString("endcolor");
		setupEconomy();
		getCommand("quests").setExecutor(new CommandQuests());
		getServer().getPluginManager().registerEvents(new EventListener(), this);
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!"); 
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!"); 
	}
	
	public static FileConfiguration getGui() {
	return gui;
	}
	
	public static FileConfiguration getCfg() {
		return inst.getConfig();
	}
	
	public static String getMessage(String path) {
		// Every & becomes §, so "&aDone" returns "§aDone".
		return inst.getConfig().getString(path).replace("&", "§");
	}
	
	public static String getMessageGui(String path) {
		return getGui().getString(path).replace("&", "§");
	}

	
	private boolean setupEconomy() {
	    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	    if (economyProvider != null) {
	        economy = economyProvider.getProvider();
	    }
	    // If no provider is registered, economy stays null and this returns false.
	    return (economy != null);
	}
	
	
}
