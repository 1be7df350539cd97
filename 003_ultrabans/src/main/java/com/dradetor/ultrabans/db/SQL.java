package com.dradetor.ultrabans.db;

import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * MySQL-backed ban store with the same tables as the SQLite one. The queries are SQLite's, run
 * on one connection taken from a MiniConnectionPoolManager.
 */
public class SQL extends SQLite {

    private final MiniConnectionPoolManager pool;

    public SQL() throws ClassNotFoundException, SQLException, MiniConnectionPoolManager.TimeoutException {
        this(newPool());
    }

    private SQL(MiniConnectionPoolManager pool) throws SQLException, MiniConnectionPoolManager.TimeoutException {
        super(setup(pool.getConnection()));
        this.pool = pool;
    }

    private static MiniConnectionPoolManager newPool() throws ClassNotFoundException {
        Class.forName("com.mysql.cj.jdbc.Driver");
        ConsoleLogger.logInfo("Драйвер MySQL подключен.");
        FileConfiguration config = Ultrabans.getInstance().getConfig();
        String url = "jdbc:mysql://" + config.getString("mysql.host", "localhost") + ":" + config.getInt("mysql.port", 3306)
                + "/" + config.getString("mysql.database", "dscore") + "?characterEncoding=utf8";
        return new MiniConnectionPoolManager(url, config.getString("mysql.user", "dscore"),
                config.getString("mysql.password", "dscore"), 1, 10);
    }

    /** Creates both tables, as the SQLite store does, and hands the connection on. */
    private static Connection setup(Connection con) throws SQLException {
        try (Statement st = con.createStatement()) {
            st.executeUpdate("CREATE TABLE IF NOT EXISTS banlist (" +
                    "name VARCHAR(32) NOT NULL," +
                    "reason VARCHAR(120) NOT NULL," +
                    "admin VARCHAR(32) NOT NULL," +
                    "time BIGINT(20) NOT NULL," +
                    "temptime BIGINT(20) NOT NULL," +
                    "id INT(11) NOT NULL AUTO_INCREMENT," +
                    "CONSTRAINT table_const_prim PRIMARY KEY (id)" +
                    ");");
            st.executeUpdate("CREATE TABLE IF NOT EXISTS banlistip (" +
                    "name VARCHAR(32) NOT NULL," +
                    "ip VARCHAR(15) NOT NULL," +
                    "time BIGINT(20) NOT NULL," +
                    "reason VARCHAR(120) NOT NULL," +
                    "admin VARCHAR(32) NOT NULL," +
                    "CONSTRAINT table_const_prim PRIMARY KEY (name)" +
                    ");");
        } catch (SQLException e) {
            try {
                con.close();
            } catch (SQLException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        ConsoleLogger.logInfo("Настройка MySQL завершена.");
        return con;
    }

    @Override
    public synchronized void close() {
        super.close();
        pool.dispose();
    }
}
