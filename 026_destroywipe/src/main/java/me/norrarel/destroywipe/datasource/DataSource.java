package me.norrarel.destroywipe.datasource;

import java.util.HashSet;
import java.util.Map;

/**
 * Database access for the wipe steps. Each group pairs a method that lists the players or clans to
 * remove with a delete method that takes the quoted, comma-separated ids or names.
 */
public interface DataSource {
    /**     Закрывает соединение с БД */
    void close();
    /**     Возвращает имена и UUID игроков
     * <name, uuid> */
    Map<String, String> getListUUIDs();
    /**     Возвращает игроков из переданного списка, которые не подлежат удалению */
    HashSet<String> getListUndeletePlayers(Map<String, String> uuids);
    /**     Возвращает список кланов из таблицы */
    Map<Integer,Integer> clansGetClansList();
    /**     Удаляет записи кланов */
    void clansDeleteClans(String clans_list);
    /** Возвращает список всех ids кланов от SimpleClans2 */
    HashSet<Integer> clansGetSimpleClansList();
    /**
     * Returns a map for SimpleClans2 members, keyed by integer id.
     */
    Map<Integer, Integer> clansGetSimpleMembersList();
    /**     Возвращает список ids участников кланов */
    HashSet<Integer> clansGetMembersList();
    /** Удаляет участников кланов */
    void clansDeleteMembers(String players_id_list);
    /**
     * Deletes the member rows of the given player ids.
     */
    void clansDeleteLostMembers(String players_id_list);

    /**     Возвращает список всех id игроков из указанной таблицы */
    HashSet<Integer> rankGetPlayersList();
    /**     Удаляет игроков в таблице DestroyRank */
    void rankDeletePlayers(String players_id_list);

    /**
     * Bank: list player ids, then delete all but the given player ids.
     */
    HashSet<Integer> bankGetPlayersList();
    void bankDeletePlayers(String players_id_list);

    HashSet<Integer> statsGetPlayers();
    void statsDeletePlayers(String players_id_list);

    /**
     * AuthMe entries are keyed by string, not by integer id.
     */
    HashSet<String> authmeGetPlayersList();
    void authmeDeletePlayers(String list_players);

    HashSet<Integer> coreGetPlayers();
    void coreDeletePlayers(String players_id_list);

    /**
     * Ban entries are keyed by string.
     */
    HashSet<String> bansGetPlayers();
    void bansDeletePlayers(String players_list);
}
