/*
 * Keeps roulette player rows in a MySQL table over a single shared JDBC connection. The
 * constructor builds the URL from config, connects and creates the table. Each operation first
 * calls checkConnection to reopen a closed or invalid connection, runs one prepared statement and
 * closes it in finally. Failures are logged through error with a localized message and swallowed;
 * only the constructor throws. load fills plugin.players by joining this table with the dscore
 * table on player id.
 */
package me.norrarel.destroyroulette.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.config.Config;
import me.norrarel.destroyroulette.roulette.RoulettePlayer;

public class MySql implements DataSource {
    private final DestroyRoulette plugin;
    private final Config config;
    private final Messages messages;
    private final String database_link;
    /**
     * Passed to DriverManager on every connect, carrying the credentials plus the reconnect and
     * UTF-8 options.
     */
    private final Properties info = new Properties();
    /**
     * Shared by all operations and replaced by connect; the synchronized methods keep two callers
     * from swapping it at once.
     */
    private Connection connection;

    public MySql(DestroyRoulette plugin) throws ClassNotFoundException, SQLException {
        this.plugin = plugin;
        this.config = plugin.config;
        this.messages = plugin.messages;
        this.info.put("autoReconnect", "true");
        this.info.put("user", this.config.databaseUser);
        this.info.put("password", this.config.databasePassword);
        this.info.put("useUnicode", "true");
        this.info.put("characterEncoding", "utf8");
        this.database_link = "jdbc:mysql://" + this.config.databaseHost + ":" + this.config.databasePort + "/" + this.config.databaseDatabase;
        this.connect();
        // connect has already opened the connection, so a failed table creation closes it before
        // rethrowing.
        try {
            this.initialize();
        } catch (ClassNotFoundException | SQLException ex) {
            this.close();
            throw ex;
        }
    }

    /**
     * A closed connection is reopened first, so isValid, with a one-second timeout, always runs on
     * an open one; if that check fails, the connection is closed and opened again.
     */
    private synchronized void checkConnection() throws ClassNotFoundException, SQLException {
        if (this.connection.isClosed()) {
            this.connect();
        }
        if (!this.connection.isValid(1)) {
            this.close();
            this.connect();
        }
    }

    private synchronized void connect() throws ClassNotFoundException, SQLException {
        // Loads the driver class by name so DriverManager can find it; a missing driver surfaces
        // as ClassNotFoundException.
        Class.forName("com.mysql.jdbc.Driver");
        this.connection = DriverManager.getConnection(this.database_link, this.info);
    }

    private void initialize() throws ClassNotFoundException, SQLException {
        this.checkConnection();
        // player_id is UNIQUE, so a second createPlayer for the same id fails and is only logged;
        // tickets and kills default to 0 and prize to an empty string.
        PreparedStatement pst =  this.connection.prepareStatement("CREATE TABLE IF NOT EXISTS " + this.config.databaseTable + " (id INTEGER AUTO_INCREMENT, player_id INT(11) NOT NULL UNIQUE, tickets INT(11) NOT NULL DEFAULT '0', kills INT(11) NOT NULL DEFAULT '0', prize VARCHAR(40) NOT NULL DEFAULT '', prize_time BIGINT(20) NOT NULL DEFAULT '0', PRIMARY KEY (id, player_id));");
        pst.execute();
        this.close(pst);
    }

    @Override
    public boolean load() {
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            // Only rows whose player_id matches an id in the dscore table are returned, and the
            // name comes from that table's nickname column.
            pst = this.connection.prepareStatement("SELECT " + this.config.databaseTable + ".player_id, " + this.config.databaseTable + ".tickets, " + this.config.databaseTable + ".kills, " + this.config.dscoreTable + ".id, " + this.config.dscoreTable + ".nickname FROM " + this.config.databaseTable + " INNER JOIN " + this.config.dscoreTable + " ON " + this.config.dscoreTable + ".id=" + this.config.databaseTable + ".player_id");
            rs = pst.executeQuery();
            while (rs.next()) {
                String nickname = rs.getString("nickname");
                // The timeout always starts at 0; prize and prize_time are not read back.
                RoulettePlayer roulette_player = new RoulettePlayer(rs.getInt("player_id"), nickname, rs.getInt("tickets"), rs.getInt("kills"), 0L);
                // Keyed by lowercased nickname, the same key the listeners use; a row with an
                // existing key overwrites the earlier entry.
                this.plugin.players.put(nickname.toLowerCase(), roulette_player);
            }
            return true;
        }
        catch (SQLException | ClassNotFoundException ex) {
            error(this.messages.getMessage("database.error.load"), ex.toString());
            return false;
        }
        finally {
            // Both helpers accept null, because either may still be unassigned if checkConnection
            // or prepareStatement failed.
            this.close(pst);
            this.close(rs);
        }
    }

    @Override
    public synchronized void createPlayer(int player_id, String player_name) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            // prize and prize_time are left to their column defaults.
            pst = this.connection.prepareStatement("INSERT INTO " + this.config.databaseTable + " (player_id, tickets, kills) VALUES (?, ?, ?);");
            pst.setInt(1, player_id);
            pst.setInt(2, 0);
            pst.setInt(3, 0);
            pst.executeUpdate();
        }
        catch (ClassNotFoundException | SQLException ex) {
            error(this.messages.getMessage("database.error.create_player").replace("{PLAYER}", player_name), ex.toString());
        }
        finally {
            this.close(pst);
        }
    }

    @Override
    public synchronized void setKills(int player_id, int kills, String player_name) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            // Stores the absolute count rather than adding to it; an id with no row updates zero
            // rows and reports no error.
            pst = this.connection.prepareStatement("UPDATE " + this.config.databaseTable + " SET kills = ? WHERE player_id = ?;");
            pst.setInt(1, kills);
            pst.setInt(2, player_id);
            pst.executeUpdate();
        }
        catch (ClassNotFoundException | SQLException ex) {
            error(this.messages.getMessage("database.error.set_kills").replace("{PLAYER}", player_name), ex.toString());
        }
        finally {
            this.close(pst);
        }
    }

    @Override
    public synchronized void setTickets(int player_id, int tickets, String player_name) {
        PreparedStatement pst = null;
        try {
            checkConnection();
            pst = this.connection.prepareStatement("UPDATE " + this.config.databaseTable + " SET tickets = ? WHERE player_id = ?;");
            pst.setInt(1, tickets);
            pst.setInt(2, player_id);
            pst.executeUpdate();
        }
        catch (ClassNotFoundException | SQLException ex) {
            error(this.messages.getMessage("database.error.set_tickets").replace("{PLAYER}", player_name), ex.toString());
        }
        finally {
            this.close(pst);
        }
    }

    @Override
    public synchronized void setPrize(int player_id, String prize, String player_name) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("UPDATE " + this.config.databaseTable + " SET prize = ?, prize_time = ? WHERE player_id = ?;");
            pst.setString(1, prize);
            // prize_time is the epoch milliseconds at the moment of writing.
            pst.setLong(2, System.currentTimeMillis());
            pst.setInt(3, player_id);
            pst.executeUpdate();
        }
        catch (ClassNotFoundException | SQLException ex) {
            error(this.messages.getMessage("database.error.set_prize").replace("{PLAYER}", player_name), ex.toString());
        }
        finally {
            this.close(pst);
        }
    }

    @Override
    public synchronized void close() {
        try {
            // A null connection raises NullPointerException, which is logged the same way as a SQL
            // failure.
            this.connection.close();
        }
        catch (SQLException | NullPointerException ex) {
            this.error(this.messages.getMessage("database.error.close.database"), ex.toString());
        }
    }

    /**
     * Null-tolerant, because finally blocks call it even when preparing the statement failed
     * before assignment.
     */
    private void close(PreparedStatement pst) {
        try {
            if (pst != null) {
                pst.close();
            }
        }
        catch (SQLException ex) {
            this.error(this.messages.getMessage("database.error.close.prepared_statement"), ex.toString());
        }
    }

    private void close(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        }
        catch (SQLException ex) {
            this.error(this.messages.getMessage("database.error.close.result_set"), ex.toString());
        }
    }

    private void error(String message, String exception_msg) {
        // Logs at SEVERE as prefix, space, message, " -> ", then the exception's toString.
        this.plugin.getLogger().severe(this.messages.getMessage("database.prefix").concat(" ").concat(message).concat(" -> ").concat(exception_msg));
    }
}
