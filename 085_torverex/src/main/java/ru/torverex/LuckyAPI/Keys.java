/*
 * Stores per-player key counts for each case and per-player open counts, either in the MySQL
 * tables Box and Opens or, when MYSQL.ENABLE is false, in the YAML data file under
 * players.<nick>.<chest> and data.<nick>. Every public method branches on the same enable flag, so
 * one instance works entirely against one backend. getKeys creates a zero row or entry for an
 * unseen player and case, which setKeys relies on in SQL mode. getTopPlayers reads every open
 * count and orders the list with the comparator built in the constructor.
 */
package ru.torverex.LuckyAPI;

import com.google.common.collect.Lists;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

import ru.torverex.Main;

public class Keys {

    /**
     * Field initializers run before this body, so enable already holds MYSQL.ENABLE here; sql
     * stays null when MySQL is off, and every method that uses it checks enable first.
     */
    public Keys()
    {
        if(enable){
            sql = new SQLConnection(Main.get().getConfig().getString("MYSQL.HOSTNAME"),
                    Main.get().getConfig().getString("MYSQL.USERNAME"),
                    Main.get().getConfig().getString("MYSQL.PASSWORD"),
                    Main.get().getConfig().getString("MYSQL.DATABASE"));
        }

        // sorts by open count, highest first
        comparator = new Comparator<TopPlayer>() {
            @Override
            public int compare(TopPlayer o1, TopPlayer o2) {
                // Example: counts 3, 9 and 5 sort to 9, 5, 3; ties return 0, and List.sort is
                // stable, so tied players keep the order they were read in.
                if(o1.count > o2.count) return -1;
                if(o1.count < o2.count) return 1;
                return 0;
            }
        };
    }
    private Comparator<TopPlayer> comparator;
    private SQLConnection sql;
    private boolean enable = Main.get().getConfig().getBoolean("MYSQL.ENABLE");

    /**
     * In SQL mode this returns the count from the first matching Opens row, or 0 when no row
     * matches or the query fails; in YAML mode getInt gives 0 for a missing data entry.
     */
    public int getCountOpen(String nick)
    {
        if(enable) {
            try (PreparedStatement statement = sql.getConnection().prepareStatement("SELECT * FROM `Opens` WHERE `name`=?")) {
                statement.setString(1, nick);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) {
                    int i = rs.getInt("count");
                    rs.close();
                    return i;
                }
                rs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return 0;
        }

        return Main.get().getData().yaml().getInt("data." + nick);
    }

    /**
     * Both branches fill name and count pairs and sort once at the end; a SQL error keeps whatever
     * rows were read before it, and the list may be empty.
     */
    public List<TopPlayer> getTopPlayers(){
        List<TopPlayer> list = Lists.newArrayList();

        if(enable){
            try {
                Connection connection = sql.getConnection();
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery("SELECT * FROM `Opens`");
                while (rs.next()){
                    list.add(new TopPlayer(
                            rs.getString("name"),
                            rs.getInt("count")
                    ));
                }
                statement.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }else {
            FileConfiguration data = Main.get().getData().yaml();

            for (String s : data.getConfigurationSection("data").getKeys(false)) {
                list.add(new TopPlayer(
                        s,
                        data.getInt("data." + s)
                ));
            }
        }

        list.sort(comparator);

        return list;
    }

    /**
     * Returns how many keys nick holds for chest, creating a zero entry on the first lookup so
     * later reads and setKeys find it.
     */
    public int getKeys(String nick, String chest)
    {
        if(enable){
            KPlayer kPlayer = null;
            try (PreparedStatement statement = sql.getConnection().prepareStatement("SELECT * FROM `Box` WHERE `Name`=?")) {
                statement.setString(1, nick);
                ResultSet rs = statement.executeQuery();
                while (rs.next()){
                    // The chest column is compared case-insensitively in Java, and when several
                    // rows match, the last one read wins.
                    if(chest.equalsIgnoreCase(rs.getString("chest"))){
                        kPlayer = new KPlayer(rs.getInt("Boxs"));
                    }
                }
                if(kPlayer == null){
                    PreparedStatement insert = sql.getConnection().prepareStatement("INSERT INTO `Box` (`Name`, `Chest`, `Boxs`) VALUES (?, ?, '0')");
                    insert.setString(1, nick);
                    insert.setString(2, chest);
                    insert.executeUpdate();
                    insert.close();
                    return 0;
                }
                rs.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }

            // This is also 0 when a SQL error occurred before any row matched.
            return kPlayer == null ? 0 : kPlayer.getKeys();
        }

        FileConfiguration config = Main.get().getData().yaml();

        // get returns null only for an absent path, so an explicit stored 0 is not rewritten; a
        // new entry is saved at once.
        if(config.get("players." + nick + "." + chest) == null)
        {
            config.set("players." + nick + "." + chest, 0);
            Main.get().getData().save();
            return 0;
        }
        return config.getInt("players." + nick + "." + chest);
    }

    public void setKeys(String nick, int keys, String chest)
    {
        // In SQL mode this only updates an existing Name and Chest row, so getKeys must have
        // created that row first; the YAML branch creates the path itself.
        if(enable){
            try {
                PreparedStatement statement = sql.getConnection().prepareStatement("UPDATE `Box` SET `Boxs`=? WHERE `Name`=? AND `Chest`=?");
                statement.setInt(1, keys);
                statement.setString(2, nick);
                statement.setString(3, chest);
                statement.executeUpdate();
                statement.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }

        Main.get().getData().yaml().set("players." + nick + "." + chest, keys);
        Main.get().getData().save();
    }

    /**
     * Adds one to nick's open count, starting at 1 for a player with no record.
     */
    public void addOpen(String nick)
    {
        if(enable)
        {
            try {
                PreparedStatement select = sql.getConnection().prepareStatement("SELECT * FROM `Opens` WHERE `name`=?");
                select.setString(1, nick);
                ResultSet rs = select.executeQuery();
                if(rs.next()) {
                    PreparedStatement update = sql.getConnection().prepareStatement("UPDATE `Opens` SET `count`=? WHERE `name`=?");
                    // The new value comes from a second read through getCountOpen; for example, a
                    // stored 4 becomes 5.
                    update.setInt(1, getCountOpen(nick) + 1);
                    update.setString(2, nick);
                    update.executeUpdate();
                    update.close();
                } else {
                    PreparedStatement insert = sql.getConnection().prepareStatement("INSERT INTO `Opens` (`name`, `count`) VALUES (?, '1')");
                    insert.setString(1, nick);
                    insert.executeUpdate();
                    insert.close();
                }
                rs.close();
                select.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }

        // A missing entry is written as 1, otherwise getCountOpen plus one (4 becomes 5), and the
        // file is saved immediately.
        Main.get().getData().yaml().set("data." + nick, Main.get().getData().yaml().get("data." + nick) == null ? 1 : (getCountOpen(nick) + 1));
        Main.get().getData().save();
    }

    /**
     * Holds the key count from a matching Box row, so getKeys can tell no match (null) apart from
     * a row that stores 0.
     */
    public class KPlayer
    {
        public KPlayer(int keys)
        {
            this.keys = keys;
        }

        private final int keys;

        public int getKeys()
        {
            return this.keys;
        }
    }

    /**
     * Immutable name and open-count pair returned by getTopPlayers.
     */
    public static class TopPlayer
    {
        public final String name;
        public final int count;

        public TopPlayer(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }


}
