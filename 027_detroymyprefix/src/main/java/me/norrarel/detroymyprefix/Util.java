package me.norrarel.detroymyprefix;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.entity.Player;

public class Util {

    /**
     * A player PluginCore knows who has no prefix row yet gets an empty, enabled one, in the
     * database and in the cache under the lowercased name.
     */
    public static void initPlayer(Player player) {
        DestroyMyPrefix plugin = DestroyMyPrefix.getInstance();
        String nickname = player.getName().toLowerCase();
        PlayerData player_data = DsCore.dscore_players.get(nickname);

        if (player_data == null || plugin.players.containsKey(nickname)) {
            return;
        }

        plugin.database.createPlayer(player_data.getId());
        plugin.players.put(nickname, new PrefixPlayer(player_data.getId(), "", true));
    }

    /**
     * Removes "prefix" and its aliases from the server's command map.
     */
    public static void unRegisterBukkitCommand() {
        DestroyMyPrefix plugin = DestroyMyPrefix.getInstance();
        Utils.unRegisterBukkitCommand(plugin.getCommand("prefix"), plugin);
    }
}
