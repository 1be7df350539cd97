/*
 * Helpers that fill the plugin's shared state before a wipe and turn collections into quoted,
 * separated strings for SQL lists. getListUndeletePlayers asks the data source for a UUID map,
 * sets the plugin's uuid_key from whether it is empty, then passes that map back to fetch the
 * protected players. getPlayersMap rebuilds the id to lowercase nickname map from PluginCore's
 * loaded player data. The static fields resolve the plugin instance when the class is first
 * loaded, so it must not be touched before the plugin is constructed, and the two fill methods
 * need startPlugin to have set messages and database.
 */
package me.norrarel.destroywipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import me.norrarel.destroywipe.datasource.DataSource;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.playerdata.PlayerData;

public class Utils
{
    /**
     * Holds the last UUID map from the data source; each call replaces the reference with the
     * newly returned map.
     */
    private static Map<String, String> listUUID = new HashMap<>();

    private static final DestroyWipe instance = DestroyWipe.getInstance();
    private static final Logger log = instance.getLogger();

    /* Получаем список игроков, которых нельзя удалять */
    public static void getListUndeletePlayers()
    {
        Messages messages = instance.messages;
        DataSource database = instance.database;

        // Get UUID DonateList
        listUUID.clear();
        listUUID = database.getListUUIDs();
        if(listUUID.isEmpty())
        {
            instance.uuid_key = false;
            log.info(messages.getMessage("uuid_count.empty"));
        }
        else
        {
            instance.uuid_key = true;
            log.info(messages.getMessage("uuid_count.success").replace("{UUID_COUNT}", String.valueOf(listUUID.size())));
        }

        // Get Forbidden Donaters
        instance.list_undelete_players.clear();
        // The UUID map just loaded is handed to the data source, so this step depends on the
        // previous one having run.
        instance.list_undelete_players = database.getListUndeletePlayers(listUUID);
        if(instance.list_undelete_players.isEmpty())
        {
            log.info(messages.getMessage("donaters_count.empty"));
        }
        else
        {
            int count = instance.list_undelete_players.size();
            log.info(messages.getMessage("donaters_count.success")
                .replace("{DONATERS_COUNT}", String.valueOf(count))
                .replace("{PLURAL_DONATERS}", StringUtils.formatPlural( // Donaters plural
                    count,
                    messages.getMessage("plural.donater_1"),
                    messages.getMessage("plural.donater_2"),
                    messages.getMessage("plural.donater_5")
                ))
            );
        }
    }

    // Create players map
    public static void getPlayersMap()
    {
        Messages messages = instance.messages;

        instance.map_players.clear();

        log.info(messages.getMessage("create_players_map.start"));

        // Get all PlayerData objects
        for(PlayerData player_data : DsCore.dscore_players.values())
        {
            // Keyed by player id, so a repeated id keeps the last nickname; names are lowercased,
            // so lookups against this map must lowercase too.
            instance.map_players.put(player_data.getId(), player_data.getNickname().toLowerCase());
        }

        int count = instance.map_players.size();
        log.info(messages.getMessage("create_players_map.end")
            .replace("{PLAYERS_COUNT}", String.valueOf(count))
            .replace("{PLURAL_PLAYERS}", StringUtils.formatPlural(
                count,
                messages.getMessage("plural.player_1"),
                messages.getMessage("plural.player_2"),
                messages.getMessage("plural.player_5")
            ))
        );
    }

    /**
     * Wraps each element in single quotes and joins with the separator; e.g. {"a","b"} with ", "
     * gives 'a', 'b', in HashSet order, which is unspecified. An empty set gives '' so a
     * surrounding IN (...) still holds one value.
     */
    public static String implode(HashSet<String> list, String separator)
    {
        if(list.isEmpty()) return "''";

        List<String> list_set = new ArrayList<>(list);

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < list_set.size(); i++)
        {
            sb.append("'");
            sb.append(list_set.get(i));
            sb.append("'");
            sb.append(separator);
        }
        // Drop the trailing separator
        sb.setLength(sb.length() - String.valueOf(separator).length());

        return sb.toString();
    }

    /**
     * Same format for integers in list order; e.g. [3, 17] with "," gives '3','17', and an empty
     * list gives ''.
     */
    public static String implodeInteger(List<Integer> list, String separator)
    {
        if(list.isEmpty()) return "''";

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < list.size(); i++)
        {
            sb.append("'");
            sb.append(String.valueOf(list.get(i)));
            sb.append("'");
            sb.append(separator);
        }
        // Drop the trailing separator
        sb.setLength(sb.length() - String.valueOf(separator).length());

        return sb.toString();
    }

}
