/*
 * Keeps one JDBC connection to MySQL and stores each player's prefix text and enabled flag in the
 * configured table. The constructor builds the URL, connects and creates the table. load joins
 * that table with the core's player table by id and fills the plugin's players map. Every query
 * method first calls checkConnection, which reconnects when needed. Each SQLException is logged
 * rather than thrown, so callers receive no failure signal.
 */
package me.norrarel.detroymyprefix;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;

import me.norrarel.dscore.DsCore;

public class Database {
    private final DestroyMyPrefix plugin;
    private Connection connection;
    private final String database;
    private final Config config;

    private final String error = "SQL Error";

    public Database(DestroyMyPrefix plugin) {
        this.plugin = plugin;
        this.config = plugin.config;

        database = "jdbc:mysql://" + config.databaseHost + ":" + config.databasePort + "/" + config.databaseDatabase;
        connect();
        initialize();
    }

    private void connect() {
        try {
            Properties info = new Properties();
            info.put("autoReconnect", "true");
            info.put("user", config.databaseUser);
            info.put("password", config.databasePassword);
            info.put("useUnicode", "true");
            info.put("characterEncoding", "utf8");
            // If this fails, connection stays null (or keeps the old one), and the later
            // checkConnection calls retry and then throw an SQLException.
            connection = DriverManager.getConnection(database, info);
        } catch (SQLException ex) {
            SqlError(ex);
        }
    }

    /**
     * A null connection gets one reconnect attempt and then throws. SQLite connections skip the
     * validity probe. Any other connection is checked with a 3-second timeout. On failure it is
     * closed and reconnected once without rechecking, so a failed reconnect shows up as an
     * SQLException from the statement that follows.
     */
    private void checkConnection() throws SQLException {
        if (connection == null) {
            connect();
            if (connection == null) {
                throw new SQLException("No database connection");
            }
        }
        if (connection.getClass().getName().startsWith("org.sqlite")) {
            return;
        }

        if (!connection.isValid(3)) {
            close();
            connect();
        }
    }

    private void initialize() {
        PreparedStatement pst = null;
        try {
            checkConnection();
            // The table name is concatenated because identifiers cannot be bound as parameters.
            // player_id is UNIQUE, so a second row for the same player fails with a duplicate-key
            // error that is only logged.
            pst = connection.prepareStatement(
                    "CREATE TABLE IF NOT EXISTS " + this.config.databaseTable + " (" +
                            "id INTEGER AUTO_INCREMENT," +
                            "player_id INT(11) NOT NULL UNIQUE," +
                            "prefix VARCHAR(255) NOT NULL DEFAULT ''," +
                            "enable BOOLEAN NOT NULL DEFAULT TRUE," +
                            "CONSTRAINT table_const_prim PRIMARY KEY (id, player_id)" +
                            ");"
            );
            pst.execute();
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }

    public void load() {
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            checkConnection();
            // The inner join keeps only rows whose player_id matches an id in the core table. The
            // nickname comes from that table and is used as the map key.
            pst = connection.prepareStatement(
                    "SELECT " + this.config.databaseTable + ".player_id," +
                            this.config.databaseTable + ".prefix," +
                            this.config.databaseTable + ".enable," +
                            DsCore.dscore_config.dataSourceTable + ".id," +
                            DsCore.dscore_config.dataSourceTable + ".nickname FROM " + this.config.databaseTable +
                            " INNER JOIN " + DsCore.dscore_config.dataSourceTable +
                            " ON " + DsCore.dscore_config.dataSourceTable + ".id=" + this.config.databaseTable + ".player_id");
            rs = pst.executeQuery();
            while (rs.next()) {
                PrefixPlayer ppl = new PrefixPlayer(rs.getInt("player_id"), rs.getString("prefix"), rs.getBoolean("enable"));
                // Nicknames are lower-cased, so lookups must lower-case too. A second row with the
                // same nickname overwrites the first.
                plugin.players.put(rs.getString("nickname").toLowerCase(), ppl);
            }
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            // By JDBC rules, closing the statement also closes its result set, so the later close
            // of rs is harmless.
            close(pst);
            close(rs);
        }
    }

    /**
     * Inserts the same values as the column defaults (empty prefix, enabled). It does not touch
     * the in-memory players map, so callers must update that themselves.
     */
    public void createPlayer(int id) {
        PreparedStatement pst = null;
        try {
            checkConnection();
            pst = connection.prepareStatement("INSERT INTO " + this.config.databaseTable +
                    " (player_id,prefix,enable) VALUES (?,?,?);");
            pst.setInt(1, id);
            pst.setString(2, "");
            pst.setBoolean(3, true);

            pst.executeUpdate();
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Matches on player_id. If the player has no row, zero rows change and nothing reports it.
     */
    public void setPrefix(int id, String prefix) {
        PreparedStatement pst = null;
        try {
            checkConnection();
            pst = connection.prepareStatement(
                    "UPDATE " + this.config.databaseTable + " SET prefix=? WHERE player_id=?;");
            pst.setString(1, prefix);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }

    public void setEnablePrefix(int id, boolean enable) {
        PreparedStatement pst = null;
        try {
            checkConnection();
            pst = connection.prepareStatement(
                    "UPDATE " + this.config.databaseTable + " SET enable=? WHERE player_id=?;");
            pst.setBoolean(1, enable);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Removes only the database row. Any entry in the players map stays until the next load.
     */
    public void deletePlayer(int id) {
        PreparedStatement pst = null;
        try {
            checkConnection();
            pst = connection.prepareStatement("DELETE FROM " + this.config.databaseTable + " WHERE player_id=?;");
            pst.setInt(1, id);
            pst.executeUpdate();
        } catch (SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }

    /**
     * These helpers accept null, so the finally blocks can call them even when preparation failed
     * before assignment.
     */
    public void close(PreparedStatement pst) {
        try {
            if (pst != null) {
                pst.close();
            }
        } catch (SQLException ex) {
            SqlError(ex);
        }
    }

    public void close(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ex) {
            SqlError(ex);
        }
    }

    /**
     * The field is not cleared after closing. A later checkConnection therefore sees a non-null
     * connection and relies on the validity probe to reconnect.
     */
    public void close() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            SqlError(ex);
        }
    }

    /**
     * Logs at SEVERE with the full stack trace under one fixed message.
     */
    private void SqlError(SQLException ex) {
        plugin.getLogger().log(Level.SEVERE, error, ex);
    }
}
