package ru.telberix.protect.Tools;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Files in the plugin's data folder; a missing file is copied from the jar when the jar holds one.
 */
public class Config
{
    public static FileConfiguration getFile(final String name) {
        final File file = new File(Tools.getInstance().getDataFolder(), name);
        if (!file.exists() && Tools.getInstance().getResource(name) != null) {
            Tools.getInstance().saveResource(name, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }
    
    public static void save(final FileConfiguration config, final String name) {
        try {
            config.save(new File(Tools.getInstance().getDataFolder(), name));
        }
        catch (IOException e) {
            Logger.error("Could not save " + name + ": " + e.getMessage());
        }
    }
}
