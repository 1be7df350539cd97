package ru.solrovo.customitems.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.solrovo.customitems.CustomItemsPlugin;

public class Config {

    /**
     * Loads the file from the data folder, first copying the bundled resource of the same name.
     */
    public static FileConfiguration getFile(String name) {
        File file = new File(CustomItemsPlugin.getPlugin().getDataFolder(), name);
        if (!file.exists()) CustomItemsPlugin.getPlugin().saveResource(name, false);
        return YamlConfiguration.loadConfiguration(file);
    }

    public static void save(FileConfiguration config, String name) {
        try {
            config.save(new File(CustomItemsPlugin.getPlugin().getDataFolder(), name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
