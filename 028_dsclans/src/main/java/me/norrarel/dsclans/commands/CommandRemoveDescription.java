/*
 * Lets a clan leader clear the clan description. After the player, permission, cooldown, clan and
 * leader checks, an already empty description is reported and nothing changes. Otherwise the clan
 * may be told, the sender is told, and the description is set to an empty string.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRemoveDescription {

	private static final String PERM = "destroyclans.removedescription";
	
	public static void removeDescription(CommandSender sender) {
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

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "removeDescription")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		// The cooldown is stored here, before the clan and leader checks, so a refused call still
		// starts it.
		DsClans.dsclans_cooldowncmd.addCooldown(player, "removeDescription");
	
		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}
		
		if(!clan.isLeader(nickname)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removedescription.can_only_leader")
					.replace("{SENDER}", nickname));
			return;
		}
		
		// An empty string is the value this command writes, so it is also the value treated as no
		// description.
		if(clan.getDescription().isEmpty()) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removedescription.empty")
					.replace("{SENDER}", nickname));	
			return;
		}
		
		if(DsClans.dsclans_config.broadcastRemovedescription)
			clan.broadcast(DsClans.dsclans_msg.getMessage("commands.removedescription.broadcast")
					.replace("{PLAYER}", nickname), nickname);

		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.removedescription.notify_self")
				.replace("{SENDER}", nickname));
		
		// The description is cleared only after both messages are sent.
		clan.setDescription("");
	}
}
