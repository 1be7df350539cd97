/*
 * Plugin entry point: it writes the default config if none exists, then keeps the config and a
 * single ABManager in static fields. It registers ABHandler, whose event methods reach both
 * through Main.
 */
package ru.solvotro.antibot;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.solvotro.antibot.handler.ABHandler;
import ru.solvotro.antibot.manager.ABManager;

public class Main extends JavaPlugin {

    public static FileConfiguration cfg;
    public static ABManager ABManager;

    public Main() {
        // The server constructs the plugin once, so setting the static here lets getPlugin return
        // it before onEnable runs.
        plugin = this;
    }

    public void onEnable() {

        this.saveDefaultConfig();

        ABManager = new ABManager();
        // Handlers read cfg only when events fire, and events fire only after onEnable has
        // assigned it.
        cfg = this.getConfig();

        Bukkit.getPluginManager().registerEvents(new ABHandler(), this);

        Bukkit.getConsoleSender().sendMessage("\u00A7r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("\u00A7r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");

    }

    public static Main getPlugin() {
        return plugin;
    }

    private static Main plugin;

}
