package me.norrarel.dsbank;

import java.sql.SQLException;
import java.util.HashMap;

import me.norrarel.dsbank.config.DsBankConfig;
import me.norrarel.dsbank.datasource.MySQLDataSource;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * DestroyBank: the players' balances in a table of PluginCore's database, kept in
 * dsbank_players (player id to balance) and reread on a timer.
 */
public class DsBank extends JavaPlugin {

	public static DsBank dsbank_instance;
	public static DsBankConfig dsbank_config;
	public static MySQLDataSource dsbank_db;
	public static HashMap<Integer, Double> dsbank_players = new HashMap<Integer, Double>();

	public void onEnable() {
		dsbank_instance = this;
		dsbank_config = new DsBankConfig();
		try {
			dsbank_db = new MySQLDataSource();
		} catch (SQLException ex) {
			getLogger().severe("[SQL] Не удалось соединиться с базой данных! " + ex);
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		runAsyncLoad();
	}

	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(this);
		if (dsbank_db != null) {
			dsbank_db.close();
			dsbank_db = null;
		}
	}

	/**
	 * Rereads the bank table now and every timers.reload_players seconds, off the main thread.
	 */
	public void runAsyncLoad() {
		long period = Math.max(dsbank_config.timersReloadPlayers, 1) * 20L;
		Bukkit.getScheduler().runTaskTimerAsynchronously(this, () -> dsbank_db.load(), 0L, period);
	}
}
