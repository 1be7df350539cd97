/*
 * Plugin entry point: when the required PluginCore plugin is enabled it loads messages, settings
 * and the MySQL data source and registers the dswipe command executor; otherwise it disables
 * itself. State shared with other classes sits in public fields reached through the static
 * instance: the set of players that must not be removed, the player id to nickname map, and the
 * wipe and UUID flags. Reload reruns the same startup, closing the previous database connection
 * before opening a new one.
 */
package me.norrarel.destroywipe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import me.norrarel.destroywipe.commands.Commands;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.destroywipe.datasource.MySQLDataSource;
import me.norrarel.dscore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyWipe extends JavaPlugin
{
    /**
     * Set in the constructor, so getInstance works from construction on, before onEnable; Utils
     * reads it in its static initializers.
     */
    private static DestroyWipe instance;
    private PluginManager pm;

    // Plugin data
    public Settings settings;
    public Messages  messages;
    public DataSource database;

    // Plugin private data
    public HashSet<String> list_undelete_players = new HashSet<>(); // List forbidden to remove players
    public Map<Integer,String> map_players = new HashMap<>(); // PlayerID to Nickname map

    // Flags
    public boolean wipeFlag = false;
    public String wipeArg = "";

    /**
     * Set by Utils.getListUndeletePlayers: true when the data source returned at least one UUID,
     * false when it returned none.
     */
    public boolean uuid_key = false;

    public DestroyWipe()
    {
        instance = this;
    }

    @Override
    public void onEnable()
    {
        long start_time = System.currentTimeMillis();

        pm = getServer().getPluginManager();

        // Проверка PluginCore (если нет, остановка плагина)
        Plugin plg = pm.getPlugin("PluginCore");
        if(plg != null && plg.isEnabled())
        {
            startPlugin();
            // {TIME} becomes the startup duration in milliseconds, measured from the start of
            // onEnable.
            getLogger().info(messages.getMessage("plugin.enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - start_time)));
        }
        else
        {
            getLogger().severe("Не найдена необходимая библиотека «PluginCore»! Плагин будет остановлен!");
            // On this path startPlugin never ran, so messages and database stay null; onDisable's
            // null check covers the database.
            pm.disablePlugin(this);
        }

        // Sending system message (twice)
        CommandSender cs = Bukkit.getConsoleSender();
        // Runs on both branches, so these two identical console lines are sent even after the
        // plugin has disabled itself.
        String pluginName = JavaPlugin.getProvidingPlugin(getClass()).getName();
        cs.sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        cs.sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable()
    {
        // database is null if startup never reached the data source step.
        if(database != null) database.close();
    }

    public void reloadPlugin()
    {
        // Rebuilds messages, settings and the data source and registers a fresh Commands executor,
        // picking up edited config files.
        startPlugin();

        getLogger().info(messages.getMessage("commands.reload.success").replace("{PLUGIN_NAME}", getName()));
    }

    private void startPlugin()
    {
        // Data folder check (before creating config)
        if(!getDataFolder().exists())
        {
            getDataFolder().mkdir();
        }

        // Load messages
        messages = new Messages(this, "messages.yml");

        // Load settings
        settings = new Settings(this);

        // Load Data Source
        if(database != null)
        {
            // On reload the old connection is closed before it is replaced, so it is not left
            // open.
            database.close();
        }
        database = new MySQLDataSource(this, settings, messages);
        if(database == null)
        {
            pm.disablePlugin(this);

            return;
        }

        // Load Commands
        getCommand("dswipe").setExecutor(new Commands());
    }

    public static DestroyWipe getInstance()
    {
        return instance;
    }

}
