/*
 * Stores each player's like count and the nicknames of the players who liked them in a MySQL table
 * named by the stats config, keyed by player_id. Construction opens a connection and creates the
 * table if it is missing, and every query first passes through checkConnection. load fills the
 * shared stats_players map from a join with the core plugin's player table, keyed by lowercased
 * nickname. asyncLoad repeats that join on a timer, builds a fresh map and swaps it in. The data
 * methods and close() synchronize on the instance, and the timer task locks the same monitor, so
 * they do not interleave on the one shared connection.
 */
package me.norrarel.stats.datasource;

import static me.norrarel.stats.Stats.stats_config;
import static me.norrarel.stats.Stats.stats_instance;
import static me.norrarel.stats.Stats.stats_players;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import me.norrarel.dscore.DsCore;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.Bukkit;

public class MySQLDataSource implements DataSource {

	/**
	 * The single shared connection. connect() replaces it and close() closes it; it stays null if
	 * the first connect fails.
	 */
	private Connection connection;

	private final String str_db = "jdbc:mysql://"
			.concat(stats_config.datasrcHost)
			.concat(":")
			.concat(stats_config.datasrcPort)
			.concat("/")
			.concat(stats_config.datasrcDatabase);

	public MySQLDataSource() {

		// connect must come before initialize. If it fails, initialize's checkConnection tries
		// once more and then logs the error.
		connect();
		initialize();

	}

	private void connect() {

		try {

			// Credentials go in with the driver options: reconnect, plus Unicode with utf8
			// encoding for text.
			Properties info = new Properties();
			info.put("autoReconnect", "true");
			info.put("user", stats_config.datasrcUser);
			info.put("password", stats_config.datasrcPass);
			info.put("useUnicode", "true");
			info.put("characterEncoding", "utf8");

			connection = DriverManager.getConnection(str_db, info);

		} catch (SQLException e) {

			// On failure the connection field keeps its old value, which is null on first use;
			// later calls try to connect again.
			stats_instance.getLogger().log(Level.SEVERE, "[SQL] Не удалось соединиться с базой данных!", e);
		}

	}

	/**
	 * Precondition for every query: it leaves a non-null connection or throws SQLException, which
	 * each caller catches and logs.
	 */
	private void checkConnection() throws SQLException {

		if (connection == null) connect();
		if (connection == null) throw new SQLException("No database connection");

		// SQLite connections are not revalidated
		if (connection.getClass().getName().startsWith("org.sqlite")) return;

		// Waits at most 3 seconds for the driver's validity check.
		if (!connection.isValid(3)) {

			stats_instance.getLogger().log(Level.SEVERE, "[SQL] Потеряно соединение с БД! Будет предпринята попытка повторного подключения.");
			// close() is synchronized, and Java monitors are reentrant, so calling it here from a
			// synchronized method or the timer's locked block does not block.
			close();
			connect();
		}

	}

	private void initialize() {

		PreparedStatement pst = null;

		try {

			checkConnection();
			// likecount defaults to 0, and likenicks is NOT NULL, which is why createPlayer writes
			// an empty string. The primary key is the pair (id, player_id).
			pst = connection.prepareStatement("CREATE TABLE IF NOT EXISTS "
					+ stats_config.datasrcTableName
					+ " (id INTEGER AUTO_INCREMENT, player_id INT(11) NOT NULL UNIQUE, likecount INT(11) NOT NULL DEFAULT '0', likenicks TEXT NOT NULL, CONSTRAINT table_const_prim PRIMARY KEY (id, player_id));");
			pst.execute();

		} catch (SQLException ex) {

			stats_instance.getLogger().log(Level.SEVERE, "Не удалось соединиться с базой данных: ", ex);

		} finally {

			close(pst);
		}

	}

	/**
	 * Close errors are only logged, so finally blocks never throw and the second resource still
	 * gets closed.
	 */
	public void close(PreparedStatement pst) {

		try {

			if (pst != null) pst.close();

		} catch (SQLException ex) {

			stats_instance.getLogger().severe("[SQL] Ошибка закрытия PreparedStatement!");
		}

	}

	public void close(ResultSet rs) {

		try {

			if (rs != null) rs.close();

		} catch (SQLException ex) {

			stats_instance.getLogger().severe("[SQL] Ошибка закрытия ResultSet!");
		}

	}

	@Override
	public synchronized void close() {

		try {

			if (connection != null) connection.close();

		} catch (SQLException e) {

			stats_instance.getLogger().severe("[SQL] Ошибка закрытия базы данных!");
		}

	}

	/**
	 * Any SQL error is logged and reported as false, the same result as a missing row.
	 */
	@Override
	public synchronized boolean isExist(int player_id) {

		PreparedStatement pst = null;
		ResultSet rs = null;

		try {

			checkConnection();

			pst = connection.prepareStatement("SELECT * FROM " + stats_config.datasrcTableName + " WHERE player_id = ?;");
			pst.setInt(1, player_id);
			rs = pst.executeQuery();
			// The early return still runs the finally block, which closes rs and pst.
			if (rs.next()) return true;

		} catch (SQLException ex) {

			stats_instance.getLogger().log(Level.SEVERE, "Ошибка: ", ex);

		} finally {

			close(rs);
			close(pst);
		}

		return false;
	}

	@Override
	public synchronized void createPlayer(int player_id, String nickname) {

		PreparedStatement pst = null;

		try {

			checkConnection();
			// New rows start with zero likes and an empty liker list. Because player_id is UNIQUE,
			// a second insert for the same id fails and is only logged; nickname serves only in
			// that log message.
			pst = connection.prepareStatement("INSERT INTO " + stats_config.datasrcTableName + " (player_id, likecount, likenicks) VALUES (?, ?, ?);");
			pst.setInt(1, player_id);
			pst.setInt(2, 0);
			pst.setString(3, "");
			pst.executeUpdate();

		} catch (SQLException e) {

			stats_instance.getLogger().log(Level.SEVERE, "Ошибка создания записи для игрока " + nickname + ": ", e);

		} finally {

			close(pst);
		}

	}

	@Override
	public synchronized void load() {

		PreparedStatement pst = null;
		ResultSet rs = null;

		try {

			checkConnection();

			// The inner join keeps only stats rows whose player_id matches an id in the core
			// plugin's table, which also supplies the nickname.
			pst = connection.prepareStatement("SELECT " + stats_config.datasrcTableName + ".player_id, " +
					stats_config.datasrcTableName + ".likecount, " + stats_config.datasrcTableName + ".likenicks, " +
					DsCore.dscore_config.dataSourceTable + ".id, " + DsCore.dscore_config.dataSourceTable + ".nickname " +
					"FROM " + stats_config.datasrcTableName + " INNER JOIN " +
					DsCore.dscore_config.dataSourceTable + " ON " + DsCore.dscore_config.dataSourceTable + ".id=" + stats_config.datasrcTableName + ".player_id");

			rs = pst.executeQuery();

			while (rs.next()) {

				List<String> likenicks = new ArrayList<>();
				String nickname = rs.getString("nickname");
				String list = rs.getString("likenicks");

				// An empty string, as createPlayer writes, gives an empty list rather than [""],
				// while "a,b" gives [a, b].
				if (list != null && !list.isEmpty()) likenicks.addAll(Arrays.asList(list.split(",")));

				PlayerStat playerstat = new PlayerStat(rs.getInt("player_id"), nickname, rs.getInt("likecount"), likenicks);
				// Lookups must use the lowercased nickname. Here the existing map is updated in
				// place, so entries without a row survive, unlike in asyncLoad.
				stats_players.put(nickname.toLowerCase(), playerstat);
			}

		} catch (SQLException e) {

			stats_instance.getLogger().log(Level.SEVERE, "Не удалось соединиться с базой данных: ", e);

		} finally {

			close(rs);
			close(pst);

		}

	}

	@Override
	public void asyncLoad() {

		// First runs after 1200 server ticks, then every 1200 ticks: one minute at the nominal 20
		// ticks per second.
		Bukkit.getScheduler().runTaskTimerAsynchronously(stats_instance, new Runnable() {
			@Override
			public void run() {
				synchronized (MySQLDataSource.this) {

				PreparedStatement pst = null;
				ResultSet rs = null;
				// Filling a local map first means stats_players is either fully replaced or, on an
				// SQL error, left untouched.
				HashMap<String, PlayerStat> tmp_stats = new HashMap<>();

				try {

					checkConnection();

					pst = connection.prepareStatement("SELECT " + stats_config.datasrcTableName + ".player_id, " +
							stats_config.datasrcTableName + ".likecount, " + stats_config.datasrcTableName + ".likenicks, " +
							DsCore.dscore_config.dataSourceTable + ".id, " + DsCore.dscore_config.dataSourceTable + ".nickname " +
							"FROM " + stats_config.datasrcTableName + " INNER JOIN " +
							DsCore.dscore_config.dataSourceTable + " ON " + DsCore.dscore_config.dataSourceTable + ".id=" + stats_config.datasrcTableName + ".player_id");

					rs = pst.executeQuery();

					while (rs.next()) {

						List<String> likenicks = new ArrayList<>();
						String nickname = rs.getString("nickname");
						String list = rs.getString("likenicks");

						if (list != null && !list.isEmpty()) likenicks.addAll(Arrays.asList(list.split(",")));

						PlayerStat playerstat = new PlayerStat(rs.getInt("player_id"), nickname, rs.getInt("likecount"), likenicks);
						tmp_stats.put(nickname.toLowerCase(), playerstat);
					}

					// Swaps the shared reference, so entries put into the old map after the query
					// are dropped, and players with no row disappear.
					stats_players = new HashMap<>(tmp_stats);

				} catch (SQLException e) {

					stats_instance.getLogger().log(Level.SEVERE, "Не удалось соединиться с базой данных: ", e);

				} finally {

					close(pst);
					close(rs);

				}
				}
			}
		}, 1200L, 1200L);

	}

	@Override
	public synchronized void setLikeCount(int player_id, int likecount) {

		PreparedStatement pst = null;

		try {

			checkConnection();
			pst = connection.prepareStatement("UPDATE " + stats_config.datasrcTableName + " SET likecount = ? WHERE player_id = ?;");
			pst.setInt(1, likecount);
			pst.setInt(2, player_id);
			pst.executeUpdate();

		} catch (SQLException e) {

			stats_instance.getLogger().log(Level.SEVERE, "Ошибка: ", e);

		} finally {

			close(pst);
		}

	}

	@Override
	public synchronized void setLikeNicks(int player_id, List<String> likenicks) {

		// Joins the nicknames with commas and removes the trailing comma, so ["a","b"] becomes
		// "a,b" and a null or empty list stores "". load splits on commas, so the list reads back
		// the same only when no nickname contains a comma.
		StringBuilder sb = new StringBuilder();

		if (likenicks != null && !likenicks.isEmpty()) {

			for (String s : likenicks) sb.append(s).append(",");
			sb.deleteCharAt(sb.length() - 1);
		}

		String liken = sb.toString();

		PreparedStatement pst = null;

		try {

			checkConnection();
			pst = connection.prepareStatement("UPDATE " + stats_config.datasrcTableName + " SET likenicks = ? WHERE player_id = ?;");
			pst.setString(1, liken);
			pst.setInt(2, player_id);
			pst.executeUpdate();

		} catch (SQLException e) {

			stats_instance.getLogger().log(Level.SEVERE, "Ошибка: ", e);

		} finally {

			close(pst);
		}

	}
}
