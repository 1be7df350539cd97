/*
 * Wipes DestroyRank player records, keeping the network's protected players and, when enabled,
 * players active within the configured days. It loads the id-to-nickname map and the protected
 * list into the plugin instance, then stops every scheduled task of the rank plugin. Protected
 * nicknames are converted to core player ids and passed, joined with commas, to the rank delete
 * call. The deleted count is found by querying the table again. The plugin's in-memory players are
 * then cleared, its database is reloaded and the async rank load is restarted.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;

public class WipeDestroyRank {

    /*
     * Выполнение очистки/вайпа плагина DestroyRank
    */

    public static void wipe(){
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        if(!instance.settings.rankEnabled){
            log.warning(messages.getMessage("wipe_plugin_process.plugin_not_enabled").replace("{PLUGIN_NAME}", "DestroyRank"));
            return;
        }
        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "DestroyRank"));
        // нам нужно иметь список всех игроков и их id
        Utils.getPlayersMap();
        // получаем список игроков сети, защищаемых от вайпа
        Utils.getListUndeletePlayers();
        // получаем плагин и останавливаем его задачи
        DestroyRank plugin = (DestroyRank)Bukkit.getPluginManager().getPlugin("DestroyRank");
        log.info(messages.getMessage("destroy_rank.scheduler.cancel"));
        // From here on, both exits call runLoadRanksAsync, so the cancelled tasks are always
        // restarted.
        Bukkit.getScheduler().cancelTasks(plugin);
        // получаем список игроков
        HashSet<Integer> players_id_list = database.rankGetPlayersList();
        int count = players_id_list.size();
        // With no rank rows there is nothing to delete or reload, only the cancelled tasks to
        // restart.
        if(count == 0){
            log.info(messages.getMessage("destroy_rank.processing.no_players_found"));
            log.info(messages.getMessage("destroy_rank.scheduler.start"));
            DestroyRank.getInstance().runLoadRanksAsync();
            return;
        }
        log.info(messages.getMessage("destroy_rank.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));
        // если включена защита игроков, которые заходили на сервер последние N дней
        if(instance.settings.rankWipeTimeEnabled){
            // The cutoff is now minus the configured days in milliseconds, computed in long; for
            // example, 14 days gives 1,209,600,000 ms.
            long limit_time = System.currentTimeMillis() - new Long(instance.settings.rankWipeTimeDays) * 24L * 3600L * 1000L;
            for(int player_id : players_id_list){
                // Rank rows are keyed by id, so the nickname comes from the player map. Ids
                // missing from it get no time-based protection.
                String player_nickname = instance.map_players.get(player_id);
                if(player_nickname == null || instance.list_undelete_players.contains(player_nickname)) continue;
                PlayerData player_data = DsCore.dscore_players.get(player_nickname);
                long last_logout = player_data.getLastLogout();
                long last_time = player_data.getLastLogin();
                if(last_time < last_logout) last_time = last_logout;
                // Activity after the cutoff, taken as the later of login and logout, adds the
                // player to the shared protected list.
                if(limit_time < last_time) instance.list_undelete_players.add(player_nickname);
            }
        }
        // получаем id игроков, чьи данные нельзя удалить из базы данных плагина
        List<Integer> list = new ArrayList<>();
        // Protected nicknames without a PlayerData entry cannot be turned into an id, so they are
        // left out of the list passed to the delete.
        for(String player_nickname : instance.list_undelete_players){
            PlayerData player_data = DsCore.dscore_players.get(player_nickname);
            if(player_data == null) continue;
            list.add(player_data.getId());
        }
        database.rankDeletePlayers(Utils.implodeInteger(list, ","));
        // For example, 200 rows before and 150 after gives 50 deleted players.
        count -= database.rankGetPlayersList().size();
        if(count == 0){
            log.info(messages.getMessage("destroy_rank.processing.not_delete_any_players"));
        } else {
            log.info(
                    messages.getMessage("destroy_rank.processing.deleted_count_players")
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
        // очищаем обьекты плагина и перезагружаем базу данных плагина
        log.info(messages.getMessage("destroy_rank.reload_db"));
        // The cache is cleared before the reload so that it holds only the rows left after the
        // delete.
        DestroyRank.getInstance().players.clear();
        DestroyRank.getInstance().database.load();
        // The async rank load is restarted only after the reload, so it works from the wiped data.
        log.info(messages.getMessage("destroy_rank.scheduler.start"));
        // после перезагрузки базы данных плагина снова запускаем его задачи
        DestroyRank.getInstance().runLoadRanksAsync();
        // The success message is logged only on this full path. The no-players exit returns
        // without logging it.
        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "DestroyRank"));
    }
}
