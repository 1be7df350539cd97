package ua.evsario.vkauth;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * Holds the plug-in's config.yml (saved from the jar on first start), the database and the hash
 * switch.
 */
public class Manager {

    private static Manager instance;

    private Configuration config;
    private Database database;
    private HashManager hashManager;

    public enum ServerType {
        SURVIVAL
    }

    Manager(VKAuth plugin) {
        instance = this;
        File file = new File(plugin.getDataFolder(), "config.yml");
        try {
            if (!file.exists()) {
                plugin.getDataFolder().mkdirs();
                try (InputStream in = plugin.getResourceAsStream("config.yml")) {
                    Files.copy(in, file.toPath());
                }
            }
            config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
        } catch (IOException ex) {
            throw new IllegalStateException("config.yml", ex);
        }
        hashManager = new HashManager(config.getBoolean("HASH.ENABLE"));
        database = new Database(config.getSection("MYSQL"));
        database.load();
    }

    public static Manager getInstance() {
        return instance;
    }

    public Configuration getConfig() {
        return config;
    }

    public Database getDatabase() {
        return database;
    }

    public HashManager getHashManager() {
        return hashManager;
    }

    public boolean isBanEnable() {
        return config.getBoolean("BAN.ENABLE");
    }

    /** Ban length in seconds. */
    public long getBanTime() {
        return config.getLong("BAN.TIME");
    }

    public String getSTR(String key) {
        return ChatColor.translateAlternateColorCodes('&', config.getString(key));
    }

    public void toServer(ProxiedPlayer player, ServerType type) {
        player.connect(ProxyServer.getInstance().getServerInfo(config.getString("SERVERS." + type.name())));
    }
}
