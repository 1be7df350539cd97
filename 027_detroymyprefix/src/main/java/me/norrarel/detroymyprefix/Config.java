/*
 * Loads this plugin's settings each time it is constructed. The database host, port, name, user
 * and password are copied from the shared DsCore configuration, and only the table name and the
 * command cooldown come from this plugin's own config file.
 */
package me.norrarel.detroymyprefix;

import me.norrarel.dscore.DsCore;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    public String databaseDatabase, databaseHost, databasePort, databaseUser, databasePassword, databaseTable;
    public int cooldownCommand;

    public Config(DestroyMyPrefix plugin) {
        // Writes the bundled default file if none exists, then rereads it from disk, so a reload
        // picks up edits made since the last load.
        plugin.saveDefaultConfig();
        plugin.reloadConfig();

        FileConfiguration config = plugin.getConfig();

        databaseDatabase = DsCore.dscore_config.dataSourceDatabase;
        databaseHost = DsCore.dscore_config.dataSourceHost;
        databasePort = DsCore.dscore_config.dataSourcePort;
        databaseUser = DsCore.dscore_config.dataSourceUsername;
        databasePassword = DsCore.dscore_config.dataSourcePassword;

        // If the key is missing, the table name falls back to "myprefix" and the cooldown to 2500.
        databaseTable = config.getString("data_source.table", "myprefix");

        cooldownCommand = config.getInt("cooldown_command",2500);
    }
}
