/*
 * Loads the plugin's settings: the default config.yml is written if it is missing, the file is
 * reloaded from disk, and each value is copied into public fields that the rest of the plugin
 * reads directly. Database connection details and the core table name are copied from DsCore's
 * configuration rather than read from this file, so DsCore.dscore_config must already exist when
 * this constructor runs. Each child of the "factor" section becomes one pair in factorList,
 * mapping a rating threshold to a bonus percent.
 */
package me.norrarel.dsclans.config;

import java.util.Set;
import java.util.TreeMap;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dscore.DsCore;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

	public String dataSourceDatabase;
	public String dataSourceHost;
	public String dataSourcePort;
	public String dataSourceUsername;
	public String dataSourcePassword;
	public String dataSourceTableClans;
	public String dataSourceTableMembers;
	
	public String dataSource_CoreDbTable;

	public int clanNameMaxLength;
	public int clanNameMinLength;
	public String clanNameRegex;
	
	public int clanMessageMinLength;
	public int clanDescriptionMaxLength;
	public int maxUpgrade;
	
	public String backend;
	
	public String mysqlHost;
	public String mysqlPort;
	public String mysqlDatabase;
	public String mysqlUser;
	public String mysqlPassword;
	
	public boolean broadcastCreate;
	public boolean broadcastDisband;
	public boolean broadcastTag;
	public boolean broadcastDescription;
	public boolean broadcastRemovedescription;
	public boolean broadcastLeader;
	public boolean broadcastInvite;
	public boolean broadcastAccept;
	public boolean broadcastDeny;
	public boolean broadcastKick;
	public boolean broadcastLeave;
	public boolean broadcastHome;
	public boolean broadcastSethome;
	public boolean broadcastRemovehome;
	public boolean broadcastAddmoder;
	public boolean broadcastDelmoder;
	public boolean broadcastUpgrade;
	public boolean broadcastPvp;
	public boolean broadcastIcon;
	public boolean broadcastRemoveicon;
	
	public int ratingWinMin;
	public int ratingWinMax;
	public int ratingLoseMin;
	public int ratingLoseMax;
	
	public int timersCooldownHome;
	public int timersCooldownCommand;
	public int timersDisband;
	public int timersReloadClans;
	public int timersInvite;
	public int timersLeader;
	public int timersJoinAfterLeave;
	
	/**
	 * Maps a member rating threshold to a bonus percent. TreeMap keeps the thresholds in ascending
	 * order, which the kill handler relies on when it walks the keys and stops at the first one
	 * not reached. Two factor entries with the same rating_in_clan collapse into one, and the one
	 * read last wins.
	 */
	public final TreeMap<Integer, Integer> factorList = new TreeMap<Integer, Integer>();

	protected FileConfiguration config;
	
	public Config(){
		// Writing the bundled defaults and then reloading means a new Config also picks up edits
		// made to the file on disk since the last load.
		DsClans.dsclans_instance.saveDefaultConfig();
		DsClans.dsclans_instance.reloadConfig();
		config = DsClans.dsclans_instance.getConfig();

		// доступ MySQL берется от DsCore у которого есть таблица что-бы читать
		dataSourceDatabase = DsCore.dscore_config.dataSourceDatabase;
		dataSourceHost = DsCore.dscore_config.dataSourceHost;
		dataSourcePort = DsCore.dscore_config.dataSourcePort;
		dataSourceUsername = DsCore.dscore_config.dataSourceUsername;
		dataSourcePassword = DsCore.dscore_config.dataSourcePassword;

		dataSourceTableClans = config.getString("data_source.tables.clans", "clan_list");
		dataSourceTableMembers = config.getString("data_source.tables.members", "clan_members");
		
		dataSource_CoreDbTable = DsCore.dscore_config.dataSourceTable; // из ядра

		clanNameMaxLength = config.getInt("clan_name.length.max", 16);
		clanNameMinLength = config.getInt("clan_name.length.min", 3);
		
		// Unlike the other settings, no fallback is passed here, so a missing key yields whatever
		// the configuration's defaults hold, or 0.
		maxUpgrade = config.getInt("max_upgrade");

		backend = config.getString("backend", "sqlite");
		
		clanNameRegex = config.getString("clan_name.regex", "[а-яА-Яa-zA-Z0-9ёЁ]*");
		
		clanMessageMinLength = config.getInt("message_min_length", 3);
		clanDescriptionMaxLength = config.getInt("description_max_length", 40);
		
		broadcastCreate = config.getBoolean("broadcast.create", true);
		broadcastDisband = config.getBoolean("broadcast.disband", true);
		broadcastTag = config.getBoolean("broadcast.tag", true);
		broadcastDescription = config.getBoolean("broadcast.description", true);
		broadcastRemovedescription = config.getBoolean("broadcast.removedescription", true);
		broadcastLeader = config.getBoolean("broadcast.leader", true);
		broadcastInvite = config.getBoolean("broadcast.invite", true);
		broadcastAccept = config.getBoolean("broadcast.accept", true);
		broadcastDeny = config.getBoolean("broadcast.deny", true);
		broadcastKick = config.getBoolean("broadcast.kick", true);
		broadcastLeave = config.getBoolean("broadcast.leave", true);
		broadcastHome = config.getBoolean("broadcast.home", true);
		broadcastSethome = config.getBoolean("broadcast.sethome", true);
		broadcastRemovehome = config.getBoolean("broadcast.removehome", true);
		broadcastAddmoder = config.getBoolean("broadcast.addmoder", true);
		broadcastDelmoder = config.getBoolean("broadcast.delmoder", true);
		broadcastUpgrade = config.getBoolean("broadcast.upgrade", true);
		broadcastPvp = config.getBoolean("broadcast.pvp", true);
		broadcastIcon = config.getBoolean("broadcast.icon", true);
		broadcastRemoveicon = config.getBoolean("broadcast.removeicon", true);
		
		timersDisband = config.getInt("timers.disband", 21600);
		timersInvite = config.getInt("timers.invite", 15);
		timersCooldownHome = config.getInt("timers.cooldown_home", 10);
		timersCooldownCommand = config.getInt("timers.cooldown_command", 2500);
		timersReloadClans = config.getInt("timers.reload_clans", 60);
		// These defaults are written as products: 2 * 60 * 60 gives 7200 and 60 * 60 gives 3600.
		timersLeader = config.getInt("timers.leader", 2 * 60 * 60);
		timersJoinAfterLeave = config.getInt("timers.join_after_leave", 60 * 60);
		
		// Each kill or death picks a random amount from min to max inclusive. With the defaults of
		// 5 and 10, a win adds between 5 and 10 before any doubling or bonus.
		ratingWinMin = config.getInt("rating.win.min", 5);
		ratingWinMax = config.getInt("rating.win.max", 10);
		ratingLoseMin = config.getInt("rating.lose.min", 5);
		ratingLoseMax = config.getInt("rating.lose.max", 10);	
		
		factorList.clear();
		// The "factor" section must be present, because its keys are read straight from the
		// returned section. An entry missing rating_in_clan or factor_percent falls back to 0 for
		// that value.
		Set<String> listFactor = config.getConfigurationSection("factor").getKeys(false);
		for(String tmp : listFactor){
			factorList.put(
				config.getInt("factor."+tmp+".rating_in_clan", 0),
				config.getInt("factor."+tmp+".factor_percent", 0)
			);
		}
		
		// The value is read as a double with a fallback of 0 and boxed into the Double field
		// declared after the constructor.
		clanCreatePrice = config.getDouble("clan_create_price", 0);
	}
	
	public Double clanCreatePrice;
}
