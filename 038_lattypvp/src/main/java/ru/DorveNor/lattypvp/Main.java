/*
 * Starts the plugin: on enable it keeps the running instance in a static field, writes the default
 * config if none exists, and registers the command listener.
 */
package ru.DorveNor.lattypvp;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.DorveNor.lattypvp.listeners.PlayerListeners;

public class Main extends JavaPlugin{
    private static Main main;

    @Override
    public void onEnable(){
        main = this;
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new PlayerListeners(), this);
        Bukkit.getConsoleSender().sendMessage("§r[" + getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    /**
     * Returns null until onEnable has run; the listener reaches the config only through this
     * accessor.
     */
    public static Main get(){
        return main;
    }

}
