/*
 * Runs the main plugin class for player statistics (likes and stat commands) and for an anti-relog
 * combat subsystem. Other classes reach shared state through the static fields
 * Stats.stats_instance, stats_config, stats_db and stats_players, so onEnable must finish setting
 * them before any command or listener runs. On enable it builds the config and a MySQL data
 * source, empties stats_players and asks the data source to load, hooks other plugins, registers
 * listeners and commands, then restores the anti-relog queue. On disable it closes the data
 * source, saves and then clears the anti-relog storage, and cancels this plugin's tasks and
 * handlers.
 */
package me.norrarel.stats;

import com.earth2me.essentials.Essentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.logging.Level;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.dsclans.DsClans;
import me.norrarel.stats.antirelog.Executor;
import me.norrarel.stats.antirelog.Listeners.DamageListener;
import me.norrarel.stats.antirelog.Listeners.DeathListener;
import me.norrarel.stats.antirelog.Listeners.FreezeCommand;
import me.norrarel.stats.antirelog.Listeners.LogPrevention;
import me.norrarel.stats.antirelog.Listeners.LoginListener;
import me.norrarel.stats.antirelog.Listeners.NPCListener;
import me.norrarel.stats.antirelog.Loggers.LogHandler;
import me.norrarel.stats.antirelog.Storage.DataBase;
import me.norrarel.stats.commands.CmdLike;
import me.norrarel.stats.commands.CmdLikegive;
import me.norrarel.stats.commands.CmdMyStat;
import me.norrarel.stats.commands.CmdReload;
import me.norrarel.stats.commands.CmdStat;
import me.norrarel.stats.commands.CmdWipe;
import me.norrarel.stats.commands.CmlConvert;
import me.norrarel.stats.config.StatsConfig;
import me.norrarel.stats.datasource.DataSource;
import me.norrarel.stats.datasource.MySQLDataSource;
import me.norrarel.stats.hooks.HooksPlugins;
import me.norrarel.stats.listeners.StatsPlayerListener;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Stats extends JavaPlugin {

    /**
     * Set first in onEnable; command classes and Clock use it to reach the scheduler, give_list
     * and rnd.
     */
    public static Stats stats_instance;
    /**
     * CmdReload replaces this reference with a freshly built StatsConfig, so code should read the
     * field each time instead of keeping its own copy.
     */
    public static StatsConfig stats_config;
    public static DataSource stats_db;
    public Essentials ess;
    public DestroyRank rank;
    public DsClans clan;
    public WorldGuardPlugin worldguard;
    public static boolean wipeFlag = false;
    /**
     * Player stats that the like commands look up by lowercase nickname; emptied at the start of
     * every onEnable before the data source loads.
     */
    public static HashMap<String, PlayerStat> stats_players = new HashMap<String, PlayerStat>();

    /**
     * Random source for the number of likes /likegive grants.
     */
    public Random rnd;

    /**
     * Time of each sender's last successful /likegive in epoch milliseconds, keyed by lowercase
     * sender name, used for the cooldown check.
     */
    public HashMap<String, Long> give_list = new HashMap<String, Long>();

    @Override
    public void onDisable() {
        // stats_db is still null if the plugin is disabled before onEnable reached its assignment.
        if (stats_db != null) {
            stats_db.close();
        }

        try {
            // The queue is saved before shutdownSequence clears DataBase, so the saved file still
            // holds the current entries.
            DataBase.saveQueue();
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save queue", e);
        }

        try {
            shutdownSequence();
        } catch (IOException ex) {
        }

        // This also cancels pending untag and damager-removal tasks scheduled by Clock.
        getServer().getScheduler().cancelTasks(stats_instance);
        HandlerList.unregisterAll(this);

    }

    @Override
    public void onEnable() {
        // Assigned before anything else so that the constructors and hooks below can already use
        // Stats.stats_instance.
        stats_instance = this;

        stats_config = new StatsConfig(stats_instance);

        Server srv = getServer();
        PluginManager pm = srv.getPluginManager();
        Stats.stats_db = new MySQLDataSource();
        this.rnd = new Random();

        // Emptied before loading so that a re-enable does not keep entries from the previous run.
        stats_players.clear();
        stats_db.load();
        runLoadRanksAsync();

        ess = HooksPlugins.hookEssentials();
        rank = HooksPlugins.hookRankPlugin();
        clan = HooksPlugins.hookDestroyClans();
        worldguard = HooksPlugins.hookWorldGuard();

        // A wipe started before a re-enable does not carry over.
        wipeFlag = false;

        pm.registerEvents(new StatsPlayerListener(), this);

        getCommand("like").setExecutor(new CmdLike());
        getCommand("likegive").setExecutor(new CmdLikegive());
        getCommand("mystat").setExecutor(new CmdMyStat());
        getCommand("stat").setExecutor(new CmdStat());
        getCommand("statreload").setExecutor(new CmdReload());
        getCommand("wipestats").setExecutor(new CmdWipe());
        getCommand("likeset").setExecutor(new CmlConvert());

        LogHandler.getInstance();
        try {
            // The saved queue is restored before the anti-relog commands and listeners are
            // registered; if loading fails, the error is logged and startup continues.
            DataBase.loadQueue();
        } catch (ClassNotFoundException | IOException e) {
            getLogger().log(Level.SEVERE, "Could not load queue", e);
        }
        this.registerExecutors();
        this.registerListeners();

        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r" + "[" + name + "] " + "§rResource leaked on " + "§f" + "HightLeak Forum" + " §r| Thanks for using us!");
        name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r" + "[" + name + "] " + "§rResource leaked on " + "§f" + "HightLeak Forum" + " §r| Thanks for using us!");
    }

    /**
     * Delegates to the data source's asyncLoad; called once from onEnable right after the
     * synchronous load.
     */
    public void runLoadRanksAsync() {
        stats_db.asyncLoad();
    }

    public void registerExecutors() {
        // Each of the three command names gets its own Executor instance.
        this.getCommand("ar").setExecutor(new Executor());
        this.getCommand("arl").setExecutor(new Executor());
        this.getCommand("antirelog").setExecutor(new Executor());
    }

    public void registerListeners() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new DamageListener(), this);
        pm.registerEvents(new DeathListener(), this);
        pm.registerEvents(new LoginListener(), this);
        pm.registerEvents(new LogPrevention(), this);
        pm.registerEvents(new FreezeCommand(), this);
        pm.registerEvents(new NPCListener(), this);
    }

    /**
     * Called from onDisable after the queue has been saved; an IOException here is passed back to
     * the caller.
     */
    private void shutdownSequence() throws IOException {
        DataBase.clearAll();
    }

}
