/*
 * Sends a clan invitation from a leader or moderator to another online player. After the player,
 * permission and cooldown checks, it rejects, in order, an empty name, the sender's own name, a
 * target already in this or any clan, an offline target, a full clan, a target with a pending
 * request, and a target whose recent leave from this clan is still inside the rejoin timer. Only
 * when all of these pass does it create the Request and notify the clan, the sender and the
 * target, with hints for accepting or denying.
 */
package me.norrarel.dsclans.commands;

import java.util.HashMap;
import java.util.Iterator;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.request.Request;
import me.norrarel.dscore.libs.TimeUtils;
import me.norrarel.dscore.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInvite {
    private static final String PERM = "destroyclans.invite";

    public static void invite(CommandSender sender, String inviteNickName) {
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
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "invite")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown is recorded before any clan or target check, so rejected invites also start
        // it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "invite"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if (!clan.isLeader(nickname) && !clan.isModer(nickname)) { // проверем на лидерство
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.can_only_leader_or_moder")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (inviteNickName.isEmpty()) { // проверяем введенный ник
            player.sendMessage(DsClans.dsclans_msg.getMessage("enter_nickname").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.usage"));
            return;
        }
        // Self-invite is tested on the name as typed, ignoring case, before it is resolved to its
        // stored form.
        if (nickname.equalsIgnoreCase(inviteNickName)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.self_not_invite")
                    .replace("{SENDER}", nickname));
            return;
        }
        // All later checks and messages use the resolved nickname.
        inviteNickName = Utils.getRealNickname(inviteNickName);
        if (clan.isClanMember(inviteNickName)) { // проверяем на принадлежность к клану
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.is_member_clan")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", inviteNickName));
            return;
        }
        if (Clan.isMemberAnyClan(inviteNickName)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.is_member_another_clan")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", inviteNickName));
            return;
        }
        Server server = Bukkit.getServer();
        if (!server.getOfflinePlayer(inviteNickName).isOnline()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.player_offline")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", inviteNickName));
            return;
        }
        int max = clan.getMaxMembers();
        // The clan counts as full once its size reaches the limit: with a limit of 10 and 10
        // members, the invite is refused.
        if (max <= clan.getMembers().size()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("max_members").replace("{SENDER}", nickname)
                    .replace("{MAX_MEMBERS}", String.valueOf(max)));
            return;
        }
        // The online check above is what lets this lookup return a player.
        Player invitePlayer = server.getPlayer(inviteNickName);
        // Any request the target already holds blocks a new one.
        if (Request.get(invitePlayer) != null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.reguest_exist")
                    .replace("{SENDER}", nickname).replace("{PLAYER}", inviteNickName));
            return;
        }
        // Clan.leaves maps a lower-cased nickname to clan ids and the time, in milliseconds, when
        // the player left each clan; only the entry for this clan is acted on.
        HashMap<Integer, Long> leavesList = Clan.leaves.get(inviteNickName.toLowerCase());
        if (leavesList != null) {
            for (Iterator<Integer> it = leavesList.keySet().iterator(); it.hasNext(); ) {
                Integer clan_id = it.next();
                if (clan_id == clan.getId()) {
                    // Seconds since leaving; with timersJoinAfterLeave at 3600 and a leave 600 s
                    // ago, the message shows 3000 s remaining.
                    long time = (System.currentTimeMillis() - leavesList.get(clan_id)) / 1000;
                    // The bypass permission is checked on the inviting player; with it, the entry
                    // is neither checked nor removed.
                    if (!player.hasPermission("destroyclans.joinleavebypass")) {
                        if (time >= DsClans.dsclans_config.timersJoinAfterLeave) {
                            // An expired entry is removed through the iterator, which avoids a
                            // ConcurrentModificationException while looping over the key set.
                            it.remove();
                        } else {
                            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.timeout_not_expired")
                                    .replace("{SENDER}", nickname).replace("{PLAYER}", inviteNickName)
                                    .replace("{TIME_STRING}", TimeUtils.getTimeToString(DsClans.dsclans_config.timersJoinAfterLeave - (int) time, 2, true)));
                            return;
                        }
                    }
                }
            }
        }
        // The request is created before any notice is sent, so the messages only go out for an
        // invite that was registered.
        Request.send(clan, invitePlayer, nickname); // отправка заявки
        if (DsClans.dsclans_config.broadcastInvite) { // оповещаем игроков
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.invite.broadcast").replace("{PLAYER}", nickname)
                    .replace("{INVITE_PLAYER}", inviteNickName), nickname, inviteNickName);
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.notify_self").replace("{SENDER}", nickname)
                .replace("{PLAYER}", inviteNickName));
        invitePlayer.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.notify_player")
                .replace("{INVITE_PLAYER}", inviteNickName).replace("{CLAN_NAME}", clan.getName())
                .replace("{PLAYER}", nickname));
        invitePlayer.sendMessage(DsClans.dsclans_msg.getMessage("commands.accept.hint"));
        invitePlayer.sendMessage(DsClans.dsclans_msg.getMessage("commands.deny.hint"));
    }
}
