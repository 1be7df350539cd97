/*
 * Sends a clan chat broadcast from a leader or moderator to every online member of their clan. The
 * sender must pass the player, permission, cooldown, membership and role checks, in that order.
 * The arguments after the first are then joined into the message, checked against the configured
 * minimum length, and delivered with a color for the sender's role.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMsg {
	
	private static final String PERM = "destroyclans.msg";
	
	/**
	 * messageArray holds the command arguments; index 0 is skipped and the rest are joined with
	 * single spaces.
	 */
	public static void msg(CommandSender sender, String[] messageArray) {
		
		if(!(sender instanceof Player)) {
			
			sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
			return;
			
		}
		
		Player player = (Player)sender;
		String nickname = player.getName();
		
		// permission check
		if(!player.hasPermission(PERM)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
			return;
		}
		
		// cooldown check
		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "msg")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		// The cooldown begins before the role and length checks, so a refused message still
		// triggers it.
		DsClans.dsclans_cooldowncmd.addCooldown(player, "msg");
		
		Clan clan = Clan.getClanByNickName(nickname);
		if(clan == null) {
			
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
			
		}
		
		// Ordinary members are refused; only the leader or a moderator may broadcast.
		if(!(clan.isLeader(nickname) || clan.isModer(nickname))) {
			
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.can_only_leader_or_moder")
					.replace("{SENDER}", nickname));
			return;
			
		}
		
		// Only a fully empty array is caught here; an array holding just index 0 goes on with an
		// empty message to the length check.
		if(messageArray.length==0) {
			
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.empty")
					.replace("{SENDER}", nickname));
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.usage"));
			return;
			
		}
		
		StringBuilder sb = new StringBuilder();
		
		for(int i=1; i < messageArray.length; i++) {
			
			if(i!=1) sb.append(" ");
			sb.append(messageArray[i]);
			
		}
		
		String message = sb.toString().trim();
		
		// The message must be strictly longer than the minimum: with a minimum of 3, "hey" is
		// refused and "hey!" is sent.
		if(message.length() <= DsClans.dsclans_config.clanMessageMinLength) {
			
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.min_length")
					.replace("{SENDER}", nickname)
					.replace("{MSG_MIN_LEN}", String.valueOf(DsClans.dsclans_config.clanMessageMinLength))
					.replace("{PLURAL_SYMBOLS}", StringUtils.formatPlural(DsClans.dsclans_config.clanMessageMinLength,
							DsClans.dsclans_msg.getMessage("plural.symbol_1"),
							DsClans.dsclans_msg.getMessage("plural.symbol_2"),
							DsClans.dsclans_msg.getMessage("plural.symbol_5"))));
			return;
			
		}
		
		String playerColor = "";
		// The moderator color is checked first, so someone flagged as both gets the moderator
		// color; with neither flag the color stays empty.
		if(clan.isModer(nickname)) playerColor = DsClans.dsclans_msg.getMessage("commands.msg.color.moder");
		else if(clan.isLeader(nickname)) playerColor = DsClans.dsclans_msg.getMessage("commands.msg.color.leader");
		
		// Recipients are members whose name is currently online, the sender included; offline
		// members are skipped.
		for(String memberNickName : clan.getMembers().keySet())
			if(Bukkit.getOfflinePlayer(memberNickName).isOnline())
				Bukkit.getPlayer(memberNickName).sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.format")
						.replace("{CLAN}", DsClans.dsclans_msg.getMessage("clan"))
						.replace("{PREFIX}", DsClans.dsclans_msg.getMessage("commands.msg.prefix"))
						.replace("{COLOR}", playerColor)
						.replace("{PLAYER}", nickname)
						.replace("{MESSAGE}", message));

	}

}
