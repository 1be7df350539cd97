/*
 * Shows a player the roster of their own clan. After permission, cooldown and membership checks,
 * the player gets one page of ten members, sorted with the leader first, then moderators, then by
 * combat rating and name. Each column (position, colored nickname, time in clan, combat rating
 * from the PluginCore plugin, clan rating) is built for every member and padded to its widest
 * entry before the page is chosen. Console senders are refused at once.
 */
package me.norrarel.dsclans.commands;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.member.Member;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.TimeUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMembers {
	
	private static final String PERM = "destroyclans.members";
	
	public static void members(CommandSender sender, String numPage) {
		
		// Only players can use this, because the roster shown is the sender's own clan.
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
		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "members")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		// The cooldown is set before the clan and page checks, so a failed lookup or a bad page
		// number still starts it.
		DsClans.dsclans_cooldowncmd.addCooldown(player, "members");
		
		// A null result means the sender belongs to no clan; nothing below handles that case, so
		// this return is required.
		Clan clan = Clan.getClanByNickName(nickname);
		if(clan == null) {
			
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
			
		}
		
		int page = 1;
		
		try { page = Integer.parseInt(numPage); }
		catch(NumberFormatException e) { Utils.msgNumPageError(sender, true); return; }
		
		if(page < 1) { Utils.msgNumPageError(sender, true); return; }
		
		String leaderNickName = clan.getLeader();
		List<Member> listMembers = new LinkedList<Member>(clan.getMembers().values());
		// The leader comes first: the strings "true" and "false" are compared in reverse, and
		// since "true" sorts after "false", true comes first. Moderators follow the same way, then
		// higher combat rating, then names in ascending order ignoring case. Of two moderators
		// rated 40 and 55, the 55 is listed first.
		Collections.sort(listMembers, new Comparator<Member>() {
			
			@Override
			public int compare(Member o1, Member o2) {
				
				int n = String.valueOf(o2.getName().equalsIgnoreCase(leaderNickName))
						.compareTo(String.valueOf(o1.getName().equalsIgnoreCase(leaderNickName)));
				if(n == 0) n = String.valueOf(o2.isModer()).compareTo(String.valueOf(o1.isModer()));
				if(n == 0) {
					
					// The core plugin is looked up on every comparison and cast to DsCore, so it
					// must be loaded under the name PluginCore for sorting to work.
					DsCore plg = (DsCore)Bukkit.getPluginManager().getPlugin("PluginCore");
			        n = plg.getRating(o2.getName()) - plg.getRating(o1.getName());
			        
				}
				if(n == 0) n = (o1.getName().toLowerCase()).compareTo(o2.getName().toLowerCase());
				return n;
				
			}
			
		});
		
		int size = listMembers.size(),
				len=0;
		// Every column array below is indexed in this sorted order.
		Member[] members = listMembers.toArray(new Member[size]);
		
		String[] listMemberPosition = new String[size];
		String[] listMemberNickName = new String[size];
		String[] listMemberLifeTime = new String[size];
		String[] listMemberCombatRating = new String[size];
		String[] listMemberClanRating = new String[size];
		
		
		for(int i=0; i < size; i++) {
        	
			// The leader is matched by name, ignoring case; a leader who is also flagged as
			// moderator still shows as leader, because this branch is tested first.
			if(members[i].getName().equalsIgnoreCase(leaderNickName)) listMemberPosition[i] =
					DsClans.dsclans_msg.getMessage("commands.members.position_color.leader")+DsClans.dsclans_msg.getMessage("position_name.leader");
			else if(members[i].isModer()) listMemberPosition[i] =
					DsClans.dsclans_msg.getMessage("commands.members.position_color.moder")+DsClans.dsclans_msg.getMessage("position_name.moder");
			else listMemberPosition[i] =
					DsClans.dsclans_msg.getMessage("commands.members.position_color.member")+DsClans.dsclans_msg.getMessage("position_name.member");
        	
			int tmp = ChatColor.stripColor(listMemberPosition[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        // Pads each position to the widest one, counting only visible characters. The same
        // measure-then-pad pass repeats for each column, with len reset to 0 before each.
        for(int i=0; i < size; i++) {
        	
        	listMemberPosition[i] = listMemberPosition[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listMemberPosition[i]).length());
        	
		}
        
        len = 0;
        for(int i=0; i < size; i++) {
			
			// Nickname cells start with a role color; the online check later removes that color
			// and the padding to get the bare name back.
			if(members[i].getName().equalsIgnoreCase(clan.getLeader())) listMemberNickName[i] =
					DsClans.dsclans_msg.getMessage("commands.members.member_color.leader")+members[i].getName();
			else if(members[i].isModer()) listMemberNickName[i] =
					DsClans.dsclans_msg.getMessage("commands.members.member_color.moder")+members[i].getName();
			else listMemberNickName[i] =
					DsClans.dsclans_msg.getMessage("commands.members.member_color.member")+members[i].getName();
			
			int tmp = ChatColor.stripColor(listMemberNickName[i]).length();
        	if(tmp > len) len = tmp;
			
		}
        for(int i=0; i < size; i++) {
        	
        	listMemberNickName[i] = listMemberNickName[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listMemberNickName[i]).length());
        	
		}
        
        len = 0;
        for(int i=0; i < size; i++) {
        	
        	// Time in the clan in seconds since joining, narrowed to int for the time formatter.
        	long createdTime = (System.currentTimeMillis() - members[i].getJointime()) / 1000;
        	listMemberLifeTime[i] = DsClans.dsclans_msg.getMessage("commands.members.lifetime_format")
        			.replace("{TIME}", TimeUtils.getTimeToString((int)createdTime, 1, false));
        	int tmp = ChatColor.stripColor(listMemberLifeTime[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listMemberLifeTime[i] = listMemberLifeTime[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listMemberLifeTime[i]).length());
        	
		}

        len = 0;
        for(int i=0; i < size; i++) {
        	
        	// combat rating from PluginCore
	        DsCore plg = (DsCore)Bukkit.getPluginManager().getPlugin("PluginCore");
	        // Combat rating comes from the core plugin, while the clan rating column below uses
	        // the member's own rating.
	        listMemberCombatRating[i] = DsClans.dsclans_msg.getMessage("commands.members.combat_rating_format")
	        		.replace("{COMBAT_RATING}", String.valueOf(plg.getRating(members[i].getName())));
        	int tmp = ChatColor.stripColor(listMemberCombatRating[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listMemberCombatRating[i] = listMemberCombatRating[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listMemberCombatRating[i]).length());
        	
		}

        len = 0;
        for(int i=0; i < size; i++) {
        	
        	listMemberClanRating[i] = DsClans.dsclans_msg.getMessage("commands.members.clan_rating_format")
        			.replace("{CLAN_RATING}", String.valueOf(members[i].getRating()));
        	int tmp = ChatColor.stripColor(listMemberClanRating[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listMemberClanRating[i] = listMemberClanRating[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listMemberClanRating[i]).length());
        	
		}
		
        // Ten members per page, rounded up: 10 members give 1 page and 25 give 3.
        int totalPages = Math.max(1, (size + 9) / 10);
        // The page count is at least 1, so clamping turns a page past the end into the last page,
        // never page 0; e.g. page 5 with 12 members shows page 2.
        if(page > totalPages) page = totalPages;
        if(totalPages <= 1) player.sendMessage(DsClans.dsclans_msg.getMessage("commands.members.header_no_page")
        		.replace("{CLAN_NAME}", clan.getName())
        		.replace("{MEMBERS_COUNT}", String.valueOf(size)));
        else player.sendMessage(DsClans.dsclans_msg.getMessage("commands.members.header")
        		.replace("{CLAN_NAME}", clan.getName())
        		.replace("{MEMBERS_COUNT}", String.valueOf(size))
        		.replace("{PAGE}", String.valueOf(page))
        		.replace("{PAGES}", String.valueOf(totalPages)));
        boolean endShown = false;
        // Uses the same window of ten rows as the clan list; when j reaches size, the end marker
        // is printed and the loop stops.
        for(int j=(page-1)*10; j < page*10; j++) {
        	
        	if(j >= size) {
        		
        		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.members.end_of_list"));
        		endShown = true;
        		break;
        		
        	}
        	
        	// Online status is looked up by the nickname with color and padding removed, while the
        	// padded cells keep the columns lined up in chat.
        	player.sendMessage(DsClans.dsclans_msg.getMessage("commands.members.list_format")
        			.replace("{ONLINE}", Bukkit.getOfflinePlayer(ChatColor.stripColor(listMemberNickName[j].trim())).isOnline()?
        					DsClans.dsclans_msg.getMessage("commands.members.online"):
        					DsClans.dsclans_msg.getMessage("commands.members.offline"))
	        	    .replace("{POSITION}", listMemberPosition[j])
	        	    .replace("{MEMBER}", listMemberNickName[j])
	        	    .replace("{LIFE_TIME}", listMemberLifeTime[j])
	        	    .replace("{RATING_COMBAT}", listMemberCombatRating[j])
	        	    .replace("{RATING_CLAN}", listMemberClanRating[j]));
	        
		}
        // If all ten rows were filled, the footer is a next-page hint when more pages exist,
        // otherwise the end marker.
        if(!endShown) player.sendMessage(page < totalPages ? DsClans.dsclans_msg.getMessage("commands.members.next_page")
        		.replace("{NEXT_PAGE}", String.valueOf(page+1)) : DsClans.dsclans_msg.getMessage("commands.members.end_of_list"));

	}

}
