/*
 * Starts the plugin: it checks that the Vault economy and PlayerPoints hooks can be set up,
 * shutting the server down if either fails, then registers the GUI and effect listeners and the
 * command executor, and prints a console banner.
 */
package ru.cynono.effect;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.command.CEffect;
import ru.cynono.effect.listener.LEffect;
import ru.cynono.inventory.impl.listeners.LBuyGui;
import ru.cynono.inventory.impl.listeners.LMainGui;
import ru.cynono.inventory.impl.listeners.LSelectGui;
import ru.cynono.playerpoints.PlayerPointsAPI;
import ru.cynono.vault.VaultAPI;

public class HoweEffect extends JavaPlugin {

    @Override
    public void onEnable() {
        // The two dependency checks run in turn; a false result logs the reason and asks the
        // server to shut down.
        if (!VaultAPI.setupEconomy()) {
            getLogger().info("The plugin needs a vault to work");
            Bukkit.shutdown();
        }
        if (!PlayerPointsAPI.setupPlayerPoints()) {
            getLogger().info("The plugin needs a playerpoints to work");
            Bukkit.shutdown();
        }
        // Each listener is a fresh instance registered against this plugin, so Bukkit ties its
        // events to this plugin.
        getServer().getPluginManager().registerEvents(new LBuyGui(), this);
        getServer().getPluginManager().registerEvents(new LMainGui(), this);
        getServer().getPluginManager().registerEvents(new LSelectGui(), this);
        getServer().getPluginManager().registerEvents(new LEffect(), this);
        getCommand("howeeffect").setExecutor(new CEffect());

        // The bracketed prefix is the name of the plugin that loaded this class, looked up at
        // runtime.
        Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
