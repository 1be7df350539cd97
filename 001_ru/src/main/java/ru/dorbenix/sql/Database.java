package ru.dorbenix.sql;

import java.io.Closeable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.function.Supplier;

/**
 * База данных
 */
public interface Database extends Closeable {

    /**
     * True when the database metadata reports at least one matching column.
     */
    boolean hasColumn(String table, String column);

    /**
     * True when the metadata lists the name as a table of type TABLE.
     */
    boolean hasTable(String table);

    /**
     * Выполнить запрос с запросом сгенерированных ключей, возвращает первый сгенерированный ключ или -1
     */
    default int execute(String query, Object... object) {
        // Defaults to asking for generated keys, so a plain insert can return its new id.
        return execute(Statement.RETURN_GENERATED_KEYS, query, object);
    }

    /**
     * Выполнить запрос, возвращает первый сгенерированный ключ или -1
     */
    int execute(int returnGeneratedKeys, String query, Object... object);

    /**
     * Выполнить запрос, возвращает первый сгенерированный ключ или -1
     */
    int execute(int returnGeneratedKeys, Runnable function, String query, Object... object);

    /**
     * Выполнить запрос и обработать ResultSet через handler
     */
    <T> T executeQuery(ResponseHandler<T> handler, String query, Object... object);

    /**
     * Выполнить запрос и обработать ResultSet через handler
     */
    <T> T executeQuery(ResponseHandler<T> handler, Runnable function, String query, Object... object);

    <T> T get(String table, ResultSetFunction<String, T> triFunction, Supplier<T> defaultFunction, String query, Object... object);

    /**
     * True when the query yields at least one row.
     */
    boolean hasEntry(String query, Object... object);

    /**
     * Reads the ResultSet; the caller closes the statement and connection after it returns, so the
     * set must not be kept.
     */
    @FunctionalInterface
    interface ResponseHandler<T> {
        T handle(ResultSet resultSet) throws SQLException;
    }

    /**
     * Reads the current row, with the table name passed in as the second argument.
     */
    @FunctionalInterface
    interface ResultSetFunction<U, R> {
        R apply(ResultSet resultSet, U table) throws SQLException;
    }
}
