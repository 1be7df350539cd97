/*
 * Holds one JDBC connection to SQLite or MySQL and a single-thread executor on which queued
 * statements run one at a time, in submission order, off the server thread. getConnection reopens
 * the connection whenever it is missing or closed, which happens after each task here because
 * callers close it with try-with-resources.
 */
package ua.brirelia.rDestroyMonitor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

public class SQLExecutor {

    private final Plugin plugin;
    private final String dbLocation;
    private final String host;
    private final String pass;
    private final String user;
    private final String base;
    private final boolean isMySQL;
    /**
     * volatile because it is assigned both on the server thread and on the executor thread and
     * read from either.
     */
    public volatile Connection connection = null;
    private final ExecutorService executor;
    public SQLExecutor(Plugin plugin, String dbLocation,
                       boolean isMySQL, String host, String base,
                       String user, String pass){
        this.plugin = plugin;
        this.dbLocation = dbLocation;
        this.isMySQL = isMySQL;

        this.host = host;
        this.pass = pass;
        this.user = user;
        this.base = base;

        this.executor = Executors.newSingleThreadExecutor();

    }

    /**
     * Closes the connection and stops the executor from taking new tasks; returns the current
     * epoch milliseconds.
     */
    public long close() throws SQLException {

        connection.close();

        executor.shutdown();

        return System.currentTimeMillis();
    }

    public void openConnection() throws SQLException {

        if (!isMySQL) {
            this.connection = DriverManager.getConnection("jdbc:sqlite://" + dbLocation);
        } else {
            this.connection = DriverManager.getConnection("jdbc:mysql://" + host + "/" + base +
                    "?autoReconnect=true&useUnicode=true&characterEncoding=UTF-8&user="
                    + user +
                    "&password="
                    + pass);
        }

    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Connection getConnection() throws SQLException {

        if (connection == null || connection.isClosed()) {
            openConnection();
        }

        return connection;
    }

    @SuppressWarnings("Duplicates")
    public void execute(String query, Object... values){

       // Returns at once; later the query is prepared with values bound to the ? marks in order
       // (index i + 1), run as an update, and any error is only printed.
       executor.submit(() -> {

            try (
                    Connection con = getConnection()
            ) {
                PreparedStatement statement = con.prepareStatement(query);
                for (int i = 0; i < values.length; i++) {
                    statement.setObject(i + 1, values[i]);
                }

                statement.executeUpdate();
                statement.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        });
    }

}
