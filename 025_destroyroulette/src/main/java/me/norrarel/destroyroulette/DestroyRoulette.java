/*
 * Runs the plugin's startup, reload and shutdown, and holds the shared state that the command and
 * listener classes read through the static instance. onEnable finds the declared command name, the
 * scheduler and the plugin manager, then calls startPlugin. startPlugin builds messages, config
 * and cooldowns, opens the MySql data source and fills the players map. Only after that does it
 * register listeners and the command executor, and any failed step makes it return false so the
 * plugin disables itself. reloadPlugin closes the database, cancels tasks, clears the
 * open-roulette maps and drops listeners before running startPlugin again; onDisable also removes
 * the command from the server's command map.
 */
package me.norrarel.destroyroulette;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroycore.libs.cooldowns.CooldownCommand;
import me.norrarel.destroycore.libs.cooldowns.CooldownKillSamePlayer;
import me.norrarel.destroyroulette.commands.Commands;
import me.norrarel.destroyroulette.config.Config;
import me.norrarel.destroyroulette.datasource.DataSource;
import me.norrarel.destroyroulette.datasource.MySql;
import me.norrarel.destroyroulette.listeners.Listeners;
import me.norrarel.destroyroulette.roulette.PrizeItem;
import me.norrarel.destroyroulette.roulette.RoulettePlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class DestroyRoulette extends JavaPlugin
{
    /**
     * Set in the constructor, so getInstance returns this object before onEnable runs; the public
     * fields stay null until startPlugin fills them.
     */
    private static DestroyRoulette plugin;
    
    public Config config;
    public Messages messages;
    public DataSource database = null;
    public BukkitScheduler scheduler;
    /**
     * Keyed by lower-cased player name, which is how CommandAdd looks entries up; it is cleared
     * and then refilled by database.load on every start or reload.
     */
    public HashMap<String, RoulettePlayer> players = new HashMap<String, RoulettePlayer>();
    public String command_name;
    public int start_item_id = 175;
    public int start_item_data = 0;
    public int spectator_item_id = 368;
    public int spectator_item_data = 0;
    public List<PrizeItem> prize_items = new ArrayList<PrizeItem>();
    public Random rnd;
    public PluginManager pm;
    public CooldownCommand cooldown_command;
    public CooldownKillSamePlayer cooldown_kill;
    
    /**
     * Maps a player name to a scheduler task id; reloadPlugin clears it after cancelTasks has
     * stopped all of the plugin's tasks.
     */
    public HashMap<String, Integer> spectator_task_id = new HashMap<String, Integer>();
    
    /**
     * Keyed by player name; CommandOpen reopens the stored inventory from here instead of building
     * a new menu.
     */
    public HashMap<String, Inventory> roulette = new HashMap<String, Inventory>();
    /**
     * Keyed by the Player object rather than the name, unlike roulette; reloadPlugin clears both
     * maps.
     */
    public HashMap<Player, Inventory> roulette_view = new HashMap<Player, Inventory>();
    
    public DestroyRoulette()
    {
        plugin = this;
    }
    
    @Override
    public void onEnable()
    {
        long timer = System.currentTimeMillis();
        // Takes the first key of the commands declared in the plugin description, so at least one
        // command must be declared or indexing [0] throws.
        command_name = getDescription().getCommands().keySet().toArray()[0].toString();
        scheduler = Bukkit.getScheduler();
        pm = Bukkit.getPluginManager();
        Logger log = getLogger();
        
        // The success message reports the milliseconds elapsed since timer, measured across the
        // whole startPlugin call.
        if(!startPlugin()) {
            log.severe("Ошибка при запуске. Плагин будет остановлен.");
            pm.disablePlugin(this);
        } else
            log.info(messages.getMessage("plugin_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - timer)));
        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
    
    @Override
    public void onDisable()
    {
        // database is still null if startPlugin returned before the MySql constructor succeeded.
        if(database != null)
            database.close();
        scheduler.cancelTasks(this);
        HandlerList.unregisterAll(this);
        // Runs after listeners are unregistered, and any reflection failure inside it is
        // swallowed, so shutdown always finishes and logs.
        unRegisterBukkitCommand();
        getLogger().info("Плагин остановлен.");
    } 
    
    private boolean startPlugin()
    {
        Logger log = getLogger();
        
        // This check comes before messages exists, which is why onEnable logs its failure as a
        // fixed string rather than through messages.
        if(!pm.isPluginEnabled("PluginCore")) {
            log.warning("Не найдена основная база игроков \"PluginCore\".");
            return false;
        }
        
        // The data folder is created before Messages and Config are built.
        if(!Utils.createDataFolder(this))
            return false;
        rnd = new Random();
        messages = new Messages(this);
        config = new Config(this);
        // Both cooldowns take their durations from config, so Config must be loaded first; the
        // second argument is the bypass permission node.
        cooldown_command = new CooldownCommand(config.cooldownCommand, "roulette.cdcmdbypass");
        cooldown_kill = new CooldownKillSamePlayer(config.killsCooldown, "roulette.cdkillbypass");
        
        // A missing optional plugin only logs a warning, and startup goes on.
        if(!pm.isPluginEnabled("PermissionsEx"))
            log.warning(messages.getMessage("plugins_hook.permissionsex"));
        if(!pm.isPluginEnabled("WorldGuard"))
            log.warning(messages.getMessage("plugins_hook.worldguard"));
        try {
            // The MySql constructor can throw ClassNotFoundException or SQLException; either one
            // is logged with its message and startup stops.
            database = new MySql(this);
        } catch (ClassNotFoundException | SQLException ex) {
            log.severe(messages.getMessage("database.error.critical").replace("{EXCEPTION}", ex.getMessage()));
            return false;
        }
        // Cleared before loading so a reload does not keep players that are no longer stored.
        players.clear();
        if(!database.load()) {
            log.severe(messages.getMessage("load_players.error"));
            return false;
        }
        int players_total = players.size();
        // formatPlural picks one of three plural forms by count, read from the value_1, value_2
        // and value_5 message keys.
        log.info(messages.getMessage("load_players.success").replace("{PLAYERS_TOTAL}", String.valueOf(players_total)).replace("{PLAYERS_PLURAL}", StringUtil.formatPlural(players_total, messages.getMessage("plurals.players.value_1"), messages.getMessage("plurals.players.value_2"), messages.getMessage("plurals.players.value_5"))));
        // Registered last, so no event or command handler can run before the players map is
        // loaded.
        pm.registerEvents(new Listeners(this), this);
        getCommand(command_name).setExecutor(new Commands(this));
        return true;
    }
    
    /**
     * Returns startPlugin's result; CommandReload disables the plugin when it is false.
     */
    public boolean reloadPlugin()
    {
        if(database != null)
            database.close();
        scheduler.cancelTasks(this);
        roulette.clear();
        roulette_view.clear();
        spectator_task_id.clear();
        HandlerList.unregisterAll(this);
        return startPlugin();
    }
    
    public static DestroyRoulette getInstance()
	{
		return plugin;
	}
    
    /**
     * Reads a field declared on the runtime class of object or on one of its superclasses.
     */
    private Object getPrivateField(Object object, String field) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException
    { 
        // Starts at the object's runtime class and climbs superclasses until the field is found.
        // Reaching a null superclass rethrows the last NoSuchFieldException.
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
        // Access is opened only for the read and switched back off afterwards.
        objectField.setAccessible(true); 
        Object result = objectField.get(object); 
        objectField.setAccessible(false);
        return result;
    }
    
    @SuppressWarnings({ "unchecked" })
    private void unRegisterBukkitCommand() 
    {
        try {
            // Reads the plugin manager's commandMap and then that map's knownCommands, then
            // removes each alias and the main name from it.
            SimpleCommandMap commandMap = (SimpleCommandMap) getPrivateField(pm, "commandMap");
            HashMap<String, Command> knownCommands = (HashMap<String, Command>) getPrivateField(commandMap, "knownCommands");
            for(String alias : getCommand(command_name).getAliases())
                knownCommands.remove(alias);
            knownCommands.remove(command_name);
        } catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }
}
