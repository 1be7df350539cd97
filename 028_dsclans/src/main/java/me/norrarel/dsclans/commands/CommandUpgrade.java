/*
 * Raises the member limit of the sender's clan by one step. The sender must be a player with the
 * permission, be off cooldown, belong to a clan and be its leader or a moderator. The clan's
 * current limit must also be below the configured maximum. Each failed check answers with a
 * message and stops.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUpgrade {
    
    /**Пермишн для команды*/
    private static final String PERM = "destroyclans.upgrade";
    
    /**Команда для повышения уровня клана (увеличение лимита участников)*/
    public static void upgrade(CommandSender sender) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
            return;
        }
        Player player = (Player) sender;
        String nickname = player.getName();
        
        if(!player.hasPermission(PERM)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }
        if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "upgrade")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts before the clan and role checks, so a rejected attempt still counts
        // against it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "upgrade");
        
        Clan clan = Clan.getClanByNickName(nickname);
        if(clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        if(!clan.isLeader(nickname) && !clan.isModer(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.upgrade.can_only_leader_or_moder")
                    .replace("{SENDER}", nickname));
            return;
        }
        
        int max = clan.getMaxMembers();
        // The current limit is compared with maxUpgrade: with a maximum of 10, a clan at 9 may
        // upgrade and a clan at 10 is refused.
        if(clan.getMaxMembers() >= DsClans.dsclans_config.maxUpgrade) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.upgrade.max_limit")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX_MEMBERS}", String.valueOf(max)));
            return;
        }
        
        // Both messages show max+1, the current limit plus the step of 1 passed to upgrade at the
        // end, and both are sent before that call.
        if(DsClans.dsclans_config.broadcastUpgrade)
            clan.broadcast(DsClans.dsclans_msg.getMessage("commands.upgrade.broadcast")
                    .replace("{PLAYER}", nickname)
                    .replace("{MAX_MEMBERS}", String.valueOf(max+1)), nickname);
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.upgrade.notify_self")
                .replace("{SENDER}", nickname)
                .replace("{MAX_MEMBERS}", String.valueOf(max+1)));
        
        clan.upgrade(1);
    }
}
