/*
 * Plugin entry point. On enable it loads the config and the item manager, registers the item
 * listener and a once-per-second rune task, and wires the give and reload subcommands to the
 * customitems command. The listener and the task reach the current manager through the static
 * instance. On disable, the manager saves item UUIDs.
 */
package ru.solrovo.customitems;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.solrovo.customitems.command.CommandGive;
import ru.solrovo.customitems.command.CommandManager;
import ru.solrovo.customitems.command.CommandReload;
import ru.solrovo.customitems.listener.ItemsListener;
import ru.solrovo.customitems.runnables.RunesChecker;
import ru.solrovo.customitems.utils.Utils;

public class CustomItemsPlugin extends JavaPlugin {

    public CustomItemsManager manager;
    public CommandManager commandManager;

    private static CustomItemsPlugin plugin;

    @Override
    public void onEnable() {
        plugin = this;

        // Must run before loadItems so that the listener and the rune task find a manager in
        // place.
        reloadConfig();
        loadItems();

        this.commandManager = new CommandManager();
        commandManager.registerCommand(new CommandGive());
        commandManager.registerCommand(new CommandReload());

        this.getCommand("customitems").setExecutor(commandManager);

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
        this.manager.disableManager();
    }

    public static CustomItemsPlugin getPlugin() {
        return plugin;
    }

    public CustomItemsManager getManager() {
        return manager;
    }

    public void reloadConfig() {
        Utils.reloadConfig();
        // Each call builds a fresh manager, so item lookups after a reload use the newly read
        // config.
        this.manager = new CustomItemsManager();
    }

    public void loadItems() {
        Bukkit.getPluginManager().registerEvents(new ItemsListener(), this);
        // Runs the rune check every 20 ticks, first after a 20-tick delay, which is about once a
        // second.
        new RunesChecker().runTaskTimer(this, 20L, 20L);
    }
}
