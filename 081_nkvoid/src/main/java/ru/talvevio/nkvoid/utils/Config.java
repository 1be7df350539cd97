package ru.talvevio.nkvoid.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.talvevio.nkvoid.Main;

public class Config {
    /**
     * Loads the named file from the data folder, copying the bundled one there first when missing.
     */
    public static FileConfiguration getFile(String name) {
        File file = new File(Main.getInstance().getDataFolder(), name);
        if (!file.exists()) Main.getInstance().saveResource(name, false);
        return YamlConfiguration.loadConfiguration(file);
    }
}
