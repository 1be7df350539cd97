package app.library.db.core;

import app.query.builder.Renderable;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import static app.bridge.ApiBridge.*;
import static app.loader.StringLookup.*;

public class MysqlDatabase implements Database {

    private String host;
    private int port;
    private String user;
    private String password;
    private String databaseName;
    private MysqlDataSource dataSource;
    private Connection connection = null;

    public static MysqlDatabaseBuilder builder() {
        return new MysqlDatabaseBuilder();
    }

    public static class MysqlDatabaseBuilder {
        private String host;
        private int port;
        private String user;
        private String password;
        private String databaseName;

        MysqlDatabaseBuilder() {
        }

        public MysqlDatabaseBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public MysqlDatabaseBuilder setPort(int port) {
            this.port = port;
            return this;
        }

        public MysqlDatabaseBuilder setUser(String user) {
            this.user = user;
            return this;
        }

        public MysqlDatabaseBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public MysqlDatabaseBuilder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public MysqlDatabase build() {
            return new MysqlDatabase(
                host,
                port,
                user,
                password,
                databaseName
            );
        }

        @Override
        public String toString() {
            return toText(
                appendText(
                    appendText(
                        appendText(
                            appendText(
                                appendText(
                                    appendText(
                                        appendText(
                                            appendInt(
                                                appendText(
                                                    appendText(
                                                        new StringBuilder(toStringStart()),
                                                        host
                                                    ),
                                                    portLabel()
                                                ),
                                                port
                                            ),
                                            userLabel()
                                        ),
                                        user
                                    ),
                                    passwordLabel()
                                ),
                                password
                            ),
                            databaseLabel()
                        ),
                        databaseName
                    ),
                    toStringEnd()
                )
            );
        }
    }

    @Override
    public int update(Renderable renderable) {
        return update(renderable.toString());
    }

    @Override
    public <T> T query(Renderable renderable, RowMapper<ResultSet, T> mapper) {
        return query(renderable.toString(), mapper);
    }

    @Override
    public int update(String sql, Object... params) {
        return update(Query.create(this, sql), params);
    }

    @Override
    public <T> T query(String sql, RowMapper<ResultSet, T> mapper, Object... params) {
        return query(Query.create(this, sql), mapper, params);
    }

    @Override
    public int update(Query query, Object... params) {
        return query.executeUpdate(Statement.RETURN_GENERATED_KEYS, params);
    }

    @Override
    public <T> T query(Query query, RowMapper<ResultSet, T> mapper, Object... params) {
        return query.executeQuery(mapper, params);
    }

    private MysqlDatabase(String host, int port, String user, String password, String databaseName) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.databaseName = databaseName;
        this.dataSource = configure(new MysqlDataSource());
    }

    private MysqlDataSource configure(MysqlDataSource dataSource) {
        setDataSourceDatabase(dataSource, databaseName);
        setDataSourceUser(dataSource, user);
        setDataSourcePassword(dataSource, password);
        setDataSourceServer(dataSource, host);
        setDataSourcePort(dataSource, port != 0 ? port : 3306);
        setDataSourceOption(dataSource, true);
        applyDataSourceSetting(dataSource, dataSourceSetting());
        return dataSource;
    }

    @Override
    public Connection getConnection() {
        ensureConnected();
        return connection;
    }

    protected void ensureConnected() {
        try {
            if (connection != null && !isConnectionClosed(connection) && isConnectionValid(connection, 1000)) return;
            connection = getDataSourceConnection(dataSource);
        } catch (SQLException e) {
            throw new RuntimeException(toText(appendText(appendText(appendText(new StringBuilder(connectErrorPrefix()), host), delimiter()), databaseName)), e);
        }
    }

    @Override
    public void close() {
        try {
            closeConnection(connection);
        } catch (SQLException ignored) {
        }
    }

}
