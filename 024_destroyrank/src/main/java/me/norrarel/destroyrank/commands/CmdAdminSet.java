/*
 * Sets a stored player's kill count, either from a number or from a rank id, and then reports the
 * result. Player senders must pass a permission check and a per-command cooldown, while console
 * senders skip both. The target is looked up in the plugin's player map, which is keyed by
 * lowercase name. An integer value sets the kills and derives the rank from the ascending TreeMap
 * of kill thresholds. Any other text selects the rank with that id and sets the kills to that
 * rank's threshold key. Messages go to the sender and, if the target is online, to the target,
 * using separate message keys for self, another player and console.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAdminSet {
    private static final String PERM = "destroyrank.admin.set";

    /**
     * An empty argument string means the argument was missing. Each stage sends its own message
     * and returns early, so the player record changes only after the target and the value have
     * both been validated.
     */
    public static void set(CommandSender sender, String target_nickname, String value) {
        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;
        // Keys are kill thresholds. TreeMap iterates its keys in ascending order, and both rank
        // searches below rely on that order.
        final TreeMap<Integer, Rank> ranks = plugin.ranks;
        final boolean senderPlayer = sender instanceof Player;

        // This is filled only for player senders and is used for the {SENDER} placeholder and the
        // self-target checks.
        String nickname = "";
        if (senderPlayer) {
            final Player player = (Player) sender;
            nickname = player.getName();
            // Permission is checked before the cooldown, so a refused player is not put on
            // cooldown.
            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission")
                        .replace("{SENDER}", nickname));
                return;
            }
            if (cooldown.hasCooldown(player, "admin_set")) {
                player.sendMessage(messages.getMessage("cooldown_command")
                        .replace("{SENDER}", nickname));
                return;
            } else {
                // The cooldown starts here, before any argument is validated, so a mistyped or
                // failing command still costs the player the cooldown.
                cooldown.addCooldown(player, "admin_set");
            }
        }

        if (target_nickname.isEmpty()) {
            if (senderPlayer) {
                sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.player")
                        .replace("{SENDER}", nickname));
            } else {
                sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.console"));
            }
            sender.sendMessage(messages.getMessage("commands.admin.set.usage"));
            return;
        }

        target_nickname = Utils.getRealNickname(target_nickname);
        // The map is keyed by lowercase nickname, so this lookup ignores case. A null result means
        // the plugin holds no record for that name.
        final RankPlayer player_rank = plugin.players.get(target_nickname.toLowerCase());
        if (player_rank == null) {
            if (senderPlayer) {
                // A player who named themselves gets the self_not_found text, and anyone else gets
                // player_not_found.
                sender.sendMessage(messages.getMessage(nickname.equalsIgnoreCase(target_nickname)
                                ? "self_not_found" : "player_not_found")
                        .replace("{SENDER}", nickname)
                        .replace("{PLAYER}", target_nickname));
            } else {
                sender.sendMessage(messages.getMessage("console_not_found"));
            }
            return;
        }

        // The value is validated only after the target has been found, so a missing target is
        // reported first.
        if (value.isEmpty()) {
            if (senderPlayer) {
                sender.sendMessage(messages.getMessage("commands.admin.set.empty_value.player")
                        .replace("{SENDER}", nickname));
            } else {
                sender.sendMessage(messages.getMessage("commands.admin.set.empty_value.console"));
            }
            sender.sendMessage(messages.getMessage("commands.admin.set.usage"));
            return;
        }

        final int kills;
        // parseInt accepts a sign, so "-3" parses and is rejected by the negative check below.
        // Text, decimals and numbers outside the int range such as "99999999999" all throw and are
        // handled as a rank id instead.
        try {
            kills = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Not a number: treat the value as a rank id
            int id_key = 0;
            boolean exist = false;
            // This is a linear search comparing rank ids without regard to case. The first match
            // wins, and its map key, which is the kill threshold, is kept in id_key.
            for (final int key : ranks.keySet()) {
                if (ranks.get(key).getId().equalsIgnoreCase(value)) {
                    id_key = key;
                    exist = true;
                    break;
                }
            }
            // If no rank has that id, nothing on the record has been changed yet.
            if (!exist) {
                if (senderPlayer) {
                    sender.sendMessage(messages.getMessage("commands.admin.set.no_exist_id.player")
                            .replace("{SENDER}", nickname)
                            .replace("{RANK_ID}", value));
                } else {
                    sender.sendMessage(messages.getMessage("commands.admin.set.no_exist_id.console")
                            .replace("{RANK_ID}", value));
                }
                return;
            }

            player_rank.setRank(value);
            // Kills become the chosen rank's threshold key. For example, a rank stored under key
            // 50 leaves the player at exactly 50 kills, which the numeric path below would also
            // map to that rank.
            player_rank.setKills(id_key);
            final String str_kills = String.valueOf(id_key);
            // A player setting their own value gets only the self messages. A player targeting
            // someone else gets the sender messages, plus target messages if that player is
            // online.
            if (senderPlayer) {
                if (nickname.equalsIgnoreCase(target_nickname)) {
                    sender.sendMessage(messages.getMessage("commands.admin.set.success_id.player.self.notify")
                            .replace("{SENDER}", nickname)
                            .replace("{RANK_NAME}", ranks.get(id_key).getRankName()));
                    sender.sendMessage(messages.getMessage("commands.admin.set.success_id.player.self.kills_change")
                            .replace("{KILLS}", str_kills)
                            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(id_key,
                                    messages.getMessage("commands.admin.set.plural_id.kill_1"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_2"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_5"))));
                } else {
                    sender.sendMessage(messages.getMessage("commands.admin.set.success_id.player.player.notify")
                            .replace("{PLAYER}", target_nickname)
                            .replace("{SENDER}", nickname)
                            .replace("{RANK_NAME}", ranks.get(id_key).getRankName()));
                    sender.sendMessage(messages.getMessage("commands.admin.set.success_id.player.player.kills_change")
                            .replace("{KILLS}", str_kills)
                            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(id_key,
                                    messages.getMessage("commands.admin.set.plural_id.kill_1"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_2"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_5"))));
                    // The online check on the offline-player handle comes first, so getPlayer is
                    // called only when the target is connected.
                    if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
                        Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success_id.player.target.notify")
                                .replace("{SENDER}", nickname)
                                .replace("{RANK_NAME}", ranks.get(id_key).getRankName()));
                        Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success_id.player.target.kills_change")
                                .replace("{KILLS}", str_kills)
                                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(id_key,
                                        messages.getMessage("commands.admin.set.plural_id.kill_1"),
                                        messages.getMessage("commands.admin.set.plural_id.kill_2"),
                                        messages.getMessage("commands.admin.set.plural_id.kill_5"))));
                    }
                }
            } else {
                // Console senders get their own message keys, and an online target is notified
                // with the same target keys the player branch uses.
                sender.sendMessage(messages.getMessage("commands.admin.set.success_id.console.notify")
                        .replace("{PLAYER}", target_nickname)
                        .replace("{RANK_NAME}", ranks.get(id_key).getRankName()));
                sender.sendMessage(messages.getMessage("commands.admin.set.success_id.console.kills_change")
                        .replace("{KILLS}", str_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(id_key,
                                messages.getMessage("commands.admin.set.plural_id.kill_1"),
                                messages.getMessage("commands.admin.set.plural_id.kill_2"),
                                messages.getMessage("commands.admin.set.plural_id.kill_5"))));
                if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
                    Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success_id.player.target.notify")
                            .replace("{SENDER}", target_nickname)
                            .replace("{RANK_NAME}", ranks.get(id_key).getRankName()));
                    Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success_id.player.target.kills_change")
                            .replace("{KILLS}", str_kills)
                            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(id_key,
                                    messages.getMessage("commands.admin.set.plural_id.kill_1"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_2"),
                                    messages.getMessage("commands.admin.set.plural_id.kill_5"))));
                }
            }
            // This return is required. Without it, kills would not be definitely assigned on the
            // path that continues below, and the method would not compile.
            return;
        }

        // Zero is allowed and only negative values are rejected. The check runs before setKills,
        // so a rejected value leaves the record unchanged.
        if (kills < 0) {
            if (senderPlayer) {
                sender.sendMessage(messages.getMessage("commands.admin.set.error_format_kills.player")
                        .replace("{SENDER}", nickname));
            } else {
                sender.sendMessage(messages.getMessage("commands.admin.set.error_format_kills.console"));
            }
            return;
        }

        player_rank.setKills(kills);
        // The loop walks the thresholds in ascending order and keeps the last key that does not
        // exceed kills. The test kills <= tmp - 1 means kills < tmp, the first threshold out of
        // reach. For example, with keys 0, 10 and 50 and kills 25, keys 0 and 10 are kept and 50
        // breaks the loop, giving rankkey 10. If every key exceeds kills, rankkey stays 0 and
        // rankid stays "default".
        String rankid = "default";
        int rankkey = 0;
        for (final int tmp : ranks.keySet()) {
            if (kills <= tmp - 1) {
                break;
            }
            rankkey = tmp;
            rankid = ranks.get(tmp).getId();
        }

        // The old id is read before setRank overwrites it. This lets each rank_change message be
        // sent only when the derived id differs from the old one, compared without regard to case.
        final String old_rank_id = player_rank.gerRankId();
        player_rank.setRank(rankid);

        final String str_kills = String.valueOf(kills);
        if (senderPlayer) {
            // This self-target case sends only the self keys, so the target messages further down
            // cannot reach the sender twice.
            if (nickname.equalsIgnoreCase(target_nickname)) {
                sender.sendMessage(messages.getMessage("commands.admin.set.success.player.self.notify")
                        .replace("{SENDER}", nickname)
                        .replace("{KILLS}", str_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                                messages.getMessage("commands.admin.set.plural.kill_1"),
                                messages.getMessage("commands.admin.set.plural.kill_2"),
                                messages.getMessage("commands.admin.set.plural.kill_5"))));
                if (!old_rank_id.equalsIgnoreCase(rankid)) {
                    sender.sendMessage(messages.getMessage("commands.admin.set.success.player.self.rank_change")
                            .replace("{RANK}", ranks.get(rankkey).getRankName()));
                }
            } else {
                sender.sendMessage(messages.getMessage("commands.admin.set.success.player.player.notify")
                        .replace("{SENDER}", nickname)
                        .replace("{PLAYER}", target_nickname)
                        .replace("{KILLS}", str_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                                messages.getMessage("commands.admin.set.plural.kill_1"),
                                messages.getMessage("commands.admin.set.plural.kill_2"),
                                messages.getMessage("commands.admin.set.plural.kill_5"))));
                if (!old_rank_id.equalsIgnoreCase(rankid)) {
                    sender.sendMessage(messages.getMessage("commands.admin.set.success.player.player.rank_change")
                            .replace("{RANK}", ranks.get(rankkey).getRankName()));
                }

                // An online target is told about the change made by another player. The rank line
                // is added only if the rank actually moved.
                if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
                    Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success.player.target.notify")
                            .replace("{SENDER}", nickname)
                            .replace("{KILLS}", str_kills)
                            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                                    messages.getMessage("commands.admin.set.plural.kill_1"),
                                    messages.getMessage("commands.admin.set.plural.kill_2"),
                                    messages.getMessage("commands.admin.set.plural.kill_5"))));
                    if (!old_rank_id.equalsIgnoreCase(rankid)) {
                        Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success.player.target.rank_change")
                                .replace("{RANK}", ranks.get(rankkey).getRankName()));
                    }
                }
            }
        } else {
            // Console output reports the player, the new total and, when it differs, the new rank
            // name.
            sender.sendMessage(messages.getMessage("commands.admin.set.success.console.notify")
                    .replace("{PLAYER}", target_nickname)
                    .replace("{KILLS}", str_kills)
                    .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                            messages.getMessage("commands.admin.set.plural.kill_1"),
                            messages.getMessage("commands.admin.set.plural.kill_2"),
                            messages.getMessage("commands.admin.set.plural.kill_5"))));
            if (!old_rank_id.equalsIgnoreCase(rankid)) {
                sender.sendMessage(messages.getMessage("commands.admin.set.success.console.rank_change")
                        .replace("{RANK}", ranks.get(rankkey).getRankName()));
            }

            // A change made from the console still notifies the target if they are online.
            if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
                Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success.player.target.notify")
                        .replace("{SENDER}", target_nickname)
                        .replace("{KILLS}", str_kills)
                        .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills,
                                messages.getMessage("commands.admin.set.plural.kill_1"),
                                messages.getMessage("commands.admin.set.plural.kill_2"),
                                messages.getMessage("commands.admin.set.plural.kill_5"))));
                if (!old_rank_id.equalsIgnoreCase(rankid)) {
                    Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.set.success.player.target.rank_change")
                            .replace("{RANK}", ranks.get(rankkey).getRankName()));
                }
            }
        }
    }
}
