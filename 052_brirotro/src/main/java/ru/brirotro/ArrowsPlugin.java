/*
 * Plugin entry point. onEnable stores the static instance that other classes reach through
 * instance(), builds the ArrowsManager through reloadConfig, registers the listener and routes the
 * give and reload commands of the arrows command through CommandManager. onDisable has the manager
 * save the arrow UUIDs to data.yml.
 */
package ru.brirotro;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.brirotro.command.CommandGive;
import ru.brirotro.command.CommandManager;
import ru.brirotro.command.CommandReload;
import ru.brirotro.utils.Utils;

public class ArrowsPlugin extends JavaPlugin {

    private static ArrowsPlugin arrowsPlugin;

    private CommandManager commandManager;

    private ArrowsManager manager;

    public static ArrowsPlugin instance() {
        return arrowsPlugin;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public ArrowsManager getManager() {
        return manager;
    }

    @Override
    public void onEnable() {
        // Set first so that instance() returns this plugin for the manager, the listener and the
        // scheduled tasks.
        arrowsPlugin = this;
        reloadConfig();
        getServer().getPluginManager().registerEvents(new ArrowsListener(), this);
        this.commandManager = new CommandManager();

        commandManager.registerCommand(new CommandGive());
        commandManager.registerCommand(new CommandReload());

        // The arrows command has to be declared in the plugin description, or getCommand gives
        // nothing to attach the executor to.
        getCommand("arrows").setExecutor(commandManager);

        getLogger().info("Плагин успешно включён. Сделано с любовью от someDeveloper для ExampleServer.");

        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
        // The manager is created by reloadConfig, which onEnable runs.
        getManager().disableManager();
    }

    /**
     * Recreating the manager re-reads config and data.yml; the manager replaced here saves its
     * UUIDs first.
     */
    public void reloadConfig() {
        if (manager != null) manager.disableManager();
        // The config is reloaded before the new manager is built, so its constructor reads the
        // fresh RageArrows section.
        Utils.reloadConfig();
        manager = new ArrowsManager();
    }
}
