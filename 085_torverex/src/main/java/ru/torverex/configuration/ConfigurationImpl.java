/*
 * Contract for a YAML configuration that can be read, loaded from disk, saved and reloaded.
 */
package ru.torverex.configuration;

import org.bukkit.configuration.file.FileConfiguration;

public interface ConfigurationImpl {

    public FileConfiguration yaml();

    public FileConfiguration yamlLoad();

    public void save();

    public void reloadConfiguration();

}
