package me.norrarel.dscore.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.config.Config;
import me.norrarel.dscore.playerdata.PlayerData;

/**
 * PluginCore's players table: one row a player (id, nickname, last login, last logout, rating),
 * mirrored in DsCore.dscore_players under the lower-case nickname.
 */
public class MySQLDataSource {

	private Connection con;
	private final Config config;

	public MySQLDataSource(Config config) throws SQLException {
		this.config = config;
		Properties info = new Properties();
		info.put("autoReconnect", "true");
		info.put("user", config.dataSourceUsername);
		info.put("password", config.dataSourcePassword);
		info.put("useUnicode", "true");
		info.put("characterEncoding", "utf8");
		con = DriverManager.getConnection("jdbc:mysql://" + config.dataSourceHost + ":" + config.dataSourcePort + "/" + config.dataSourceDatabase, info);

		try (PreparedStatement pst = con.prepareStatement("CREATE TABLE IF NOT EXISTS " + config.dataSourceTable + " (" +
				"id INT AUTO_INCREMENT PRIMARY KEY, " +
				"nickname VARCHAR(16) NOT NULL UNIQUE, " +
				"last_login BIGINT(20) NOT NULL DEFAULT '0', " +
				"last_logout BIGINT(20) NOT NULL DEFAULT '0', " +
				"rating INT(11) NOT NULL DEFAULT '0'" +
				");")) {
			pst.execute();
		} catch (SQLException ex) {
			try {
				con.close();
			} catch (SQLException closeEx) {
				ex.addSuppressed(closeEx);
			}
			throw ex;
		}
	}

	/**
	 * Puts every row of the table into DsCore.dscore_players.
	 */
	public void load() {
		try (PreparedStatement pst = con.prepareStatement("SELECT id, nickname, last_login, last_logout, rating FROM " + config.dataSourceTable + ";");
				ResultSet rs = pst.executeQuery()) {
			while (rs.next()) {
				PlayerData player_data = new PlayerData(rs.getInt("id"), rs.getString("nickname"), rs.getLong("last_login"), rs.getLong("last_logout"), rs.getInt("rating"));
				DsCore.dscore_players.put(player_data.getNickname().toLowerCase(), player_data);
			}
		} catch (SQLException ex) {
			DsCore.dscore_instance.getLogger().severe("[SQL] Не удалось загрузить игроков: " + ex);
		}
	}

	/**
	 * Inserts a new player and gives back his row, or null when the insert fails.
	 */
	public PlayerData addPlayer(String nickname, long last_login) {
		try (PreparedStatement pst = con.prepareStatement("INSERT INTO " + config.dataSourceTable + " (nickname, last_login) VALUES (?, ?);", Statement.RETURN_GENERATED_KEYS)) {
			pst.setString(1, nickname);
			pst.setLong(2, last_login);
			pst.executeUpdate();
			try (ResultSet rs = pst.getGeneratedKeys()) {
				rs.next();
				return new PlayerData(rs.getInt(1), nickname, last_login, 0, 0);
			}
		} catch (SQLException ex) {
			DsCore.dscore_instance.getLogger().severe("[SQL] Не удалось добавить игрока " + nickname + ": " + ex);
			return null;
		}
	}

	public void setLastLogin(int id, long time) {
		setTime("last_login", id, time);
	}

	public void setLastLogout(int id, long time) {
		setTime("last_logout", id, time);
	}

	private void setTime(String column, int id, long time) {
		try (PreparedStatement pst = con.prepareStatement("UPDATE " + config.dataSourceTable + " SET " + column + " = ? WHERE id = ?;")) {
			pst.setLong(1, time);
			pst.setInt(2, id);
			pst.executeUpdate();
		} catch (SQLException ex) {
			DsCore.dscore_instance.getLogger().severe("[SQL] Не удалось сохранить время игрока: " + ex);
		}
	}

	public void close() {
		try {
			con.close();
		} catch (SQLException ex) {
			DsCore.dscore_instance.getLogger().severe("[SQL] " + ex);
		}
	}
}
