/*
 * Keeps MySQL connection settings and one shared JDBC connection, creates the two tables, seeds
 * the ability names, and mirrors each player's ability into the database. Writes and the initial
 * load run as Bukkit asynchronous tasks. Each task fetches the connection through
 * getCurrentConnection, which reopens it when it is null or closed. The methods that touch the
 * connection field directly are synchronized on this instance. checkTable also starts
 * loadAbilities, which fills the plugin's in-memory uuid-to-ability map from the stored rows.
 */
package ru.telberix.abilities.redabilities.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.bukkit.scheduler.BukkitRunnable;

import ru.telberix.abilities.Helper;
import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;

public class MySQL {
    private String address;
    private String port;
    private String database;
    private String user;
    private String password;
    /**
     * Shared by every async task and replaced lazily by getCurrentConnection; it stays null until
     * a connect attempt succeeds.
     */
    private Connection con;

    public MySQL(String address, String port, String database, String user, String password) {
        this.address = address;
        this.port = port;
        this.database = database;
        this.user = user;
        this.password = password;
    }

    synchronized public void openConnection() {
        try {
            con = java.sql.DriverManager.getConnection("jdbc:mysql://" + address + ":" + port + "/" + database, user, password);
        } catch (SQLException e) {

            e.printStackTrace();
        }

    }

    synchronized public void closeConnection() {
        try {
            // The null check lets this run before any connection was ever opened without throwing.
            if (con != null && !con.isClosed()) con.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    synchronized public void checkTable() {
        try (Statement st = getCurrentConnection().createStatement()) {
            // The UNIQUE constraint on name is what makes the seed inserts below repeatable across
            // restarts.
            st.execute("CREATE TABLE IF NOT EXISTS `RedAbilities` (`id` bigint(20) unsigned AUTO_INCREMENT, `name` varchar(128) NOT NULL, PRIMARY KEY (`id`), UNIQUE (name))");
            st.execute("CREATE TABLE IF NOT EXISTS `RedAbilitiesPlayers` (`uuid` varchar(100) PRIMARY KEY,`id_abilities` INTEGER NOT NULL)");
            // ON DUPLICATE KEY UPDATE id = id turns a repeat insert into a no-op. On an empty
            // table with default auto-increment, ids follow this order: 1 for Adrenalin through 8
            // for ScabiesPowder.
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('Adrenalin') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('Pepper') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('Knockdown') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('SecondChance') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('ColdArrow') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('EndKinship') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('Meanie') ON DUPLICATE KEY UPDATE id =id");
            st.execute("INSERT INTO `RedAbilities` (`name`) VALUES ('ScabiesPowder') ON DUPLICATE KEY UPDATE id =id");
            // Scheduled only after both tables exist, so the async SELECT does not hit a missing
            // table.
            loadAbilities();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized, so only one async task at a time can find the connection closed and open one;
     * on failure the stale or null connection is returned.
     */
    synchronized public Connection getCurrentConnection() {
        try {
            if (con == null || con.isClosed())
                con = DriverManager.getConnection("jdbc:mysql://" + address + ":" + port + "/" + database, user, password);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return con;
    }

    /**
     * Upsert keyed by uuid, so a player has one stored row and a later call replaces id_abilities.
     * The ability id is resolved inside the async task, off the main thread.
     */
    public void addPlayer(UUID uuid, Ability ability) {
        new BukkitRunnable() {
            @Override
            public void run() {
                int id = Helper.getIdOfAbility(ability);
                // The third placeholder repeats the id for the update branch taken when the uuid
                // already exists.
                try (PreparedStatement sql = getCurrentConnection().prepareStatement("INSERT INTO `RedAbilitiesPlayers` (uuid, id_abilities) VALUES (?,?) ON DUPLICATE KEY UPDATE id_abilities= ?")) {
                    sql.setString(1, uuid.toString());
                    sql.setInt(2, id);
                    sql.setInt(3, id);
                    sql.execute();
                    sql.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }.runTaskAsynchronously(Main.getINSTANCE());
    }

    /**
     * Deletes the row matched by uuid alone.
     */
    public void removePlayer(UUID uuid, Ability ability) {
        new BukkitRunnable() {
            @Override
            public void run() {
                try (PreparedStatement sql = getCurrentConnection().prepareStatement("DELETE FROM `RedAbilitiesPlayers` WHERE uuid = ?")) {
                    sql.setString(1, uuid.toString());
                    sql.execute();
                    sql.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }.runTaskAsynchronously(Main.getINSTANCE());
    }

    /**
     * Reads every stored row and puts uuid to ability into the plugin's map from the async thread.
     * For example, a row with id_abilities 3 maps to entry 2 of the abilities list.
     */
    public void loadAbilities(){

        new BukkitRunnable() {
            @Override
            public void run() {
                try (Statement st = getCurrentConnection().createStatement();
                     ResultSet r = st.executeQuery("SELECT * FROM RedAbilitiesPlayers")) {
                    while (r.next()) {
                        String uuidStr = r.getString("uuid");
                        // table ids start at 1, list indices at 0
                        int id = r.getInt("id_abilities")-1;

                        // A malformed uuid string throws IllegalArgumentException, which the
                        // SQLException handler does not catch, so the loop stops there.
                        UUID uuid = UUID.fromString(uuidStr);
                        Ability ability = Main.getINSTANCE().getAbilitiesList().get(id);
                        Main.getINSTANCE().getAbilities().put(uuid, ability);
                    }
                    r.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }.runTaskAsynchronously(Main.getINSTANCE());

    }
}
