package me.norrarel.dscore.config;

import me.norrarel.dscore.DsCore;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * PluginCore's settings, read once from config.yml. The MySQL access is the one every
 * me.norrarel plug-in uses.
 */
public class Config {

	public String dataSourceDatabase;
	public String dataSourceHost;
	public String dataSourcePort;
	public String dataSourceUsername;
	public String dataSourcePassword;
	public String dataSourceTable;

	public int timersReloadPlayers;

	public Config() {
		DsCore.dscore_instance.saveDefaultConfig();
		DsCore.dscore_instance.reloadConfig();
		FileConfiguration config = DsCore.dscore_instance.getConfig();

		dataSourceHost = config.getString("data_source.host", "localhost");
		dataSourcePort = config.getString("data_source.port", "3306");
		dataSourceDatabase = config.getString("data_source.database", "dscore");
		dataSourceUsername = config.getString("data_source.username", "dscore");
		dataSourcePassword = config.getString("data_source.password", "dscore");
		dataSourceTable = config.getString("data_source.table", "dscore_players");

		timersReloadPlayers = config.getInt("timers.reload_players", 300);
	}
}
