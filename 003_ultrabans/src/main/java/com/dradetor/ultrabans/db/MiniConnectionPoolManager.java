package com.dradetor.ultrabans.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A small JDBC connection pool: at most maxConnections are handed out at a time, and a handed out
 * connection goes back to the pool when it is closed.
 */
public class MiniConnectionPoolManager {

    /** Thrown when no connection becomes free within the timeout. */
    public static class TimeoutException extends Exception {
        private static final long serialVersionUID = 1L;

        public TimeoutException(String message) {
            super(message);
        }
    }

    private final String url;
    private final String user;
    private final String password;
    private final int timeout;
    private final Semaphore semaphore;
    private final Deque<Connection> idle = new ArrayDeque<>();

    /** timeout is in seconds. */
    public MiniConnectionPoolManager(String url, String user, String password, int maxConnections, int timeout) {
        this.url = url;
        this.user = user;
        this.password = password;
        this.timeout = timeout;
        this.semaphore = new Semaphore(maxConnections, true);
    }

    public Connection getConnection() throws SQLException, TimeoutException {
        try {
            if (!semaphore.tryAcquire(timeout, TimeUnit.SECONDS))
                throw new TimeoutException("Timeout while waiting for a free database connection.");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TimeoutException("Interrupted while waiting for a database connection.");
        }
        try {
            Connection raw;
            synchronized (idle) {
                raw = idle.poll();
            }
            if (raw == null || !raw.isValid(timeout))
                raw = DriverManager.getConnection(url, user, password);
            return wrap(raw);
        } catch (SQLException e) {
            semaphore.release();
            throw e;
        }
    }

    /** Closes the connections that wait in the pool. */
    public void dispose() {
        synchronized (idle) {
            for (Connection con : idle) {
                try {
                    con.close();
                } catch (SQLException ignored) {
                }
            }
            idle.clear();
        }
    }

    private Connection wrap(Connection raw) {
        boolean[] closed = {false};
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[]{Connection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("close") && method.getParameterCount() == 0) {
                        synchronized (closed) {
                            if (!closed[0]) {
                                closed[0] = true;
                                synchronized (idle) {
                                    idle.push(raw);
                                }
                                semaphore.release();
                            }
                        }
                        return null;
                    }
                    if (method.getName().equals("isClosed") && method.getParameterCount() == 0 && closed[0])
                        return true;
                    try {
                        return method.invoke(raw, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
