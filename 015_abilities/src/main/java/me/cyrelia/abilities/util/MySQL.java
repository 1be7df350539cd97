/*
 * Wraps one shared JDBC connection to a MySQL database that holds ability names and which ability
 * each player owns. getCurrentConnection reopens the connection on demand, and every query goes
 * through it. checkTable creates both tables, seeds eight ability names and then starts loading
 * the player assignments. addPlayer, removePlayer and loadAbilities each run on a Bukkit async
 * task, so their callers return before the database is touched. SQL errors are printed and
 * swallowed.
 */
package me.cyrelia.abilities.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import me.cyrelia.abilities.Helper;
import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;

import org.bukkit.scheduler.BukkitRunnable;

public class MySQL {
    private final String address;
    private final String port;
    private final String database;
    private final String user;
    private final String password;
    /**
     * Shared between the main thread and async tasks. It is assigned only inside synchronized
     * methods.
     */
    private Connection con;

    public MySQL(String address, String port, String database, String user, String password) {
        this.address = address;
        this.port = port;
        this.database = database;
        this.user = user;
        this.password = password;
    }

    public synchronized void openConnection() {
        try {
            con = DriverManager.getConnection("jdbc:mysql://"+address+":"+port+"/"+database, user, password);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public synchronized void closeConnection() {
        try {
            if (con != null && !con.isClosed())
                con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public synchronized void checkTable() {
        try (Statement st = getCurrentConnection().createStatement()) {
            // The UNIQUE constraint on name is what makes the seeding inserts below repeatable.
            st.execute("CREATE TABLE IF NOT EXISTS `NotexAbilities` (`id` bigint(20) unsigned AUTO_INCREMENT, `name` varchar(255) NOT NULL, PRIMARY KEY (`id`), UNIQUE (name))");
            // uuid is the primary key, so each player holds at most one ability id.
            st.execute("CREATE TABLE IF NOT EXISTS `NotexAbilitiesPlayers` (`uuid` varchar(100) PRIMARY KEY," +
                    "`id_abilities` INTEGER NOT NULL)");
            // The no-op update on a duplicate key lets reruns skip existing names without raising
            // an error. On a fresh table, auto-increment gives ids 1 to 8 in this order.
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('Adrenalin') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('Pepper') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('Knockdown') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('SecondChance') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('ColdArrow') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('EndKinship') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('Meanie') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `NotexAbilities` (`name`) VALUES ('ScabiesPowder') ON DUPLICATE KEY UPDATE id =id");
            // The load runs only after the names are seeded. It returns at once, and the map fills
            // in later on an async thread.
            loadAbilities();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Lazily reopens the connection when it is null or closed. This method is synchronized, so
     * async tasks do not race on con.
     */
    public synchronized Connection getCurrentConnection() {
        try {
            if (con == null || con.isClosed())
                con = DriverManager.getConnection("jdbc:mysql://"+address+":"+port+"/"+database, user, password);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        return con;
    }

    /**
     * This is an upsert: a player who already has a row gets its ability id replaced instead of a
     * second row.
     */
    public void addPlayer(UUID uuid, Ability ability) {
        new BukkitRunnable() {
            public void run() {
                int id = Helper.getIdOfAbility(ability);
                try {
                    // Parameter 3 repeats the id for the ON DUPLICATE KEY UPDATE clause.
                    PreparedStatement sql = getCurrentConnection().prepareStatement("INSERT INTO `NotexAbilitiesPlayers` (uuid, id_abilities) VALUES (?,?) ON DUPLICATE KEY UPDATE id_abilities= ?");
                    sql.setString(1, uuid.toString());
                    sql.setInt(2, id);
                    sql.setInt(3, id);
                    sql.execute();
                    sql.close();
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        }.runTaskAsynchronously(NotexAbilitiesPlugin.getINSTANCE());
    }

    public void removePlayer(UUID uuid, Ability ability) {
        new BukkitRunnable() {
            public void run() {
                try {
                    // Deletes by uuid alone, which removes the player's single row if one exists.
                    PreparedStatement sql = getCurrentConnection().prepareStatement("DELETE FROM `NotexAbilitiesPlayers` WHERE uuid = ?");
                    sql.setString(1, uuid.toString());
                    sql.execute();
                    sql.close();
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        }.runTaskAsynchronously(NotexAbilitiesPlugin.getINSTANCE());
    }

    /**
     * Copies every stored assignment into the plugin's uuid-to-ability map on an async task. An
     * existing entry for the same uuid is overwritten.
     */
    public void loadAbilities() {
        new BukkitRunnable() {
            public void run() {
                try (Statement st = getCurrentConnection().createStatement();
                     ResultSet r = st.executeQuery("SELECT * FROM NotexAbilitiesPlayers")) {
                    while (r.next()) {
                        String uuidStr = r.getString("uuid");
                        // Subtracting 1 turns the 1-based database id into a 0-based list index,
                        // so stored id 4 becomes index 3.
                        int id = r.getInt("id_abilities") - 1;
                        UUID uuid = UUID.fromString(uuidStr);
                        Ability ability = NotexAbilitiesPlugin.getINSTANCE().getAbilitiesList().get(id);
                        NotexAbilitiesPlugin.getINSTANCE().getAbilities().put(uuid, ability);
                    }
                    r.close();
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        }.runTaskAsynchronously(NotexAbilitiesPlugin.getINSTANCE());
    }
}
