package me.norrarel.destroywipe.wipeprocess;

import java.util.HashSet;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.libs.Messages;

import org.bukkit.Bukkit;

/**
 * Removes ban records for players found in the plugin's ban data; does nothing unless bans are
 * enabled in the settings.
 */
public class CheckBans {

    /*
     * Проверка базы данных плагина с целью удаления банов игроков.
    */

    public static void check(){
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        // Если функционал баноана не включен в конфигурации плагина
        if(!instance.settings.bansEnable){
            log.warning(messages.getMessage("bans.not_enabled"));
            return;
        }
        log.info(messages.getMessage("bans.check_start"));
        // получаем список игроков сети, защищаемых от вайпа
        Utils.getListUndeletePlayers();
        // получаем список игроков
        HashSet<String> players_list = database.bansGetPlayers();
        // An empty set ends the check early, so no delete runs and no "pex reload" is sent.
        int count = players_list.size();
        if(count == 0){
            log.info(messages.getMessage("bans.processing.no_players_found"));
            return;
        }
        log.info(messages.getMessage("bans.processing.number_found_players").replace("{PLAYERS_COUNT}", String.valueOf(count)));
        // осуществляем разбан найденных игроков в базе данных
        database.bansDeletePlayers(Utils.implode(players_list, ","));
        // после изменения таблиц база данных плагина PEX необходимо применить изменения
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex reload");
        // The reload command is dispatched only after the delete call returns, so the permission
        // plugin rereads the tables as they stand after the unban.
        log.info(messages.getMessage("bans.check_stop"));
    }
}
