/*
 * Plugin entry point that on enable stores itself statically for the listener's config reads,
 * writes the default config if absent, registers the chat listener and prints a console notice
 * twice.
 */
package ru.belvatec.newbiefilter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    public void onEnable() {
        // This is assigned before the listener is registered, because its handler calls
        // getInstance().
        instance = this;
        saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(new Listeners(), this);
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
