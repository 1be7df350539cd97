/*
 * Main plugin class, created by the server. The constructor publishes the instance through a
 * static field that the other classes read. onEnable loads the storage, registers the click
 * listener and the auc command, then looks up the economy service. Only when an economy is present
 * does it look up permissions and start the repeating expiry task.
 */
package space.solritec.auctions;

import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import space.solritec.auctions.gui.InventoryManager;
import space.solritec.auctions.gui.click.ClickListener;

public final class MoonAuctionsPlugin extends JavaPlugin {

    public MoonAuctionsPlugin() {
        // Set in the constructor rather than in onEnable, so getInstance already works while the
        // configuration and storage load.
        instance = this;
    }

    private static MoonAuctionsPlugin instance;
    private Permission permission;
    private Economy economy;

    @Override
    public void onEnable() {
        // Writes the bundled config only if none exists, so later reads of messages and settings
        // find their keys.
        saveDefaultConfig();
        Config.loadStorage();
        Bukkit.getPluginManager().registerEvents(new ClickListener(), this);
        getCommand("auc").setExecutor(new Commands());

        // If no economy is found the plugin is disabled and onEnable stops here.
        connectEconomy();
        if (economy == null) return;
        connectPermissions();
        startUpdateTask();
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "]" + " §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "]" + " §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");    }

    private void startUpdateTask() {
        // Cancels every lot whose expiry time falls within the next ten minutes
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> {
            // This runs on the main thread, like the GUI that also reads and changes the shared
            // storage.
            if (getInstance().getStorage().getConfigurationSection("ITEMS") == null) return;
            // The window is 600,000 ms, so a lot due within ten minutes is cancelled up to that
            // much before its own TIME.
            long time = System.currentTimeMillis() + (1000 * 60 * 10);

            for (String key : getInstance().getStorage().getConfigurationSection("ITEMS").getValues(false).keySet()) {
                // TIME is read back as text and parsed, so every lot is expected to have a TIME
                // entry.
                if (time > Long.parseLong(getInstance().getStorage().getString("ITEMS." + key + ".TIME")))
                    InventoryManager.buyCancel(key);
            }
        }, 0, 20 * 60 * 4);
    }

    public void connectEconomy() {
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);

        // A missing registration leaves economy null instead of throwing.
        economy = rsp == null ? null : rsp.getProvider();

        if (economy == null) {
            System.out.println("Economy plugin not found, plugin has been disable");
            getServer().getPluginManager().disablePlugin(this);
        }

    }

    private void connectPermissions() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);

        // Unlike the economy, a missing permission service only logs a warning, and getPermission
        // then returns null.
        permission = rsp == null ? null : rsp.getProvider();

        if (permission == null) {
            Bukkit.getLogger().log(Level.WARNING, "Permission plugin not found");
        }
    }

    public FileConfiguration getStorage() {
        // The storage lives in a static field of Config, so every caller shares one configuration
        // object.
        return Config.dataConfig;
    }

    public static MoonAuctionsPlugin getInstance() {
        return instance;
    }

    public Permission getPermission() {
        return permission;
    }

    public Economy getEconomy() {
        return economy;
    }
}
