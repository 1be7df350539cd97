/*
 * Removes stale player rows from PluginCore's Players table while keeping protected players.
 * Nicknames to keep are gathered into the shared instance.list_undelete_players from the bank,
 * clan, rank and stats data (each when enabled) and from the inactivity cutoff. They are then
 * turned into ids through DsCore's cached PlayerData, and every other row is deleted. PluginCore's
 * scheduled tasks are cancelled before any of this and restarted through post_enable, both on the
 * early return and after the data is reloaded.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Settings;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;

/**
 * WipePluginCore - class for working with PluginCore's data.
 */
public class WipePluginCore {

    public static void wipe() {
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        Settings settings = instance.settings;

        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "PluginCore"));
        // Fill the map of players
        Utils.getPlayersMap();

        // Fill in the list of unremovable players
        Utils.getListUndeletePlayers();

        // PluginCore's scheduled tasks are stopped so they do not touch player data while rows are
        // being deleted. Every path that returns after this point calls post_enable to start them
        // again.
        DsCore pluginCore = (DsCore) Bukkit.getPluginManager().getPlugin("PluginCore");
        log.info(messages.getMessage("plugin_core.scheduler.cancel"));
        Bukkit.getScheduler().cancelTasks(pluginCore);

        // Keep players that have bank data
        if (settings.bankEnabled) {
            // Database ids are turned into nicknames through map_players. An id with no entry in
            // that map is skipped, so it protects no one.
            for (int player_id : database.bankGetPlayersList()) {
                String player_nickname = instance.map_players.get(player_id);
                if (player_nickname != null) {
                    instance.list_undelete_players.add(player_nickname);
                }
            }
        }

        // Keep clan members
        if (settings.clansEnabled) {
            for (int player_id : database.clansGetMembersList()) {
                String player_nickname = instance.map_players.get(player_id);
                if (player_nickname != null) {
                    instance.list_undelete_players.add(player_nickname);
                }
            }
        }

        // Keep players that have rank data
        if (settings.rankEnabled) {
            for (int player_id : database.rankGetPlayersList()) {
                String player_nickname = instance.map_players.get(player_id);
                if (player_nickname != null) {
                    instance.list_undelete_players.add(player_nickname);
                }
            }
        }

        // Keep players that have stats data
        if (settings.statsEnabled) {
            for (int player_id : database.statsGetPlayers()) {
                String player_nickname = instance.map_players.get(player_id);
                if (player_nickname != null) {
                    instance.list_undelete_players.add(player_nickname);
                }
            }
        }

        // Get the list of players from the Players table
        HashSet<Integer> core_list = database.coreGetPlayers();

        // Number of players found
        int count = core_list.size();
        // With no rows there is nothing to delete. The tasks cancelled above must still be
        // restarted before returning.
        if (core_list.size() == 0) {
            log.info(messages.getMessage("plugin_core.processing.no_players_found"));

            log.info(messages.getMessage("plugin_core.scheduler.start"));
            DsCore.dscore_instance.post_enable();
            return;
        }

        // The number of players found
        log.info(messages.getMessage("plugin_core.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));

        // Builds the cutoff in milliseconds. The Long operand makes the multiplication run in
        // long. For example, 30 days gives 30 * 86400 * 1000 = 2,592,000,000 ms before now, which
        // is already past the int range.
        long limit_time = System.currentTimeMillis() - ((new Long(instance.settings.coreWipeTimeDays) * 86400) * 1000);
        for (int player_id : core_list) {
            String player_nickname = instance.map_players.get(player_id);

            if (player_nickname != null) {
                // The time rule applies only when it is enabled. Nicknames that are already kept
                // are not looked up again. With the rule disabled, only players protected by the
                // plugin lists above or by the undelete list survive.
                if (instance.settings.coreWipeTimeEnabled && !instance.list_undelete_players.contains(player_nickname)) {
                    PlayerData player_data = DsCore.dscore_players.get(player_nickname);

                    long last_logout = player_data.getLastLogout();
                    long last_time = player_data.getLastLogin();

                    // The player's last activity is the later of login and logout.
                    if (last_time < last_logout) {
                        last_time = last_logout;
                    }

                    // A player is kept only if their last activity is strictly after the cutoff.
                    // Activity exactly at the cutoff does not protect them.
                    if (limit_time < last_time) {
                        instance.list_undelete_players.add(player_nickname);
                    }
                }
            }
        }
        // The delete works by numeric id, so the kept nicknames are turned into ids here.
        List<Integer> list = new ArrayList<>();

        // Form a list of unremovable users
        for (String player_nickname : instance.list_undelete_players) {
            PlayerData player_data = DsCore.dscore_players.get(player_nickname);
            // A nickname with no cached PlayerData adds no id, so that player is not protected
            // from deletion.
            if (player_data != null) {
                list.add(player_data.getId());
            }
        }

        // Delete all entries from the player table except those that are not to be deleted.
        database.coreDeletePlayers(Utils.implodeInteger(list, ","));

        // Results
        count = count - database.coreGetPlayers().size();
        // The number deleted is the row count before the delete minus the count from a fresh
        // query. For example, 120 before and 95 after gives 25.
        if (count == 0) {
            log.info(messages.getMessage("plugin_core.processing.not_delete_any_players"));
        } else {
            log.info(messages.getMessage("plugin_core.processing.deleted_count_players")
                    .replace("{PLAYERS_COUNT}", String.valueOf(count))
                    .replace("{PLURAL_PLAYERS}", StringUtils.formatPlural(count, messages.getMessage("plural.player_1"),
                                    messages.getMessage("plural.player_2"),
                                    messages.getMessage("plural.player_5")
                            )
                    )
            );
        }

        log.info(messages.getMessage("plugin_core.reload_db"));
        // The cache is cleared before load so that entries for deleted players do not stay in
        // memory.
        DsCore.dscore_players.clear();
        DsCore.dscore_db.load();

        log.info(messages.getMessage("plugin_core.scheduler.start"));
        DsCore.dscore_instance.post_enable();

        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "PluginCore"));
    }
}
