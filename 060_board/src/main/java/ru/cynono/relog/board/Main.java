/*
 * Bootstraps the plugin: stores itself as the static instance, writes the default config if
 * missing, and registers the PvP listener.
 */
package ru.cynono.relog.board;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    private static Main instance;

    @Override
    public void onEnable() {
        // Set first, since the board and player classes read config and schedule timers through
        // getInstance().
        instance = this;
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new RelogListener(), this);
        Bukkit.getConsoleSender().sendMessage(
                "§r" + "[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    public static Main getInstance() {
        return instance;
    }
}
