/*
 * Keeps one static SQLite connection to database.db in the plugin's data folder and runs every
 * salary and quest query through it. Salary holds a salary per player name, and Quests records
 * completed player-quest pairs; create makes both tables if absent. getPlayer inserts a row with
 * the group's configured default when none exists. updatePlayerInfo inserts a zero row before
 * updating, so the UPDATE has a row to change.
 */
package ru.cynono.salary;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLManager {
	private static Connection connection;
	private static Statement statement;
	private static String url;
	private static Main main;
	/**
	 * Must run before any other method here, since they all use the static connection.
	 */
	public static void create(Main plugin) throws ClassNotFoundException, SQLException {
		main = plugin;
		url = "jdbc:sqlite:"+new File(plugin.getDataFolder(),"database.db").getAbsolutePath();
		// Loads the SQLite JDBC driver class. If it is absent, this throws ClassNotFoundException,
		// which Main catches to disable the plugin.
		Class.forName("org.sqlite.JDBC");
		connection = DriverManager.getConnection(url);
		statement = connection.createStatement();
		statement.executeUpdate("CREATE TABLE IF NOT EXISTS Salary ('player' TEXT NOT NULL, 'salary' INTEGER NOT NULL)");
		statement.executeUpdate("CREATE TABLE IF NOT EXISTS Quests ('player' TEXT NOT NULL, 'quest' TEXT NOT NULL)");
	}
	
	public static boolean questComplete(String player,String quest) {
		try (PreparedStatement ps = connection.prepareStatement("SELECT player, quest FROM Quests where player=? and quest=?;")) {
			ps.setString(1, player);
			ps.setString(2, quest);
			ResultSet rs = ps.executeQuery();
			
			// True when at least one matching row exists. A query error is swallowed and reads as
			// not completed.
			return rs.next();
		} catch (SQLException e) {
		}
		return false;
	}
	
	public static void addCompleteQuest(String player, String quest) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("INSERT INTO Quests (player, quest) VALUES (?, ?);")) {
			ps.setString(1, player);
			ps.setString(2, quest);
			ps.executeUpdate();
		}
	}
	
	public static SalaryPlayer getPlayer(String player)
			throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("SELECT player, salary FROM Salary where player=?;")) {
			ps.setString(1, player);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				// For a missing player the starting salary comes from default_salary.<group>; for
				// group vip that is default_salary.vip, and an absent key gives 0.
				return loadNewUser(player, main.getConfig().getInt("default_salary."+VaultAPI.getPlayerGroup(player)));
			}
			SalaryPlayer sp = new SalaryPlayer();
			sp.name = player;
			sp.salary = rs.getInt("salary");
			return sp;
		}
	}

	public static void updatePlayerInfo(SalaryPlayer rp)
			throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("SELECT player, salary FROM Salary where player=?;")) {
			ps.setString(1, rp.name);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				// Creates the row so the UPDATE below has a target; the 0 is overwritten right
				// away.
				loadNewUser(rp.name, 0);
			}
		}

		try (PreparedStatement ps = connection.prepareStatement("UPDATE Salary set salary=? WHERE player=?;")) {
			ps.setInt(1, rp.salary);
			ps.setString(2, rp.name);
			ps.executeUpdate();
		}
	}

	/**
	 * Inserts without checking for an existing row, so both callers first confirm that the player
	 * has none.
	 */
	private static SalaryPlayer loadNewUser(String name, int salary) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("INSERT INTO Salary (player, salary) VALUES (?, ?);")) {
			ps.setString(1, name);
			ps.setInt(2, salary);
			ps.executeUpdate();
		}
		SalaryPlayer sp = new SalaryPlayer();
		sp.name = name;
		sp.salary = salary;
		return sp;
	}

	public static void close() throws SQLException {
		connection.close();
	}
}
