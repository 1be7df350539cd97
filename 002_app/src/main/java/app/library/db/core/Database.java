package app.library.db.core;

import app.query.builder.Renderable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.ExecutorService;

import static app.bridge.ApiBridge.*;
import static app.loader.StringLookup.*;

public interface Database {

    ExecutorService executor = newExecutorWith(
        new ThreadFactoryBuilder()
            .setNameFormat(executorNameFormat())
            .setDaemon(true)
            .build()
    );

    int update(Renderable renderable);

    int update(String sql, Object... params);

    int update(Query query, Object... params);

    <T> T query(Renderable renderable, RowMapper<ResultSet, T> mapper);

    <T> T query(String sql, RowMapper<ResultSet, T> mapper, Object... params);

    <T> T query(Query query, RowMapper<ResultSet, T> mapper, Object... params);

    void close();

    Connection getConnection();

}
