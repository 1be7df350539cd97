package ru.torverex.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file in the plugin's folder, copied from the jar when it is absent.
 */
public class ConfigurationGeneration implements ConfigurationImpl {

    private final Plugin plugin;
    private final String fileName;
    private FileConfiguration config;

    public ConfigurationGeneration(Plugin plugin, String fileName) {
        this.plugin = plugin;
        this.fileName = fileName;
        this.config = yamlLoad();
    }

    @Override
    public FileConfiguration yaml() {
        return this.config;
    }

    @Override
    public FileConfiguration yamlLoad() {
        File file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            plugin.saveResource(fileName, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public void save() {
        try {
            config.save(new File(plugin.getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reloadConfiguration() {
        this.config = yamlLoad();
    }
}
