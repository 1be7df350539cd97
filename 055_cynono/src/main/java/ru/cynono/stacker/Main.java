/*
 * Plugin entry point that writes the default config, requires the Vault services, then loads
 * Utils, registers the stacker menu and binds the command to it.
 */
package ru.cynono.stacker;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.api.MenuExecutorr;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        // If any of the three Vault services cannot be found, the plugin disables itself.
        if (!VaultAPI.setupChat() || !VaultAPI.setupEconomy() || !VaultAPI.setupPermission()) {
            getLogger().log(Level.SEVERE,"Plugin Need Permission Plugin and Economy plugin to work");
            this.setEnabled(false);
            return;
        }

        // Must come before the menu is used, since every slot, price and text lookup in the menu
        // reads configuration through Utils.
        Utils.load(this, getConfig());
        MenuExecutorr.add(this,"stacker", new MainMenu());
        getCommand("truststack").setExecutor(new Executor());
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
