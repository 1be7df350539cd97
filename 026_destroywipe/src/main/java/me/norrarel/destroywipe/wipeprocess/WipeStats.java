/*
 * Removes Stats rows for players who are neither on the undelete list nor active within the
 * configured number of days. The Stats plugin's scheduled tasks are cancelled first. Its players
 * cache is then cleared and reloaded, and rank loading is started again with runLoadRanksAsync,
 * which also runs when the table is empty. The whole wipe is skipped with a warning when Stats
 * support is disabled in the settings.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;
import me.norrarel.stats.Stats;

import org.bukkit.Bukkit;

/**
 * WipeStats - class for working with Stats data.
 */
public class WipeStats {

    public static void wipe() {
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();

        // This returns before any tasks are cancelled, so the Stats plugin keeps running
        // untouched.
        if (!instance.settings.statsEnabled) {
            log.warning(messages.getMessage("wipe_plugin_process.plugin_not_enabled").replace("{PLUGIN_NAME}", "Stats"));
            return;
        }

        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "Stats"));

        // Fill the map of players
        Utils.getPlayersMap();

        // Fill in the list of unremovable players
        Utils.getListUndeletePlayers();

        // Stats tasks are stopped during the wipe. Both later return paths restart rank loading.
        Stats pluginStats = (Stats) Bukkit.getPluginManager().getPlugin("Stats");
        log.info(messages.getMessage("stats.scheduler.cancel"));
        Bukkit.getScheduler().cancelTasks(pluginStats);

        // Get the list of players from the Players table
        HashSet<Integer> players_list = database.statsGetPlayers();

        // Number of players found
        int count = players_list.size();
        // There is nothing to delete, but rank loading still has to be started again.
        if (players_list.size() == 0) {
            log.info(messages.getMessage("stats.processing.no_players_found"));

            log.info(messages.getMessage("stats.scheduler.start"));
            Stats.stats_instance.runLoadRanksAsync();
            return;
        }

        // The number of players found
        log.info(messages.getMessage("stats.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));

        // Filter players not deleted by time
        if (instance.settings.statsWipeTimeEnabled) {

            // Uses the same day-to-millisecond cutoff as the PluginCore wipe. For example, 14 days
            // gives 1,209,600,000 ms before now.
            long limit_time = System.currentTimeMillis() - ((new Long(instance.settings.statsWipeTimeDays) * 86400) * 1000);
            for (int player_id : players_list) {
                String player_nickname = instance.map_players.get(player_id);

                // Only nicknames that are known and not already kept are checked. Here, protection
                // comes only from the undelete list and this time rule.
                if (player_nickname != null && !instance.list_undelete_players.contains(player_nickname)) {
                    PlayerData player_data = DsCore.dscore_players.get(player_nickname);

                    long last_logout = player_data.getLastLogout();
                    long last_time = player_data.getLastLogin();

                    if (last_time < last_logout) {
                        last_time = last_logout;
                    }

                    // The later of login and logout must be strictly after the cutoff for the
                    // player to be kept.
                    if (limit_time < last_time) {
                        instance.list_undelete_players.add(player_nickname);
                    }
                }
            }
        }

        // Form a list of unremovable users
        List<Integer> list = new ArrayList<>();
        for (String player_nickname : instance.list_undelete_players) {
            PlayerData player_data = DsCore.dscore_players.get(player_nickname);
            if (player_data != null) {
                list.add(player_data.getId());
            }
        }

        // Deletes every Stats row except those whose ids are in the comma-joined list. Nicknames
        // without cached PlayerData add no id and so are not protected.
        database.statsDeletePlayers(Utils.implodeInteger(list, ","));

        // Results
        count = count - database.statsGetPlayers().size();
        if (count == 0) {
            log.info(messages.getMessage("stats.processing.not_delete_any_players"));
        } else {
            log.info(messages.getMessage("stats.processing.deleted_count_players")
                    .replace("{PLAYERS_COUNT}", String.valueOf(count))
                    .replace("{PLURAL_PLAYERS}", StringUtils.formatPlural(count, messages.getMessage("plural.player_1"),
                                    messages.getMessage("plural.player_2"),
                                    messages.getMessage("plural.player_5")
                            )
                    )
            );
        }

        // Reloading the database and rebuilding the top
        log.info(messages.getMessage("stats.reload_db"));
        // The cache is cleared before load so removed players disappear from memory. Ranks are
        // rebuilt afterwards from the reloaded data.
        Stats.stats_players.clear();
        Stats.stats_db.load();

        log.info(messages.getMessage("stats.scheduler.start"));
        Stats.stats_instance.runLoadRanksAsync();

        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "Stats"));
    }
}
