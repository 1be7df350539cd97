/*
 * Lets a clan leader take the moder rank from another member. First come the player, permission,
 * cooldown, clan and leader checks. The target name is then validated, resolved through
 * Utils.getRealNickname and checked for membership and moder rank. The clan, the target if online,
 * and the sender are messaged before the rank is removed. Utils here is imported from the core
 * library package, not the clan plugin's own utils.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRemoveModer {

	private static final String PERM = "destroyclans.delmoder";
	
	public static void removeModer(CommandSender sender, String moderPlayerNick) {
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

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "removeModer")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		DsClans.dsclans_cooldowncmd.addCooldown(player, "removeModer");

		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}

		if(!clan.isLeader(nickname)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.can_only_leader")
					.replace("{SENDER}", nickname));
			return;
		}

		// An empty name sends both the prompt and the usage line.
		if(moderPlayerNick.isEmpty()) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("enter_nickname").replace("{SENDER}", nickname));
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.usage"));
			return;
		}
		
		// The self check compares the typed name, ignoring case, before it is resolved.
		if(moderPlayerNick.equalsIgnoreCase(nickname)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.self_not_moder").replace("{SENDER}", nickname));
			return;
		}
		
		// From here on, every check and message and the final setModer use the resolved name.
		moderPlayerNick = Utils.getRealNickname(moderPlayerNick);
		
		if(!clan.isClanMember(moderPlayerNick)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("not_member_your_clan").replace("{SENDER}", nickname)
					.replace("{PLAYER}", moderPlayerNick));
			return;
		}
		
		if(!clan.isModer(moderPlayerNick)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.not_moder").replace("{SENDER}", nickname)
					.replace("{PLAYER}", moderPlayerNick));
			return;
		}

		if(DsClans.dsclans_config.broadcastDelmoder) {
			clan.broadcast(DsClans.dsclans_msg.getMessage("commands.delmoder.broadcast")
					.replace("{PLAYER}", moderPlayerNick), nickname, moderPlayerNick);
		}
		
		// Online status is tested through the offline-player lookup first, so getPlayer is only
		// called when the target is online.
		if(Bukkit.getOfflinePlayer(moderPlayerNick).isOnline()) {
			Bukkit.getPlayer(moderPlayerNick).sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.notify_player")
					.replace("{PLAYER}",  moderPlayerNick));
		}
		
		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.notify_self").replace("{SENDER}", nickname)
				.replace("{PLAYER}", moderPlayerNick));
		
		// The rank is removed last, after all messages.
		clan.setModer(moderPlayerNick, false);
	}
}
