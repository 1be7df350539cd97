package ua.evsario.vkauth;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.md_5.bungee.config.Configuration;

import ua.evsario.vkauth.ban.BanManager;

/** The MySQL connection, the accounts table and the ban table. */
public class Database {

    private Connection connection;

    Database(Configuration mysql) {
        try {
            Class.forName("com.mysql.cj.jdbc.Driver");
            connection = DriverManager.getConnection("jdbc:mysql://" + mysql.getString("HOST") + ":" + mysql.getInt("PORT") + "/"
                    + mysql.getString("DATABASE") + "?useSSL=false&allowPublicKeyRetrieval=true&characterEncoding=utf8&autoReconnect=true",
                    mysql.getString("USER"), mysql.getString("PASSWORD"));
        } catch (ClassNotFoundException | SQLException ex) {
            throw new IllegalStateException("§c(VKAuth) §fНет связи с базой данных - §c" + ex, ex);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    /** Makes the tables, then reads the accounts and the bans (each ban counts its stored seconds anew). */
    void load() {
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS `VKAuthAccounts` (`name` VARCHAR(16) NOT NULL PRIMARY KEY, `password` VARCHAR(255) NOT NULL, `vk` INT NOT NULL, `lastip` VARCHAR(64))");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS `VKAuthBan` (`ip` VARCHAR(64) NOT NULL PRIMARY KEY, `left` VARCHAR(20) NOT NULL)");
            try (ResultSet rs = statement.executeQuery("SELECT * FROM `VKAuthAccounts`")) {
                while (rs.next()) {
                    AccountManager.createAccount(rs.getString("name"), rs.getString("password"), rs.getInt("vk"), false).setLastIP(rs.getString("lastip"));
                }
            }
            try (ResultSet rs = statement.executeQuery("SELECT * FROM `VKAuthBan`")) {
                while (rs.next()) {
                    BanManager.ban(rs.getString("ip"), Long.parseLong(rs.getString("left")));
                }
            }
        } catch (SQLException ex) {
            throw new IllegalStateException("§c(VKAuth) §fОшибка при загрузке данных - §c" + ex, ex);
        }
    }

    /** Writes the account, or its new password, VK id and last IP when it is there already. */
    public void insertAccount(Account account) {
        try (PreparedStatement insert = connection.prepareStatement("INSERT INTO `VKAuthAccounts` (`name`, `password`, `vk`, `lastip`) VALUES (?,?,?,?)"
                + " ON DUPLICATE KEY UPDATE `password`=VALUES(`password`), `vk`=VALUES(`vk`), `lastip`=VALUES(`lastip`)")) {
            insert.setString(1, account.getName());
            insert.setString(2, account.getPassword());
            insert.setInt(3, account.getVk());
            insert.setString(4, account.getLastIP());
            insert.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("§c(VKAuth) §fОшибка при сохранении данных - §c" + ex.toString());
        }
    }

    void close() {
        try {
            connection.close();
        } catch (SQLException ignored) {
        }
    }
}
