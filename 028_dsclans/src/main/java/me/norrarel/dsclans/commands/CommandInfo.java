/*
 * Shows a clan member a summary of their clan: a header, then each line of the configured
 * commands.info.strings list with its placeholders filled, then a footer. Only a player with the
 * info permission, past its cooldown and in a clan, gets the summary; otherwise one message names
 * the check that failed. The sender's rank decides the position text, and all values are computed
 * once before any line is sent.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.libs.TimeUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInfo {
    private static final String PERM = "destroyclans.info";

    public static void info(CommandSender sender) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players")); // игрок
            return;
        }
        Player player = (Player) sender;
        String nickname = player.getName();
        if (!player.hasPermission(PERM)) { // проверяем права
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "info")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // Recorded before the clan lookup, so even a sender with no clan starts the cooldown.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "info"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.info.header").replace("{CLAN_NAME}", clan.getName()));
        String position;
        // The leader test compares names ignoring case; a sender who is neither leader nor
        // moderator falls to the member branch.
        if (nickname.equalsIgnoreCase(clan.getLeader())) {
            position = DsClans.dsclans_msg.getMessage("commands.members.position_color.leader") + DsClans.dsclans_msg.getMessage("position_name.leader");
        } else if (clan.isModer(nickname)) {
            position = DsClans.dsclans_msg.getMessage("commands.members.position_color.moder") + DsClans.dsclans_msg.getMessage("position_name.moder");
        } else {
            position = DsClans.dsclans_msg.getMessage("commands.members.position_color.moder") + DsClans.dsclans_msg.getMessage("position_name.member");
        }
        // Members are looked up by lower-cased nickname; the clan check above is what makes the
        // sender's entry expected to be present.
        String playerClanRating = String.valueOf(clan.getMembers().get(nickname.toLowerCase()).getRating());
        String clanRating = String.valueOf(clan.getOwnRating());
        String winPercent = String.valueOf(Utils.getPercentPVP(clan.getWin(), clan.getLose()));
        String topPosition = String.valueOf(clan.getTopPosition());
        String clanLeader = clan.getLeader();
        String membersCount = String.valueOf(clan.getMembers().size());
        String maxCount = String.valueOf(clan.getMaxMembers());
        // Clan age in whole seconds; a clan created 90,500 ms ago gives 90. It is narrowed to int
        // for the time formatter, which holds ages up to about 68 years.
        long createdTime = (System.currentTimeMillis() - clan.getCreatedTime()) / 1000;
        String lifeTime = TimeUtils.getTimeToString((int) createdTime, 1, false);
        String[] message_list;
        message_list = DsClans.dsclans_msg.getMessageList("commands.info.strings");
        // Every placeholder is replaced on each configured line, so a line may use any of them or
        // none.
        for (String list : message_list) {
            player.sendMessage(list.replace("{POSITION}", position).replace("{PLAYER_RATING}", playerClanRating)
                    .replace("{CLAN_RATING}", clanRating).replace("{WIN_PERCENT}", winPercent)
                    .replace("{TOP}", topPosition).replace("{LEADER}", clanLeader).replace("{MEMBERS_COUNT}", membersCount)
                    .replace("{MAX_COUNT}", maxCount).replace("{LIFE_TIME}", lifeTime));
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.info.footer"));
    }
}
