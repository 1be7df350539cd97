/*
 * Bootstraps the plugin: it stores itself in the static instance, loads config.yml and data.yml,
 * reads the swear word list, registers the listener and command executors, then rebuilds
 * BanBuilder.bans and purges expired bans. Other classes reach the data file through
 * getInstance().getData() and persist changes with the static saveData, so instance must be set
 * before any of them runs.
 */
package me.anka.lb;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.anka.lb.cmds.Ban;
import me.anka.lb.cmds.Kick;
import me.anka.lb.cmds.MainCommand;
import me.anka.lb.cmds.TempBan;
import me.anka.lb.cmds.TempMute;
import me.anka.lb.cmds.Unban;
import me.anka.lb.cmds.Unmute;
import me.anka.lb.cmds.Warn;
import me.anka.lb.events.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable before anything reads it; until then getInstance returns null and saveData
     * would throw.
     */
    public static Main instance;

    public static Main getInstance() {
        return instance;
    }

    /**
     * Snapshot of the swear words list taken after saveDefaultConfig, so a missing config.yml is
     * first copied from the jar.
     */
    public static List<String> swearwords;

    private File dataf;
    private FileConfiguration data;

    /**
     * Writes the whole in-memory data configuration to data.yml in the data folder; an IOException
     * is only printed, so callers carry on with unsaved changes.
     */
    public static void saveData() {
        try {
            Main.getInstance().getData().save(new File(Main.getInstance().getDataFolder(), "data.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onEnable(){
        final PluginManager pm = Bukkit.getPluginManager();
        instance = this;
        saveDefaultConfig();
        createFiles();
        swearwords = getConfig().getStringList("swear words");

        pm.registerEvents(new Listeners(), this);

        getCommand("bans").setExecutor(new MainCommand());
        getCommand("kick").setExecutor(new Kick());
        getCommand("ban").setExecutor(new Ban());
        getCommand("tempban").setExecutor(new TempBan());
        getCommand("tempmute").setExecutor(new TempMute());
        getCommand("warn").setExecutor(new Warn());
        getCommand("unban").setExecutor(new Unban());
        getCommand("unmute").setExecutor(new Unmute());
        // banLoader fills BanBuilder.bans first so banFilter can count how many expired entries it
        // removes from that map.
        Methods.banLoader();
        Methods.banFilter();
        ConsoleCommandSender console = Bukkit.getConsoleSender();
        JavaPlugin plugin = JavaPlugin.getProvidingPlugin(getClass());
        console.sendMessage("§r[" + plugin.getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        console.sendMessage("§r[" + plugin.getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    public FileConfiguration getData() {
        instance = this;
        return data;
    }

    /**
     * Copies the bundled data.yml into the data folder when none exists, then parses it into a
     * fresh YamlConfiguration that replaces any earlier one.
     */
    public void createFiles() {
        dataf = new File(getDataFolder(), "data.yml");
        if (!dataf.exists()) {
            dataf.getParentFile().mkdirs();
            saveResource("data.yml", false);
        }
        data = new YamlConfiguration();
        try {
            // On a load failure enabling stops here, so an empty configuration is never written
            // back over the file.
            data.load(dataf);
        } catch (IOException e) {
            throw new IllegalStateException("Could not load data.yml", e);
        } catch (InvalidConfigurationException e) {
            throw new IllegalStateException("Could not load data.yml", e);
        }
    }
}
