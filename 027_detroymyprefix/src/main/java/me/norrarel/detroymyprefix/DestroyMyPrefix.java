/*
 * Plugin entry point. On enable it requires the plugin named PluginCore to be present and enabled,
 * then runs startPlugin. startPlugin builds messages, config, cooldown, database and listener in
 * that order, loads every stored prefix into the players map and binds the prefix command. Reloads
 * reuse startPlugin, so it first closes the previous database and unregisters the old listener.
 * Other classes reach the shared state through the public fields or getInstance.
 */
package me.norrarel.detroymyprefix;

import java.util.HashMap;
import java.util.logging.Logger;

import me.norrarel.detroymyprefix.commands.Commands;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyMyPrefix extends JavaPlugin {
    /**
     * Set in the constructor, so getInstance returns the instance as soon as Bukkit creates the
     * plugin, even before onEnable.
     */
    private static DestroyMyPrefix plugin;

    public PluginManager pmanager;

    public Server serv;

    public Messages messages;
    public Database database;
    public Config config;
    public CooldownCommand cooldown;

    /**
     * Keyed by lower-cased nickname. Database.load fills it, and the join and chat handlers read
     * it.
     */
    public HashMap<String, PrefixPlayer> players = new HashMap<>();

    private Listen listen;

    public DestroyMyPrefix() {
        plugin = this;
    }

    @Override
    public void onEnable() {
        // Used for the enable message. For example, a start at 1000 ms and a finish at 1042 ms
        // fill {TIME} with 42.
        long startTime = System.currentTimeMillis();
        serv = getServer();

        pmanager = serv.getPluginManager();

        Logger log = getLogger();
        final String coreName = "PluginCore";
        Plugin core = pmanager.getPlugin(coreName);

        // When the core is missing, startPlugin never runs and the fields stay null, which is why
        // onDisable checks database for null.
        if (core != null && core.isEnabled()) {
            startPlugin();
            log.info(this.messages.getMessage("duration_time_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - startTime)));
        } else {
            log.severe("Не найдена необходимая библиотека «".concat(coreName).concat("»! Плагин будет остановлен!"));
            this.pmanager.disablePlugin(this);
        }

        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        String name1 = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + name1 + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
        Util.unRegisterBukkitCommand();
        players.clear();

        if (database != null) {
            database.close();
        }
    }

    private void startPlugin() {
        // The data folder must exist before Messages and Config try to write their files into it.
        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }

        this.messages = new Messages(this, "messages.yml");
        // Config must be built before the cooldown and the database because both read values from
        // it.
        this.config = new Config(this);
        this.cooldown = new CooldownCommand(this, this.config.cooldownCommand, "myprefix.cooldowncmdbypass");

        if (database != null) {
            database.close();
        }

        this.database = new Database(this);

        // Clearing before load ensures rows deleted since the last load do not linger after a
        // reload.
        players.clear();
        this.database.load();

        // The previous listener is unregistered before a new one is registered, so reloads do
        // not add duplicate listeners.
        if (listen != null) {
            HandlerList.unregisterAll(listen);
        }
        listen = new Listen(this);
        pmanager.registerEvents(listen, this);

        // getCommand returns null unless "prefix" is declared in the plugin descriptor.
        getCommand("prefix").setExecutor(new Commands(this));
    }

    /**
     * Reruns the full startup without repeating the PluginCore check and then reports to whoever
     * issued the reload.
     */
    public void reloadPlugin(CommandSender sender) {
        startPlugin();
        sender.sendMessage(this.messages.getMessage("commands.reload.reload")
                .replace("{PLUGIN_NAME}", this.getName()));
    }

    public static DestroyMyPrefix getInstance() {
        return plugin;
    }

}
