/*
 * Lets a clan leader dissolve the clan. Beyond the player, permission, cooldown, membership and
 * leader guards, a player without the bypass permission must wait the configured number of seconds
 * after the clan's creation time. When allowed, the clan is told, the leader is informed, and
 * clan.disband runs last.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.TimeUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDisband {
    
    private static final String PERM = "destroyclans.disband";     
    
    /**
     * Команда disband
     * 
     * @param sender отправитель
     */
    public static void disband(CommandSender sender) {
        
        if (!(sender instanceof Player)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
            return;
        }        
        
        Player player = (Player) sender;
        String nickname = player.getName();
        
        if (!player.hasPermission(PERM)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "disband")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }        
        // The cooldown starts before the clan and timer checks, so a refused disband still
        // consumes it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "disband");
        
        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        
        if (!clan.isLeader(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.disband.can_only_leader").replace("{SENDER}", nickname));
            return;
        }
        
        // Проверить время с момента создания клана
        if (!player.hasPermission("destroyclans.disbandbypass")) {
            // Milliseconds since creation are divided by 1000 to give whole seconds, the unit this
            // value is compared against in timersDisband.
            long time = (System.currentTimeMillis() - clan.getCreatedTime()) / 1000L;

            // With timersDisband 300 and a clan 90 seconds old, 90 < 300 holds, so the remaining
            // 210 seconds are passed to TimeUtils.getTimeToString for the message.
            if (time < DsClans.dsclans_config.timersDisband) {
                player.sendMessage(DsClans.dsclans_msg.getMessage("commands.disband.timeout_not_expired")
                        .replace("{SENDER}", nickname)
                        .replace("{TIME_STRING}", TimeUtils.getTimeToString(DsClans.dsclans_config.timersDisband - (int) time, 2, true))
                    );

                return;
            }
        }
        
        // Включено
        if (DsClans.dsclans_config.broadcastDisband) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.disband.broadcast").replace("{PLAYER}", nickname), 
                new String[] { nickname }
            );
        }  

        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.disband.notify_self").replace("{SENDER}", nickname));
        // The clan is dissolved only after the broadcast and the notice have been sent.
        clan.disband();

    }
    
}
