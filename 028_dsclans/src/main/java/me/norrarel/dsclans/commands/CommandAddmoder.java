/*
 * Lets a clan leader promote another member of the same clan to moderator. Guards run in a fixed
 * order: the sender is a player, has the permission, is not on cooldown, is in a clan and leads
 * it. The target name must be non-empty and not the sender's own. The resolved name must belong to
 * the clan and be neither leader nor moderator already. Each failing guard sends its message and
 * stops. On success the clan is told, the new moderator is notified if online, and clan.setModer
 * records the rank last.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAddmoder {
    
    private static final String PERM = "destroyclans.addmoder";  
    
    /**
     * Команда addmoder
     * 
     * @param sender отправитель
     * @param moderPlayerNick ник игрока
     */
    public static void addmoder(CommandSender sender, String moderPlayerNick) {
        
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
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "addmoder")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }        
        // The cooldown is set before the clan and target checks, so a rejected promotion still
        // consumes it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "addmoder");
        
        Clan clan = Clan.getClanByNickName(nickname);
        
        if (clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
        
        if (!clan.isLeader(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.can_only_leader").replace("{SENDER}", nickname));
            return;
        }
        
        // An empty string means no target was typed, so both the error and the usage line are sent
        // to show the expected syntax.
        if (moderPlayerNick.isEmpty()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("enter_nickname").replace("{SENDER}", nickname));
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.usage"));
            return;
        }
        
        // The self check compares the typed argument case-insensitively, before the real nickname
        // is resolved, so the leader's own name in any letter case is caught here.
        if (moderPlayerNick.equalsIgnoreCase(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.self_not_moder").replace("{SENDER}", nickname));
            return;
        }
        
        // Проверить реальный ник игрока
        moderPlayerNick = Utils.getRealNickname(moderPlayerNick);

        // This and all later checks and messages use the name returned by Utils.getRealNickname,
        // not the text the leader typed.
        if (!clan.isClanMember(moderPlayerNick)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_member_your_clan").replace("{SENDER}", nickname).replace("{PLAYER}", moderPlayerNick));
            return;
        }      
        
        if (clan.isLeader(moderPlayerNick)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.is_leader").replace("{SENDER}", nickname).replace("{PLAYER}", moderPlayerNick));
            return;
        }         
        
        if (clan.isModer(moderPlayerNick)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.is_moder").replace("{SENDER}", nickname).replace("{PLAYER}", moderPlayerNick));
            return;
        }
        
        // Включено
        if (DsClans.dsclans_config.broadcastAddmoder) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.addmoder.broadcast").replace("{PLAYER}", moderPlayerNick), 
                new String[] { nickname, moderPlayerNick }
            );
        }
        
        // Отправить сообщение новому модератору
        if (Bukkit.getOfflinePlayer(moderPlayerNick).isOnline()) {
            // getPlayer is called only after isOnline reports true for that name.
            Bukkit.getPlayer(moderPlayerNick).sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.notify_player").replace("{PLAYER}", moderPlayerNick));
        }     
        
        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.notify_self").replace("{SENDER}", nickname).replace("{PLAYER}", moderPlayerNick));
        // The rank is stored after the broadcast and both notices have been sent.
        clan.setModer(moderPlayerNick, true);
        
    }
    
}
