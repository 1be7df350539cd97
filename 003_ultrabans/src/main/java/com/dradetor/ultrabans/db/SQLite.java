/*
 * Keeps player name bans and IP bans in an SQLite file through one JDBC connection that every
 * method shares. The public constructor reads the file name from the plugin config, opens the
 * connection and creates the two tables. The protected constructor takes a ready connection and
 * skips both steps. Each single-row lookup prepares its statement, binds the argument, reads at
 * most the first row, and closes the result set and statement in finally. Most public methods are
 * synchronized, so calls on the shared connection do not overlap. Failures are logged and turned
 * into false, 0, null or a possibly empty map instead of being thrown.
 */
package com.dradetor.ultrabans.db;

import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.logging.Level;

public class SQLite implements Database {

    /**
     * Plugin singleton, read when the object is built. It supplies the config and the data folder
     * that the public constructor and connect use.
     */
    private final Ultrabans instance = Ultrabans.getInstance();
    /**
     * The connection every query runs on. It is set by connect or by the protected constructor and
     * released by close().
     */
    private Connection con;
    String dbname;
    Connection connection;

    public SQLite() throws ClassNotFoundException, SQLException {
        // Falls back to banlist.db when the config has no sqlite.filename. connect must run before
        // setup, because setup needs the open connection. Driver or table errors propagate to the
        // caller.
        dbname = instance.getConfig().getString("sqlite.filename", "banlist.db");
        connect();
        setup();
    }

    /** For a store on another database: runs the same queries on the given connection. */
    protected SQLite(Connection con) {
        // No setup runs here, so the banlist and banlistip tables must already exist on this
        // connection before any query is made.
        this.con = con;
    }

    private synchronized void connect() throws ClassNotFoundException, SQLException {
        // Loads the SQLite JDBC driver class. If the driver is absent from the classpath, a
        // ClassNotFoundException reaches the constructor.
        Class.forName("org.sqlite.JDBC");
        ConsoleLogger.logInfo("Драйвер SQLite подключен.");
        // The file is created under the plugin data folder, and the JDBC URL points at that file.
        File dbFile = new File(instance.getDataFolder(), dbname);
        if (!dbFile.exists()) {
            // A failed file creation is only logged. The connection attempt below still runs.
            try {
                dbFile.createNewFile();
            } catch (IOException e) {
                instance.getLogger().log(Level.SEVERE, "File write error: {0}", dbname);
            }
        }
        con = DriverManager.getConnection(new StringBuilder("jdbc:sqlite:").append(dbFile.getPath()).toString());
    }

    private synchronized void setup() throws SQLException {
        Statement st = null;
        try {
            st = con.createStatement();
            // In SQLite a single INTEGER primary key column aliases the rowid, so id is assigned
            // automatically when addBan leaves it out. No column stops one name from having
            // several rows here.
            st.executeUpdate("CREATE TABLE IF NOT EXISTS banlist (" +
                    "name VARCHAR(32) NOT NULL," +
                    "reason VARCHAR(120) NOT NULL," +
                    "admin VARCHAR(32) NOT NULL," +
                    "time BIGINT(20) NOT NULL," +
                    "temptime BIGINT(20) NOT NULL," +
                    "id INTEGER NOT NULL," +
                    "CONSTRAINT table_const_prim PRIMARY KEY (id)" +
                    ");");
            // Here name is the primary key, so each name holds at most one IP ban, and addIp's
            // REPLACE overwrites the earlier row.
            st.executeUpdate("CREATE TABLE IF NOT EXISTS banlistip (" +
                    "name VARCHAR(32) NOT NULL," +
                    "ip VARCHAR(15) NOT NULL," +
                    "time BIGINT(20) NOT NULL," +
                    "reason VARCHAR(120) NOT NULL," +
                    "admin VARCHAR(32) NOT NULL," +
                    "CONSTRAINT table_const_prim PRIMARY KEY (name)" +
                    ");");
        } finally {
            // Closing in finally frees the statement even when a CREATE fails. The SQLException
            // itself still propagates out of setup.
            close(st);
        }
        ConsoleLogger.logInfo("Настройка SQLite завершена.");
    }

    @Override
    public synchronized boolean isBan(String nick) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // SQLite LIKE ignores ASCII case, so an argument of "Steve" matches a row stored as
            // "steve".
            ps = con.prepareStatement("SELECT * FROM banlist WHERE name LIKE ? LIMIT 1;");
            ps.setString(1, nick);
            rs = ps.executeQuery();
            // Any matching row counts as a ban, whether permanent or temporary. An SQL error is
            // reported as not banned.
            if (!rs.next()) return false;
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(rs);
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized long getTempBanTime(String nick) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT * FROM banlist WHERE name LIKE ? AND temptime > 0 LIMIT 1;");
            ps.setString(1, nick);
            rs = ps.executeQuery();
            // Returns the temptime of the first row whose value is positive. A result of 0 means
            // either no temporary ban or a failed query.
            if (!rs.next()) return 0;
            else return rs.getLong("temptime");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return 0;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized boolean isTempBan(String nick) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Uses the same filter as getTempBanTime, so when both queries succeed this is true
            // exactly when that method returns a positive value.
            ps = con.prepareStatement("SELECT * FROM banlist WHERE name LIKE ? AND temptime > 0 LIMIT 1;");
            ps.setString(1, nick);
            rs = ps.executeQuery();
            if (!rs.next()) return false;
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(rs);
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized boolean addIp(String nick, String ip, String reason, String admin) {
        PreparedStatement ps = null;
        try {
            // REPLACE drops any existing row with the same name before inserting, so banning a
            // second IP for one name removes the first.
            ps = con.prepareStatement("REPLACE INTO banlistip (name,ip,time,reason,admin) VALUES(?,?,?,?,?);");
            ps.setString(1, nick);
            ps.setString(2, ip);
            // This time is stored in milliseconds, whereas addBan stores banlist.time in seconds.
            ps.setLong(3, System.currentTimeMillis());
            ps.setString(4, reason);
            ps.setString(5, admin);
            ps.executeUpdate();
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized boolean removeIp(String ip) {
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement("DELETE FROM banlistip WHERE ip=?;");
            ps.setString(1, ip);
            // Removes every row with this exact IP. Returns true even when no row matched, and
            // false only on an SQL error.
            ps.executeUpdate();
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized boolean isIpExist(String ip) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Exact string match, so the address must be in the same text form that was stored.
            ps = con.prepareStatement("SELECT * FROM banlistip WHERE ip=? LIMIT 1;");
            ps.setString(1, ip);
            rs = ps.executeQuery();
            if (!rs.next()) return false;
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(rs);
            close(ps);
        }
        return true;
    }

    @Override
    public String getIp(String pName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Looks up by player name, not by address, and returns the ip column of the first
            // match or null.
            ps = con.prepareStatement("SELECT * FROM banlistip WHERE name LIKE ? LIMIT 1;");
            ps.setString(1, pName);
            rs = ps.executeQuery();
            if (!rs.next()) return null;
            return rs.getString("ip");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return null;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized String getIpBanReason(String ip) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT * FROM banlistip WHERE ip=? LIMIT 1;");
            ps.setString(1, ip);
            rs = ps.executeQuery();
            if (!rs.next()) return null;
            else return rs.getString("reason");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return null;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized String getIpBanAdmin(String nick) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Matches the name column with LIKE, so the argument is compared against stored player
            // names rather than addresses.
            ps = con.prepareStatement("SELECT * FROM banlistip WHERE name LIKE ? LIMIT 1;");
            ps.setString(1, nick);
            rs = ps.executeQuery();
            if (!rs.next()) return null;
            else return rs.getString("admin");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return null;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized boolean removeFromBanlist(String player) {
        PreparedStatement ps = null;
        try {
            // The nested subquery picks a single id, so one call deletes at most one row. A name
            // banned several times needs repeated calls. Returns true even if nothing was deleted.
            ps = con.prepareStatement("DELETE FROM banlist WHERE id IN (SELECT id FROM (SELECT id FROM banlist WHERE name LIKE ? LIMIT 1) AS t)");
            ps.setString(1, player);
            ps.executeUpdate();
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized boolean addBan(String player, String reason, String admin, long tempTime) {
        PreparedStatement ps = null;
        try {
            // id is omitted and filled by SQLite. Every call inserts a new row, so repeated bans
            // of one name stack up.
            ps = con.prepareStatement("INSERT INTO banlist (name,reason,admin,time,temptime) VALUES(?,?,?,?,?)");
            ps.setString(1, player);
            ps.setString(2, reason);
            ps.setString(3, admin);
            // Stored in whole seconds: for example, 5123 ms becomes 5.
            ps.setLong(4, System.currentTimeMillis() / 1000);
            // A tempTime of 0 marks a permanent ban, since the temporary-ban queries only match
            // temptime > 0. The login listener compares positive values with epoch milliseconds.
            ps.setLong(5, tempTime);
            ps.executeUpdate();
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return false;
        } finally {
            close(ps);
        }
        return true;
    }

    @Override
    public synchronized String getBanReason(String player) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Without ORDER BY, which of several rows for a name supplies the reason is not fixed.
            ps = con.prepareStatement("SELECT * FROM banlist WHERE name LIKE ? LIMIT 1");
            ps.setString(1, player);
            rs = ps.executeQuery();
            if (!rs.next()) return null;
            else return rs.getString("reason");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return null;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized String getAdmin(String player) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement("SELECT * FROM banlist WHERE name LIKE ? LIMIT 1");
            ps.setString(1, player);
            rs = ps.executeQuery();
            if (!rs.next()) return null;
            else return rs.getString("admin");
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
            return null;
        } finally {
            close(rs);
            close(ps);
        }
    }

    @Override
    public synchronized void close() {
        // After this call, every query on the closed connection throws SQLException and returns
        // its failure value.
        try {
            con.close();
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
        }
    }

    /**
     * Also accepts PreparedStatement, since it extends Statement. null is skipped because an
     * exception may occur before the statement is created.
     */
    private void close(Statement st) {
        if (st != null) {
            try {
                st.close();
            } catch (SQLException e) {
                ConsoleLogger.logSevere(e.getMessage());
            }
        }
    }

    /**
     * null is skipped for the same reason: the query may fail before a result set exists.
     */
    private void close(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                ConsoleLogger.logSevere(e.getMessage());
            }
        }
    }

    @Override
    public synchronized HashMap<String, CacheIp> getAllIpBans() {
        HashMap<String, CacheIp> bans = new HashMap<>();
        // try-with-resources closes both the statement and the result set. On an error, the map
        // keeps whatever rows were read before it.
        try (Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT name, ip, reason, admin FROM banlistip;")) {
            // name is banlistip's primary key, so no map entry is overwritten here.
            while (rs.next())
                bans.put(rs.getString("name"), new CacheIp(rs.getString("ip"), rs.getString("reason"), rs.getString("admin")));
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
        }
        return bans;
    }

    @Override
    public synchronized HashMap<String, CacheAll> getAllBans() {
        HashMap<String, CacheAll> bans = new HashMap<>();
        try (Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT name, reason, admin, temptime FROM banlist;")) {
            // banlist can hold several rows per name, and put keeps the last one read. For
            // example, two bans of "bob" leave one CacheAll whose temptime comes from whichever
            // row arrived second.
            while (rs.next())
                bans.put(rs.getString("name"), new CacheAll(rs.getString("reason"), rs.getString("admin"), rs.getLong("temptime")));
        } catch (SQLException e) {
            ConsoleLogger.logSevere(e.getMessage());
        }
        return bans;
    }
}
