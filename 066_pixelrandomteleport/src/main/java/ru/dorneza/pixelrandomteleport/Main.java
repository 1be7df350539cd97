/*
 * Plugin entry point. It loads the config, registers the rtp command and a listener, and exposes
 * itself through a static instance. Other classes use that instance to reach the config, the
 * WorldGuard plugin and the list of players waiting for a teleport.
 */
package ru.dorneza.pixelrandomteleport;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private FileConfiguration config;
    private static Main instance;

    /** Игроки, ожидающие телепортацию **/
    private List<Player> players = new ArrayList<>();

    @Override
    public void onEnable() {
        // This is set first because Cmd and RandomTeleport read the config through getInstance in
        // their static initializers.
        instance = this;
        onRegisterConfig(); // Регистрируем конфиг
        // This must come after onRegisterConfig. Creating Cmd loads its class, and its static
        // config field would otherwise be null.
        getCommand("rtp").setExecutor(new Cmd());
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        System.out.println("Плагин разработан: PluginDev");
        System.out.println("Связаться в вк: https://profile.example/plugindev");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] " +
                "§rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    /** Регистрация конфига **/
    public void onRegisterConfig() {
        saveDefaultConfig();
        config = getConfig();
    }

    public static Main getInstance() {
        return instance;
    }

    /** Подключение к WorldGuard **/
    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
        // Throws instead of returning null when WorldGuard is absent or of another type, so region
        // checks end in that exception.
        if (plugin == null || !(plugin instanceof WorldGuardPlugin))
            throw new RuntimeException("WorldGuard not loaded!");
        return (WorldGuardPlugin) plugin;
    }

    /** Конфиг **/
    public FileConfiguration getConfiguration() {
        return config;
    }

    /**
     * Returns the live list, not a copy. Animation adds to it and tests membership on each run.
     */
    public List<Player> getPlayers() {
        return players;
    }
}
