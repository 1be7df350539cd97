/*
 * Holds one IP ban with a countdown in seconds and keeps its remaining time in the VKAuthBan
 * table. The constructor records the start moment and then writes the row at once, so each new Ban
 * is stored immediately.
 */
package ua.evsario.vkauth.ban;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ua.evsario.vkauth.Manager;

public class Ban {

    private String ip;
    /**
     * Ban length in seconds, counted from starttime.
     */
    private long time;
    private long starttime;

    public Ban(String ip, long time) {
        this.ip = ip;
        this.time = time;
        // starttime must be set before updateSQL, which reads getLeftTime.
        starttime = System.currentTimeMillis();
        updateSQL();
    }

    public String getIp() {
        return ip;
    }

    /**
     * Elapsed milliseconds are divided by 1000 with integer division, so time 600 after 90500 ms
     * gives 600 - 90 = 510. The value goes negative once the ban has run out.
     */
    public long getLeftTime() {
        return (time - ((System.currentTimeMillis()-starttime)/1000));
    }

    public boolean left() {
        return (getLeftTime() <= 0);
    }

    /**
     * Selects by ip first, then updates `left` or inserts a new row, storing the remaining seconds
     * as a string. SQL errors are only printed to the console.
     */
    public void updateSQL() {
        try {
            Connection connection = Manager.getInstance().getDatabase().getConnection();
            boolean exists;
            try (PreparedStatement select = connection.prepareStatement("SELECT * FROM `VKAuthBan` WHERE `ip`=?")) {
                select.setString(1, ip);
                try (ResultSet rs = select.executeQuery()) {
                    exists = rs.next();
                }
            }
            if (exists) {
                try (PreparedStatement update = connection.prepareStatement("UPDATE `VKAuthBan` SET `left`=? WHERE `ip`=?")) {
                    update.setString(1, String.valueOf(getLeftTime()));
                    update.setString(2, ip);
                    update.executeUpdate();
                }
            } else {
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO `VKAuthBan` (`ip`, `left`) VALUES (?,?)")) {
                    insert.setString(1, ip);
                    insert.setString(2, String.valueOf(getLeftTime()));
                    insert.executeUpdate();
                }
            }
        } catch (SQLException ex) {
            System.out.println("§c(VKAuth) §fОшибка при сохранении данных - §c" + ex.toString());
        }
    }

}
