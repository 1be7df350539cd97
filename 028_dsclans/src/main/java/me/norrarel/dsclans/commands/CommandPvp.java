/*
 * Changes the PvP flag of the sender's clan when the sender is its leader or a moder. It then
 * tells the clan, if the config enables it, and tells the sender the resulting state. The checks
 * run in order: player, permission, cooldown, clan, rank. The cooldown is stored before the clan
 * check.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPvp {

	private static final String PERM = "destroyclans.pvp";
	
	public static void pvp(CommandSender sender, String toggle) {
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

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "pvp")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		DsClans.dsclans_cooldowncmd.addCooldown(player, "pvp");

		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}

		if(!(clan.isLeader(nickname) || clan.isModer(nickname))) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.pvp.can_only_leader_or_moder")
					.replace("{SENDER}", nickname));
			return;
		}

		// The argument is matched ignoring case. "on" and "off" set the flag, and any other text,
		// such as an empty string, flips the current value.
		switch(toggle.toLowerCase()) {
			default:
				clan.setPvP(!clan.isPvP());
				
				break;
			case "on":
				clan.setPvP(true);
				
				break;
			case "off":
				clan.setPvP(false);
				
				break;
		}

		// Both messages read isPvP after the switch, so they report the new state.
		if(DsClans.dsclans_config.broadcastPvp)
			clan.broadcast(DsClans.dsclans_msg.getMessage(clan.isPvP() ? "commands.pvp.pvp_on" : "commands.pvp.pvp_off")
					.replace("{PLAYER}", nickname), nickname);
		
		player.sendMessage(DsClans.dsclans_msg.getMessage((clan.isPvP() ? "commands.pvp.notify_self_on" : "commands.pvp.notify_self_off"))
				.replace("{SENDER}", nickname));
	}
}
