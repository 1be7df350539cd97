/*
 * Lets a clan leader clear the clan icon, after the player, permission, cooldown, clan and leader
 * checks. An empty icon is reported and left alone. Otherwise the clan may be told depending on
 * config, the sender is told, and the icon is set to an empty string.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRemoveIcon {

	private static final String PERM = "destroyclans.removeicon";
	
	public static void removeIcon(CommandSender sender) {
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

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "removeIcon")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		DsClans.dsclans_cooldowncmd.addCooldown(player, "removeIcon");

		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}
		
		if(!clan.isLeader(nickname)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removeicon.can_only_leader")
					.replace("{SENDER}", nickname));
			return;
		}
		
		// An empty string is what this command stores, and so is what counts as no icon here.
		if(clan.getIcon().isEmpty()) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removeicon.empty")
					.replace("{SENDER}", nickname));
			return;
		}
		
		if(DsClans.dsclans_config.broadcastRemoveicon)
			clan.broadcast(DsClans.dsclans_msg.getMessage("commands.removeicon.broadcast")
					.replace("{PLAYER}", nickname), nickname);
		
		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removeicon.notify_self")
				.replace("{SENDER}", nickname));
		
		// Written after both messages, so they go out before the icon changes.
		clan.setIcon("");
		
	}
}
