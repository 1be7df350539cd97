/*
 * Plugin entry point: on enable it wires up the config, the verified-player Filter and the event
 * listener, and on disable it saves the Filter's list.
 */
package ru.cynono.antibots;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Filter filter;

    public Filter getFilter() {
        return filter;
    }


    @Override
    public void onEnable() {

        // Bot must be registered before Filter loads data.yml so stored entries deserialize as Bot
        // objects.
        ConfigurationSerialization.registerClass(Bot.class);

        saveDefaultConfig();
        // Utils needs the plugin and config before Filter is built, since Filter's constructor
        // reads data.yml through Utils.
        Utils.load(this, getConfig());
        this.filter = new Filter();
        getServer().getPluginManager().registerEvents(new BotExecutor(getFilter()), this);

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
        filter.saveFile();
    }
}
