package ru.cynono.antibots;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

/**
 * A verified name, stored in the "players" list of data.yml.
 */
public class Bot implements ConfigurationSerializable {

    private final String name;

    public Bot(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        return map;
    }

    public static Bot deserialize(Map<String, Object> map) {
        return new Bot(String.valueOf(map.get("name")));
    }

}
