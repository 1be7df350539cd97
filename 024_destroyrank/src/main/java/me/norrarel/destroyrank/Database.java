/*
 * Holds one JDBC connection to a MySQL database, built from Config and the core library's
 * settings. It creates or extends the rank table and updates single columns by player_id. It loads
 * player rows, joined with the core's player table, into plugin.players keyed by lower-case
 * nickname. The constructor connects and initialises at once, so plugin.config must be set before
 * it runs. Every operation calls checkConnection first and logs an SQLException instead of
 * throwing it. asyncLoad repeats the load on a scheduler thread and swaps in a fresh map.
 */
package me.norrarel.destroyrank;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;

import me.norrarel.dscore.DsCore;

public class Database {
    private final DestroyRank plugin;
    private Connection connection;
    private final String database;
    private final int interval;
    private final Config config;
    public Database(DestroyRank plugin) {
        this.plugin=plugin;
        this.config=plugin.config;
        this.database="jdbc:mysql://"+config.databaseHost+":"+config.databasePort+"/"+config.databaseDatabase;
        // Converts seconds to server ticks at 20 per second, so the default 60 becomes 1200 ticks.
        this.interval=config.timersReloadPlayers*20;
        connect();
        initialize();
    }
    private void connect() {
        try {
            Properties info = new Properties();
            info.put("autoReconnect", "true");
            info.put("user", config.databaseUser);
            info.put("password", config.databasePassword);
            info.put("useUnicode", "true");
            info.put("characterEncoding", "utf8");
            // If this fails, the error is logged and connection keeps its previous value, null on
            // first use. checkConnection then tries again.
            connection=DriverManager.getConnection(database, info);
        } catch(SQLException ex) {
            SqlError(ex);
        }
    }
    /**
     * Reconnects when the link is missing or has gone stale; with no link at all this throws an SQLException.
     */
    private void checkConnection() throws SQLException {
        if(connection==null) connect();
        if(connection==null) throw new SQLException("No database connection");
        // SQLite connections are not revalidated
        if(connection.getClass().getName().startsWith("org.sqlite")) return;
        // Waits at most 3 seconds for the driver's validity check.
        if(!connection.isValid(3)) {
            // The stale connection is closed before it is replaced, so no old handle is left open.
            close();
            connect();
        }
    }
    private void initialize() {
        PreparedStatement pst=null;
        ResultSet rs=null;
        try {
            checkConnection();
            // The table name is joined into the SQL text because identifiers cannot be bound as
            // parameters. player_id is UNIQUE and forms part of the primary key.
            pst=connection.prepareStatement("CREATE TABLE IF NOT EXISTS "+config.databaseTable+" (id INTEGER AUTO_INCREMENT,player_id INT(11) NOT NULL UNIQUE,kills INT(11) NOT NULL DEFAULT '0',chatprefix BOOLEAN NOT NULL DEFAULT TRUE,rank_id VARCHAR(40) NOT NULL DEFAULT 'default',CONSTRAINT table_const_prim PRIMARY KEY (id, player_id));");
            pst.execute();
            // Add the booster column to tables created without it
            rs=connection.getMetaData().getColumns(null,null,config.databaseTable,"booster");
            if(!rs.next()) {
                // The first statement is closed before this reassignment; only the last one reaches
                // the finally block.
                close(pst);
                pst=connection.prepareStatement("ALTER TABLE "+config.databaseTable+" ADD COLUMN booster TINYINT NOT NULL DEFAULT '1';");
                pst.execute();
            }
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(rs);
            close(pst);
        }
    }
    public void createPlayer(int id, String nickname) {
        PreparedStatement pst=null;
        try {
            checkConnection();
            // A new row starts with 0 kills, the prefix on and rank "default". Because player_id
            // is UNIQUE, a second insert for the same id fails and is only logged.
            pst=connection.prepareStatement("INSERT INTO "+config.databaseTable+" (player_id,kills,chatprefix,rank_id) VALUES (?,?,?,?);");
            pst.setInt(1, id);
            pst.setInt(2, 0);
            pst.setBoolean(3, true);
            pst.setString(4, "default");
            pst.executeUpdate();
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }
    public void setPlayerKills(int id, int kills) {
        PreparedStatement pst=null;
        try {
            checkConnection();
            // An UPDATE affects no row for a player who has no row yet, so createPlayer must come
            // first.
            pst=connection.prepareStatement("UPDATE "+config.databaseTable+" SET kills=? WHERE player_id=?;");
            pst.setInt(1, kills);
            pst.setInt(2, id);
            pst.executeUpdate();
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }
    public void setRankKey(int id, String rank_id) {
        PreparedStatement pst=null;
        try {
            checkConnection();
            pst=connection.prepareStatement("UPDATE "+config.databaseTable+" SET rank_id=? WHERE player_id=?;");
            pst.setString(1, rank_id);
            pst.setInt(2, id);
            pst.executeUpdate();
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }
    public void load() {
        PreparedStatement pst=null;
        ResultSet rs=null;
        try {
            checkConnection();
            // The INNER JOIN drops rank rows that have no matching player in the core table.
            pst=connection.prepareStatement("SELECT "+config.databaseTable+".player_id, "+config.databaseTable+".kills, "+config.databaseTable+".chatprefix, "+config.databaseTable+".rank_id, "+config.databaseTable+".booster, "+DsCore.dscore_config.dataSourceTable+".id, "+DsCore.dscore_config.dataSourceTable+".nickname FROM "+config.databaseTable+" INNER JOIN "+DsCore.dscore_config.dataSourceTable+" ON "+DsCore.dscore_config.dataSourceTable+".id="+config.databaseTable+".player_id");
            rs=pst.executeQuery();
            while(rs.next()) {
                String nickname=rs.getString("nickname");
                RankPlayer playerrank=new RankPlayer(rs.getInt("player_id"), nickname, rs.getInt("kills"), rs.getBoolean("chatprefix"), rs.getString("rank_id"), rs.getInt("booster"));
                // Rows are merged into the existing map and nothing is removed. Nicknames that
                // differ only in case overwrite each other, and the last row wins.
                plugin.players.put(nickname.toLowerCase(), playerrank);
            }
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
            close(rs);
        }
    }
    public void setChatPrefix(int id, boolean chat_prefix) {
        PreparedStatement pst=null;
        try {
            checkConnection();
            pst=connection.prepareStatement("UPDATE "+config.databaseTable+" SET chatprefix=? WHERE player_id=?;");
            pst.setBoolean(1, chat_prefix);
            pst.setInt(2, id);
            pst.executeUpdate();
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }
    public void setBooster(int id, int booster) {
        PreparedStatement pst=null;
        try {
            checkConnection();
            pst=connection.prepareStatement("UPDATE "+config.databaseTable+" SET booster=? WHERE player_id=?;");
            pst.setInt(1, booster);
            pst.setInt(2, id);
            pst.executeUpdate();
        } catch(SQLException ex) {
            SqlError(ex);
        } finally {
            close(pst);
        }
    }
    public void asyncLoad() {
        // The first run starts after one interval, then repeats every interval ticks, off the main
        // thread and on the same shared connection.
        plugin.serv.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
            @Override
            public void run() {
                PreparedStatement pst=null;
                ResultSet rs=null;
                // The result is built in a private map first, so readers never see a half-filled
                // one. If the query fails, the previous map is kept.
                HashMap<String, RankPlayer> tmp_ranks=new HashMap<String, RankPlayer>();
                try {
                    checkConnection();
                    pst=connection.prepareStatement("SELECT "+config.databaseTable+".player_id,"+config.databaseTable+".kills,"+config.databaseTable+".chatprefix,"+config.databaseTable+".rank_id,"+config.databaseTable+".booster,"+DsCore.dscore_config.dataSourceTable+".id,"+DsCore.dscore_config.dataSourceTable+".nickname FROM "+config.databaseTable+" INNER JOIN "+DsCore.dscore_config.dataSourceTable+" ON "+DsCore.dscore_config.dataSourceTable+".id="+config.databaseTable+".player_id");
                    rs=pst.executeQuery();
                    while(rs.next()) {
                        String nickname=rs.getString("nickname");
                        RankPlayer playerrank=new RankPlayer(rs.getInt("player_id"), nickname, rs.getInt("kills"), rs.getBoolean("chatprefix"), rs.getString("rank_id"), rs.getInt("booster"));
                        tmp_ranks.put(nickname.toLowerCase(), playerrank);
                    }
                    // The whole map reference is replaced, so players whose rows were removed from
                    // the database drop out of it.
                    plugin.players=new HashMap<>(tmp_ranks);
                } catch(SQLException ex) {
                    SqlError(ex);
                } finally {
                    close(pst);
                    close(rs);
                }
            }
        }, interval, interval);
    }
    /**
     * A null statement is skipped. A failure while closing is logged, not thrown.
     */
    private void close(PreparedStatement pst) {
        try {
            if(pst!=null) {
                pst.close();
            }
        } catch(SQLException ex) {
            SqlError(ex);
        }
    }
    private void close(ResultSet rs) {
        try {
            if(rs!=null) {
                rs.close();
            }
        } catch(SQLException ex) {
            SqlError(ex);
        }
    }
    /**
     * Called on disable and before a reload replaces this object.
     */
    public void close() {
        try {
            if(connection!=null) connection.close();
        } catch(SQLException ex) {
            SqlError(ex);
        }
    }
    private void SqlError(SQLException ex) {
        // Logged at SEVERE with the full stack trace.
        plugin.getLogger().log(Level.SEVERE, "SQL Error", ex);
    }
}
