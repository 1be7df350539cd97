/*
 * Lets a player add a random number of kills to their own record or another player's, subject to a
 * per-giver interval. The checks run in order: the sender must be a player, then permission, then
 * the command cooldown, then the give interval stored in plugin.give_list as a millisecond
 * timestamp. The random amount can be negative if the configured minimum is. It is added to the
 * target's kills, the total is clamped at zero, and the rank is re-derived from the ascending
 * kill-threshold TreeMap. Messages go to the giver and, for another target who is online, to that
 * target. The timestamp is written last, so only a give that passes every check starts the
 * interval.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroycore.libs.DateUtil;
import me.norrarel.destroyrank.Config;
import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGive {
    private static final String PERM = "destroyrank.give";

    public static void give(CommandSender sender, String target_nickname) {
        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;
        final TreeMap<Integer, Rank> ranks = plugin.ranks;
        final Config config = plugin.config;
        final boolean senderPlayer = sender instanceof Player;

        String nickname = "";
        // Console senders are refused outright, because every later step uses the sending Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        final Player player = (Player) sender;
        nickname = player.getName();
        if (!player.hasPermission(PERM)) {
            player.sendMessage(messages.getMessage("not_have_permission")
                    .replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts before the target and the interval are checked, so a refused give
        // still costs the cooldown.
        if (cooldown.hasCooldown(player, "give")) {
            player.sendMessage(messages.getMessage("cooldown_command")
                    .replace("{SENDER}", nickname));
            return;
        } else {
            cooldown.addCooldown(player, "give");
        }

        // An empty argument makes the sender the target.
        if (target_nickname.isEmpty()) {
            target_nickname = player.getName();
        }

        // The interval is keyed by the giver's lowercase name, not the target's, so it limits how
        // often a player gives regardless of who receives. For example, with giveInterval 60000
        // and the last give 45000 ms ago, the remaining time is 15000 ms, shown as 15 after the
        // division by 1000.
        if (plugin.give_list.containsKey(nickname.toLowerCase())) {
            final long player_time = plugin.give_list.get(nickname.toLowerCase());
            final long timeout = System.currentTimeMillis() - player_time;
            if (timeout < plugin.config.giveInterval) {
                final long remain_time = plugin.config.giveInterval - timeout;
                player.sendMessage(messages.getMessage("commands.give.timeout.self")
                        .replace("{SENDER}", nickname)
                        .replace("{TIME}", DateUtil.getTimeToString((int)remain_time / 1000,
                                true, 2)));
                return;
            }
        }

        // The lookup runs only after the interval check, so a sender still waiting is never told
        // whether the target exists.
        final RankPlayer player_rank = plugin.players.get(target_nickname.toLowerCase());
        if (player_rank == null) {
            sender.sendMessage(messages.getMessage(nickname.equalsIgnoreCase(target_nickname)
                            ? "self_not_found" : "player_not_found")
                    .replace("{SENDER}", nickname)
                    .replace("{PLAYER}", target_nickname));
            return;
        }

        // nextInt(bound) returns 0 to bound-1, so the roll is uniform over giveMin to giveMax
        // inclusive. For example, a minimum of -2 and a maximum of 5 gives nextInt(8) - 2, a range
        // of -2 to 5. nextInt throws IllegalArgumentException when giveMax is below giveMin.
        final int new_kills  = plugin.rnd.nextInt(config.giveMax - config.giveMin + 1) + config.giveMin;
        int kills = new_kills + player_rank.getKills();
        // A negative total is clamped. For example, 3 kills plus a roll of -5 is stored as 0, not
        // -2.
        if (kills < 0) {
            kills = 0;
        }
        player_rank.setKills(kills);

        // This is the same ascending threshold walk as the admin set command. With keys 0, 10 and
        // 50, a new total of 12 yields rankkey 10.
        String rankid = "default";
        int rankkey = 0;
        for (final int tmp : ranks.keySet()) {
            if (kills <= tmp - 1) {
                break;
            }
            rankkey = tmp;
            rankid = ranks.get(tmp).getId();
        }
        player_rank.setRank(rankid);

        // new_kills is the roll shown in the notify messages, and kills is the new total shown in
        // the summaries.
        final String str_new_kills = String.valueOf(new_kills);
        final String str_kills = String.valueOf(kills);

        if (nickname.equalsIgnoreCase(target_nickname)) {
            player.sendMessage(messages.getMessage("commands.give.success.player.self.notify")
                    .replace("{SENDER}", nickname)
                    .replace("{KILLS}", str_new_kills)
                    .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                            messages.getMessage("commands.give.plural.kill_1"),
                            messages.getMessage("commands.give.plural.kill_2"),
                            messages.getMessage("commands.give.plural.kill_5"))));

            player.sendMessage(messages.getMessage("commands.give.success.player.self.summary")
                    .replace("{RANK}", ranks.get(rankkey).getRankName())
                    .replace("{KILLS}", str_kills)
                    .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                            messages.getMessage("commands.give.plural_summary.kill_1"),
                            messages.getMessage("commands.give.plural_summary.kill_2"),
                            messages.getMessage("commands.give.plural_summary.kill_5"))));
        } else {
            sender.sendMessage(messages.getMessage("commands.give.success.player.player.notify")
                    .replace("{SENDER}", nickname)
                    .replace("{PLAYER}", target_nickname)
                    .replace("{KILLS}", str_new_kills)
                    .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                            messages.getMessage("commands.give.plural.kill_1"),
                            messages.getMessage("commands.give.plural.kill_2"),
                            messages.getMessage("commands.give.plural.kill_5"))));

            sender.sendMessage(messages.getMessage("commands.give.success.player.player.summary")
                    .replace("{RANK}", ranks.get(rankkey).getRankName())
                    .replace("{KILLS}", str_kills)
                    .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                            messages.getMessage("commands.give.plural_summary.kill_1"),
                            messages.getMessage("commands.give.plural_summary.kill_2"),
                            messages.getMessage("commands.give.plural_summary.kill_5"))));

            // The target is notified only when they are online and are not the sender.
            if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
                Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.give.success.player.target.notify")
                        .replace("{SENDER}", nickname)
                        .replace("{KILLS}", str_new_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                                messages.getMessage("commands.give.plural.kill_1"),
                                messages.getMessage("commands.give.plural.kill_2"),
                                messages.getMessage("commands.give.plural.kill_5"))));

                Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.summary")
                        .replace("{RANK}", ranks.get(rankkey).getRankName())
                        .replace("{KILLS}", str_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                                messages.getMessage("commands.give.plural_summary.kill_1"),
                                messages.getMessage("commands.give.plural_summary.kill_2"),
                                messages.getMessage("commands.give.plural_summary.kill_5"))));
            }
        }

        // The timestamp is stored only after the kills and rank have been updated, which starts
        // the giver's next interval.
        plugin.give_list.put(nickname.toLowerCase(), System.currentTimeMillis());
    }
}
