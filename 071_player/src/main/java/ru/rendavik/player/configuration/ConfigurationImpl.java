package ru.rendavik.player.configuration;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Implementations provide Bukkit FileConfiguration access plus saving and reloading.
 */
public interface ConfigurationImpl {

    public FileConfiguration yaml();
    public FileConfiguration yamlLoad();

    public void save();
    public void reloadConfiguration();
}
