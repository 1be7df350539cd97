/*
 * Runs the plugin's startup and gives other classes shared access to it. onEnable first stores the
 * singleton and writes the default config. It then creates a shared 27-slot inventory and lets
 * Menu, Moderator and MainListeners load their state. Only after that does it register the three
 * listener objects and the five command executors. The static getters return null until onEnable
 * has run.
 */
package me.anka.lattycore;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import me.anka.lattycore.cmds.DropCommand;
import me.anka.lattycore.cmds.FreeCaseCommand;
import me.anka.lattycore.cmds.Gamemode;
import me.anka.lattycore.cmds.Moderator;
import me.anka.lattycore.events.BlockedListeners;
import me.anka.lattycore.events.MainListeners;
import me.anka.lattycore.gadgets.Listeners;
import me.anka.lattycore.gadgets.Menu;
import me.anka.lattycore.gadgets.cmds.Armor;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;
    private static Inventory inventory;

    public static Main getInstance() {return instance;}
    public static Inventory getInventory() {return inventory;}

    /**
     * Looks the plugin up by registered name and returns null both when nothing is loaded under
     * "WorldGuard" and when the object found is not a WorldGuardPlugin.
     */
    public static WorldGuardPlugin getWorldGuard() {
        Plugin worldGuard = getInstance().getServer().getPluginManager().getPlugin("WorldGuard");
        if (worldGuard instanceof WorldGuardPlugin) {
            return (WorldGuardPlugin) worldGuard;
        }
        return null;
    }

    public void onEnable() {
        // Must come first, because Moderator.loadRegions and the other loaders reach the config
        // through Main.getInstance().
        instance = this;
        // Writes the bundled config only if none exists, so loadRegions below finds its keys on a
        // fresh install.
        saveDefaultConfig();
        // Built before the loaders run, so any of them can already use getInventory().
        inventory = Bukkit.createInventory(null, 27, "§8§lНано-броня");
        Menu.armor();
        Moderator.loadRegions();
        MainListeners.load();

        registerListeners();
        getWorldGuard();
        registerCommands();

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    public void registerListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Listeners(), this);
        pm.registerEvents(new MainListeners(), this);
        pm.registerEvents(new BlockedListeners(), this);
    }

    public void registerCommands() {
        // Each name must be declared in the plugin descriptor, since getCommand returns null for
        // undeclared commands.
        getCommand("guard").setExecutor(new Armor());
        getCommand("gamemode").setExecutor(new Gamemode());
        getCommand("moderator").setExecutor(new Moderator());
        getCommand("drop").setExecutor(new DropCommand());
        getCommand("freecase").setExecutor(new FreeCaseCommand());
    }
}
