/*
 * Lets a member who is not the leader leave their clan. A leader is refused, a moderator only
 * gives up the moderator rank and stays in the clan, and any other member is announced and removed
 * through clan.kick.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandLeave {
    private static final String PERM = "destroyclans.leave";

    public static void leave(CommandSender sender) {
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
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "leave")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts before the clan check, so it also applies to a sender with no clan.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "leave"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if (clan.isLeader(nickname)) { // проверем на лидерство
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leave.leader_not_leave")
                    .replace("{SENDER}", nickname));
            return;
        }
        // A moderator needs two leave commands to exit: the first clears the flag and returns, and
        // the second, once the cooldown has passed, reaches the removal below.
        if (clan.isModer(nickname)) { // проверяем модератор ли игрок, и если да, лишаем модерки
            if (DsClans.dsclans_config.broadcastLeave) { // оповещаем игроков
                clan.broadcast(DsClans.dsclans_msg.getMessage("commands.leave.broadcast_leave_moder")
                        .replace("{PLAYER}", nickname), nickname);
            }
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leave.notify_leave_moder")
                    .replace("{SENDER}", nickname));
            clan.setModer(nickname, false);
            return;
        }
        if (DsClans.dsclans_config.broadcastLeave) { // оповещаем игроков
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.leave.broadcast").replace("{PLAYER}", nickname),
                    nickname);
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.leave.notify_self").replace("{SENDER}", nickname));
        // Removal goes through the same kick call the kick command uses, and happens after the
        // notices.
        clan.kick(nickname);
    }
}
