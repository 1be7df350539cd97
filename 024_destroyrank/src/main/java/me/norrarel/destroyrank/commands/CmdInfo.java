/*
 * Builds the rank info card for the info command, either for the sender or for a named player.
 * info() sends an empty name, or the sender's own name, to printInfoSelf. Any other name needs a
 * player sender to hold the other-info permission and be off the "info_other" cooldown, while the
 * console skips both checks. Both paths look the player up in plugin.players and then send the
 * same run of lines: a centred header, the rank, an optional booster, kills, next-rank progress,
 * the skills via printSkills, and a closing base_line.
 */
package me.norrarel.destroyrank.commands;

import java.util.List;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdInfo {

    /**
     * Permission for viewing one's own card; only printInfoSelf checks it.
     */
    private static final String PERM = "destroyrank.info";
    /**
     * Permission a player needs to view someone else's card; console senders are never checked
     * against it.
     */
    private static final String PERM_OTHER = "destroyrank.info.other";

    /**
     * nickname is the raw argument, and an empty string means the sender's own card. Player
     * senders pass the permission and cooldown checks before the lookup, so the cooldown is spent
     * even when the name is unknown.
     */
    public static void info(CommandSender sender, String nickname) {

        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;

        // An empty name from the console also lands here, and printInfoSelf then replies that the
        // command is player-only.
        if (nickname.isEmpty()) {
            printInfoSelf(sender);
            return;
        }

        Player player = null;
        final boolean senderPlayer = sender instanceof Player;

        if (senderPlayer) {

            player = (Player) sender;

            // The match ignores case, so typing your own name in any case shows the self card
            // under the "info" permission and cooldown rather than the other-player ones.
            if (nickname.equalsIgnoreCase(player.getName())) {
                printInfoSelf(sender);
                return;
            }

            if (!player.hasPermission(PERM_OTHER)) {
                player.sendMessage(messages.getMessage("not_have_permission")
                        .replace("{SENDER}", player.getName()));
                return;
            }

            if (cooldown.hasCooldown(player, "info_other")) {
                player.sendMessage(messages.getMessage("cooldown_command")
                        .replace("{SENDER}", player.getName()));

                return;
            }

            // Recorded only once both checks have passed, so a denied or throttled request does
            // not record a cooldown.
            cooldown.addCooldown(player, "info_other");

        }

        // Replaces the typed argument with the name Bukkit reports for that offline player before
        // the lookup and the display.
        nickname = Bukkit.getOfflinePlayer(nickname).getName();
        // Lookups into plugin.players use the lowercased name, so the case of the argument does
        // not affect the result.
        RankPlayer playerrank = plugin.players.get(nickname.toLowerCase());

        // When no record exists, players get player_not_found with their own name in {SENDER}, and
        // the console gets console_not_found, which has only the {PLAYER} placeholder.
        if (playerrank == null) {
            if (senderPlayer) {

                player.sendMessage(messages.getMessage("player_not_found")
                        .replace("{SENDER}", player.getName())
                        .replace("{PLAYER}", Utils.getRealNickname(nickname)));

            } else {

                sender.sendMessage(messages.getMessage("console_not_found")
                        .replace("{PLAYER}", Utils.getRealNickname(nickname)));

            }
            return;
        }

        // The header text is centred within the base_line string, and the same base_line closes
        // the card at the end.
        sender.sendMessage(StringUtils.getCenterText(
                messages.getMessage("base_line"),
                messages.getMessage("commands.info.other.header")
                        .replace("{NICKNAME}", nickname)));

        sender.sendMessage(messages.getMessage("commands.info.other.rank")
                .replace("{RANK_NAME}", playerrank.getRankName()));

        final int booster = playerrank.getBooster();

        // The booster line appears only above 1, so a booster of 1 or less prints nothing.
        if (booster > 1) {

            sender.sendMessage(messages.getMessage("commands.info.booster")
                    .replace("{BOOSTER}", String.valueOf(booster)));

        }

        final int kills = playerrank.getKills();
        final String str_kills = String.valueOf(kills);

        // All three candidate wordings are filled with the kill count before formatPlural picks
        // one for that count, and the returned text replaces {PLURAL_KILLS}.
        sender.sendMessage(messages
                .getMessage("commands.info.other.kills")
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(
                        kills,
                        messages.getMessage("commands.info.other.plural.kill_1")
                                .replace("{KILLS}", str_kills),
                        messages.getMessage("commands.info.other.plural.kill_2")
                                .replace("{KILLS}", str_kills),
                        messages.getMessage("commands.info.other.plural.kill_5")
                                .replace("{KILLS}", str_kills))));

        // Receives the current kill total. A positive result is used as the kill threshold of the
        // next rank.
        final int nextrankkills = me.norrarel.destroyrank.Utils.getKillsNextRank(playerrank.getKills());

        //если есть след ранг
        if (nextrankkills > 0) {
            // The remaining kills are the threshold minus the current kills. For example, a
            // threshold of 50 with 30 kills passes 20 to getRemainsWin.
            sender.sendMessage(messages.getMessage("commands.info.other.next_rank")
                            .replace("{PLURAL_WIN}", me.norrarel.destroyrank.Utils.getRemainsWin(nextrankkills - playerrank.getKills())));
        }else {
            sender.sendMessage(messages.getMessage("commands.info.other.have_max_rank"));
        }

        final List<String> skills = playerrank.getSkills();

        sender.sendMessage(messages.getMessage("commands.info.other.skills"));

        // printSkills is only reached with a non-empty list, and an empty one prints no_skills
        // instead.
        if (!skills.isEmpty()) {
            printSkills(sender, skills);
        } else {
            sender.sendMessage(messages.getMessage("commands.info.other.no_skills"));
        }
        sender.sendMessage(messages.getMessage("base_line"));

    }

    /**
     * Self card for a player sender. It rejects the console, checks the "destroyrank.info"
     * permission and the "info" cooldown, records the cooldown and reads the sender's own record.
     * It mirrors the other-player card but uses commands.info.self.* keys and self_not_found.
     */
    private static void printInfoSelf(CommandSender sender) {

        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        Player player = (Player) sender;
        String nickname = player.getName();

        if (!player.hasPermission(PERM)) {
            player.sendMessage(messages.getMessage("not_have_permission")
                    .replace("{SENDER}", nickname));
            return;
        }

        if (cooldown.hasCooldown(player, "info")) {
            player.sendMessage(messages.getMessage("cooldown_command")
                    .replace("{SENDER}", nickname));

            return;
        }

        // Recorded before the lookup, so a player with no record still has to wait out the
        // cooldown before retrying.
        cooldown.addCooldown(player, "info");

        RankPlayer playerrank = plugin.players.get(nickname.toLowerCase());

        if (playerrank == null) {
            player.sendMessage(messages.getMessage("self_not_found")
                    .replace("{SENDER}", nickname));
            return;
        }

        player.sendMessage(StringUtils.getCenterText(
                messages.getMessage("base_line"),
                messages.getMessage("commands.info.self.header")
                        .replace("{NICKNAME}", nickname)));

        player.sendMessage(messages.getMessage("commands.info.self.rank")
                .replace("{RANK_NAME}", playerrank.getRankName()));

        final int booster = playerrank.getBooster();

        if (booster > 1) {

            sender.sendMessage(messages.getMessage("commands.info.booster")
                    .replace("{BOOSTER}", String.valueOf(booster)));

        }

        final int kills = playerrank.getKills();
        final String str_kills = String.valueOf(kills);

        player.sendMessage(messages
                .getMessage("commands.info.self.kills")
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(
                        kills,
                        messages.getMessage("commands.info.self.plural.kill_1")
                                .replace("{KILLS}", str_kills),
                        messages.getMessage("commands.info.self.plural.kill_2")
                                .replace("{KILLS}", str_kills),
                        messages.getMessage("commands.info.self.plural.kill_5")
                                .replace("{KILLS}", str_kills))));

        final int nextrankkills = me.norrarel.destroyrank.Utils.getKillsNextRank(playerrank.getKills());

        //если есть след ранг
        if (nextrankkills > 0) {
            player.sendMessage(messages.getMessage("commands.info.self.next_rank")
                    .replace("{PLURAL_WIN}", me.norrarel.destroyrank.Utils.getRemainsWin(nextrankkills - playerrank.getKills())));
        }else {
            player.sendMessage(messages.getMessage("commands.info.self.have_max_rank"));
        }

        final List<String> skills = playerrank.getSkills();

        player.sendMessage(messages.getMessage("commands.info.self.skills"));

        if (!skills.isEmpty()) {
            printSkills(sender, skills);
        } else {
            player.sendMessage(messages.getMessage("commands.info.self.no_skills"));
        }
        player.sendMessage(messages.getMessage("base_line"));
    }

    /**
     * Sends one line per recognised skill id in this fixed order, whatever the list order.
     * Unrecognised ids print nothing, and an id listed twice still prints once.
     */
    private static void printSkills(CommandSender sender, List<String> skills) {

        DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;

        // {MONEY} is filled from plugin.config.baseMoneyPay.
        if (skills.contains("money")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.money")
                    .replace("{MONEY}", String.valueOf(plugin.config.baseMoneyPay)));
        }
        if (skills.contains("critX2")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.critX2"));
        }
        if (skills.contains("critX3")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.critX3"));
        }
        if (skills.contains("critX4")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.critX4"));
        }
        if (skills.contains("critX5")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.critX5"));
        }
        if (skills.contains("knockback")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.knockback"));
        }
        if (skills.contains("megacrit")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.megacrit"));
        }
        if (skills.contains("regenX1")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.regenX1"));
        }
        if (skills.contains("regenX2")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.regenX2"));
        }
        if (skills.contains("invise")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.invise"));
        }
        if (skills.contains("megajump")) {
            sender.sendMessage(messages.getMessage("commands.info.skills.megajump"));
        }
    }
}
