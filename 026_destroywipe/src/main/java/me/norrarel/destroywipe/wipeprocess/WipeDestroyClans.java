/*
 * Wipes DestroyClans in three stages while that plugin's tasks are stopped: clans, then members,
 * then members whose clan no longer exists. Clans are deleted by their leader's status, and
 * members by the shared protected list, which the time check may extend. Each stage works out its
 * deleted count by re-querying the tables. The player map and the protected list must be loaded
 * first, because both stages look up nicknames and protection. Each exit after the cancel restarts
 * the invite timer and the async clan load. On the full path, and when no members are found, the
 * cached clans are first cleared and the database reloaded.
 */
package me.norrarel.destroywipe.wipeprocess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.Utils;
import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dsclans.DsClans;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;

public class WipeDestroyClans {

    /*
     * Выполнение очистки/вайпа плагина DestroyClans
    */

    public static void wipe(){
        DestroyWipe instance = DestroyWipe.getInstance();
        Messages messages = instance.messages;
        DataSource database = instance.database;
        Logger log = instance.getLogger();
        if(!instance.settings.clansEnabled){
            log.warning(messages.getMessage("wipe_plugin_process.plugin_not_enabled").replace("{PLUGIN_NAME}", "DestroyClans"));
            return;
        }
        log.info(messages.getMessage("wipe_plugin_process.start").replace("{PLUGIN_NAME}", "DestroyClans"));
        // нам нужно иметь список всех игроков и их id
        Utils.getPlayersMap();
        // получаем список игроков сети, защищаемых от вайпа
        Utils.getListUndeletePlayers();
        // получаем плагин и останавливаем его задачи
        DsClans plugin = (DsClans)Bukkit.getPluginManager().getPlugin("DestroyClans");
        log.info(messages.getMessage("destroy_clans.scheduler.cancel"));
        // Every later exit calls runInviteTimer and runLoadClansAsync, so the cancelled tasks are
        // restarted on each path.
        Bukkit.getScheduler().cancelTasks(plugin);

        // удаляем кланы
        log.info(messages.getMessage("destroy_clans.clans_processing.header"));
        Map<Integer, Integer> clans_list = database.clansGetClansList();
        int count_clans = clans_list.size();
        // With no clans, the method returns before the member stages. Unlike the other exits, it
        // restarts the tasks without clearing or reloading the clan cache.
        if(count_clans == 0){
            log.info(messages.getMessage("destroy_clans.clans_processing.no_clans_found"));
            log.info(messages.getMessage("destroy_clans.clans_processing.footer"));
            log.info(messages.getMessage("destroy_clans.scheduler.start"));
            plugin.runInviteTimer();
            plugin.runLoadClansAsync();
            return;
        }
        log.info(messages.getMessage("destroy_clans.clans_processing.number_found_clans").replace("{CLANS_COUNT}", String.valueOf(count_clans)));
        List<Integer> list_delete_clans = new ArrayList<>();
        // The cutoff is computed even when the time check is off. It is then simply unused in the
        // clan loop.
        long limit_time = System.currentTimeMillis() - new Long(instance.settings.clansWipeTimeDays) * 24L * 3600L * 1000L;
        // The map's keys are leader ids and its values are the clan ids that get deleted.
        for(int leader_id : clans_list.keySet()){
            String leader_nickname = instance.map_players.get(leader_id);
            // A leader id with no nickname skips both checks, so that clan is always queued for
            // deletion.
            if(leader_nickname != null){
                if(instance.list_undelete_players.contains(leader_nickname)) continue;
                if(instance.settings.clansWipeTimeEnabled){
                    PlayerData player_data = DsCore.dscore_players.get(leader_nickname);
                    long last_logout = player_data.getLastLogout();
                    long last_time = player_data.getLastLogin();
                    if(last_time < last_logout) last_time = last_logout;
                    // A leader active after the cutoff keeps the clan. The time check is applied
                    // only to clans whose leader is not on the protected list.
                    if(limit_time < last_time) continue;
                }
            }
            list_delete_clans.add(
                    clans_list.get(leader_id)
            );
        }
        // The clan ids are joined with commas. Clans whose leader is protected or recent are not
        // in the list.
        database.clansDeleteClans(Utils.implodeInteger(list_delete_clans, ","));
        // For example, 40 clans before and 32 in the simple list afterwards gives 8 deleted clans.
        count_clans -= database.clansGetSimpleClansList().size();
        if(count_clans == 0){
            log.info(messages.getMessage("destroy_clans.clans_processing.not_delete_any_clan"));
        } else {
            log.info(
                    messages.getMessage("destroy_clans.clans_processing.deleted_count_clans")
                            .replace("{CLANS_COUNT}", String.valueOf(count_clans))
                            .replace("{PLURAL_CLANS}",
                                    StringUtils.formatPlural(
                                            count_clans,
                                            messages.getMessage("plural.clan_1"),
                                            messages.getMessage("plural.clan_2"),
                                            messages.getMessage("plural.clan_5")
                                    )
                            )
            );
        }
        log.info(messages.getMessage("destroy_clans.clans_processing.footer"));

        // удаляем часть участников кланов
        log.info(messages.getMessage("destroy_clans.members_processing.header"));
        // получаем список игроков
        HashSet<Integer> members_list = database.clansGetMembersList();
        int count_members = members_list.size();
        // Even with no members, the clan stage above may have changed tables, so the cache is
        // cleared and reloaded before the tasks restart.
        if(count_members == 0){
            log.info(messages.getMessage("destroy_clans.members_processing.no_member_found"));
            log.info(messages.getMessage("destroy_clans.members_processing.footer"));
            log.info(messages.getMessage("destroy_clans.reload_db"));
            DsClans.dsclans_clans.clear();
            DsClans.dsclans_db.load();
            log.info(messages.getMessage("destroy_clans.scheduler.start"));
            plugin.runInviteTimer();
            plugin.runLoadClansAsync();
            log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "DestroyClans"));
            return;
        }
        log.info(
                messages.getMessage("destroy_clans.members_processing.number_found_members")
                        .replace("{MEMBERS_COUNT}", String.valueOf(count_members))
                        .replace("{PLURAL_MEMBERS}",
                                StringUtils.formatPlural(
                                        count_members,
                                        messages.getMessage("plural.member_1"),
                                        messages.getMessage("plural.member_2"),
                                        messages.getMessage("plural.member_5")
                                )
                        )
        );
        // если включена защита игроков, которые заходили на сервер последние N дней
        if(instance.settings.clansWipeTimeEnabled){
            // The cutoff is recomputed with the current time. The clan stage may have taken time,
            // so the value can differ slightly from the earlier one.
            limit_time = System.currentTimeMillis() - new Long(instance.settings.clansWipeTimeDays) * 24L * 3600L * 1000L;
            for(int player_id : members_list){
                String player_nickname = instance.map_players.get(player_id);
                // Member ids are resolved through the player map. Unknown ids and names already
                // protected are skipped, so the list gets no duplicates.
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
        // Protected names become core player ids. Names with no PlayerData are left out of the
        // list passed to the member delete.
        for(String player_nickname : instance.list_undelete_players){
            PlayerData player_data = DsCore.dscore_players.get(player_nickname);
            if(player_data == null) continue;
            list.add(player_data.getId());
        }
        // Members are deleted after clans, so the lost-member check below sees both tables in
        // their wiped state.
        database.clansDeleteMembers(Utils.implodeInteger(list, ","));
        // This map is read both for the member count and for the lost-member check. Its keys are
        // player ids and its values are the members' clan ids.
        Map<Integer, Integer> simple_members_list = database.clansGetSimpleMembersList();
        count_members -= simple_members_list.size();
        if(count_members == 0){
            log.info(messages.getMessage("destroy_clans.members_processing.not_delete_any_member"));
        } else {
            log.info(
                    messages.getMessage("destroy_clans.members_processing.deleted_count_members")
                            .replace("{MEMBERS_COUNT}", String.valueOf(count_members))
                            .replace("{PLURAL_MEMBERS}",
                                    StringUtils.formatPlural(
                                            count_members,
                                            messages.getMessage("plural.member_1"),
                                            messages.getMessage("plural.member_2"),
                                            messages.getMessage("plural.member_5")
                                    )
                            )
            );
        }

        // ищем и удаляем потерянных участников кланов, т.е. таких, которые не привязаны ни к одному клану
        log.info(messages.getMessage("destroy_clans.members_processing.find_lost_members_header"));
        // The clan set is fetched after both deletes, so it holds only the clans that survived.
        HashSet<Integer> simple_clans_list = database.clansGetSimpleClansList();
        // The id list from the member delete is cleared here and reused for the lost-member ids.
        list.clear();
        for(int player_id : simple_members_list.keySet()){
            // A member whose clan id is not in the surviving set counts as lost. For example,
            // member 17 with clan 5 is queued if clan 5 was deleted above.
            if(!simple_clans_list.contains(simple_members_list.get(player_id))) list.add(player_id);
        }
        count_members = list.size();
        // The lost-member delete runs only when at least one id was found. Otherwise a "none
        // found" message is logged instead.
        if(count_members > 0){
            database.clansDeleteLostMembers(Utils.implodeInteger(list, ","));
            log.info(
                    messages.getMessage("destroy_clans.members_processing.lost_members.deleted_count_members")
                            .replace("{MEMBERS_COUNT}", String.valueOf(count_members))
                            .replace("{PLURAL_MEMBERS}",
                                    StringUtils.formatPlural(
                                            count_members,
                                            messages.getMessage("plural.member_1"),
                                            messages.getMessage("plural.member_2"),
                                            messages.getMessage("plural.member_5")
                                    )
                            )
            );
        } else {
            log.info(messages.getMessage("destroy_clans.members_processing.lost_members.no_found"));
        }
        log.info(messages.getMessage("destroy_clans.members_processing.footer"));

        // очищаем обьекты плагина и перезагружаем базу данных плагина
        log.info(messages.getMessage("destroy_clans.reload_db"));
        // The cached clans are cleared before load(), so clans deleted in the database do not stay
        // in memory.
        DsClans.dsclans_clans.clear();
        DsClans.dsclans_db.load();
        log.info(messages.getMessage("destroy_clans.scheduler.start"));
        // после перезагрузки базы данных плагина снова запускаем его задачи
        plugin.runInviteTimer();
        plugin.runLoadClansAsync();
        log.info(messages.getMessage("wipe_plugin_process.success").replace("{PLUGIN_NAME}", "DestroyClans"));
    }
}
