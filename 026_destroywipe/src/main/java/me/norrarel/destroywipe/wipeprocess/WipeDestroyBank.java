/*
 * Wipes DestroyBank player records, keeping protected players and, when enabled, recently active
 * ones. It first loads the id-to-nickname map and the protected list into the plugin instance. It
 * then stops every scheduled task of the bank plugin before it touches its tables. Protected
 * nicknames are turned into core player ids and passed, joined with commas, to the bank delete
 * call. Afterwards the bank's in-memory players are cleared, its database is reloaded and its
 * async load is started again.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dsbank.DsBank;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;

public class WipeDestroyBank {

    /*
     * Выполнение очистки/вайпа плагина DestroyBank
    */

    public static void wipe(){
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        if(!instance.settings.bankEnabled){
            log.warning(messages.getMessage("wipe_plugin_process.plugin_not_enabled").replace("{PLUGIN_NAME}", "DestroyBank"));
            return;
        }
        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "DestroyBank"));
        // нам нужно иметь список всех игроков и их id
        Utils.getPlayersMap();
        // получаем список игроков сети, защищаемых от вайпа
        Utils.getListUndeletePlayers();
        // получаем плагин и останавливаем его задачи
        DsBank plugin = (DsBank)Bukkit.getPluginManager().getPlugin("DestroyBank");
        log.info(messages.getMessage("destroy_bank.scheduler.cancel"));
        // Tasks are cancelled before any table change. Both later exits call runAsyncLoad, so the
        // tasks are running again when the method returns.
        Bukkit.getScheduler().cancelTasks(plugin);
        // получаем список игроков
        HashSet<Integer> players_id_list = database.bankGetPlayersList();
        int count = players_id_list.size();
        // Nothing needs deleting or reloading here, but the cancelled tasks still have to be
        // restarted.
        if(count == 0){
            log.info(messages.getMessage("destroy_bank.processing.no_players_found"));
            log.info(messages.getMessage("destroy_bank.scheduler.start"));
            DsBank.dsbank_instance.runAsyncLoad();
            return;
        }
        log.info(messages.getMessage("destroy_bank.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));
        // если включена защита игроков, которые заходили на сервер последние N дней
        if(instance.settings.bankWipeTimeEnabled){
            // This is the same day-to-milliseconds cutoff as elsewhere; for example, 7 days gives
            // 604,800,000 ms before now.
            long limit_time = System.currentTimeMillis() - new Long(instance.settings.bankWipeTimeDays) * 24L * 3600L * 1000L;
            for(int player_id : players_id_list){
                // Bank rows hold ids, so the nickname comes from the map loaded above. An id
                // missing from that map is not protected by time.
                String player_nickname = instance.map_players.get(player_id);
                if(player_nickname == null || instance.list_undelete_players.contains(player_nickname)) continue;
                PlayerData player_data = DsCore.dscore_players.get(player_nickname);
                long last_logout = player_data.getLastLogout();
                long last_time = player_data.getLastLogin();
                if(last_time < last_logout) last_time = last_logout;
                if(limit_time < last_time) instance.list_undelete_players.add(player_nickname);
            }
        }
        // получаем id игроков, чьи данные нельзя удалить из базы данных плагина
        List<Integer> list = new ArrayList<>();
        // This loop covers the whole protected list, including names added just above. It maps
        // each name to a core player id. Names with no PlayerData are dropped, so they are not in
        // the list passed to the delete call.
        for(String player_nickname : instance.list_undelete_players){
            PlayerData player_data = DsCore.dscore_players.get(player_nickname);
            if(player_data == null) continue;
            list.add(player_data.getId());
        }
        database.bankDeletePlayers(Utils.implodeInteger(list, ","));
        // Deleted count = rows before minus rows after, found by querying the player list a second
        // time.
        count -= database.bankGetPlayersList().size();
        if(count == 0){
            log.info(messages.getMessage("destroy_bank.processing.not_delete_any_players"));
        } else {
            log.info(
                    messages.getMessage("destroy_bank.processing.deleted_count_players")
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
        log.info(messages.getMessage("destroy_bank.reload_db"));
        // The in-memory player cache is cleared before load() so that it holds only rows that
        // still exist after the wipe.
        DsBank.dsbank_players.clear();
        DsBank.dsbank_db.load();
        log.info(messages.getMessage("destroy_bank.scheduler.start"));
        // после перезагрузки базы данных плагина снова запускаем его задачи
        DsBank.dsbank_instance.runAsyncLoad();
        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "DestroyBank"));
    }
}
