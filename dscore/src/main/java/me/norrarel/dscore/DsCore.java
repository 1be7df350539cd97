package me.norrarel.dscore;

import java.sql.SQLException;
import java.util.HashMap;

import me.norrarel.dscore.config.Config;
import me.norrarel.dscore.datasource.MySQLDataSource;
import me.norrarel.dscore.listeners.PlayerListener;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * PluginCore: the players table shared by the me.norrarel plug-ins, their MySQL settings, the
 * login and death events, and the helper library (libs).
 */
public class DsCore extends JavaPlugin {

	public static DsCore dscore_instance;
	public static Config dscore_config;
	public static MySQLDataSource dscore_db;
	/**
	 * Players keyed by lower-case nickname.
	 */
	public static HashMap<String, PlayerData> dscore_players = new HashMap<String, PlayerData>();

	public void onEnable() {
		dscore_instance = this;
		dscore_config = new Config();
		dscore_players.clear();
		try {
			dscore_db = new MySQLDataSource(dscore_config);
		} catch (SQLException ex) {
			getLogger().severe("[SQL] Не удалось соединиться с базой данных! " + ex);
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		dscore_db.load();
		getLogger().info("Загружено игроков: " + dscore_players.size());
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		post_enable();
	}

	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(this);
		if (dscore_db != null) {
			dscore_db.close();
			dscore_db = null;
		}
	}

	/**
	 * Starts PluginCore's tasks (again after another plug-in cancelled them): the players table is
	 * reread every timers.reload_players seconds, so rows written by the other servers of the
	 * network show up.
	 */
	public void post_enable() {
		long period = dscore_config.timersReloadPlayers * 20L;
		if (period > 0) {
			Bukkit.getScheduler().runTaskTimer(this, () -> dscore_db.load(), period, period);
		}
	}

	/**
	 * The player's combat rating, 0 when he has no row.
	 */
	public int getRating(String nickname) {
		PlayerData player_data = dscore_players.get(nickname.toLowerCase());
		return player_data == null ? 0 : player_data.getRating();
	}
}
