/*
 * Main plugin class that holds the state every command and task shares: config, messages, Bukkit
 * services, the WorldEdit and WorldGuard hooks, and the arena box. The constructor stores the
 * instance in a static field read through getInstance. onEnable stores services, then startPlugin
 * builds messages and config, binds the executor and listeners, and requires both hooks. It then
 * loads the saved box and starts the regen timer if a world is stored. reloadPlugin clears tasks
 * and listeners and reruns startPlugin, while onDisable cancels tasks and unregisters the command
 * by reflection.
 */
package me.norrarel.destroyspleef;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.logging.Logger;

import me.norrarel.libs.Messages;
import me.norrarel.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Основной класс плагина. Отвечает за запуск, выгрузку и управлением плагином.
 *
 */
public class DestroySpleef extends JavaPlugin {

    /**
     * Set in the constructor rather than in onEnable, so getInstance works as soon as Bukkit
     * creates the object.
     */
    private static DestroySpleef plugin;

    public Config config;
    public Messages messages;
    public String command_name = "destroyspleef";
    public PluginManager pm;
    public PluginCommand pcmd;
    public BukkitScheduler scheduler;

    public WorldEditPlugin wep;
    public WorldGuardPlugin wgp;

    public String region_world;
    public int region_max_x;
    public int region_max_y;
    public int region_max_z;
    public int region_min_x;
    public int region_min_y;
    public int region_min_z;

    public DestroySpleef() {
        plugin = this;
    }

    @Override
    public void onEnable() {
        // The start time is used to report elapsed milliseconds in the plugin_enabled message.
        long t = System.currentTimeMillis();
        Logger log = getLogger();

        scheduler = Bukkit.getScheduler();
        pm = Bukkit.getPluginManager();
        // pcmd must be set before startPlugin, which binds the executor to it.
        pcmd = getCommand(command_name);
        if (!startPlugin()) {
            log.severe("Ошибка при запуске. Плагин будет остановлен.");
            pm.disablePlugin(this);
        } else {
            log.info(messages.getMessage("plugin_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - t)));
        }

        final String pluginName = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + pluginName + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
        final String pluginName1 = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + pluginName1 + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
        scheduler.cancelTasks(this);
        unRegisterBukkitCommand();
        getLogger().info("Плагин остановлен.");
    }

    /**
     * Метод запускает основную логику плагина.
     *
     * @return true - плагин запущен, false если есть ошибки в запуске.
     */
    public boolean startPlugin() {
        // If the data folder cannot be created, startup stops before anything is registered.
        boolean createDataFolder = Utils.createDataFolder(this);

        if (!createDataFolder) {
            return false;
        }
        // messages is built before the hook checks below, because their failure warnings read text
        // from it.
        messages = new Messages(this);
        config = new Config(this);
        pcmd.setExecutor(new Commands());
        // On a reload, reloadPlugin has already unregistered the old listeners, so registering
        // here does not add duplicates.
        pm.registerEvents(new Listeners(this), this);
        Logger log = getLogger();

        if (pm.isPluginEnabled("WorldEdit")) {
            wep = (WorldEditPlugin) plugin.pm.getPlugin("WorldEdit");
        } else {
            log.warning(messages.getMessage("plugins_hook.worldedit"));
            return false;
        }

        if (pm.isPluginEnabled("WorldGuard")) {
            wgp = (WorldGuardPlugin) plugin.pm.getPlugin("WorldGuard");
        } else {
            log.warning(messages.getMessage("plugins_hook.worldguard"));
            return false;
        }

        FileData.loadData();
        // With no saved world, startup still succeeds, but no regen task runs until the set
        // command defines the arena.
        if (region_world == null || region_world.isEmpty()) {
            return true;
        }
        // Only the scheduling call runs on the new thread; the regen task itself is a sync task
        // run on the server thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                scheduler.scheduleSyncRepeatingTask(plugin, new RegenTask(), config.regenTimer * 20, config.regenTimer * 20);
            }
        });
        thread.start();
        return true;
    }

    /**
     * Метод перезагрузки плагина.
     *
     * @return true - плагин перезапущен, false если есть ошибки в запуске.
     */
    public boolean reloadPlugin() {
        // Cancelling first stops the old regen task from running alongside the one startPlugin may
        // schedule.
        scheduler.cancelTasks(this);
        HandlerList.unregisterAll(this);
        return startPlugin();
    }

    /**
     * Метод статического доступа к главному классу.
     *
     * @return объект основного класса.
     */
    public static DestroySpleef getInstance() {
        return plugin;
    }

    /**
     * Walks from the object's runtime class up through its superclasses until one declares the
     * named field, rethrowing NoSuchFieldException after the top of the hierarchy. Access is
     * opened only around the read.
     */
    private Object getPrivateField(Object object, String field) throws SecurityException,
            NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Class<?> clazz = object.getClass();
        Field objectField = null;
        while (objectField == null) {
            try {
                objectField = clazz.getDeclaredField(field);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw e;
                }
            }
        }
        objectField.setAccessible(true);
        Object result = objectField.get(object);
        objectField.setAccessible(false);
        return result;
    }

    private void unRegisterBukkitCommand() {
        try {
            // Reads the plugin manager's commandMap, then its knownCommands map, and removes the
            // command's name and each alias from it.
            Object result = getPrivateField(pm, "commandMap");
            SimpleCommandMap commandMap = (SimpleCommandMap) result;
            Object map = getPrivateField(commandMap, "knownCommands");
            @SuppressWarnings("unchecked")
            HashMap<String, Command> knownCommands = (HashMap<String, Command>) map;
            knownCommands.remove(pcmd.getName());
            for (String alias : pcmd.getAliases()) {
                knownCommands.remove(alias);
            }
        } catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // не удалось снять регистрацию команды - игнорируем
        }
    }
}
