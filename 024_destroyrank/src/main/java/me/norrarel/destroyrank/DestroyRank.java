/*
 * Entry point of the plugin. On enable it requires the core plugin, then builds messages, config,
 * the command cooldown, the economy hook, optional WorldGuard, the database, the event listener
 * and the command executor. A reload cancels this plugin's scheduled tasks and runs the same setup
 * again, closing or unregistering the previous database and listener. Other classes reach the
 * shared state through getInstance and the public fields: the players map, the rank map and
 * give_list.
 */
package me.norrarel.destroyrank;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.HashMap;
import java.util.Random;
import java.util.TreeMap;
import java.util.logging.Logger;

import me.norrarel.destroyrank.commands.Commands;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyRank extends JavaPlugin {
    /**
     * Set in the constructor, so it is available before onEnable runs.
     */
    private static DestroyRank plugin;
    private PluginManager pmanager;
    private Listen listen;
    public Server serv;
    public Messages messages;
    public Database database;
    public Config config;
    public CooldownCommand cooldown;
    public Economy economy;
    public WorldGuardPlugin wgp;
    /**
     * Keyed by lower-case nickname. The periodic reload replaces the whole map, so code should not
     * keep a reference to it.
     */
    public HashMap<String, RankPlayer> players=new HashMap<String, RankPlayer>();
    /**
     * Kill threshold mapped to rank, in ascending order of kills.
     */
    public TreeMap<Integer, Rank> ranks=new TreeMap<>();
    public HashMap<String, Long> give_list=new HashMap<>();
    public Random rnd;
    public DestroyRank() {
        plugin=this;
    }
    @Override
    public void onEnable() {
        long startTime=System.currentTimeMillis();
        this.serv=this.getServer();
        this.pmanager=serv.getPluginManager();
        Logger log=this.getLogger();
        String coreName="PluginCore";
        Plugin core=pmanager.getPlugin(coreName);
        // Without an enabled core plugin, nothing is set up and the plugin disables itself.
        if(core!=null && core.isEnabled()) {
            this.startPlugin();
            log.info(this.messages.getMessage("duration_time_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis()-startTime)));
        } else {
            log.severe("Не найдена необходимая библиотека «"+coreName+"»! Плагин будет остановлен!");
            pmanager.disablePlugin(this);
        }
        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r["+name+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r["+name+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
    @Override
    public void onDisable() {
        if(database!=null) {
            database.close();
        }
    }
    private void startPlugin() {
        if(!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }
        this.rnd=new Random();
        this.messages=new Messages(this, "messages.yml");
        // Config must come before Database, which reads plugin.config in its constructor. Config
        // also refills the ranks map.
        this.config=new Config(this);
        this.cooldown=new CooldownCommand(this, config.cooldownCommand, "destroyrank.cooldowncmdbypass");
        // An Economy provider must already be registered with the services manager.
        this.economy=(Economy) this.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
        if(pmanager.isPluginEnabled("WorldGuard")) {
            wgp=(WorldGuardPlugin) pmanager.getPlugin("WorldGuard");
        }
        // On a reload, the old connection is closed before a new one is opened.
        if(this.database!=null) {
            this.database.close();
        }
        this.database=new Database(this);
        // The map is cleared and then loaded synchronously, so player data is ready before the
        // listener and commands are registered.
        this.players.clear();
        this.database.load();
        runLoadRanksAsync();
        // The old listener is unregistered first, so a reload does not handle each event twice.
        if(this.listen!=null) {
            HandlerList.unregisterAll(this.listen);
        }
        this.listen=new Listen(this);
        this.pmanager.registerEvents(this.listen, this);
        this.getCommand("rank").setExecutor(new Commands(this));
        
    }
    public void runLoadRanksAsync() {
        // A value of zero or less turns the periodic reload off.
        if(config.timersReloadPlayers>0) this.database.asyncLoad();
    }
    public void reloadPlugin(CommandSender sender) {
        // Cancelling first stops the old async load timer before a new database and timer are
        // created.
        serv.getScheduler().cancelTasks(this);
        this.startPlugin();
        sender.sendMessage(this.messages.getMessage("commands.reload.reload").replace("{PLUGIN_NAME}", this.getName()));
    }
    public static DestroyRank getInstance() {
        return plugin;
    }
    public String[] getRankSkills(String nick) {
        // The player must be in the map, looked up case-insensitively through the lower-cased key.
        RankPlayer pl_rank=players.get(nick.toLowerCase());
        return pl_rank.getSkills().toArray(new String[pl_rank.getSkills().size()]);
    }
    public String getRankName(String nick) {
        // The name is wrapped in "§r" reset codes, so its colours do not affect the surrounding
        // text.
        return "§r".concat(players.get(nick.toLowerCase()).getRankName()).concat("§r");
    }
}
