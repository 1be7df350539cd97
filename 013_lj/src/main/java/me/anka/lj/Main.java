/*
 * Plugin entry point. On enable it stores the singleton instance, looks up the Vault economy,
 * loads config values, registers the hay and jobs listeners and the two command executors, then
 * starts the repeating hay-restore task. The order matters: instance must be set before
 * Config.load and getWorldGuard call getInstance. The default config must also be saved before
 * Config.load reads the hay location list, which restore then iterates.
 */
package me.anka.lj;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import lombok.Getter;

import me.anka.lj.cmds.AdminCommand;
import me.anka.lj.events.HayListener;
import me.anka.lj.events.JobsListener;
import me.anka.lj.utils.Config;
import me.anka.lj.utils.HayMethods;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Vault economy used by HayMethods.depositer for payouts; it stays null when no provider is
     * registered.
     */
    public static Economy economy = null;

    /**
     * Set first in onEnable; static helpers reach the plugin's config and server through it.
     */
    @Getter private static Main instance;

    @Override
    public void onEnable() {
        instance = this;

        // Setup vault economy
        setupEconomy();

        // Save default config file
        saveDefaultConfig();

        // Load all configuration values in memory
        Config.load();

        // Register all listeners
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new HayListener(), this);
        pm.registerEvents(new JobsListener(), this);

        // Commands
        getCommand("ljadmin").setExecutor(new AdminCommand());
        // The nsp command lists online players who are outside a spawn region.
        getCommand("nsp").setExecutor(new NotSpawnPlayers());

        // Restore hay blocks
        HayMethods.restore();

        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        String pluginName = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    // Setting up an vault economy
    private boolean setupEconomy(){
        // Asks the Bukkit services manager for whichever plugin registered an Economy
        // implementation; the result is true only when one was found.
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if(economyProvider != null)
            economy = economyProvider.getProvider();
        return economy != null;
    }

    // Return worldguard plugin
    public static WorldGuardPlugin getWorldGuard() {
        // WorldGuard is looked up by name; callers get a typed handle, or null when it isn't
        // loaded or isn't a WorldGuardPlugin.
        Plugin plugin = getInstance().getServer().getPluginManager().getPlugin("WorldGuard");
        if (plugin == null || !(plugin instanceof WorldGuardPlugin))
            return null;
        return (WorldGuardPlugin) plugin;
    }
}
