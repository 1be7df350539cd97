package me.anka.lattyclans;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class ClanManager {
    // Player name -> clan name
    public Map<String, String> playersClan = new HashMap<>();

    public ClanManager(File file) {
        ConfigurationSection players = YamlConfiguration.loadConfiguration(file).getConfigurationSection("players");
        if (players != null) {
            for (String name : players.getKeys(false)) {
                playersClan.put(name, players.getString(name));
            }
        }
    }
}
