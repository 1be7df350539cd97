/*
 * Sets up the plugin. onEnable stores the instance in the static field p, prepares config.yml and
 * pins.yml, loads settings and looks up the Vault economy. It then registers the listener and the
 * command executors, starts the Methods helpers and caches the region and player lists. Other
 * classes reach shared state through the statics p, economy, regions and players, so these are
 * only filled once onEnable has run. createFiles reads pins.yml at startup, reloadFiles reads it
 * again later, and getPins hands out the current copy.
 */
package me.anka.ld;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.anka.ld.cmds.AlphaArmor;
import me.anka.ld.cmds.Case;
import me.anka.ld.cmds.Chat;
import me.anka.ld.cmds.Console;
import me.anka.ld.cmds.Exp;
import me.anka.ld.cmds.Fire;
import me.anka.ld.cmds.Hack;
import me.anka.ld.cmds.Money;
import me.anka.ld.cmds.More;
import me.anka.ld.cmds.Prefix;
import me.anka.ld.cmds.RandomTeleport;
import me.anka.ld.cmds.RegionSell;
import me.anka.ld.cmds.Reload;
import me.anka.ld.cmds.Teleport;
import me.anka.ld.cmds.Time;
import me.anka.ld.events.Listeners;
import me.anka.ld.utils.Config;
import me.anka.ld.utils.Methods;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main 
extends JavaPlugin {
	
	/**
	 * onEnable sets this first, because the static helpers below read it and would throw a
	 * NullPointerException if called earlier.
	 */
	public static Main p;
	/**
	 * Stays null when no Vault economy provider is registered at enable time; callers such as
	 * AlphaArmor.buy use it directly.
	 */
	public static net.milkbowl.vault.economy.Economy economy = null;
	/**
	 * Filled from the "regions" and "players" string lists of config.yml near the end of onEnable;
	 * a missing key gives an empty list.
	 */
	public static List<String> regions,players;
	
	private File pinsf;
    private FileConfiguration pins;
    
	/**
	 * Reads pins.yml again and replaces p.pins, so any earlier result of getPins keeps the old
	 * contents; unlike createFiles, it does not copy the default file when pins.yml is missing.
	 */
	public static void reloadFiles() {
		File pinsf = new File(p.getDataFolder(), "pins.yml");
	    p.pins = YamlConfiguration.loadConfiguration(pinsf);
	}
	
	 public static WorldGuardPlugin getWorldGuard() {
	        Plugin plugin = p.getServer().getPluginManager().getPlugin("WorldGuard");
	 
	        // The instanceof check covers another plugin registered under the same name, returning
	        // null instead of failing on the cast.
	        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	            return null;
	        }
	 
	        return (WorldGuardPlugin) plugin;
	    }
	
	public void onEnable() {
		p=this;
		// Must run before Config.load and the getStringList reads so that config.yml exists with
		// its defaults; an existing file is left as is.
		saveDefaultConfig();
		createFiles();
		Config.load();
		setupEconomy();
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Listeners(), this);
		
		// Each command name must be declared in plugin.yml, otherwise getCommand returns null here
		// and enabling stops with an exception.
		this.getCommand("rtp").setExecutor(new RandomTeleport());
		this.getCommand("tp").setExecutor(new Teleport());
		this.getCommand("xp").setExecutor(new Exp());
		this.getCommand("fire").setExecutor(new Fire());
		this.getCommand("more").setExecutor(new More());
		this.getCommand("givemoney").setExecutor(new Money());
		this.getCommand("chat").setExecutor(new Chat());
		// day and night share the Time class but each gets its own instance, as do the Console and
		// RegionSell commands below.
		this.getCommand("day").setExecutor(new Time());
		this.getCommand("night").setExecutor(new Time());
		this.getCommand("hack").setExecutor(new Hack());
		this.getCommand("prefix").setExecutor(new Prefix());
		this.getCommand("testcase").setExecutor(new Case());
		this.getCommand("ldreload").setExecutor(new Reload());
		
		this.getCommand("ldeffect").setExecutor(new Console());
		this.getCommand("lditem").setExecutor(new Console());
		this.getCommand("ldnarko").setExecutor(new Console());
		
		this.getCommand("ldalpha").setExecutor(new AlphaArmor());

		this.getCommand("rgbuy").setExecutor(new RegionSell());
		this.getCommand("rgsell").setExecutor(new RegionSell());
		
		Methods.addLoreToItems();
		Methods.pay();
		regions = getConfig().getStringList("regions");
		players = getConfig().getStringList("players");
		String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + name+ "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + name+ "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
	
	public FileConfiguration getPins() {
	    p=this;
		return this.pins;
	}
	
	/**
	 * On first run it creates the data folder and copies the bundled pins.yml, then loads it; a
	 * read or YAML error is printed and pins stays an empty configuration.
	 */
	public void createFiles() {
		pinsf = new File(getDataFolder(), "pins.yml");
	    if (!pinsf.exists()) {
	        pinsf.getParentFile().mkdirs();
	        saveResource("pins.yml", false);
	    }
	    
	    pins = new YamlConfiguration();
	    try {
	        pins.load(pinsf);
	    } catch (IOException e) {
	        e.printStackTrace();
	    } catch (InvalidConfigurationException e) {
	        e.printStackTrace();
	    }
	}
	
	private boolean setupEconomy() {
        // Looks the provider up in Bukkit's services manager; the result is true only when a
        // provider was found and it returned a non-null economy.
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
}
}
