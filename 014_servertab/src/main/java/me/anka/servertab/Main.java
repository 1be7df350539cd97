/*
 * Plugin entry point that sets everything up at enable time in a fixed order. The default config
 * is written and cached in Config, then a fresh scoreboard is created for Methods and the listener
 * and both commands are registered. Next the economy provider is looked up, and ranks are loaded
 * before the tab updater, rank teams and player prefixes are applied. The static instance and
 * economy fields let the other classes reach the plugin and the economy without holding
 * references.
 */
package me.anka.servertab;

import me.anka.servertab.utils.Config;
import me.anka.servertab.utils.Methods;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
    private static Economy economy = null;
    private static Main instance;
    public static Economy getEconomy() { return economy; }
    public static Main getInstance() { return instance; }

    public void onEnable() {
        // Set first, because Config.load and Methods read the config through getInstance.
        instance = this;
        saveDefaultConfig();
        Config.load();
        Methods.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Listeners(), this);
        getCommand("prefixtab").setExecutor(new SelfPrefixCommand());
        getCommand("tabreload").setExecutor(new TabReload());
        setupEconomy();
        // Must fill the rank map before setScoreboard and setPrefixes, which iterate over it;
        // setScoreboard also runs before setPrefixes, because it unregisters every team.
        Methods.load();
        Methods.setTabList();
        Methods.setScoreboard();
        Methods.setPrefixes();
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() +"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() +"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    private void setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        // With no registered economy provider the field stays null.
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
    }

}
