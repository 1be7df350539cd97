/*
 * Loads the plugin's YAML settings into public fields and takes the database host, port, name,
 * user and password from the core library's config rather than from this file. The constructor
 * first writes the default file if it is absent and reloads it from disk. It then clears and
 * refills the plugin's shared rank map, so plugin.ranks must already exist when it runs. Database
 * reads these fields later, so this object must be built first.
 */
package me.norrarel.destroyrank;

import java.util.ArrayList;
import java.util.List;

import me.norrarel.dscore.DsCore;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config extends YamlConfiguration {
    public String databaseDatabase, databaseHost, databasePort, databaseUser, databasePassword, databaseTable;
    public int timersReloadPlayers;
    public boolean playEffectNextRank;
    public int cooldownCommand;
    public double baseMoneyPay;
    public List<String> pvpProtectListRegions=new ArrayList();
    public boolean pvpProtectRegionsEnabled;
    public long killCooldownInterval;
    public boolean killCooldownEnabled;
    public int cooldownMegajumpSkill;
    public boolean skillSound;
    public int giveMin, giveMax;
    public long giveInterval;
    public Config(DestroyRank plugin) {
        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        FileConfiguration config=plugin.getConfig();
        this.databaseDatabase=DsCore.dscore_config.dataSourceDatabase;
        this.databaseHost=DsCore.dscore_config.dataSourceHost;
        this.databasePort=DsCore.dscore_config.dataSourcePort;
        this.databaseUser=DsCore.dscore_config.dataSourceUsername;
        this.databasePassword=DsCore.dscore_config.dataSourcePassword;
        // Only the table name is read from this plugin's config; it defaults to "ranks".
        this.databaseTable=config.getString("data_source.table", "ranks");
        this.timersReloadPlayers=config.getInt("timers.reload_players", 60);
        plugin.ranks.clear();
        // A "ranks" section must be present. Each direct child key becomes one rank id.
        for(String id : config.getConfigurationSection("ranks").getKeys(false)) {
            String s="ranks.".concat(id);
            int key=config.getInt(s+".kills", 0);
            // The "&" colour codes in the display name become "§". A missing skills list becomes
            // empty, and cooldown defaults to true.
            Rank rank=new Rank(key, id, config.getString(s+".name", "").replace("&", "§"), (List<String>) config.getList(s+".skills", new ArrayList()), config.getBoolean(s+".cooldown", true));
            // Ranks are keyed by their kill threshold, so two ranks with the same kills value
            // leave only the later one in the map.
            plugin.ranks.put(key, rank);
        }
        this.playEffectNextRank=config.getBoolean("play_effect_next_rank", true);
        this.cooldownCommand=config.getInt("cooldown_command", 2500);
        this.baseMoneyPay=config.getDouble("base_money_pay", 0);
        this.pvpProtectListRegions.clear();
        // The cleared list is then replaced by the list read from the config.
        this.pvpProtectListRegions=(List<String>) config.getList("regions.list", new ArrayList());
        this.pvpProtectRegionsEnabled = config.getBoolean("regions.enabled", true);
        // These two keys have no explicit default, so a missing key gives 0 and false.
        this.killCooldownInterval=config.getLong("interval.value");
        this.killCooldownEnabled=config.getBoolean("interval.enabled");
        this.cooldownMegajumpSkill=config.getInt("cooldown_megajump_skill", 10);
        this.skillSound=config.getBoolean("skill_sound", true);
        // The give_kills interval is read in minutes and stored in milliseconds. The default 1440
        // becomes 1440*60*1000 = 86,400,000, and the 60L makes the product a long.
        this.giveMin=config.getInt("give_kills.min", 10);
        this.giveMax=config.getInt("give_kills.max", 150);
        // Minutes to milliseconds
        this.giveInterval=config.getInt("give_kills.interval", 1440)*60L*1000;
    }
}
