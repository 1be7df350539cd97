/*
 * Handles a player's acceptance of a pending clan invite. A chain of guards runs in a fixed order:
 * the sender is a player, has the permission, is not on cooldown, has a pending request, is not
 * already in a clan, and the inviting clan is not full. Each failing guard sends its configured
 * message and returns. When all pass, the join is announced, the inviter and the player are
 * notified, and the request goes to Request.accept. Message texts come from DsClans.dsclans_msg,
 * with placeholders such as {SENDER} filled in by plain string replacement.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.request.Request;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAccept {
    
    private static final String PERM = "destroyclans.accept";    
    
    /**
     * Команда accept
     * 
     * @param sender отправитель
     */
    public static void accept(CommandSender sender) {
        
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
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "accept")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }        
        // The cooldown is recorded here, before the invite and clan checks, so an attempt rejected
        // by those later checks still starts the cooldown.
        DsClans.dsclans_cooldowncmd.addCooldown(player, "accept");
        
        if (Request.get(player) == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("not_invite").replace("{SENDER}", nickname));
            return;
        }
        
        if (Clan.isMemberAnyClan(nickname)) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("already_member_clan").replace("{SENDER}", nickname));
            return;
        }        
        
        Request req = Request.get(player);
        String senderNickName = req.getSenderNickName();
        Clan clan = req.getClan();
        
        int max = clan.getMaxMembers();
        
        // A full clan ends the invite. With max 10 and 10 members the test 10 <= 10 holds, so the
        // player is told the limit and the request is denied rather than left pending.
        if (max <= clan.getMembers().size()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("max_members").replace("{SENDER}", nickname).replace("{MAX_MEMBERS}", String.valueOf(max)));
            Request.deny(req);

            return;
        }
        
        // Включено
        if (DsClans.dsclans_config.broadcastAccept) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.accept.broadcast").replace("{PLAYER}", nickname),
                new String[] { nickname, senderNickName }
            );
        }
        
        // Отправить сообщение отправителю приглашения, если он онлайн
        Server server = Bukkit.getServer();
        // getPlayer is called only after isOnline reports true for the inviter's name.
        if (server.getOfflinePlayer(senderNickName).isOnline()) {
            server.getPlayer(senderNickName).sendMessage(DsClans.dsclans_msg.getMessage("commands.accept.notify_sender").replace("{PLAYER}", nickname));
        }        

        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.accept.notify_self").replace("{SENDER}", nickname).replace("{CLAN_NAME}", clan.getName()));
        // The request is accepted only after every message has been sent.
        Request.accept(req);

    }
    
}
