/*
 * Plugin entry point: when WorldGuard is present it opens the SQLite store, creates the
 * regions_data table, registers the break listener and the rgbreak command, then builds the data
 * manager and its display manager, which are reached through static getters. The manager's setUp
 * comes last and starts its periodic tasks. The message helpers read a config template, fill {key}
 * placeholders and translate & color codes.
 */
package ua.brirelia.rDestroyMonitor;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ua.brirelia.rDestroyMonitor.destroy.DestroyDataManager;
import ua.brirelia.rDestroyMonitor.destroy.DestroyDataShowManager;

public class Core extends JavaPlugin {

    private SQLExecutor DB;
    private static DestroyDataManager manager;
    private static DestroyDataShowManager showManager;

    @Override
    public void onEnable() {

        // Without WorldGuard nothing below is set up, so the static manager getters stay null and
        // the plugin disables itself.
        if (getWorldGuard() == null){
            getLogger().log(Level.WARNING,"WorldGuard не найден! выключения...");
            this.setEnabled(false);
        } else {
            saveDefaultConfig();
            setupDB();
            Bukkit.getPluginManager().registerEvents(new BreakListener(this), this);
            Bukkit.getPluginCommand("rgbreak").setExecutor(new RgbreakCommand());
            manager = new DestroyDataManager(this);
            showManager = new DestroyDataShowManager(this, manager);
            manager.setUp();
        }

        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");

    }

    public static DestroyDataShowManager getShowManager() {
        return showManager;
    }

    public static DestroyDataManager getManager() {
        return manager;
    }

    public void setupDB(){

        // The false flag selects SQLite, so the store is data.db in the plugin folder; the MySQL
        // settings are passed along but only read on the MySQL branch of openConnection.
        DB = new SQLExecutor(this, getDataFolder().getAbsolutePath() + File.separator + "data.db",
                false,
                getConfig().getString("database.mysql.host"),
                getConfig().getString("database.mysql.database"),
                getConfig().getString("database.mysql.user"),
                getConfig().getString("database.mysql.pass"));

        // A failed open is only printed; the table creation is still queued, and its task calls
        // getConnection, which tries to open again.
        try {
            DB.openConnection();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // time is the primary key, so each stored break is identified by its millisecond
        // timestamp; the statement runs later on the executor.
        DB.execute("CREATE TABLE IF NOT EXISTS `regions_data` (`name` VARCHAR(16) NOT NULL , `world` VARCHAR(30) NOT NULL, " +
                "`rg_name` VARCHAR(30) NOT NULL, `material` VARCHAR(30), `time` BIGINT NOT NULL PRIMARY KEY)");
    }

    public SQLExecutor getDB() {
        return DB;
    }

    public static WorldGuardPlugin getWorldGuard(){
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard" );

        if ( plugin == null || !(plugin instanceof WorldGuardPlugin) ) {
            return null;
        }

        return ( WorldGuardPlugin ) plugin;
    }

    public void sendMessages(CommandSender sender, String loc, String... args){

        // Takes alternating key/value pairs, so ("region","spawn","world","lobby") becomes keys
        // [region, world] and values [spawn, lobby]; an odd count throws.
        if (args.length % 2 != 0){
            throw new IllegalArgumentException("Invalid args");
        }

        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (i % 2 == 0){
                keys.add(args[i]);
            } else {
                values.add(args[i]);
            }
        }

        sendMessages(sender, loc, keys.toArray(new String[keys.size()]), values.toArray(new String[values.size()]));
    }

    public void sendMessages(CommandSender sender, String loc){
        // The casts pick the array overload; null keys skip placeholder replacement and the
        // template is sent as is.
        sendMessages(sender, loc, (String[]) null, (String[]) null);
    }

    public void sendMessages(CommandSender sender, String loc, String keys, String values){
        sendMessages(sender, loc, new String[]{keys}, new String[]{values});
    }

    /**
     * Sends nothing when the config path is missing or empty, or when keys and values differ in
     * length; each {key} is replaced by the value at the same index.
     */
    public void sendMessages(CommandSender sender, String loc, String[] keys, String[] values){
        String msg = getConfig().getString(loc);

        if (msg == null || msg.isEmpty()) {
            return;
        }

        if (keys != null && values != null) {
            if (keys.length != values.length) {
                return;
            }

            for (int i = 0; i < keys.length; i++) {
                msg = msg.replace("{" + keys[i] + "}", values[i]);
            }

        }

        sender.sendMessage(toColor(msg));

    }

    public static String toColor(String in){
        return ChatColor.translateAlternateColorCodes('&', in);
    }

}
