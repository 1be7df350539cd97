/*
 * Stores each player's kills, deaths and board flag in a SQLite file, stats.db, in the plugin
 * folder, one row per lower-cased name. Rows are read into ZalnoVel.gamers and ZalnoVel.off_board,
 * all of them at startup or one per join. save writes them back from those in-memory maps, and a
 * true Board value means the sidebar is off.
 */
package zalnovel;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Sql {
	
	ZalnoVel main;
	Connection connection;
	
	public Sql(final ZalnoVel main) {
		this.main = main;
		// The result is not checked: if the connection cannot be opened, it stays null and
		// refreshConnect tries again on the next call.
		this.testConnection();
	}
	
	private boolean testConnection() {
		try {
			Class.forName("org.sqlite.JDBC");
			connection = DriverManager.getConnection("JDBC:sqlite:" + main.getDataFolder().getAbsolutePath() + File.separator + "stats.db");
			final Statement statement = connection.createStatement();
			statement.execute("CREATE TABLE IF NOT EXISTS `Stats` (`Name` VARCHAR(255) NOT NULL PRIMARY KEY,`Kill` INT,`Death` INT,`Board` BOOLEAN)");
			statement.close();
			return true;
		} catch(ClassNotFoundException | SQLException excep) {
			return false;
		}
	}
	
	public boolean loadAllAccounts() {
		try {
			refreshConnect();
			final Statement statement = this.connection.createStatement();
			final ResultSet resultSet = statement.executeQuery("SELECT * FROM `Stats`");
			while(resultSet.next()) {
				final String playerName = resultSet.getString("Name");
				// Keys come straight from the stored name, which create writes lower-cased, so
				// they match the lower-cased lookup in getGamer.
				ZalnoVel.gamers.put(playerName, new Gamer(playerName, resultSet.getInt("Kill"), resultSet.getInt("Death")));
				if(resultSet.getBoolean("Board"))
					ZalnoVel.off_board.add(playerName.toLowerCase());
				else ZalnoVel.off_board.remove(playerName.toLowerCase());
			}
			resultSet.close();
			statement.close();
			return true;
		} catch(SQLException sqlexception) {
			return false;
		}
	}
	
	
	/**
	 * Reconnects only while connection is null; a connection that was opened once is reused as it
	 * is.
	 */
	private void refreshConnect() throws SQLException {
		if(this.connection == null)
			this.connection = DriverManager.getConnection("JDBC:sqlite:" + main.getDataFolder().getAbsolutePath() + File.separator + "stats.db");
	}
	
	public boolean load(final String name) {
		try {
			this.refreshConnect();
			try(final PreparedStatement statement = this.connection.prepareStatement("SELECT * FROM `Stats` WHERE `Name`=?")) {
			statement.setString(1, name.toLowerCase());
			try(final ResultSet resultSet = statement.executeQuery()) {
			if(resultSet.next()) {
				final int kills = resultSet.getInt("Kill");
				final int deaths = resultSet.getInt("Death");
				if(resultSet.getBoolean("Board"))
					ZalnoVel.off_board.add(name.toLowerCase());
				else ZalnoVel.off_board.remove(name.toLowerCase());
				ZalnoVel.gamers.put(name.toLowerCase(), new Gamer(name, kills, deaths));
			} else {
				// A name with no row starts at 0 kills and 0 deaths with the board shown, and a
				// row is inserted so later saves have one to update.
				ZalnoVel.gamers.put(name.toLowerCase(), new Gamer(name, 0, 0));
				ZalnoVel.off_board.remove(name.toLowerCase());
				this.create(name);
			}
			}
			}
			return true;
		} catch(SQLException sqlexception) {
			System.out.print("====="+sqlexception.toString());
			return false;
		}
	}
	
	void create(final String name) throws SQLException {
		this.refreshConnect();
		// New rows are inserted with Board 0 (on), matching the in-memory state; save later writes
		// the real value.
		try(final PreparedStatement statement = this.connection.prepareStatement("INSERT INTO `Stats` (`Name`, `Kill`, `Death`, `Board`) VALUES (?,0,0,0);")) {
		statement.setString(1, name.toLowerCase());
		statement.executeUpdate();
		}
	}
	
	
	public void save(final String name) {
		try {
			this.refreshConnect();
			Gamer gamer = ZalnoVel.getGamer(name);
			// With no loaded Gamer nothing is written, and the row keeps its stored values.
			if(gamer == null) return;
			
			update("Kill", gamer.getKills(), name);
			update("Death", gamer.getDeaths(), name);
			// Stored as 1 when the player has the board turned off, which load reads back as true.
			update("Board", ZalnoVel.off_board.contains(name.toLowerCase()) ? 1 : 0, name);
		} catch(SQLException sqlexception) {
			System.out.print("==2==="+sqlexception.toString());
		}
	}
	
	// column is always one of the fixed column names above
	private void update(final String column, final int value, final String name) throws SQLException {
		final PreparedStatement statement = this.connection.prepareStatement("UPDATE `Stats` SET `" + column + "`=? WHERE `Name`=?");
		statement.setInt(1, value);
		statement.setString(2, name.toLowerCase());
		statement.executeUpdate();
		statement.close();
	}
}
