/*
 * Lets a clan leader or moder delete the clan home. The player, permission, cooldown, clan and
 * rank checks must pass, and the clan must have a home. Then the clan may be notified depending on
 * config, the sender is notified, and the home is overwritten.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRemoveHome {

	private static final String PERM = "destroyclans.removehome";
	
	public static void removeHome(CommandSender sender) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
			return;
		}
	
		Player player = (Player)sender;
		String nickname = player.getName();
		
		if(!player.hasPermission(PERM)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
			return;
		}

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "removeHome")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		// Recorded before the clan and rank checks, so a refused call still starts the cooldown.
		DsClans.dsclans_cooldowncmd.addCooldown(player, "removeHome");

		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}

    	if(!(clan.isLeader(nickname) || clan.isModer(nickname))) {
    		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removehome.can_only_leader_or_moder").replace("{SENDER}", nickname));
    		return;
    	}
    	
    	if(!clan.hasHome()) {
    		// Reuses the home command's no-home message key.
    		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.home.no_home").replace("{SENDER}", nickname));
    		return;
    	}
		
		if(DsClans.dsclans_config.broadcastRemovehome)
			clan.broadcast(DsClans.dsclans_msg.getMessage("commands.removehome.broadcast")
					.replace("{PLAYER}", nickname), nickname);
		
		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removehome.notify_self")
				.replace("{SENDER}", nickname));
		
		// Clears the home by passing a null world name and zero for the coordinates, yaw and
		// pitch. This happens after the messages are sent.
		clan.setHome(null, 0, 0, 0, 0, 0);
	}
}
