/*
 * Stores player names in an SQLite file inside the plugin data folder and fills the plugin's
 * in-memory players collection from it. The constructor builds the JDBC URL and creates the users
 * table, so every instance starts with the schema in place. setShowHealth and deletePlayer run as
 * asynchronous scheduler tasks, while load runs on the calling thread. Each action opens and
 * closes its own connection. Errors in these actions and in closing resources are logged as severe
 * messages rather than thrown, but constructor errors propagate.
 */
package me.norrarel.destroyhealthindicator.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;

public class SQLite {

    private final DestroyHealthIndicator plugin;
    private final Messages messages;

    private final String database_link;

    public SQLite(DestroyHealthIndicator plugin) throws ClassNotFoundException, SQLException {

        this.plugin = plugin;
        // Taken from the plugin at construction, so the plugin's messages must already be set
        // before this constructor runs, because every error log reads from it.
        this.messages = plugin.messages;

        database_link = "jdbc:sqlite://" + plugin.getDataFolder().getAbsolutePath() + "/database.db";

        initialize();

    }

    private Connection getConnection() throws ClassNotFoundException, SQLException {
        // Loading the driver class registers it with DriverManager; each call opens a new
        // connection that the caller must close.
        Class.forName("org.sqlite.JDBC");
        return DriverManager.getConnection(database_link);
    }

    private void initialize() throws SQLException, ClassNotFoundException {

        Connection con = getConnection();
        // id is an auto-assigned rowid alias; UNIQUE on player_name makes the later INSERT OR
        // IGNORE a no-op for an exactly matching stored name.
        PreparedStatement pst = con.prepareStatement("CREATE TABLE IF NOT EXISTS users (id INTEGER PRIMARY KEY, player_name VARCHAR(60) NOT NULL UNIQUE);");

        pst.execute();

        close(pst);
        close(con);

    }

    /**
     *
     * Close connection to database.
     *
     * @param con
     */
    public void close(Connection con) {
        // Null is accepted so finally blocks can pass a connection that was never opened; a close
        // failure is logged, not rethrown.
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException ex) {
            error(messages.getMessage("database.error.close.database"), ex.toString());
        }
    }

    /**
     *
     * Close Prepared Statement.
     *
     * @param pst
     */
    private void close(PreparedStatement pst) {
        try {
            if (pst != null) {
                pst.close();
            }
        } catch (SQLException ex) {
            error(messages.getMessage("database.error.close.prepared_statement"), ex.toString());
        }
    }

    /**
     *
     * Close Result Set.
     *
     * @param rs
     */
    private void close(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ex) {
            error(messages.getMessage("database.error.close.result_set"), ex.toString());
        }
    }

    /**
     *
     * Log errors to terminal.
     *
     * @param message
     * @param exception_msg
     */
    private void error(String message, String exception_msg) {
        // The logged line is the SQLite prefix message, a space, the given message, " -> ", then
        // the exception text.
        plugin.getLogger().severe(messages.getMessage("database.sqlite_prefix").concat(" ").concat(message).concat(" -> ").concat(exception_msg));
    }

    /*
    -----------------
    DATABASE ACTIONS:
    -----------------
     */
    /**
     *
     * Add player name to database.
     *
     * @param player_name
     */
    public void setShowHealth(String player_name) {
        // Returns before the insert runs, and does not change the in-memory players collection.
        plugin.scheduler.runTaskAsynchronously(plugin, new Runnable() {

            @Override
            public void run() {
                Connection con = null;
                PreparedStatement pst = null;

                try {
                    con = getConnection();

                    // The name is stored in the case it was given, while load lowercases it when
                    // caching.
                    pst = con.prepareStatement("INSERT OR IGNORE INTO users(player_name) VALUES (?);");
                    pst.setString(1, player_name);
                    pst.executeUpdate();

                } catch (SQLException | ClassNotFoundException ex) {
                    error(messages.getMessage("database.error.set_show_health"), ex.toString());
                } finally {
                    close(pst);
                    close(con);
                }
            }
        });
    }

    /**
     *
     * Delete player name from database.
     *
     * @param player_name
     */
    public void deletePlayer(String player_name) {
        plugin.scheduler.runTaskAsynchronously(plugin, new Runnable() {

            @Override
            public void run() {
                Connection con = null;
                PreparedStatement pst = null;

                try {
                    con = getConnection();

                    // % and _ in the name are escaped so LIKE matches them literally; in SQLite,
                    // LIKE matches ASCII letters regardless of case.
                    pst = con.prepareStatement("DELETE FROM users WHERE player_name LIKE ? ESCAPE '\\';");
                    // The backslash is doubled first so the escapes added next are not escaped
                    // again: "a_b" becomes "a\_b" and matches only that literal name.
                    pst.setString(1, player_name.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"));
                    pst.executeUpdate();

                } catch (SQLException | ClassNotFoundException ex) {
                    // {PLAYER} in the message template is replaced with the name for the log line.
                    error(messages.getMessage("database.error.delete_player").replace("{PLAYER}", player_name), ex.toString());
                } finally {
                    close(pst);
                    close(con);
                }
            }
        });
    }

    /**
     *
     * Load players from database to cache.
     *
     */
    public void load() {
        // Runs synchronously, unlike the write methods, and adds to the existing players
        // collection without clearing it.
        Connection con = null;
        PreparedStatement pst = null;
        ResultSet rs = null;

        try {
            con = getConnection();

            pst = con.prepareStatement("SELECT * FROM users;");

            rs = pst.executeQuery();

            while (rs.next()) {
                // Names are lowercased before caching; a null cannot arrive here because the
                // column is NOT NULL.
                DestroyHealthIndicator.getInstance().players.add(rs.getString("player_name").toLowerCase());
            }

        } catch (SQLException | ClassNotFoundException ex) {
            error(messages.getMessage("database.error.load"), ex.toString());
        } finally {
            // Resources close in reverse order of opening; each close accepts null, which covers a
            // failure before that resource was created.
            close(rs);
            close(pst);
            close(con);
        }
    }

}
