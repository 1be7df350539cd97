/*
 * Handles the clan icon command: a player with the icon permission, outside its cooldown, who
 * leads a clan may set a one-character icon. Checks run in a fixed order, and the first one that
 * fails sends its message and stops. Colour codes written with & count as formatting, so only the
 * visible text is length-checked, while the stored icon keeps the codes as typed.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandIcon {
    private static final String PERM = "destroyclans.icon";

    public static void icon(CommandSender sender, String icon) {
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
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "icon")) { // проверка тайм-аута
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts here, before the clan and icon checks, so an attempt rejected
        // further down still has to wait it out.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "icon"); // запоминаем отправку запроса
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) { // проверяем состояние игрока
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if (!clan.isLeader(nickname)) { // проверем на лидерство
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.can_only_leader")
                    .replace("{SENDER}", nickname));
            return;
        }
        icon = icon.trim();
        // Turns & codes into section-sign codes and strips them to get the visible text; "&cX"
        // gives "X", length 1, which passes, while "&cAB" gives "AB" and is rejected below.
        String rawIcon = ChatColor.stripColor(icon.replace("&", "§"));
        if (rawIcon.isEmpty()) { // проверяем введенную иконку
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.enter_icon").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.usage"));
            return;
        }
        // Compares the trimmed input, with its & codes, against the stored icon, so the same
        // symbol in a different colour counts as a change.
        if (clan.getIcon().equals(icon)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.exist").replace("{SENDER}", nickname));
            return;
        }
        if (rawIcon.length() > 1) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.max_length").replace("{SENDER}", nickname));
            return;
        }
        if (DsClans.dsclans_config.broadcastIcon) { // оповещаем игроков
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.icon.broadcast").replace("{PLAYER}", nickname)
                    .replace("{ICON}", clan.getIcon()), nickname);
        }
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.notify_self").replace("{SENDER}", nickname)
                .replace("{ICON}", clan.getIcon()));
        // Saved last, after the messages; the value kept is the trimmed input, not the stripped
        // text.
        clan.setIcon(icon);
    }
}
