/*
 * Loads the plugin configuration, first writing the default file if none exists, and reads the
 * command cooldown from it.
 */
package me.norrarel.destroyhealthindicator.config;

import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    /**
     * Get command coldown from
     * configuration file.
     */
    public int cooldownCommand;

    public Config(DestroyHealthIndicator plugin) throws NumberFormatException {

        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();

        // A missing key falls back to "1500"; a non-numeric value throws NumberFormatException out
        // of the constructor.
        cooldownCommand = Integer.parseInt(config.getString("cooldown_command", "1500"));

    }

}
