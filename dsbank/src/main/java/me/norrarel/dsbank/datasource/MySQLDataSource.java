package me.norrarel.dsbank.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import me.norrarel.dsbank.DsBank;
import me.norrarel.dscore.DsCore;

/**
 * The bank table: one balance a player, keyed by PluginCore's player id.
 */
public class MySQLDataSource {

	private final Connection con;

	public MySQLDataSource() throws SQLException {
		Properties info = new Properties();
		info.put("autoReconnect", "true");
		info.put("user", DsCore.dscore_config.dataSourceUsername);
		info.put("password", DsCore.dscore_config.dataSourcePassword);
		con = DriverManager.getConnection("jdbc:mysql://" + DsCore.dscore_config.dataSourceHost + ":" + DsCore.dscore_config.dataSourcePort + "/" + DsCore.dscore_config.dataSourceDatabase, info);
		try (PreparedStatement pst = con.prepareStatement("CREATE TABLE IF NOT EXISTS " + DsBank.dsbank_config.dsbank_DbTable + " (" +
				"player_id INT(11) NOT NULL PRIMARY KEY, " +
				"balance DOUBLE NOT NULL DEFAULT '0'" +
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
	 * Puts every row of the bank table into DsBank.dsbank_players.
	 */
	public void load() {
		try (PreparedStatement pst = con.prepareStatement("SELECT player_id, balance FROM " + DsBank.dsbank_config.dsbank_DbTable + ";");
				ResultSet rs = pst.executeQuery()) {
			while (rs.next()) {
				DsBank.dsbank_players.put(rs.getInt("player_id"), rs.getDouble("balance"));
			}
		} catch (SQLException ex) {
			DsBank.dsbank_instance.getLogger().severe("[SQL] Не удалось загрузить счета: " + ex);
		}
	}

	public void close() {
		try {
			con.close();
		} catch (SQLException ex) {
			DsBank.dsbank_instance.getLogger().severe("[SQL] " + ex);
		}
	}
}
