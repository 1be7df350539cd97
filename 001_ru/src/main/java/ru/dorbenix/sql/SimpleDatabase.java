/*
 * Implements Database on top of a Hikari connection pool. Each query runs as a task on a static
 * cached thread pool, while the calling thread waits for the result. Every public query goes
 * through executeCallable, which runs the task and then an optional after callback, and rethrows
 * checked failures as RuntimeException. Each task borrows its own pooled connection and closes it
 * before finishing.
 */
package ru.dorbenix.sql;

import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class SimpleDatabase implements Database {

    private final HikariDataSource dataSource;
    /**
     * Static, so every SimpleDatabase shares one pool. Its threads are created on demand and
     * reused while idle.
     */
    private static final ExecutorService SERVICE = Executors.newCachedThreadPool();

    public SimpleDatabase(final HikariDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public boolean hasColumn(final String table, final String column) {
        // The connection opened here is closed by this lambda, together with the ResultSet.
        return executeCallable(() -> {
            try (final Connection connection = getConnection();
                 final ResultSet resultSet = connection.getMetaData().getColumns(null, null, table, column)) {
                return resultSet.next();
            }
        });
    }

    @Override
    public boolean hasTable(final String table) {
        return executeCallable(() -> {
            try (final Connection connection = getConnection();
                 final ResultSet resultSet = connection.getMetaData().getTables(null, null, table, new String[]{"TABLE"})) {
                return resultSet.next();
            }
        });
    }

    private boolean has(Callable<ResultSet> callable) {
        return executeCallable(() -> {
            try (ResultSet resultSet = callable.call()) {
                return resultSet.next();
            }
        });
    }

    @Override
    public int execute(int returnGeneratedKeys, String query, Object... object) {
        return execute(returnGeneratedKeys, null, query, object);
    }

    @Override
    public int execute(int returnGeneratedKeys, Runnable after, String query, Object... object) {
        return executeCallable(() -> {
            try (final Connection connection = getConnection()) {
                try (final PreparedStatement preparedStatement = SqlUtils.createStatement(connection, returnGeneratedKeys, query, object)) {
                    preparedStatement.execute();

                    // These generated keys have no try block of their own, because closing the
                    // statement closes its result sets.
                    final ResultSet resultSet = preparedStatement.getGeneratedKeys();

                    // Only the first column of the first key row is used. An insert that creates
                    // key 42 returns 42, and with no key row the result is -1.
                    return resultSet.next() ? resultSet.getInt(1) : -1;
                }
            }
        }, after);
    }

    @Override
    public <T> T executeQuery(ResponseHandler<T> handler, String query, Object... object) {
        return executeQuery(handler, null, query, object);
    }

    @Override
    public <T> T executeQuery(final ResponseHandler<T> handler, final Runnable after, final String query, final Object... object) {
        return executeCallable(() -> {
            try (final Connection connection = getConnection()) {
                try (final PreparedStatement preparedStatement = SqlUtils.createStatement(connection, Statement.NO_GENERATED_KEYS, query, object)) {
                    // The handler runs inside the try, so it must read the ResultSet fully before
                    // the statement and connection close. Returning the ResultSet itself would
                    // hand back a closed set.
                    return handler.handle(preparedStatement.executeQuery());
                }
            }
        }, after);
    }

    @Override
    public <T> T get(
        String table,
        ResultSetFunction<String, T> getFunction,
        Supplier<T> defaultValue,
        String query,
        Object... object
    ) {
        return executeQuery(resultSet -> {
            // No row and a null from getFunction are treated the same way, so a mapper that
            // returns null for a NULL column also yields defaultValue.get().
            T value = resultSet.next() ? getFunction.apply(resultSet, table) : null;
            return value == null ? defaultValue.get() : value;
        }, query, object);
    }

    @Override
    public boolean hasEntry(String query, Object... object) {
        // True when the query returns at least one row. Only the first row is fetched.
        return executeQuery(ResultSet::next, query, object);
    }

    @Override
    public void close() {
        // With a null pool, close does nothing.
        if (dataSource != null) {
            dataSource.close();
        }
    }

    private <R> R executeCallable(Callable<R> callable) {
        return executeCallable(callable, null);
    }

    // Runs the task on the shared pool and blocks until it completes
    private <R> R executeCallable(Callable<R> callable, Runnable after) {
        try {
            // The get call blocks until the task ends. An SQLException thrown inside the task
            // arrives wrapped in ExecutionException.
            R result = SERVICE.submit(callable).get();
            // The after callback runs on the caller's thread, and only after a successful task. A
            // failure skips it.
            if (after != null) {
                after.run();
            }
            return result;
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and task failure both end in this unchecked exception, so an
            // SQLException ends up as the cause of the cause.
            throw new RuntimeException("Failed to execute async query", e);
        }
    }

    private Connection getConnection() {
        try {
            // This is called inside pool tasks, so executeCallable wraps this RuntimeException
            // again before the caller sees it.
            return dataSource.getConnection();
        } catch (SQLException e) {
            throw new RuntimeException("Could not to get a connection", e);
        }
    }
}
