/*
 * Collects the wipe configuration from two sources: database connection details and the core table
 * come from PluginCore's static config, while per-plugin switches, wipe-time limits and extra
 * table names come from this plugin's config.yml. For DestroyClans, DestroyRank, DestroyBank,
 * Stats and AuthMe the configured enabled flag is forced to false, with a logged error, when that
 * plugin is absent or disabled. The table names for the first four are read from those plugins'
 * own configs only when they are present, so they stay null when the flag is off. Construct it
 * only after instance.messages is loaded.
 */
package me.norrarel.destroywipe;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.dsbank.DsBank;
import me.norrarel.dsbank.config.DsBankConfig;
import me.norrarel.dsclans.DsClans;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.stats.Stats;
import me.norrarel.stats.config.StatsConfig;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class Settings
{
    /**
     * Connection fields are copied from the core plugin's config, not read from config.yml.
     */
    public String dataSourceDatabase;
    public String dataSourceHost;
    public String dataSourcePort;
    public String dataSourceUsername;
    public String dataSourcePassword;

    /**
     * Read from default_group, falling back to "user".
     */
    public String  defaultGroup;

    public boolean clansEnabled;
    public String clansTableClans;
    public String clansTableMembers;
    /**
     * Wipe-time settings are read whether or not the plugin is enabled; the defaults are off and
     * 45 days.
     */
    public boolean  clansWipeTimeEnabled;
    public int      clansWipeTimeDays;

    public boolean rankEnabled;
    public String rankTable;
    public boolean  rankWipeTimeEnabled;
    public int      rankWipeTimeDays;

    public boolean bankEnabled;
    public String bankTable;
    public boolean  bankWipeTimeEnabled;
    public int      bankWipeTimeDays;

    public boolean statsEnabled;
    public String statsTable;
    public boolean  statsWipeTimeEnabled;
    public int      statsWipeTimeDays;

    public boolean authmeEnabled;
    public String authmeTable;
    public boolean  authmeWipeTimeEnabled;
    public int      authmeWipeTimeDays;

    public String coreTable;
    public boolean  coreWipeTimeEnabled;
    public int      coreWipeTimeDays;

    public String pexTablePermissions;
    public String pexTableInheritance;
    public String pexTableEntity;

    public boolean bansEnable;
    public String bansTable;

    public Settings(DestroyWipe instance)
    {
        Messages messages = instance.messages;

        // saveDefaultConfig writes the bundled config.yml only if none exists; reloadConfig then
        // rereads it from disk, so a reload sees edits.
        instance.saveDefaultConfig();
        instance.reloadConfig();
        FileConfiguration config = instance.getConfig();

        dataSourceDatabase = DsCore.dscore_config.dataSourceDatabase;
        dataSourceHost = DsCore.dscore_config.dataSourceHost;
        dataSourcePort = DsCore.dscore_config.dataSourcePort;
        dataSourceUsername = DsCore.dscore_config.dataSourceUsername;
        dataSourcePassword = DsCore.dscore_config.dataSourcePassword;

        defaultGroup = config.getString("default_group", "user");

        clansEnabled = config.getBoolean("plugins.DestroyClans.enabled", true);
        // Only a configured true triggers the presence check; on failure the table names remain
        // null.
        if(clansEnabled)
        {
            Plugin plgDestroyClans = Bukkit.getPluginManager().getPlugin("DestroyClans");
            if(plgDestroyClans == null || !plgDestroyClans.isEnabled())
            {
                instance.getLogger().severe(messages.getMessage("plugin_not_found").replace("{PLUGIN_NAME}", "DestroyClans"));
                clansEnabled = false;
            }
            else
            {
                clansTableClans = DsClans.dsclans_config.dataSourceTableClans;
                clansTableMembers = DsClans.dsclans_config.dataSourceTableMembers;
            }
        }
        clansWipeTimeEnabled = config.getBoolean("plugins.DestroyClans.wipe_time.enabled", false);
        clansWipeTimeDays = config.getInt("plugins.DestroyClans.wipe_time.days", 45);

        rankEnabled = config.getBoolean("plugins.DestroyRank.enabled", true);
        if(rankEnabled)
        {
            // The table is read through DestroyRank.getInstance() rather than the fetched plugin
            // object, which is only used for the enabled check.
            DestroyRank plgDestroyRank = (DestroyRank) Bukkit.getPluginManager().getPlugin("DestroyRank");
            if(plgDestroyRank != null && plgDestroyRank.isEnabled())
            {
                rankTable = DestroyRank.getInstance().config.databaseTable;
            }
            else
            {
                instance.getLogger().severe(messages.getMessage("plugin_not_found").replace("{PLUGIN_NAME}", "DestroyRank"));
                rankEnabled = false;
            }
        }
        rankWipeTimeEnabled = config.getBoolean("plugins.DestroyRank.wipe_time.enabled", false);
        rankWipeTimeDays = config.getInt("plugins.DestroyRank.wipe_time.days", 45);

        bankEnabled = config.getBoolean("plugins.DestroyBank.enabled", true);
        if(bankEnabled)
        {
            Plugin plgDestroyBank = Bukkit.getPluginManager().getPlugin("DestroyBank");
            if(plgDestroyBank != null && plgDestroyBank.isEnabled())
            {
                DsBankConfig pluginDestroyBankConfig = DsBank.dsbank_config;
                bankTable = pluginDestroyBankConfig.dsbank_DbTable;
            }
            else
            {
                instance.getLogger().severe(messages.getMessage("plugin_not_found").replace("{PLUGIN_NAME}", "DestroyBank"));
                bankEnabled = false;
            }
        }
        bankWipeTimeEnabled = config.getBoolean("plugins.DestroyBank.wipe_time.enabled", false);
        bankWipeTimeDays = config.getInt("plugins.DestroyBank.wipe_time.days", 45);

        statsEnabled = config.getBoolean("plugins.Stats.enabled", true);
        if(statsEnabled)
        {
            Plugin plgStats = Bukkit.getPluginManager().getPlugin("Stats");
            if(plgStats != null && plgStats.isEnabled())
            {
                StatsConfig pluginStatsConfig = Stats.stats_config;
                statsTable = pluginStatsConfig.datasrcTableName;
            }
            else
            {
                instance.getLogger().severe(messages.getMessage("plugin_not_found").replace("{PLUGIN_NAME}", "Stats"));
                statsEnabled = false;
            }
        }
        statsWipeTimeEnabled = config.getBoolean("plugins.Stats.wipe_time.enabled", false);
        statsWipeTimeDays = config.getInt("plugins.Stats.wipe_time.days", 45);

        // Only the presence of AuthMe is checked; its table name comes from this plugin's config
        // instead.
        authmeEnabled = config.getBoolean("plugins.AuthMe.enabled", true);
        if(authmeEnabled)
        {
            Plugin plgAuthMe = Bukkit.getPluginManager().getPlugin("AuthMe");
            if(plgAuthMe == null || !plgAuthMe.isEnabled())
            {
                instance.getLogger().severe(messages.getMessage("plugin_not_found").replace("{PLUGIN_NAME}", "AuthMe"));
                authmeEnabled = false;
            }
        }
        // Defaults to "authme" and is read even when AuthMe is disabled.
        authmeTable = config.getString("data_source.authme_table", "authme");
        authmeWipeTimeEnabled = config.getBoolean("plugins.AuthMe.wipe_time.enabled", false);
        authmeWipeTimeDays = config.getInt("plugins.AuthMe.wipe_time.days", 45);

        // PluginCore has no enabled flag here because startup already requires it, so its table
        // and wipe-time settings are always loaded.
        coreTable = DsCore.dscore_config.dataSourceTable;
        coreWipeTimeEnabled = config.getBoolean("plugins.PluginCore.wipe_time.enabled", false);
        coreWipeTimeDays = config.getInt("plugins.PluginCore.wipe_time.days", 45);

        // PermissionsEx table names come only from config.yml with no plugin presence check.
        pexTablePermissions = config.getString("data_source.permissionsex.tables.permissions", "permissions");
        pexTableInheritance = config.getString("data_source.permissionsex.tables.inheritance", "permissions_inheritance");
        pexTableEntity = config.getString("data_source.permissionsex.tables.entity", "permissions_entity");

        // check_bans defaults to true and banlist_table to "banlist".
        bansEnable = config.getBoolean("check_bans", true);
        bansTable = config.getString("banlist_table", "banlist");
    }
}
