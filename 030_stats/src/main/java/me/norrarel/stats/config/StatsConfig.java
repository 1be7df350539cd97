/*
 * Loads the plugin's configuration into public fields in the constructor, so settings are then
 * read as plain fields. The constructor first writes the default config file if none exists and
 * reloads it from disk. It then reads each key with a fallback default. The strings section is
 * walked into a list, and the class and color-percent-pvp sections into level-sorted maps. The two
 * clans table names are copied from the DsClans plugin's config instead of this file. Although the
 * class extends YamlConfiguration, every other value comes from the plugin's FileConfiguration
 * held in configFile.
 */
package me.norrarel.stats.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import me.norrarel.dsclans.DsClans;
import me.norrarel.stats.Stats;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsConfig extends YamlConfiguration {

	// Файл со списком игроков и статистиками
	public static final String DATABASE_SQLITE = "database.db";
	public static final String DATABASE_FILE = "database.yml";

	// Таблицы с кланами и с игроками (из плагина DsClans)
	public String pluginDestroyClansTableClans;
	public String pluginDestroyClansTableMembers;

	/**
	 * Connection details and table and column names for the stats database; every value, the port
	 * included, is kept as a string, and each key falls back to its own default when absent.
	 */
	public String datasrcHost;
	public String datasrcPort;
	public String datasrcUser;
	public String datasrcPass;
	public String datasrcDatabase;
	public String datasrcTableName;
	public String datasrcColNick;
	public String datasrcColGameTime;
	public String datasrcColWin;
	public String datasrcColLose;
	public String datasrcColRating;
	public String datasrcColLikeCount;
	public String datasrcColLikeNicks;
	public String datasrcColRealNick;
	
	// Строки для вывода в стате
	public List<String> strings = new ArrayList<String>();
	
	public String strVisitOffline;
	public String strVisitOnline;

	public String msgNoData;
	
	/**
	 * Scheduler and PvP numbers are read as ints; the defaults are 60, 60, 120 and a rating range
	 * of 5 to 20.
	 */
	public int afkInterval;	
	public int updateInterval;
	public int pvpCooldownKill;
	public int pvpRewardRatingMin;
	public int pvpRewardRatingMax;
	
	/**
	 * Player class descriptions keyed by required level; as a TreeMap it iterates in ascending
	 * level order.
	 */
	public TreeMap<Integer, String> clazz = new TreeMap<Integer, String>();
	public String msgSelfPlayerClassUp, msgAllPlayersClassUp;

	public boolean centerEnable;
	public int centerWidthScreen;

	/**
	 * Colour codes keyed by percent level, sorted ascending by level and filled from the
	 * color-percent-pvp section.
	 */
	public final TreeMap<Integer, String> colorPercentPVP = new TreeMap<Integer, String>();

	// wipe
	public String wipeDefaultGroup;
	
	// PVP-protect
	public boolean pvpProtectEnable;
	/**
	 * Region names where PvP protection applies and the commands blocked there; the constructor
	 * replaces both lists as whole objects.
	 */
	public List<String> pvpProtectListRegions = new ArrayList<String>();
	public List<String> pvpProtectListCommands = new ArrayList<String>();
	public String pvpProtectMsgOnjoinRegion;
	public String pvpProtectMsgUnallowedCmd;
	
	// anti-relog
	public boolean arMotdEnabled;
	public String arMotdMessage;
	public boolean arMobsLoggerEnabled;
	public boolean arMobsPassiveLoggerEnabled;
	public boolean arPvpTagMessageEnabled;
	public String arPvpTagMessageTag;
	public String arPvpTagMessageUnTag;
	public int arPvpCombatLogNPCDespawnDelay;
	public boolean arPvpCombatLogNPCDefaultAggressive;
	public boolean arPvpCombatLogDropItems;
	public boolean arPvpCombatLogDropArmor;
	public boolean arPvpCombatLogDropExp;
	public boolean arPvpCommandDisallowAll;
	public int arPvpCommandFreezeDuration;
	public String arPvpCommandFreezeMessage;
	/**
	 * Anti-relog command lists, replaced by the config lists, or by new empty lists when the keys
	 * are absent.
	 */
	public List<String> arPvpCommandDisallowedList = new ArrayList<String>();
	public List<String> arPvpCommandWhiteList = new ArrayList<String>();
	
	/**
	 * The plugin configuration the constructor reads from; this object's own YAML content is not
	 * used for these settings.
	 */
	protected FileConfiguration configFile;

	// like give
	public int likegiveMin;
	public int likegiveMax;
	/**
	 * Interval between like gives in milliseconds, converted from minutes in the constructor.
	 */
	public long likegiveInterval;

	/**
	 * Создание нового конфига
	 */
	@SuppressWarnings("unchecked")
	public StatsConfig(Stats instance) {
		// saveDefaultConfig writes the bundled config.yml only when no file exists, and
		// reloadConfig then re-reads it from disk, so edits made since startup are picked up.
		instance.saveDefaultConfig();
		instance.reloadConfig();
		configFile = instance.getConfig();
		
		// Настройки mysql
		datasrcHost = configFile.getString("data-source.host", "127.0.0.1");
		datasrcPort = configFile.getString("data-source.port", "3306");
		datasrcDatabase = configFile.getString("data-source.database", "database");
		datasrcUser = configFile.getString("data-source.username", "database_user");
		datasrcPass = configFile.getString("data-source.password", "database_password");
		datasrcTableName = configFile.getString("data-source.tablename", "stats_users");
		datasrcColNick = configFile.getString("data-source.column-nick", "nick");
		datasrcColGameTime = configFile.getString("data-source.column-gametime", "gametime");
		datasrcColWin = configFile.getString("data-source.column-win", "win");
		datasrcColLose = configFile.getString("data-source.column-lose", "lose");
		datasrcColRating = configFile.getString("data-source.column-rating", "rating");
		datasrcColLikeCount = configFile.getString("data-source.column-like-count", "likecount");
		datasrcColLikeNicks = configFile.getString("data-source.column-like-nicks", "likenicks");
		datasrcColRealNick = configFile.getString("data-source.column-realnick", "realnick");
		
		// Преобразовываем блок strings в список строк
		strings.clear();
		// The strings section must exist, because getConfigurationSection returns null otherwise
		// and the constructor throws a NullPointerException. Only the values are kept, not the
		// keys, in the order getKeys returns them.
		Set<String> listKeys = configFile.getConfigurationSection("strings").getKeys(false);
		for (String tmp : listKeys)
			strings.add(configFile.getString("strings." + tmp, ""));
		
		// Настройки для пометки оффлайн/онлайн игроков
		strVisitOffline = configFile.getString("strings-visit.offline", "&cОффлайн (заходил %timevisit% назад)");
		strVisitOnline = configFile.getString("strings-visit.online", "&aОнлайн");
		
		// Сообщение если статистики нет
		msgNoData = configFile.getString("message-no-data", "Нет данных");
		
		// Интервал проверки AFK
		afkInterval = configFile.getInt("scheduler.afk-interval", 60);
		
		// Интервал обновления статистики
		updateInterval = configFile.getInt("scheduler.update-interval", 60);
		
		// [PVP] Кулдаун на добавление очков
		pvpCooldownKill = configFile.getInt("pvp.cooldown-kill", 120);
		
		// [PVP] Рейтинг при убийстве в ПВП
		pvpRewardRatingMin = configFile.getInt("pvp.reward-rating.min", 5);
		pvpRewardRatingMax = configFile.getInt("pvp.reward-rating.max", 20);

		// Классы игроков
		clazz.clear();
		Set<String> listClass = configFile.getConfigurationSection("class").getKeys(false);
		// Each class entry contributes a level-to-description pair; a missing level becomes 0, and
		// of two entries with the same level only the later one is kept. Example: levels 50 and 10
		// give a map ordered 10 then 50.
		for (String tmp : listClass) {
			clazz.put(configFile.getInt("class." + tmp + ".level", 0), 
					  configFile.getString("class." + tmp + ".description", "Нет описания"));
		}
		
		// Значения строк для вывода повышения класса игрока
		msgSelfPlayerClassUp = configFile.getString("messages.self-player", "");
		msgAllPlayersClassUp = configFile.getString("messages.all-players", "");
		
		// Настройки для центровки
		centerEnable = configFile.getBoolean("center.enable", true);
		centerWidthScreen = configFile.getInt("center.width-screen", 70);
		
		// Раскрашивание строки проценты P:V
		colorPercentPVP.clear();
		// Same pattern as the class section: this section must exist, a missing level maps to 0
		// and a missing colour to &f, and duplicate levels keep the last entry.
		Set<String> listColor = configFile.getConfigurationSection("color-percent-pvp").getKeys(false);
		for (String tmp : listColor) {
			colorPercentPVP.put(configFile.getInt("color-percent-pvp." + tmp + ".level", 0), 
					  configFile.getString("color-percent-pvp." + tmp + ".color", "&f"));
		}
		
		// Настройка для /wipe
		wipeDefaultGroup = configFile.getString("wipe-cfg.default-group", "default");
		
		// Настройка для PVP-protect
		pvpProtectEnable = configFile.getBoolean("pvp-protect.enable", true);
		
		// clear empties the field's initial list, which the next line then replaces with the list
		// returned by getList; the empty default list is used only when the key is absent.
		pvpProtectListRegions.clear();
		// The unchecked cast does not check individual elements, so a non-string entry in the YAML
		// list surfaces only when it is read as a String.
		pvpProtectListRegions = (List<String>) configFile.getList("pvp-protect.available-regions", new ArrayList<String>());
		
		pvpProtectListCommands.clear();
		pvpProtectListCommands = (List<String>) configFile.getList("pvp-protect.unallowed-commands", new ArrayList<String>());
		
		pvpProtectMsgOnjoinRegion = configFile.getString("pvp-protect.message-onjoin-region", "&В этом регионе отключены креатив, полёт и скорость!");
		pvpProtectMsgUnallowedCmd = configFile.getString("pvp-protect.message-unallowed-command", "&4Эта команда запрещена в этом регионе!");
		
		
		// Settings for anti-relog
		arMotdEnabled = configFile.getBoolean("anti-relog.MOTD.Enabled", true);
		// Anti-relog keys use capitalised names such as MOTD and Tag-Message; config paths are
		// case-sensitive, so the YAML must match them exactly.
		arMotdMessage = configFile.getString("anti-relog.MOTD.Message", "&eWelcome to the server.");
		
		arMobsLoggerEnabled = configFile.getBoolean("anti-relog.Mobs.Logger-Enabled", false);
		
		arMobsPassiveLoggerEnabled = configFile.getBoolean("anti-relog.Mobs.Passive-Logger-Enabled", false);
		
		arPvpTagMessageEnabled = configFile.getBoolean("anti-relog.PvP.Tag-Message.Enabled", true);
		arPvpTagMessageTag = configFile.getString("anti-relog.PvP.Tag-Message.Tag", "&cYou have been tagged and are now in combat. Logging off will result in penalty.");
		arPvpTagMessageUnTag = configFile.getString("anti-relog.PvP.Tag-Message.Un-Tag", "&aYou are not in combat anymore.");
		
		arPvpCombatLogNPCDespawnDelay = configFile.getInt("anti-relog.PvP.CombatLog.NPC.Despawn-Delay", 120);
		arPvpCombatLogNPCDefaultAggressive = configFile.getBoolean("anti-relog.PvP.CombatLog.NPC.Default-Aggressive", false);
		arPvpCombatLogDropItems = configFile.getBoolean("anti-relog.PvP.CombatLog.Drop.Items", true);
		arPvpCombatLogDropArmor = configFile.getBoolean("anti-relog.PvP.CombatLog.Drop.Armor", true);
		arPvpCombatLogDropExp = configFile.getBoolean("anti-relog.PvP.CombatLog.Drop.Exp", true);
		
		arPvpCommandDisallowAll = configFile.getBoolean("anti-relog.PvP.Command.Disallow-All", false);
		arPvpCommandFreezeDuration = configFile.getInt("anti-relog.PvP.Command.Freeze-Duration", 7);
		arPvpCommandFreezeMessage = configFile.getString("anti-relog.PvP.Command.Freeze-Message", "&cThere no running away from a battle!");
		arPvpCommandDisallowedList = (List<String>) configFile.getList("anti-relog.PvP.Command.Disallowed-List", new ArrayList<String>());
		arPvpCommandWhiteList = (List<String>) configFile.getList("anti-relog.PvP.Command.WhiteList", new ArrayList<String>());
		
		// Таблицы плагина DsClans
		pluginDestroyClansTableClans = DsClans.dsclans_config.dataSourceTableClans;
		pluginDestroyClansTableMembers = DsClans.dsclans_config.dataSourceTableMembers;
		
		// Get settings for Like Give
		likegiveMin = configFile.getInt("likegive.min", 5);
		likegiveMax = configFile.getInt("likegive.max", 15);
		int tmpInterval = configFile.getInt("likegive.interval", 300);
		// Minutes are converted to milliseconds, so the default 300 gives 300*60*1000 =
		// 18,000,000. The multiplication is done in int before widening to long, so values above
		// 35791 minutes overflow.
		likegiveInterval = tmpInterval * 60 * 1000; // Конвертация в миллисекунды		
	}
}
