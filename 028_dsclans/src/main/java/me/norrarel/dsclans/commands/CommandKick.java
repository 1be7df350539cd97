/*
 * Removes a member from the sender's clan when the sender is its leader or a moderator. After the
 * player, permission, cooldown and rank checks, it requires a non-empty name that resolves to a
 * member of the same clan, and it refuses the sender and the leader. Notices go to the clan, to
 * the kicked player if online, and to the sender, and only then is the member removed.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandKick {
    private static final String PERM = "destroyclans.kick";

    public static void kick(CommandSender sender, String kickPlayerNickName) {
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
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "kick")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts before the clan and target checks, so a failed kick attempt also
        // starts it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "kick"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if (!(clan.isLeader(nickname) || clan.isModer(nickname))) { // проверяем на лидерство
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.can_only_leader_or_moder")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (kickPlayerNickName.isEmpty()) { //проверяем введенный ник
            player.sendMessage(DsClans.dsclans_msg.getMessage("enter_nickname").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.usage"));
            return;
        }
        // Resolved before the membership test, so the later checks and messages use the stored
        // form of the name.
        kickPlayerNickName = Utils.getRealNickname(kickPlayerNickName);
        if (!clan.isClanMember(kickPlayerNickName)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_member_your_clan").replace("{SENDER}", nickname)
                    .replace("{PLAYER}", kickPlayerNickName));
            return;
        }
        // Only the sender and the leader are excluded, so a moderator may kick another moderator.
        if (kickPlayerNickName.equalsIgnoreCase(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.can_not_kick_self")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (kickPlayerNickName.equalsIgnoreCase(clan.getLeader())) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.can_not_kick_leader")
                    .replace("{SENDER}", nickname));
            return;
        }
        if (DsClans.dsclans_config.broadcastKick) { // оповещаем игроков
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.kick.broadcast").replace("{PLAYER}", kickPlayerNickName),
                    nickname, kickPlayerNickName);
        }
        // The kicked player is told only when online; an offline one gets no notice.
        if (Bukkit.getOfflinePlayer(kickPlayerNickName).isOnline()) {
            Player anotherPlayer = Bukkit.getPlayer(kickPlayerNickName);
            anotherPlayer.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.notify_player")
                    .replace("{PLAYER}", kickPlayerNickName));
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.notify_self").replace("{SENDER}", nickname)
                .replace("{PLAYER}", kickPlayerNickName));
        // Removal comes after all the notices have been sent.
        clan.kick(kickPlayerNickName);
    }
}
