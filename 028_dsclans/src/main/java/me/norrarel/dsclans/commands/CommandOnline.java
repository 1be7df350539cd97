/*
 * Lists the online members of the sender's clan in pages of ten, sorted by name ignoring case. The
 * sender must be a player with the permission, must be off cooldown and must be in a clan. The
 * cooldown is recorded before the clan and page checks, so a rejected call still starts it. Online
 * names are gathered from the member map, sorted and copied to an array. The requested page is
 * clamped to the last page and printed between a header and either an end marker or a next-page
 * hint.
 */
package me.norrarel.dsclans.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOnline {

	private final static String PERM = "destroyclans.online";
	
	public static void online(CommandSender sender, String numPage) {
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
				
		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "online")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		DsClans.dsclans_cooldowncmd.addCooldown(player, "online");
		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}
		
		int page;
		
		// Text that doesn't parse, and values below 1 at the next check, both send the same page
		// error and return.
		try {
			page = Integer.parseInt(numPage);
		}catch(NumberFormatException e) {
			Utils.msgNumPageError(sender, true);
			return;
		}
		
		if(page < 1) {
			Utils.msgNumPageError(sender, true);
			return;
		}
		
		List<String> tmpList = new ArrayList<>();
		
		// Keys of the member map are tested for online status, but the name added is the one from
		// the member value's getName.
		for(String memberNickName : clan.getMembers().keySet()) {
			if(Bukkit.getOfflinePlayer(memberNickName).isOnline())
				tmpList.add(clan.getMembers().get(memberNickName).getName());
		}
		
		int size = tmpList.size();
		
		Collections.sort(tmpList, new Comparator<String>(){
			@Override
			public int compare(String o1, String o2) {
				return o1.toLowerCase().compareTo(o2.toLowerCase());
			}
		});

		String[] list = tmpList.toArray(new String[size]);
		
		// Pages are size / 10 rounded up, with at least one page. For example, 25
		// online gives 3 pages, 20 gives 2 and 0 gives 1.
		int totalPages = Math.max(1, (int)Math.ceil(size / 10.0));
		
		// A page past the end is clamped rather than rejected, so page 9 with 25 online shows page
		// 3.
		if(page > totalPages)
			page = totalPages;
		
		if(totalPages <= 1) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.header_no_page")
					.replace("{CLAN_NAME}", clan.getName())
					.replace("{ONLINE_COUNT}", String.valueOf(size)));
		}else {
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.header")
					.replace("{CLAN_NAME}", clan.getName())
					.replace("{ONLINE_COUNT}", String.valueOf(size))
					.replace("{PAGE}", String.valueOf(page))
					.replace("{PAGES}", String.valueOf(totalPages)));
		}
		
		// Set when the loop runs past the last name and has already printed the end marker, so the
		// checks after the loop don't print it twice.
		boolean endShown = false;
		
		// Page 3 with 25 names visits indexes 20 to 29. Indexes 20 to 24 are printed and index 25
		// triggers the end marker.
		for(int i=(page-1)*10; i < page * 10; i++) {
			if(i >= size) {
				player.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.end_of_list"));
				endShown = true;
				break;
			}
	
			String memberNick = list[i];

			// The sender's own name, compared ignoring case, uses the self line instead of the
			// player line.
			player.sendMessage(DsClans.dsclans_msg.getMessage((nickname.equalsIgnoreCase(memberNick) ? "commands.online.self" : "commands.online.player"))
					.replace("{PLAYER}", memberNick));
		}
		
		// The hint is reached only when all ten slots were filled. An exactly full last page gets
		// the end marker instead.
		if(!endShown && page < totalPages)
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.next_page").replace("{NEXT_PAGE}", String.valueOf(page+1)));
		else if(!endShown)
			player.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.end_of_list"));
	}
}
