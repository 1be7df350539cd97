/*
 * Bootstraps the salary plugin. On enable it stores itself as the static instance, loads
 * configuration through Utils, looks up the Vault economy and permission services, registers the
 * salary command executor and prints a startup banner to the console. The static getters hand the
 * instance, economy and permission objects to the command and logger code. They return null until
 * onEnable has run, or if a service lookup finds no provider.
 */
package ru.talvevio.nksalary;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.talvevio.nksalary.commands.SalaryCommand;
import ru.talvevio.nksalary.utils.Logger;
import ru.talvevio.nksalary.utils.Utils;

public class Main extends JavaPlugin {

    private static Economy economy;
    private static Main instance;

    private static Permission permission;

    public static Main getInstance() {
        return instance;
    }

    public static Permission getPermission() {
        return permission;
    }

    public static Economy getEconomy() {
        return economy;
    }

    @Override
    public void onEnable() {
        instance = this;
        // The overridden reloadConfig below delegates to Utils, so this loads the plugin's own
        // config before the command reads group entries from it.
        reloadConfig();
        setupEconomy();
        setupPermission();
        // Registered only after both services are looked up, because the executor reads them on
        // every use.
        getCommand("salary").setExecutor(new SalaryCommand());
        Logger.empty("&8╔");
        Logger.empty("&8║ &fПлагин: &enkSalary &8| &fВерсия: &d" + getDescription().getVersion());
        Logger.empty("&8║ &fРазработчик плагина &eNordvale &8- &dnordvale.example");
        Logger.empty("&8║ &fTelegram &8- &d@nordvale");
        Logger.empty("&8╚");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {

    }

    @Override
    public void reloadConfig(){
        Utils.reloadConfig();
    }

    /**
     * Returns false when Vault is not installed or no economy provider is registered; onEnable
     * ignores the result, so economy stays null in those cases.
     */
    private boolean setupEconomy() {
        if(getServer().getPluginManager().getPlugin("Vault") == null) return false;
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if(rsp == null) return false;
        economy = rsp.getProvider();
        return economy != null;
    }

    /**
     * Unlike setupEconomy, this skips the Vault plugin check and only asks the services manager
     * for a provider.
     */
    private boolean setupPermission() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if(rsp == null) return false;
        permission = rsp.getProvider();
        return permission != null;
    }

}
