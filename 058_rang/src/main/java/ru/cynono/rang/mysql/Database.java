/*
 * Stores each player's rank by name in a MySQL table player(name, rank), opening a new JDBC
 * connection for every query. The constructor builds the URL from the database.* config keys and
 * creates the table. getRank first calls loadUser, which inserts RangManager's default rank when
 * exists finds no row. Because RangManager reaches getRank through getNextRank before calling set,
 * the UPDATE normally has a row to change. Every method catches and prints its own errors and
 * falls back to a default value.
 */
package ru.cynono.rang.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.configuration.file.FileConfiguration;

import ru.cynono.rang.HoweRang;

public class Database {
    /**
     * Built once in the constructor and reused by every getConnection call.
     */
    private String url;
    private String user;
    private String password;
    private HoweRang plugin;

    public Database(HoweRang main) {
        this.plugin = main;
        FileConfiguration config = main.getConfig();
        try {
            String host = config.getString("database.host");
            int port = config.getInt("database.port");
            this.user = config.getString("database.user");
            this.password = config.getString("database.password");
            String dbname = config.getString("database.dbname");
            this.url = "jdbc:mysql://" + host + ":" + port + "/" + dbname + "?useSSL=false";

            // This connection is used only to create the table and is closed right after; rank
            // queries later open their own.
            try (Connection connection = getConnection();
                    Statement statement = connection.createStatement()) {
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS player (name TEXT, rank TEXT)");
            }
        } catch (Exception e) {
            // Errors are printed, not rethrown, so the plugin still gets a Database object and
            // each later query tries to connect again.
            e.printStackTrace();
        }
    }

    /**
     * Ensures a row exists, then reads its rank. Returns null if any step throws, for example when
     * the server cannot be reached.
     */
    public String getRank(String name) {
        loadUser(name);
        try {
            // The nested try/catch/finally blocks do what try-with-resources does. They close the
            // statement, then the connection, and attach any close failure as a suppressed
            // exception to the error already in flight.
            Connection connection = getConnection();Throwable connectionError = null;
            try {
                PreparedStatement statement = connection.prepareStatement("SELECT name, rank FROM player WHERE name=?");Throwable statementError = null;
                try {
                    statement.setString(1, name);
                    ResultSet resultSet = statement.executeQuery();
                    // The result of next is not checked, because loadUser just ran. If there is
                    // still no row, getString throws and the method ends at null. The table has no
                    // key on name, so with duplicate rows the first one returned is used.
                    resultSet.next();
                    return resultSet.getString("rank");
                } catch (Throwable thrown) {
                    statementError = thrown;
                    // Rethrown so the outer block still closes the connection before the final
                    // catch prints it.
                    throw thrown;
                } finally {
                    if (statement != null) {
                        if (statementError != null) {
                            try {
                                statement.close();
                            } catch (Throwable closeError) {
                                statementError.addSuppressed(closeError);
                            }
                        } else {
                            statement.close();
                        }
                    }
                }
            } catch (Throwable thrown) {
                connectionError = thrown;
                throw thrown;
            } finally {
                if (connection != null) {
                    if (connectionError != null) {
                        try {
                            connection.close();
                        } catch (Throwable closeError) {
                            connectionError.addSuppressed(closeError);
                        }
                    } else {
                        connection.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught and printed.
        return null;
    }

    /**
     * Changes existing rows only: with no row for the name, the UPDATE matches nothing and nothing
     * is inserted.
     */
    public void set(String name, String rank) {
        try {
            Connection connection = getConnection();Throwable connectionError = null;
            try {
                PreparedStatement statement = connection.prepareStatement("UPDATE player set rank=? WHERE name=?");Throwable statementError = null;
                try {
                    statement.setString(1, rank);
                    statement.setString(2, name);
                    // Every row with this name gets the new rank.
                    statement.executeUpdate();
                } catch (Throwable thrown) {
                    statementError = thrown;
                    throw thrown;
                } finally {
                    if (statement != null) {
                        if (statementError != null) {
                            try {
                                statement.close();
                            } catch (Throwable closeError) {
                                statementError.addSuppressed(closeError);
                            }
                        } else {
                            statement.close();
                        }
                    }
                }
            } catch (Throwable thrown) {
                connectionError = thrown;
                throw thrown;
            } finally {
                if (connection != null) {
                    if (connectionError != null) {
                        try {
                            connection.close();
                        } catch (Throwable closeError) {
                            connectionError.addSuppressed(closeError);
                        }
                    } else {
                        connection.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers whether at least one row has this name. Only the first row is checked, so count ends
     * at 0 or 1.
     */
    public boolean exists(String name) {
        try {
            Connection connection = getConnection();Throwable connectionError = null;
            try {
                PreparedStatement statement = connection.prepareStatement("SELECT name, rank FROM player WHERE name=?");Throwable statementError = null;
                try {
                    statement.setString(1, name);
                    ResultSet resultSet = statement.executeQuery();
                    int count = 0;
                    if (resultSet.next()) {
                        count++;
                    }
                    return count != 0;
                } catch (Throwable thrown) {
                    statementError = thrown;
                    throw thrown;
                } finally {
                    if (statement != null) {
                        if (statementError != null) {
                            try {
                                statement.close();
                            } catch (Throwable closeError) {
                                statementError.addSuppressed(closeError);
                            }
                        } else {
                            statement.close();
                        }
                    }
                }
            } catch (Throwable thrown) {
                connectionError = thrown;
                throw thrown;
            } finally {
                if (connection != null) {
                    if (connectionError != null) {
                        try {
                            connection.close();
                        } catch (Throwable closeError) {
                            connectionError.addSuppressed(closeError);
                        }
                    } else {
                        connection.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a printed exception; answering true then makes loadUser skip its
        // insert.
        return true;
    }

    /**
     * Inserts the name with RangManager's default rank unless exists finds a row. exists opens its
     * own connection, so two are open at once here.
     */
    public void loadUser(String name) {
        try {
            Connection connection = getConnection();Throwable connectionError = null;
            try {
                // Prepared before the check, and closed without running when the row already
                // exists.
                PreparedStatement statement = connection.prepareStatement("INSERT INTO player (name, rank) VALUES (?, ?)");Throwable statementError = null;
                try {
                    if (!exists(name)) {
                        statement.setString(1, name);
                        // This is the first configured rank needing 0 kills, or an empty string
                        // when none does.
                        statement.setString(2, plugin.getRangManager().getDefaultRank());
                        statement.executeUpdate();
                    }
                } catch (Throwable thrown) {
                    statementError = thrown;
                    throw thrown;
                } finally {
                    if (statement != null) {
                        if (statementError != null) {
                            try {
                                statement.close();
                            } catch (Throwable closeError) {
                                statementError.addSuppressed(closeError);
                            }
                        } else {
                            statement.close();
                        }
                    }
                }
            } catch (Throwable thrown) {
                connectionError = thrown;
                throw thrown;
            } finally {
                if (connection != null) {
                    if (connectionError != null) {
                        try {
                            connection.close();
                        } catch (Throwable closeError) {
                            connectionError.addSuppressed(closeError);
                        }
                    } else {
                        connection.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the driver class, then opens a fresh connection on every call. Callers own it and must
     * close it.
     */
    public Connection getConnection()
            throws SQLException, ClassNotFoundException {
        // Loading the class by name registers the MySQL driver with DriverManager before the
        // connection is requested.
        Class.forName("com.mysql.jdbc.Driver");
        return DriverManager.getConnection(this.url, this.user, this.password);
    }
}
