/*
 * Plugin entry point that wires the pieces together on enable. It saves the default config, shares
 * itself through a static instance and Tools, builds the item manager and registers it as an event
 * listener, attaches the command executor and tab completer, and tries to obtain a Vault economy.
 * Other classes reach the managers and the economy through getInstance.
 */
package ru.alvonor.wcustomitems;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wcustomitems.commands.CommandManager;
import ru.alvonor.wcustomitems.tools.Logger;
import ru.alvonor.wcustomitems.tools.Tools;

public class CustomItemPlugin extends JavaPlugin {
    private CommandManager commandManager;
    private CustomItemManager customItemManager;
    private Economy economy;

    public Economy getEconomy() {
        return economy;
    }

    public void onEnable(){
        instance = this;
        saveDefaultConfig();
        // Set before CustomItemManager is built, since ArtifactManager registers ability listeners
        // with Tools.getInstance().
        Tools.setInstance(this);
        Logger logger = new Logger();
        PluginManager pluginManager = Bukkit.getPluginManager();
        customItemManager = new CustomItemManager();
        pluginManager.registerEvents(customItemManager, this);
        commandManager = new CommandManager();
        getCommand("wcustomitem").setExecutor(commandManager);
        getCommand("wcustomitem").setTabCompleter(commandManager);
        // Failing to hook Vault only logs a warning; getEconomy then returns null.
        if(!hookVault()){
            logger.warn("Плагин Vault не найден.");
        }
        logger.info("Плагин успешно включён, создатель плагина ExampleDev - dev.example");
        CommandSender console = Bukkit.getConsoleSender();
        console.sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
        console.sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }
    public boolean hookVault(){
        // Returns false when Vault is not enabled or no Economy provider is registered, leaving
        // economy unset.
        if(!Bukkit.getPluginManager().isPluginEnabled("Vault")) return false;
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        if(rsp == null) return false;
        economy = rsp.getProvider();
        return true;
    }
    public CommandManager getCommandManager() {
        return commandManager;
    }
    public CustomItemManager getCustomItemManager() {
        return customItemManager;
    }
    public static CustomItemPlugin getInstance() {
        return instance;
    }
    /**
     * Assigned at the start of onEnable; null before the plugin is enabled.
     */
    private static CustomItemPlugin instance;
}
