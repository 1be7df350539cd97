/*
 * Wipes player data from a MySQL database through the DataSource interface. Each reader selects
 * rows from a table named in Settings and gathers IDs or lowercased names into a collection. Each
 * deleter removes the rows whose key is in, or not in, a comma-separated list that the caller
 * builds. Every public query first calls checkConnection, which reopens the single shared
 * Connection when it is missing or invalid. Statements and result sets are closed in finally
 * blocks. An SQLException is logged with a localized message whose {PREFIX} is filled in, and a
 * reader then returns the rows it gathered before the failure.
 */
package me.norrarel.destroywipe.datasource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Settings;
import me.norrarel.dscore.libs.Messages;

/**
 * All methods share one Connection, and none of them holds a statement open after it returns. The
 * delete methods paste their list argument straight into an IN (...) clause, so the caller must
 * pass valid SQL list syntax; an empty list gives a syntax error, which is caught and logged.
 */
public class MySQLDataSource implements DataSource {
    /**
     * Null until connect succeeds. checkConnection replaces it when the connection is found
     * invalid.
     */
    private Connection connection;
    private final String database;
    private final Settings settings;
    /**
     * Substituted for {PREFIX} in every message this class logs.
     */
    private final String prefix;
    private final Messages messages;
    private final DestroyWipe instance;
    
    /**
     * Connects eagerly. A failed connect is only logged and leaves connection null, so the first
     * query retries it through checkConnection.
     */
    public MySQLDataSource(DestroyWipe instance, Settings settings, Messages messages) {
        this.instance = instance;
        this.settings = settings;
        this.database = "jdbc:mysql://"+this.settings.dataSourceHost+":"+this.settings.dataSourcePort+"/"+this.settings.dataSourceDatabase;
        this.messages = messages;
        // The prefix must be set before connect runs, because connect's error log uses it.
        this.prefix = this.messages.getMessage("database.prefix");
        this.connect();
    }
    
    /**
     * On SQLException it logs and returns, and the connection field keeps whatever it held before.
     * checkConnection then decides whether the caller's query can go ahead.
     */
    private void connect() {
        try {
            Properties info = new Properties();
            // Connector/J driver options. autoReconnect asks the driver to reopen a dropped link,
            // while useUnicode and characterEncoding make strings travel as UTF-8.
            info.put("autoReconnect", "true");
            info.put("user", this.settings.dataSourceUsername);
            info.put("password", this.settings.dataSourcePassword);
            info.put("useUnicode", "true");
            info.put("characterEncoding", "utf8");       
            this.connection = DriverManager.getConnection(this.database, info);

        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.failed_to_connection").replace("{PREFIX}", this.prefix));
        }
    }
    
    /**
     * Called at the start of every query step. It throws only when no connection can be opened at
     * all. The caller's catch block turns that into a logged error and an empty or partial result.
     */
    private void checkConnection() throws SQLException {
        if (this.connection == null) {
            this.connect();
            if (this.connection == null) {
                throw new SQLException("No database connection");
            }
        }
        // A connection whose driver class lives in the org.sqlite package skips the validity
        // probe. Checking the class name avoids a compile-time dependency on that driver.
        if (this.connection.getClass().getName().startsWith("org.sqlite")) {
            return;
        }
        // isValid waits up to 3 seconds. If the check fails, the old connection is closed before
        // connect assigns a fresh one.
        if (!this.connection.isValid(3)) {
            this.instance.getLogger().warning(this.messages.getMessage("database.reconnect").replace("{PREFIX}", this.prefix));
            this.close();
            this.connect();
        }
    }
    
    /**
     * The close helpers accept null, because a statement or result set may never have been created
     * when an earlier step threw. They swallow their own SQLException so a finally block cannot
     * hide the method's outcome.
     */
    public void close(PreparedStatement pst) {
        try { 
            if (pst != null){
                pst.close();
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.close.prepared_statement").replace("{PREFIX}", this.prefix));
        }
    }
    
    public void close(ResultSet rs) {
        try {
            if (rs != null){
                rs.close();
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.close.result_set").replace("{PREFIX}", this.prefix));
        }
    }
    
    /**
     * Also called by checkConnection before it reconnects, not only at shutdown.
     */
    @Override
    public void close() {
        try { 
            if (this.connection != null){
                this.connection.close();
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.close.database").replace("{PREFIX}", this.prefix));
        }
    }
    
    @Override
    public Map<String, String> getListUUIDs() {
        Map<String, String> list_uuids = new HashMap<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.pexTablePermissions + " WHERE permission LIKE ?;");
            pst.setString(1, "name");
            rs = pst.executeQuery();
            while (rs.next()) {
                // Both sides are lowercased so that the lowercased child keys in
                // getListUndeletePlayers find their entries.
                list_uuids.put(rs.getString("name").toLowerCase(), rs.getString("value").toLowerCase());
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.uuids").replace("{PREFIX}", this.prefix));
            // finally still runs before this return, and the map holds the rows read before the
            // error.
            return list_uuids;
        } finally { 
            this.close(rs);
            this.close(pst);
        }
        return list_uuids;
    }
    
    @Override
    public HashSet<String> getListUndeletePlayers(Map<String, String> listUUID) {
        HashSet<String> list_donaters = new HashSet<>(); 
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            // UCASE on both sides makes the comparison case-insensitive. Because this is LIKE, any
            // % or _ inside defaultGroup works as a wildcard.
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.pexTableInheritance + " WHERE type = ? AND UCASE(parent) NOT LIKE UCASE(?);");
            pst.setInt(1, 1);
            pst.setString(2, this.settings.defaultGroup);
            rs = pst.executeQuery();
            while (rs.next()) {
                // Trimmed and lowercased so it matches the lowercased keys that getListUUIDs
                // builds.
                String child = rs.getString("child").toLowerCase().trim();
                if (listUUID.containsKey(child)) {
                    child = listUUID.get(child).toLowerCase();
                }
                // An empty child, and any string of 36 or more characters, is left out.
                if (child.length() > 0 && child.length() < 36) {
                    list_donaters.add(child);
                }
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.donaters").replace("{PREFIX}", this.prefix));
            return list_donaters;
        } finally { 
            this.close(rs);
            this.close(pst);
        }
        return list_donaters;
    }
    
    
    @Override
    public Map<Integer, Integer> clansGetClansList() {
        Map<Integer, Integer> clans_list = new HashMap<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.clansTableClans + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                clans_list.put(rs.getInt("leader_id"), rs.getInt("id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.clans").replace("{PREFIX}", this.prefix));
            return clans_list;
        } finally { 
            this.close(pst);
            this.close(rs);
        }
        return clans_list;
    }
    
    @Override
    public HashSet<Integer> clansGetSimpleClansList() {
        HashSet<Integer> simple_clans_list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.clansTableClans + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                simple_clans_list.add(rs.getInt("id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.clans_simple").replace("{PREFIX}", this.prefix));
            return simple_clans_list;
        } finally { 
            this.close(pst);
            this.close(rs);
        }
        return simple_clans_list;
    }
    
    @Override
    public void clansDeleteClans(String clans_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE " + this.settings.clansTableClans + ", " + this.settings.clansTableMembers + " FROM "+ this.settings.clansTableClans +" LEFT JOIN "+ this.settings.clansTableMembers +" ON "+ this.settings.clansTableMembers +".clan_id = "+ this.settings.clansTableClans +".id WHERE "+ this.settings.clansTableClans +".id IN (" + clans_list + ");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.clans").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    
    @Override
    public HashSet<Integer> clansGetMembersList() {
        HashSet<Integer> list_clan_members = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.clansTableMembers + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                list_clan_members.add(rs.getInt("player_id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.clan_members").replace("{PREFIX}", this.prefix));
            return list_clan_members;
        } finally {
            this.close(rs);
            this.close(pst);
        }
        return list_clan_members;
    }
    
    @Override
    public Map<Integer, Integer> clansGetSimpleMembersList() {
        Map<Integer, Integer> list_clan_simple_members = new HashMap<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.clansTableMembers + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                list_clan_simple_members.put(rs.getInt("player_id"), rs.getInt("clan_id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.clan_simple_members").replace("{PREFIX}", this.prefix));
            return list_clan_simple_members;
        } finally {
            this.close(rs);
            this.close(pst);
        }
        return list_clan_simple_members;
    }
    
    @Override
    public void clansDeleteMembers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.clansTableMembers + " WHERE player_id NOT IN ("+ players_id_list +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.clan_members").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    
    @Override
    public void clansDeleteLostMembers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.clansTableMembers + " WHERE player_id IN ("+ players_id_list +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.clan_members").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    

    @Override
    public HashSet<Integer> rankGetPlayersList() {
        HashSet<Integer> players_list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.rankTable + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                players_list.add(rs.getInt("player_id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.rank").replace("{PREFIX}", this.prefix));
            return players_list;
        } finally {
            this.close(rs);
            this.close(pst);
        }
        return players_list;
    }
    
    @Override
    public void rankDeletePlayers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.rankTable + " WHERE player_id NOT IN ("+ players_id_list +") AND booster = 1;");
            pst.executeUpdate();
            // Each statement is closed before the next is prepared, so only one is open at a time.
            // The finally block closes whichever statement is last.
            this.close(pst);
            this.checkConnection();
            pst = this.connection.prepareStatement("UPDATE " + this.settings.rankTable + " SET kills = ?;");
            pst.setInt(1, 0);
            pst.executeUpdate();
            this.close(pst);
            this.checkConnection();
            pst = this.connection.prepareStatement("UPDATE " + this.settings.rankTable + " SET rank_id = ?;");
            pst.setString(1, "default");
            pst.executeUpdate();
        } catch (SQLException ex) {
            // Unlike most handlers, this one appends the exception's text to the log line.
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.rank").replace("{PREFIX}", this.prefix) + ex);
            return;
        } finally { 
            this.close(pst);
        }
    }
  
    
    @Override
    public HashSet<Integer> bankGetPlayersList() {
        HashSet<Integer> players_id_list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.bankTable + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                players_id_list.add(rs.getInt("player_id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.bank").replace("{PREFIX}", this.prefix));
            return players_id_list;
        } finally {
            this.close(rs);
            this.close(pst);
        }
        return players_id_list;
    }
    
    @Override
    public void bankDeletePlayers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.bankTable + " WHERE player_id NOT IN ("+ players_id_list +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.bank").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    

    @Override
    public HashSet<Integer> statsGetPlayers() {
        HashSet<Integer> list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.statsTable + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                list.add(rs.getInt("player_id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.stats").replace("{PREFIX}", this.prefix));
            return list;
        } finally { 
            this.close(rs);
            this.close(pst);
        }
        return list;
    }
    
    @Override
    public void statsDeletePlayers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.statsTable + " WHERE player_id NOT IN ("+ players_id_list +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.stats").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    
    
    @Override
    public HashSet<String> authmeGetPlayersList() {
        HashSet<String> list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.authmeTable + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                list.add((rs.getString("username")).toLowerCase());
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.authme").replace("{PREFIX}", this.prefix));
            return list;
        } finally { 
            this.close(rs);
            this.close(pst);
        }
        return list;
    }
    
    @Override
    public void authmeDeletePlayers(String list_players) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.authmeTable + " WHERE username NOT IN ("+ list_players +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.authme").replace("{PREFIX}", this.prefix));
            return;
        } finally { 
            this.close(pst);
        }
    }
    
    
    @Override
    public HashSet<Integer> coreGetPlayers() {
        HashSet<Integer> list = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.coreTable + ";");
            rs = pst.executeQuery();
            while (rs.next()) {
                list.add(rs.getInt("id"));
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.core").replace("{PREFIX}", this.prefix));
            return list;
        } finally {
            this.close(rs);
            this.close(pst);
        }
        return list;
    }
    
    @Override
    public void coreDeletePlayers(String players_id_list) {
        PreparedStatement pst = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("DELETE FROM " + this.settings.coreTable + " WHERE id NOT IN ("+ players_id_list +");");
            pst.executeUpdate();
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.core").replace("{PREFIX}", this.prefix) + ex);
            return;
        } finally {
            this.close(pst);
        }
    }
    
    
    @Override
    public HashSet<String> bansGetPlayers() {
        HashSet<String> list_players = new HashSet<>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            this.checkConnection();
            pst = this.connection.prepareStatement("SELECT * FROM " + this.settings.bansTable + " WHERE temptime = ?;");
            pst.setInt(1, 0);
            rs = pst.executeQuery();
            while (rs.next()) {
                list_players.add(rs.getString("name").toLowerCase());
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.select.bans").replace("{PREFIX}", this.prefix));
            return list_players;
        } finally { 
            this.close(rs);
            this.close(pst);
        }
        return list_players;
    }
    
    @Override
    public void bansDeletePlayers(String players_list) {
        PreparedStatement pst = null;
        try {
            if (this.instance.uuid_key) {
                this.checkConnection();
                // Deletes the matching "name" permission rows, plus the entity and inheritance
                // rows joined to them by name. The LEFT JOINs let the permission row go even when
                // the other tables have no match.
                pst = this.connection.prepareStatement("DELETE " + this.settings.pexTablePermissions + ", " + this.settings.pexTableEntity + ", " + this.settings.pexTableInheritance + " FROM (" + this.settings.pexTablePermissions + " LEFT JOIN " + this.settings.pexTableEntity + " ON " + this.settings.pexTableEntity + ".name = " + this.settings.pexTablePermissions + ".name) LEFT JOIN " + this.settings.pexTableInheritance + " ON " + this.settings.pexTableInheritance + ".child = " + this.settings.pexTablePermissions + ".name WHERE " + this.settings.pexTablePermissions + ".type = ? AND " + this.settings.pexTablePermissions + ".permission = ? AND " + this.settings.pexTablePermissions + ".value IN ("+ players_list +");");
                pst.setInt(1, 1);
                pst.setString(2, "name");
                pst.executeUpdate();
                this.close(pst);
                this.checkConnection();
                // Clean-up pass: deletes type-1 entity rows that no longer have any permission row
                // with the same name.
                pst = this.connection.prepareStatement("DELETE " + this.settings.pexTableEntity + " FROM " + this.settings.pexTableEntity + " LEFT JOIN " + this.settings.pexTablePermissions + " ON " + this.settings.pexTableEntity + ".name = " + this.settings.pexTablePermissions + ".name WHERE " + this.settings.pexTablePermissions + " .name IS NULL  AND " + this.settings.pexTableEntity + ".type = ?;");
                pst.setInt(1, 1);
                pst.executeUpdate();
                this.close(pst);
                this.checkConnection();
                // The same clean-up for type-1 inheritance rows, joined on child.
                pst = this.connection.prepareStatement("DELETE " + this.settings.pexTableInheritance + " FROM " + this.settings.pexTableInheritance + " LEFT JOIN " + this.settings.pexTablePermissions + " ON " + this.settings.pexTableInheritance + ".child = " + this.settings.pexTablePermissions + ".name WHERE " + this.settings.pexTablePermissions + " .name IS NULL  AND " + this.settings.pexTableInheritance + ".type = ?;");
                pst.setInt(1, 1);
                pst.executeUpdate();
            } else {
                this.checkConnection();
                pst = this.connection.prepareStatement("DELETE FROM " + this.settings.pexTablePermissions + " WHERE type = 1 AND name IN ("+ players_list +");");
                pst.executeUpdate();
                this.close(pst);
                this.checkConnection();
                pst = this.connection.prepareStatement("DELETE FROM " + this.settings.pexTableEntity + " WHERE type = 1 AND name IN ("+ players_list +");");
                pst.executeUpdate();
                this.close(pst);
                this.checkConnection();
                pst = this.connection.prepareStatement("DELETE FROM " + this.settings.pexTableInheritance + " WHERE type = 1 AND child IN ("+ players_list +");");
                pst.executeUpdate();
            }
        } catch (SQLException ex) {
            this.instance.getLogger().severe(this.messages.getMessage("database.error.delete.bans").replace("{PREFIX}", this.prefix) + ex);
            return;
        } finally { 
            this.close(pst);
        }
    }
    
}
