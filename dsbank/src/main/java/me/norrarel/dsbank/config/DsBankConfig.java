package me.norrarel.dsbank.config;

import me.norrarel.dsbank.DsBank;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * DestroyBank's settings; the MySQL access is PluginCore's.
 */
public class DsBankConfig {

	public String dsbank_DbTable;
	public int timersReloadPlayers;

	public DsBankConfig() {
		DsBank.dsbank_instance.saveDefaultConfig();
		DsBank.dsbank_instance.reloadConfig();
		FileConfiguration config = DsBank.dsbank_instance.getConfig();

		dsbank_DbTable = config.getString("data_source.table", "dsbank_players");
		timersReloadPlayers = config.getInt("timers.reload_players", 300);
	}
}
