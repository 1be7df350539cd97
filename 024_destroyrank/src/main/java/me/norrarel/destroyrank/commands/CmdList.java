/*
 * Lists every configured rank with the win count it requires and marks the rank the sender holds.
 * A player sender must pass the "destroyrank.list" permission and "list" cooldown checks, and then
 * has their rank id fetched. The console skips the checks and gets no marker.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdList {

    private static final String PERM = "destroyrank.list";

    public static void list(CommandSender sender) {

        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;
        // The keys serve as each rank's win count, and the TreeMap iterates them in ascending
        // order, so the list runs from the lowest requirement up.
        final TreeMap<Integer, Rank> ranks = plugin.ranks;
        // Stays empty for the console and for players without a record. Otherwise it holds the
        // sender's rank id for the {WHOSE} comparison.
        String rank_id = "";

        if (sender instanceof Player) {

            Player player = (Player) sender;

            String nickname = player.getName();

            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission")
                        .replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "list")) {
                player.sendMessage(messages.getMessage("cooldown_command")
                        .replace("{SENDER}", nickname));

                return;
            }

            cooldown.addCooldown(player, "list");

            RankPlayer player_rank = plugin.players.get(nickname.toLowerCase());

            if (player_rank != null)
                rank_id = player_rank.gerRankId();

        }

        sender.sendMessage(StringUtils.getCenterText(
                messages.getMessage("base_line"),
                messages.getMessage("commands.list.header")
                        .replace("{RANKS_COUNT}", String.valueOf(ranks.size()))));

        for (Integer integer : ranks.keySet()) {

            int key = integer;
            String str_key = String.valueOf(key);

            Rank rank = ranks.get(key);

            // {WHOSE} becomes a space plus the whose text only when this rank's id matches the
            // sender's, ignoring case. Otherwise it is removed.
            sender.sendMessage(messages.getMessage("commands.list.list")
                    .replace("{RANK_NAME}", rank.getRankName())
                    .replace("{PLURAL_WIN}", StringUtils.formatPlural(
                            key,
                            messages.getMessage("commands.list.plural.win_1").replace("{WIN}", str_key),
                            messages.getMessage("commands.list.plural.win_2").replace("{WIN}", str_key),
                            messages.getMessage("commands.list.plural.win_5").replace("{WIN}", str_key)))
                    .replace("{WHOSE}", rank.getId().equalsIgnoreCase(rank_id)
                            ? " ".concat(messages.getMessage("commands.list.whose")) : ""));
        }

        sender.sendMessage(messages.getMessage("base_line"));
    }
}
