/*
 * Stores clans and their members in two MySQL tables over one JDBC connection, and rebuilds the
 * in-memory clan map from those tables. The constructor builds the URL, connects and creates the
 * tables. load() fills DsClans.dsclans_clans once, and getClansAsync() schedules a repeating task
 * that builds a fresh map and swaps it in. Each query and write method calls checkConnection()
 * before its statements (the async ones inside their task), which reopens a missing or invalid
 * connection, and then logs any SQLException instead of throwing it. setClanName,
 * setClanDescription and setClanIcon write on Bukkit async tasks, while the other methods run on
 * the caller's thread, and all of them share the con field.
 */
package me.norrarel.dsclans.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.member.Member;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;

/**
 * Statements and result sets are closed at the end of each call. The connection is closed only by
 * close(), or by checkConnection() when a new connection replaces an invalid one.
 */
public class MySQLDataSource implements DataSource {
    /**
     * Объект MySQL подключения
     */
    private Connection con;
    /**
     * Ссылка подключения
     */
    private final String db;

    /**
     * Конструктор класса
     */
    public MySQLDataSource() {
        this.db = "jdbc:mysql://" +
                DsClans.dsclans_config.dataSourceHost + ":" +
                DsClans.dsclans_config.dataSourcePort + "/" +
                DsClans.dsclans_config.dataSourceDatabase;

        // The connection must be opened before initialize(), which immediately creates tables
        // through it. If connect() fails, con stays null and checkConnection() tries again and
        // throws an SQLException, which initialize() logs.
        this.connect();

        // Both tables use CREATE TABLE IF NOT EXISTS, so building another instance against an
        // existing database leaves existing rows and columns unchanged.
        this.initialize();
    }

    /**
     * Открыть соединение с БД
     */
    private void connect() {
        // On failure only a message is logged, without the exception. con keeps whatever it held
        // before: null on the first attempt, or the old connection during a reconnect.
        try {
            Properties info = new Properties();
            // These are MySQL Connector/J connection properties. useUnicode and characterEncoding
            // make the driver send and read strings such as clan names and descriptions as UTF-8.
            info.put("autoReconnect", "true");
            info.put("user", DsClans.dsclans_config.dataSourceUsername);
            info.put("password", DsClans.dsclans_config.dataSourcePassword);
            info.put("useUnicode", "true");
            info.put("characterEncoding", "utf8");

            // con is assigned only when getConnection returns, so a failed attempt never
            // overwrites a working or old connection with null.
            this.con = DriverManager.getConnection(this.db, info);
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().severe("[SQL] Не удалось соединиться с базой данных!");
        }
    }

    /**
     * Проверка соединения с БД
     *
     * @throws SQLException
     */
    private void checkConnection() throws SQLException {
        // A null con gets exactly one more connect attempt per call. If it is still null, the
        // SQLException thrown here is caught by the calling method, which logs it and skips its
        // statement.
        if (con == null) {
            this.connect();
            if (con == null) {
                throw new SQLException("[SQL] Нет соединения с базой данных!");
            }
        }

        // For a connection whose class comes from an org.sqlite package, the validity probe and
        // reconnect below are skipped.
        if (con.getClass().getName().startsWith("org.sqlite")) {
            return;
        }

        // isValid waits up to 3 seconds for the server to answer. Under the JDBC contract it also
        // returns false for a connection that has been closed, so a call after close() reconnects
        // here.
        if (!con.isValid(3)) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Потеряно соединение с БД! Будет предпринята попытка повторного подключения.");
            // The old reference is kept because connect() only replaces con on success.
            Connection old = con;
            this.connect();
            // If the reconnect failed, con still equals old, so the dead connection is not closed
            // and the next call tries again. If it succeeded, con is a new object and the old one
            // is released.
            if (con != old) {
                try {
                    old.close();
                } catch (SQLException ex) {
                    DsClans.dsclans_instance.getLogger().severe("[SQL] Ошибка закрытия базы данных!");
                }
            }
        }
    }

    /**
     * Инициализация таблиц в БД
     */
    private void initialize() {
        // The single pst variable is closed in finally, so an exception in either CREATE still
        // releases whichever statement was open.
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // name and leader_id are each UNIQUE, so inserting a second clan with the same name,
            // or a second clan for the same leader, throws an SQLException, which the callers
            // catch and log. id is AUTO_INCREMENT and supplies the value createClan reads back.
            pst = con.prepareStatement("CREATE TABLE IF NOT EXISTS " + DsClans.dsclans_config.dataSourceTableClans + " (" +
                    "id INT AUTO_INCREMENT, " +
                    "name VARCHAR(60) NOT NULL UNIQUE, " +
                    "icon VARCHAR(60) NOT NULL DEFAULT '', " +
                    "leader_id INT(11) NOT NULL UNIQUE, " +
                    "world VARCHAR(60), " +
                    "x DOUBLE NOT NULL DEFAULT '0', " +
                    "y DOUBLE NOT NULL DEFAULT '0', " +
                    "z DOUBLE NOT NULL DEFAULT '0', " +
                    "yaw FLOAT NOT NULL DEFAULT '0', " +
                    "pitch FLOAT NOT NULL DEFAULT '0', " +
                    "max_members SMALLINT UNSIGNED NOT NULL DEFAULT '0', " +
                    "pvp BOOLEAN NOT NULL DEFAULT FALSE, " +
                    "description VARCHAR(255) NOT NULL DEFAULT '', " +
                    "created BIGINT(20) NOT NULL DEFAULT '0', " +
                    "win INT(11) NOT NULL DEFAULT '0', " +
                    "lose INT(11) NOT NULL DEFAULT '0', " +
                    "rating INT(11) NOT NULL DEFAULT '0', " +
                    "CONSTRAINT table_const_prim PRIMARY KEY (id, name, leader_id)" +
                    ");");
            // Both CREATE statements reuse the pst variable, so each statement object is closed
            // before the next one is prepared.
            pst.execute();
            pst.close();

            // player_id is UNIQUE, so a player can hold only one membership row across all clans.
            // clan_id has no foreign key, so rows are tied to a clan only by the queries that
            // match on it.
            pst = con.prepareStatement("CREATE TABLE IF NOT EXISTS " + DsClans.dsclans_config.dataSourceTableMembers + " (" +
                    "id INT AUTO_INCREMENT, " +
                    "clan_id INT(11) NOT NULL, " +
                    "player_id INT(11) NOT NULL UNIQUE, " +
                    "ismoder BOOLEAN NOT NULL DEFAULT FALSE, " +
                    "factor SMALLINT UNSIGNED NOT NULL DEFAULT '0', " +
                    "jointime BIGINT(20) NOT NULL DEFAULT '0', " +
                    "rating INT(11) NOT NULL DEFAULT '0', " +
                    "CONSTRAINT table_const_prim PRIMARY KEY (id, player_id)" +
                    ");");
            pst.execute();

            pst.close();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось соединиться с базой данных. ", ex);
        } finally {
            // Closing a Statement that is already closed has no effect in JDBC, so this call only
            // matters when an exception left a statement open.
            close(pst);
        }
    }

    /**
     * Загрузка таблиц в память
     */
    @Override
    public void load() {
        // This method adds entries to the existing DsClans.dsclans_clans map and never clears it.
        // Entries already present under other keys remain after it returns.
        PreparedStatement pst = null;
        PreparedStatement pst_clans = null;
        ResultSet rs_clans = null;
        ResultSet rs_members = null;

        try {
            this.checkConnection();

            // The clans query has its own statement, and both are closed in finally. rs_clans
            // must stay open while rs_members is read, because the clan loop interleaves them.
            pst_clans = con.prepareStatement("SELECT * FROM " + DsClans.dsclans_config.dataSourceTableClans);
            rs_clans = pst_clans.executeQuery();

            // The INNER JOIN keeps only member rows whose player_id has a matching id in the core
            // player table, so members without a core record are not loaded. The result set is
            // made scrollable because it is rewound once per clan.
            pst = con.prepareStatement("SELECT " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".clan_id, " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".player_id, " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".ismoder, " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".factor, " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".jointime, " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".rating, " +
                    DsClans.dsclans_config.dataSource_CoreDbTable + ".id, " +
                    DsClans.dsclans_config.dataSource_CoreDbTable + ".nickname FROM " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " INNER JOIN " +
                    DsClans.dsclans_config.dataSource_CoreDbTable +
                    " ON " +
                    DsClans.dsclans_config.dataSource_CoreDbTable + ".id = " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".player_id;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            rs_members = pst.executeQuery();

            // Every clan pass scans all member rows. For example, 3 clans and 50 member rows mean
            // 150 row reads in total, so the cost grows with clans times members.
            while (rs_clans.next()) {
                String name = rs_clans.getString("name");

                int id = rs_clans.getInt("id");

                Map<String, Member> members = new HashMap<String, Member>();

                // beforeFirst() moves the cursor back before the first row. This works only
                // because the members statement is TYPE_SCROLL_INSENSITIVE, and without it every
                // clan after the first would see no members.
                rs_members.beforeFirst();

                while (rs_members.next()) {
                    // Member rows are matched to clans in Java rather than in SQL. A clan with no
                    // matching rows gets an empty members map.
                    if (rs_members.getInt("clan_id") == id) {
                        String memberName = rs_members.getString("nickname");

                        // Members are keyed by the lowercased nickname. If two rows in one clan
                        // lowercase to the same nickname, the later row replaces the earlier one.
                        members.put(memberName.toLowerCase(),
                                new Member(rs_members.getInt("player_id"),
                                        memberName,
                                        rs_members.getBoolean("ismoder"),
                                        rs_members.getInt("rating"),
                                        rs_members.getInt("factor"),
                                        rs_members.getLong("jointime")));
                    }
                }

                // The clan key comes from Utils.getRawClanName(name), so two clans whose names
                // give the same key leave only the last one read in the map. The column reads
                // match the Clan constructor's argument order, which must stay aligned when
                // columns change.
                DsClans.dsclans_clans.put(Utils.getRawClanName(name),
                        new Clan(
                                id,
                                name,
                                rs_clans.getString("icon"),
                                rs_clans.getInt("leader_id"),
                                members,
                                rs_clans.getString("world"),
                                rs_clans.getDouble("x"),
                                rs_clans.getDouble("y"),
                                rs_clans.getDouble("z"),
                                rs_clans.getFloat("yaw"),
                                rs_clans.getFloat("pitch"),
                                rs_clans.getInt("max_members"),
                                rs_clans.getBoolean("pvp"),
                                rs_clans.getString("description"),
                                rs_clans.getLong("created"),
                                rs_clans.getInt("win"),
                                rs_clans.getInt("lose"),
                                rs_clans.getInt("rating")
                        ));
            }
        } catch (SQLException ex) {
            // If an error occurs partway through, the clans already put into the global map stay
            // there, and the rest are missing until the next reload.
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось соединиться с базой данных. ", ex);
        } finally {
            // Result sets are closed before the statements that produced them. Each helper call is
            // null-safe, so whatever was never opened because of an earlier failure is skipped.
            close(rs_members);
            close(rs_clans);
            close(pst_clans);
            close(pst);
        }
    }

    /**
     * Закрыть PreparedStatement
     *
     * @param pst
     */
    public void close(PreparedStatement pst) {
        // This helper and the ResultSet overload are public and ignore null, so every finally
        // block can call them without checking what was opened. A failed close is logged and not
        // rethrown.
        try {
            if (pst != null) {
                pst.close();
            }
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().severe("[SQL] Ошибка закрытия PreparedStatement!");
        }
    }

    /**
     * Закрыть ResultSet
     *
     * @param rs
     */
    public void close(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().severe("[SQL] Ошибка закрытия ResultSet!");
        }
    }

    /**
     * Закрыть подключение
     */
    @Override
    public void close() {
        // After this call the field still refers to the closed connection. A later query reaches
        // checkConnection(), where isValid fails, and a new connection is opened.
        try {
            if (this.con != null) {
                this.con.close();
            }
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().severe("[SQL] Ошибка закрытия базы данных!");
        }
    }

    /**
     * Создание клана
     *
     * @param name
     * @param leader_id
     * @param description
     * @param currentTime
     */
    @Override
    public int createClan(String name, int leader_id, String description, long currentTime) {
        // The method returns 0 when the insert fails or no key comes back. Because AUTO_INCREMENT
        // ids start at 1, a caller can treat 0 as "not created".
        int id = 0;
        PreparedStatement pst = null;
        ResultSet rs = null;

        try {
            this.checkConnection();

            // The argument 1 equals Statement.RETURN_GENERATED_KEYS, which asks the driver to
            // return the AUTO_INCREMENT id. The statement binds all 16 placeholders, in the same
            // order as the column list.
            pst = con.prepareStatement("INSERT INTO " + DsClans.dsclans_config.dataSourceTableClans +
                    " (name, icon, leader_id, world, x, y, z, yaw, pitch, max_members, pvp, description, created, win, lose, rating) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", 1);
            pst.setString(1, name);
            pst.setString(2, "");
            pst.setInt(3, leader_id);
            pst.setString(4, null);
            pst.setDouble(5, 0.00);
            pst.setDouble(6, 0.00);
            pst.setDouble(7, 0.00);
            pst.setFloat(8, 0.00f);
            pst.setFloat(9, 0.00f);
            // A new clan starts with no home world (null), zeroed coordinates, room for 20
            // members, pvp set to true and zero wins, losses and rating.
            pst.setInt(10, 20);
            pst.setBoolean(11, true);
            pst.setString(12, description);
            pst.setLong(13, currentTime);
            pst.setInt(14, 0);
            pst.setInt(15, 0);
            pst.setInt(16, 0);

            pst.executeUpdate();

            rs = pst.getGeneratedKeys();

            // id is assigned before the member insert. If that insert throws, the clan row already
            // exists, the error is logged, and the method still returns the new clan id.
            if (rs.next()) {
                id = rs.getInt(1);
                pst.close();

                // The leader is also stored as an ordinary member row with ismoder false and
                // factor 0. rating is left out, so it takes the column default of 0.
                pst = con.prepareStatement("INSERT INTO " + DsClans.dsclans_config.dataSourceTableMembers +
                        " (clan_id, player_id, ismoder, factor, jointime) VALUES (?, ?, ?, ?, ?);");
                pst.setInt(1, id);
                pst.setInt(2, leader_id);
                pst.setBoolean(3, false);
                pst.setInt(4, 0);
                pst.setLong(5, currentTime);

                pst.executeUpdate();
            } else {
                // When the driver returns no generated key, id stays 0 and no leader member row is
                // written.
                DsClans.dsclans_instance.getLogger().log(Level.WARNING, DsClans.dsclans_msg.getMessage("create_clan_error_get_id"));
            }
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось создать клан. ", ex);
        } finally {
            close(rs);
            close(pst);
        }

        return id;
    }

    /**
     * Расформирование клана
     *
     * @param id
     */
    @Override
    public void disbandClan(int id) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // This single multi-table DELETE removes the clan row together with all its member
            // rows. Because of the INNER JOIN, it deletes only when at least one member row has
            // this clan_id; createClan inserts the leader as that row.
            pst = con.prepareStatement("DELETE " +
                    DsClans.dsclans_config.dataSourceTableClans + ", " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " FROM " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " INNER JOIN " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " ON " +
                    DsClans.dsclans_config.dataSourceTableMembers + ".clan_id = " +
                    DsClans.dsclans_config.dataSourceTableClans + ".id" +
                    " WHERE " +
                    DsClans.dsclans_config.dataSourceTableClans + ".id = ?;");
            pst.setInt(1, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось расформировать клан. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись названия клана
     *
     * @param id
     * @param name
     */
    @Override
    public void setClanName(final int id, final String name) {
        // The update runs on a Bukkit async worker thread, so the method returns before the row
        // changes, and a failure is only logged by that task. The id and name parameters are final
        // so the anonymous Runnable can capture them.
        Bukkit.getScheduler().runTaskAsynchronously(DsClans.dsclans_instance, new Runnable() {
            @Override
            public void run() {
                PreparedStatement pst = null;

                try {
                    MySQLDataSource.this.checkConnection();

                    pst = MySQLDataSource.this.con.prepareStatement("UPDATE " +
                            DsClans.dsclans_config.dataSourceTableClans +
                            " SET name = ? WHERE id = ?;");
                    pst.setString(1, name);
                    pst.setInt(2, id);

                    pst.executeUpdate();
                } catch (SQLException ex) {
                    DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                            "[SQL] Не удалось изменить название клана. ", ex);
                } finally {
                    MySQLDataSource.this.close(pst);
                }
            }
        });
    }

    /**
     * Запись описания клана
     *
     * @param id
     * @param description
     */
    @Override
    public void setClanDescription(final int id, final String description) {
        // This is the same asynchronous pattern as setClanName. The description column is
        // VARCHAR(255) and NOT NULL.
        Bukkit.getScheduler().runTaskAsynchronously(DsClans.dsclans_instance, new Runnable() {
            @Override
            public void run() {
                PreparedStatement pst = null;

                try {
                    MySQLDataSource.this.checkConnection();

                    pst = MySQLDataSource.this.con.prepareStatement("UPDATE " +
                            DsClans.dsclans_config.dataSourceTableClans +
                            " SET description = ? WHERE id = ?;");
                    pst.setString(1, description);
                    pst.setInt(2, id);

                    pst.executeUpdate();
                } catch (SQLException ex) {
                    DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                            "[SQL] Не удалось изменить описание клана. ", ex);
                } finally {
                    MySQLDataSource.this.close(pst);
                }
            }
        });
    }

    /**
     * Запись лидера клана
     *
     * @param id
     * @param leader_id
     */
    @Override
    public void setClanLeader(int id, int leader_id) {
        // Because leader_id is UNIQUE, setting a player who already leads another clan throws, and
        // the exception is logged. The old leader's member row is not changed here.
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET leader_id = ? WHERE id = ?;");
            pst.setInt(1, leader_id);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось изменить лидера клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Добавление игрока в клан
     *
     * @param id
     * @param player_id
     * @param jointime
     */
    @Override
    public void addClanMember(int id, int player_id, long jointime) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // New members start with ismoder false, factor 0 and rating 0. A player_id that
            // already has a row in any clan breaks the UNIQUE constraint, and the exception is
            // logged.
            pst = con.prepareStatement("INSERT INTO  " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " (clan_id, player_id, ismoder, factor, jointime, rating) VALUES (?, ?, ?, ?, ?, ?);");
            pst.setInt(1, id);
            pst.setInt(2, player_id);
            pst.setBoolean(3, false);
            pst.setInt(4, 0);
            pst.setLong(5, jointime);
            pst.setInt(6, 0);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось добавить участника клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Удаление игрока из клана
     *
     * @param id
     * @param player_id
     */
    @Override
    public void delClanMember(int id, int player_id) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // The row is removed only if both clan_id and player_id match. A pair that does not
            // match deletes nothing and raises no error.
            pst = con.prepareStatement("DELETE FROM " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " WHERE clan_id = ? AND player_id = ?;");
            pst.setInt(1, id);
            pst.setInt(2, player_id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось удалить участника клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Установка и отмена модератора клана
     *
     * @param id
     * @param player_id
     * @param moder
     */
    @Override
    public void setClanModer(int id, int player_id, boolean moder) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // As in the member updates below, the WHERE clause needs both the clan id and the
            // player id, so a player outside the given clan is left unchanged.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " SET ismoder = ? WHERE clan_id = ? AND player_id = ?;");
            pst.setBoolean(1, moder);
            pst.setInt(2, id);
            pst.setInt(3, player_id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось назначить модератора клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Установка клановой точки
     *
     * @param id
     * @param world
     * @param x
     * @param y
     * @param z
     * @param yaw
     * @param pitch
     */
    @Override
    public void setClanHome(int id, String world, double x, double y, double z, float yaw, float pitch) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // world may be null, because the column allows NULL and createClan stores null for a
            // clan with no home set. All six location values are written in one UPDATE.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET world = ?, x = ?, y = ?, z = ?, yaw = ?, pitch = ? WHERE id = ?;");
            pst.setString(1, world);
            pst.setDouble(2, x);
            pst.setDouble(3, y);
            pst.setDouble(4, z);
            pst.setFloat(5, yaw);
            pst.setFloat(6, pitch);
            pst.setInt(7, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось установить клановый дом. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись количество участников в клане
     *
     * @param id
     * @param maxMembers
     */
    @Override
    public void setClanMaxMembers(int id, int maxMembers) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // max_members is a SMALLINT UNSIGNED column, so it holds values from 0 to 65535.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET max_members=? WHERE id = ?;");
            pst.setInt(1, maxMembers);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось изменить количество участников в клане. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Переключение режима PvP в клане
     *
     * @param id
     * @param pvp
     */
    @Override
    public void setClanPvP(int id, boolean pvp) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // This overwrites the pvp flag that createClan set to true.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET pvp = ? WHERE id = ?;");
            pst.setBoolean(1, pvp);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось переключить режим PvP в клане. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись победы клана
     *
     * @param id
     * @param win
     */
    @Override
    public void setClanWin(int id, int win) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // The value passed in is written as the new total, not added to the current count.
            // setClanLose and setClanRating work the same way.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET win=? WHERE id = ?;");
            pst.setInt(1, win);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось сохранить количество побед клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись поражения клана
     *
     * @param id
     * @param lose
     */
    @Override
    public void setClanLose(int id, int lose) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET lose = ? WHERE id = ?;");
            pst.setInt(1, lose);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось сохранить количество поражений клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись рейтинг клана
     *
     * @param id
     * @param rating
     */
    @Override
    public void setClanRating(int id, int rating) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableClans +
                    " SET rating=? WHERE id = ?;");
            pst.setInt(1, rating);
            pst.setInt(2, id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось сохранить рейтинг клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись рейтинг участника клана
     *
     * @param id
     * @param player_id
     * @param rating
     */
    @Override
    public void setMemberRating(int id, int player_id, int rating) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // This is the same absolute overwrite for one member's rating, limited to the row
            // where both the clan id and the player id match.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " SET rating = ? WHERE clan_id = ? AND player_id = ?;");
            pst.setInt(1, rating);
            pst.setInt(2, id);
            pst.setInt(3, player_id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось сохранить рейтинг участника клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись фактор участника клана
     *
     * @param id
     * @param player_id
     * @param factor
     */
    @Override
    public void setMemberFactor(int id, int player_id, int factor) {
        PreparedStatement pst = null;

        try {
            this.checkConnection();

            // factor is a SMALLINT UNSIGNED column, which holds values from 0 to 65535. Like
            // rating, it is matched by both the clan id and the player id.
            pst = con.prepareStatement("UPDATE " +
                    DsClans.dsclans_config.dataSourceTableMembers +
                    " SET factor = ? WHERE clan_id = ? AND player_id = ?;");
            pst.setInt(1, factor);
            pst.setInt(2, id);
            pst.setInt(3, player_id);

            pst.executeUpdate();
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось сохранить фактор участника клана. ", ex);
        } finally {
            close(pst);
        }
    }

    /**
     * Запись значка клана
     *
     * @param id
     * @param icon
     */
    @Override
    public void setClanIcon(final int id, final String icon) {
        // This uses the same async pattern as setClanName. icon is NOT NULL with a default of '',
        // which createClan also writes.
        Bukkit.getScheduler().runTaskAsynchronously(DsClans.dsclans_instance, new Runnable() {
            @Override
            public void run() {
                PreparedStatement pst = null;

                try {
                    MySQLDataSource.this.checkConnection();

                    pst = MySQLDataSource.this.con.prepareStatement("UPDATE " +
                            DsClans.dsclans_config.dataSourceTableClans +
                            " SET icon=? WHERE id = ?;");
                    pst.setString(1, icon);
                    pst.setInt(2, id);

                    pst.executeUpdate();
                } catch (SQLException ex) {
                    DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                            "[SQL] Не удалось изменить иконку клана. ", ex);
                } finally {
                    MySQLDataSource.this.close(pst);
                }
            }
        });
    }

    /**
     * Периодическая перезагрузка кланов из БД в память
     */
    @Override
    public void getClansAsync() {
        // The task first runs after timersReloadClans*20 ticks and then repeats at that interval.
        // At the nominal 20 ticks per second, a setting of 60 gives 1200 ticks, so one reload per
        // minute. Each call to this method schedules one more repeating task.
        Bukkit.getScheduler().runTaskTimerAsynchronously(DsClans.dsclans_instance, new Runnable() {
            @Override
            public void run() {
                // The reload fills this local map instead of the global one, so readers never see
                // a half-built map.
                HashMap<String, Clan> tmp_clans = new HashMap<String, Clan>();

                PreparedStatement pst = null;
                PreparedStatement pst_clans = null;
                ResultSet rs_clans = null;
                ResultSet rs_members = null;

                try {
                    MySQLDataSource.this.checkConnection();

                    pst_clans = MySQLDataSource.this.con.prepareStatement("SELECT * FROM " + DsClans.dsclans_config.dataSourceTableClans);
                    rs_clans = pst_clans.executeQuery();

                    pst = MySQLDataSource.this.con.prepareStatement("SELECT " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".clan_id, " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".player_id, " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".ismoder, " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".factor, " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".jointime, " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".rating, " +
                            DsClans.dsclans_config.dataSource_CoreDbTable + ".id, " +
                            DsClans.dsclans_config.dataSource_CoreDbTable + ".nickname FROM " +
                            DsClans.dsclans_config.dataSourceTableMembers +
                            " INNER JOIN " +
                            DsClans.dsclans_config.dataSource_CoreDbTable +
                            " ON " +
                            DsClans.dsclans_config.dataSource_CoreDbTable + ".id = " +
                            DsClans.dsclans_config.dataSourceTableMembers + ".player_id;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

                    rs_members = pst.executeQuery();

                    while (rs_clans.next()) {
                        String name = rs_clans.getString("name");

                        int id = rs_clans.getInt("id");

                        Map<String, Member> members = new HashMap<String, Member>();

                        // As in load(), the scrollable member result set is rewound before each
                        // clan's scan.
                        rs_members.beforeFirst();

                        while (rs_members.next()) {
                            if (rs_members.getInt("clan_id") == id) {
                                String memberName = rs_members.getString("nickname");

                                members.put(memberName.toLowerCase(),
                                        new Member(rs_members.getInt("player_id"),
                                                memberName,
                                                rs_members.getBoolean("ismoder"),
                                                rs_members.getInt("rating"),
                                                rs_members.getInt("factor"),
                                                rs_members.getLong("jointime")));
                            }
                        }

                        tmp_clans.put(Utils.getRawClanName(name),
                                new Clan(
                                        id,
                                        name,
                                        rs_clans.getString("icon"),
                                        rs_clans.getInt("leader_id"),
                                        members,
                                        rs_clans.getString("world"),
                                        rs_clans.getDouble("x"),
                                        rs_clans.getDouble("y"),
                                        rs_clans.getDouble("z"),
                                        rs_clans.getFloat("yaw"),
                                        rs_clans.getFloat("pitch"),
                                        rs_clans.getInt("max_members"),
                                        rs_clans.getBoolean("pvp"),
                                        rs_clans.getString("description"),
                                        rs_clans.getLong("created"),
                                        rs_clans.getInt("win"),
                                        rs_clans.getInt("lose"),
                                        rs_clans.getInt("rating")
                                ));
                    }

                    // Assigning a copy in one step means the static field holds either the
                    // previous map or the complete new one. Clans deleted from the database drop
                    // out here, unlike in load().
                    DsClans.dsclans_clans = new HashMap<String, Clan>(tmp_clans);
                } catch (SQLException ex) {
                    // On failure the assignment above is skipped, so the previous map stays in
                    // place until the next successful run.
                    DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                            "[SQL] Не удалось соединиться с базой данных. ", ex);
                } finally {
                    MySQLDataSource.this.close(rs_members);
                    MySQLDataSource.this.close(rs_clans);
                    MySQLDataSource.this.close(pst_clans);
                    MySQLDataSource.this.close(pst);
                }
            }
        }, DsClans.dsclans_config.timersReloadClans * 20, DsClans.dsclans_config.timersReloadClans * 20);
    }

    /**
     * Перенос рейтинга участников из таблицы aclan_members
     */
    @Override
    public void convert() {
        // The method copies each player's rating from the aclan_members table into this plugin's
        // members table. Its two statements are kept separate because rs_members must stay open
        // while the updates run.
        PreparedStatement pst = null;
        PreparedStatement pst_update = null;
        ResultSet rs_members = null;

        try {
            this.checkConnection();

            // The source table name is fixed rather than read from the config, and it must have
            // nickname and rating columns.
            pst = con.prepareStatement("SELECT * FROM aclan_members;");
            rs_members = pst.executeQuery();

            while (rs_members.next()) {
                String player_name = rs_members.getString("nickname");

                // The lowercased nickname is looked up in DsCore.dscore_players to find the core
                // player id that the members table uses as player_id.
                PlayerData player_data = (PlayerData) DsCore.dscore_players.get(player_name.toLowerCase());

                if (player_data != null) {
                    // Each row's update uses its own statement, closed before the next one is
                    // prepared, while pst keeps rs_members open. The last one is closed in finally.
                    close(pst_update);
                    // The UPDATE matches only on player_id, so the rating is set on the player's
                    // row in whichever clan they belong to. If they have no member row, nothing
                    // changes.
                    pst_update = con.prepareStatement("UPDATE " +
                            DsClans.dsclans_config.dataSourceTableMembers +
                            " SET rating = ? WHERE player_id = ?;");
                    pst_update.setLong(1, rs_members.getInt("rating"));
                    pst_update.setInt(2, player_data.getId());

                    pst_update.executeUpdate();
                } else {
                    // Players without a core record are reported on standard output with
                    // System.out.print, which adds no line break, and they are skipped.
                    System.out.print("Не найден ID для игрока " + player_name);
                }
            }
        } catch (SQLException ex) {
            DsClans.dsclans_instance.getLogger().log(Level.SEVERE,
                    "[SQL] Не удалось преобразовать БД. ", ex);
        } finally {
            // The update statement is closed before pst, the statement that produced rs_members.
            close(rs_members);
            close(pst_update);
            close(pst);
        }
    }
}
