package me.norrarel.destroywipe.datasource;

import java.util.HashSet;
import java.util.Map;

/**
 * Database access for the wipe steps. Each group pairs a method that lists the players or clans to
 * remove with a delete method that takes the table name.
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
    void clansDeleteClans(String table);
    /** Возвращает список всех ids кланов от SimpleClans2 */
    HashSet<Integer> clansGetSimpleClansList();
    /**
     * Returns a map for SimpleClans2 members, keyed by integer id.
     */
    Map<Integer, Integer> clansGetSimpleMembersList();
    /**     Возвращает список ids участников кланов */
    HashSet<Integer> clansGetMembersList();
    /** Удаляет участников кланов */
    void clansDeleteMembers(String table);
    /**
     * Deletes member rows in the given table.
     */
    void clansDeleteLostMembers(String table);

    /**     Возвращает список всех id игроков из указанной таблицы */
    HashSet<Integer> rankGetPlayersList();
    /**     Удаляет игроков в таблице DestroyRank */
    void rankDeletePlayers(String table);

    /**
     * Bank: list player ids, then delete from the given table.
     */
    HashSet<Integer> bankGetPlayersList();
    void bankDeletePlayers(String table);

    HashSet<Integer> statsGetPlayers();
    void statsDeletePlayers(String table);

    /**
     * AuthMe entries are keyed by string, not by integer id.
     */
    HashSet<String> authmeGetPlayersList();
    void authmeDeletePlayers(String table);

    HashSet<Integer> coreGetPlayers();
    void coreDeletePlayers(String table);

    /**
     * Ban entries are keyed by string.
     */
    HashSet<String> bansGetPlayers();
    void bansDeletePlayers(String table);
}
