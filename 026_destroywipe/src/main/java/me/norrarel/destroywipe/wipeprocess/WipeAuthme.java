/*
 * Wipes AuthMe accounts, keeping players on the network's protected list and, when enabled,
 * players seen within the configured number of days. The method fills the shared
 * protected-nickname list on the plugin instance, and may add recent players to it. It passes that
 * list, joined with commas, to the data source's AuthMe delete call. The number of deleted
 * accounts is the player count before the delete minus the count after it.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.HashSet;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

public class WipeAuthme {

    /*
     * Выполнение очистки/вайпа плагина AuthMe
    */

    public static void wipe(){
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        if(!instance.settings.authmeEnabled){
            log.warning(messages.getMessage("wipe_plugin_process.plugin_not_enabled").replace("{PLUGIN_NAME}", "AuthMe"));
            return;
        }
        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "AuthMe"));
        // получаем список игроков сети, защищаемых от вайпа
        Utils.getListUndeletePlayers();
        // получаем список игроков плагина AuthMe
        HashSet<String> players_list = database.authmeGetPlayersList();
        // This pre-delete count is reused after the delete call to work out how many accounts
        // went.
        int count = players_list.size();
        if(count == 0){
            log.info(messages.getMessage("authme.processing.no_players_found"));
            return;
        }
        log.info(messages.getMessage("authme.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));
        // если включена защита игроков, которые заходили на сервер последние N дней
        if(instance.settings.authmeWipeTimeEnabled){
            // The first factor is a Long, so the whole product is computed in long arithmetic. For
            // example, 30 days gives 30 × 86,400,000 = 2,592,000,000 ms, which is larger than the
            // int maximum.
            long limit_time = System.currentTimeMillis() - new Long(instance.settings.authmeWipeTimeDays) * 24L * 3600L * 1000L;
            for(String player_nickname : players_list){
                // Null nicknames are skipped, and so are names already protected, so the protected
                // list gets no duplicates.
                if(player_nickname == null || instance.list_undelete_players.contains(player_nickname)) continue;
                PlayerData player_data = DsCore.dscore_players.get(player_nickname);
                // A player with no core PlayerData entry gets no time-based protection.
                if(player_data == null) continue;
                long last_logout = player_data.getLastLogout();
                long last_time = player_data.getLastLogin();
                // Last activity is the later of the login and logout times.
                if(last_time < last_logout) last_time = last_logout;
                // The comparison is strict, so a player whose last activity equals the cutoff
                // exactly is not protected.
                if(limit_time < last_time) instance.list_undelete_players.add(player_nickname);
            }
        }
        // после удаления из списка игроков тех, кого нельзя трогать, осуществляем их удаление из базы данных
        database.authmeDeletePlayers(Utils.implode(instance.list_undelete_players, ","));
        // получаем количество удаленных игроков из базы данных
        count -= database.authmeGetPlayersList().size();
        // For example, 120 players before the delete and 95 after gives 25, which is logged with a
        // pluralised noun; 0 gets its own message.
        if(count == 0){
            log.info(messages.getMessage("authme.processing.not_delete_any_players"));
        } else {
            log.info(
                    messages.getMessage("authme.processing.deleted_count_players")
                            .replace("{PLAYERS_COUNT}", String.valueOf(count))
                            .replace("{PLURAL_PLAYERS}",
                                    StringUtils.formatPlural(
                                            count,
                                            messages.getMessage("plural.player_1"),
                                            messages.getMessage("plural.player_2"),
                                            messages.getMessage("plural.player_5")
                                    )
                            )
            );
        }
        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "AuthMe"));
    }
}
