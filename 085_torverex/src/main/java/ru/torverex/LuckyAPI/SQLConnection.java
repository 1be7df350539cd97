package ru.torverex.LuckyAPI;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One MySQL connection, opened again when closed; creates the Box and Opens tables.
 */
public class SQLConnection {

    private final String url;
    private final String user;
    private final String password;
    private Connection connection;

    public SQLConnection(String host, String user, String password, String database) {
        this.url = "jdbc:mysql://" + host + "/" + database + "?useSSL=false&allowPublicKeyRetrieval=true&characterEncoding=utf8";
        this.user = user;
        this.password = password;
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS `Box` (`Name` VARCHAR(16) NOT NULL, `Chest` VARCHAR(64) NOT NULL, `Boxs` INT NOT NULL)");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS `Opens` (`name` VARCHAR(16) NOT NULL, `count` INT NOT NULL)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed()) {
            connection = DriverManager.getConnection(url, user, password);
        }
        return connection;
    }
}
