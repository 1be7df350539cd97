/*
 * Teleports a clan member to the clan's home point. home runs the player, permission, cooldown,
 * membership and has-home guards, then delegates to teleportToHome. teleportToHome moves the
 * player, broadcasts to the clan when enabled, and confirms to the player.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHome {
    
    private static final String PERM = "destroyclans.home";
    
    /**
     * Команда home
     * 
     * @param sender отправитель
     */
    public static void home(CommandSender sender) {
        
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
        
        if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "home")) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }        
        DsClans.dsclans_cooldowncmd.addCooldown(player, "home");

        Clan clan = Clan.getClanByNickName(nickname);
        if (clan == null) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
            return;
        }
       
        // This check is what lets teleportToHome use clan.getHome directly, since teleportToHome
        // does not test for a home itself.
        if (!clan.hasHome()) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.home.no_home").replace("{SENDER}", nickname));
            return;
        }        
        
        // Телепортировать в дом клана
        teleportToHome(player, clan);

    }
    
        /**
         * Телепортировать в дом клана.
         * 
         * @param player отправитель
         * @param clan клан
         */
        public static void teleportToHome(Player player, Clan clan) {
        
        // Because this method is public and does no checks, any other caller must make sure the
        // clan has a home first, as home does.
        String nickName = player.getName();
        
        /**
        * Teleportation
        */
        player.teleport(clan.getHome());
        // The broadcast is sent after teleport is called and does not depend on its result, which
        // is never checked.
        if (DsClans.dsclans_config.broadcastHome) {
            clan.broadcast(
                DsClans.dsclans_msg.getMessage("commands.home.broadcast").replace("{PLAYER}", nickName), 
                new String[] { nickName }
            );
        }

        player.sendMessage(DsClans.dsclans_msg.getMessage("commands.home.teleport").replace("{SENDER}", nickName));
        
    }
    
}
