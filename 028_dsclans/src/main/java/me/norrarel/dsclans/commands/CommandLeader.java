/*
 * Hands clan leadership from the current leader to another member of the same clan. The target
 * must have played on the server before, belong to a clan, belong to this clan, and not be the
 * sender. Unless the sender holds the leader bypass permission, the clan must also be older than
 * the configured leader timer. The target loses the moderator flag before the announcement, and
 * leadership changes only after the clan, the new leader if online, and the sender have been told.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.TimeUtils;
import me.norrarel.dscore.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandLeader {
    private static final String PERM = "destroyclans.leader";

    public static void leader(CommandSender sender, String leaderNickName) {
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
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "leader")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown is recorded before any target check, so a refused transfer still starts it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "leader"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if (!clan.isLeader(nickname)) { // проверем на лидерство
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.can_only_leader")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (leaderNickName.isEmpty()) { // проверяем введенный ник
            player.sendMessage(DsClans.dsclans_msg.getMessage("enter_nickname").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.usage"));
            return;
        }
        Server server = Bukkit.getServer();
        // Resolved before any lookup, so the checks and messages below use the stored form of the
        // name.
        leaderNickName = Utils.getRealNickname(leaderNickName);
        if (!server.getOfflinePlayer(leaderNickName).hasPlayedBefore()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.player_not_exist")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", leaderNickName));
            return;
        }
        // Checked before the next step, which calls getName on the target's clan and so needs that
        // clan to exist.
        if (!Clan.isMemberAnyClan(leaderNickName)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("player_not_member_clan").replace("{SENDER}", nickname)
                    .replace("{PLAYER}", leaderNickName));
            return;
        }
        // Whether the target is in the same clan is decided by comparing clan names, ignoring
        // case.
        if (!Clan.getClanByNickName(leaderNickName).getName().equalsIgnoreCase(clan.getName())) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.another_clan_member")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", leaderNickName));
            return;
        }
        if (leaderNickName.equalsIgnoreCase(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.not_leader_self")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (!player.hasPermission("destroyclans.leaderbypass")) {
            // This is the age of the clan in seconds, not the time since this leader took over;
            // with timersLeader at 86400 and a clan 3600 s old, the message shows 82800 s
            // remaining.
            long time = (System.currentTimeMillis() - clan.getCreatedTime()) / 1000;
            if (time < DsClans.dsclans_config.timersLeader) {
                player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.timeout_not_expired")
                        .replace("{SENDER}", nickname)
                        .replace("{TIME_STRING}", TimeUtils.getTimeToString((DsClans.dsclans_config.timersLeader - (int) time), 2, true)));
                return;
            }
        }
        // The moderator flag is cleared before setLeader, so the new leader does not also hold the
        // moderator rank.
        if (clan.isModer(leaderNickName)) {
            clan.setModer(leaderNickName, false);
        }
        if (DsClans.dsclans_config.broadcastLeader) { // оповещаем игроков
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.leader.broadcast").replace("{PLAYER}", nickname)
                    .replace("{NEW_LEADER}", leaderNickName), nickname, leaderNickName);
        }
        if (server.getOfflinePlayer(leaderNickName).isOnline()) {
            server.getPlayer(leaderNickName).sendMessage(DsClans.dsclans_msg
                    .getMessage("commands.leader.notify_new_leader").replace("{NEW_LEADER}", nickname));
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.notify_self").replace("{SENDER}", nickname)
                .replace("{NEW_LEADER}", leaderNickName));
        // Leadership is written last, after all the messages.
        clan.setLeader(leaderNickName);
    }
}
