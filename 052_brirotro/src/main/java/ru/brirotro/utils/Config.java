package ru.brirotro.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.brirotro.ArrowsPlugin;

public class Config {

    /**
     * Loads the file from the data folder, first copying the bundled resource of the same name.
     */
    public static FileConfiguration getFile(String name) {
        File file = new File(ArrowsPlugin.instance().getDataFolder(), name);
        if (!file.exists()) ArrowsPlugin.instance().saveResource(name, false);
        return YamlConfiguration.loadConfiguration(file);
    }

    public static void save(FileConfiguration config, String name) {
        try {
            config.save(new File(ArrowsPlugin.instance().getDataFolder(), name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
