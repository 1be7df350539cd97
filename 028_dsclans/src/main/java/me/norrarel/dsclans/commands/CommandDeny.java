/*
 * Lets an invited player refuse a pending clan invite. After the player, permission and cooldown
 * guards, it rejects players already in a clan and players with no pending request. It then
 * announces the refusal, tells the inviter if online and informs the player, and finally passes
 * the request to Request.deny.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.request.Request;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDeny {
    
    private static final String PERM = "destroyclans.deny";     
    
    /**
     * Команда deny
     * 
     * @param sender отправитель
     */
    public static void deny(CommandSender sender) {
        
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

        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "deny")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }
        // The cooldown starts before the membership and invite checks, so a rejected attempt still
        // consumes it.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "deny");
        
        // Unlike accept, clan membership is checked before the invite lookup. A clan member who
        // has a pending invite gets the membership message here.
        if (Clan.isMemberAnyClan(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("already_member_clan").replace("{SENDER}", nickname));
            return;
        }
        
        if (Request.get(player) == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_invite").replace("{SENDER}", nickname));
            return;
        }
        
        Request req = Request.get(player);
        String senderNickName = req.getSenderNickName();
        Clan clan = req.getClan();
                
        // Включено
        if (DsClans.dsclans_config.broadcastDeny) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.deny.broadcast").replace("{PLAYER}", nickname),
                new String[] { nickname, senderNickName }
            );
        }
        
        // Отправить сообщение отправителю приглашения, если он онлайн
        Server server = Bukkit.getServer();
        // getPlayer is used only after isOnline confirms the inviter is online.
        if (server.getOfflinePlayer(senderNickName).isOnline()) {
            server.getPlayer(senderNickName).sendMessage(DsClans.dsclans_msg.getMessage("commands.deny.notify_sender").replace("{PLAYER}", nickname));
        }        

        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.deny.notify_self").replace("{SENDER}", nickname).replace("{CLAN}", clan.getName()));
        // The request is looked up again by player rather than reusing req, and it is denied only
        // after all messages are sent.
        Request.deny(Request.get(player));

    }
    
}
