package app.library.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import static app.bridge.ApiBridge.*;
import static app.loader.StringLookup.*;

public class SqlDatabase {

    private static List<SqlDatabase> instances = new ArrayList<>();

    private String host;
    private int port;
    private String user;
    private String password;
    private String options = "";
    private ExecutorService executor;
    private Connection connection;

    public SqlDatabase(String host, int port, String user, String password, String options) {
        this(host, port, user, password);
        this.options = options;
    }

    public SqlDatabase(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        executor = newExecutorService();
        addToList(instances, this);
    }

    public Connection getConnection() throws SQLException {
        if (connection == null || isConnectionClosed(connection) || !isConnectionValid(connection, 1000)) {
            connect();
        }
        return connection;
    }

    public void close() throws SQLException {
        if (connection != null) {
            closeConnection(connection);
        }
        shutdownNow(executor);
        removeFromList(instances, this);
    }

    public void connect() throws SQLException {
        connection = openDatabaseConnection(
            toText(
                appendText(
                    appendText(
                        appendText(
                            appendInt(
                                appendText(
                                    appendText(
                                        new StringBuilder(
                                            jdbcPrefix()
                                        ),
                                        host
                                    ),
                                    hostPortSeparator()
                                ),
                                port
                            ),
                            delimiter()
                        ),
                        options
                    ),
                    jdbcUrlSuffix()
                )
            ),
            user,
            password
        );
    }

    public void executeAsync(String sql) {
        execute(sql, true);
    }

    public void execute(String sql, boolean async) {
        Runnable runnable = () -> {
            try (Statement statement = createStatement(getConnection())) {
                executeUpdate(statement, sql);
            } catch (SQLException ex) {
                reportSqlError(ex);
            }
        };
        if (async) {
            executeTask(executor, runnable);
        } else {
            runTask(runnable);
        }
    }

}
