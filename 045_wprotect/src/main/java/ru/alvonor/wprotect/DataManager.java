package ru.alvonor.wprotect;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stored player data (data.yml in the data folder), by lower-case player name.
 */
public class DataManager {

    private static final Map<String, DataPlayer> players = new HashMap<>();

    public static DataPlayer get(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new DataPlayer(0));
    }

    public static void load() {
        players.clear();
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file());
        for (String name : data.getKeys(false)) {
            if (data.get(name) instanceof DataPlayer) {
                players.put(name, (DataPlayer) data.get(name));
            }
        }
    }

    public static void save() {
        YamlConfiguration data = new YamlConfiguration();
        players.forEach(data::set);
        try {
            data.save(file());
        } catch (IOException e) {
            JavaPlugin.getPlugin(Main.class).getLogger().severe("Could not save data.yml: " + e);
        }
    }

    private static File file() {
        return new File(JavaPlugin.getPlugin(Main.class).getDataFolder(), "data.yml");
    }

    /**
     * One player's data: the wrong passwords typed in all sessions.
     */
    public static class DataPlayer implements ConfigurationSerializable {

        private int wrongs;

        public DataPlayer(int wrongs) {
            this.wrongs = wrongs;
        }

        public DataPlayer(Map<String, Object> map) {
            this(((Number) map.get("wrongs")).intValue());
        }

        public int addWrong() {
            return ++wrongs;
        }

        @Override
        public Map<String, Object> serialize() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("wrongs", wrongs);
            return map;
        }
    }
}
