/*
 * Handles the clan list command. For a player it first applies a permission check and a cooldown;
 * a console skips both. It then sorts every clan, builds one padded text column per field and
 * prints one page of ten rows. All columns are built before the page is chosen, so the padding
 * width comes from every clan, not just the rows shown. Every text comes from the message store
 * with its placeholders filled in.
 */
package me.norrarel.dsclans.commands;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.TimeUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandList {
	
	/**
	 * Permission node a player needs; console senders are never checked against it.
	 */
	private static final String PERM = "destroyclans.list";
	
	public static void list(CommandSender sender, String numPage) {
		
		// Console senders bypass the permission and cooldown checks below and get the console
		// variant of the no-clans message.
		boolean senderPlayer = sender instanceof Player;
		if(senderPlayer) {

			// permission check
			if(!sender.hasPermission(PERM)) {
				sender.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", ((Player)sender).getName()));
				return;
			}

			// cooldown check
			if(DsClans.dsclans_cooldowncmd.hasCooldown((Player)sender, "list")) {
				sender.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", ((Player)sender).getName()));
				return;
			}
			// The cooldown starts here, before the page argument is parsed, so a rejected page
			// number still uses up the cooldown.
			DsClans.dsclans_cooldowncmd.addCooldown((Player)sender, "list");
			
		}

		int size = DsClans.dsclans_clans.size();
		// Returning on zero clans also guarantees size is at least 1 below, so the page count
		// computed later is never 0.
		if(size == 0) {
			
			if(senderPlayer) sender.sendMessage(DsClans.dsclans_msg.getMessage("no_clans.player").replace("{SENDER}", ((Player)sender).getName()));
			else sender.sendMessage(DsClans.dsclans_msg.getMessage("no_clans.console"));

			return;

		}
		
		int page = 1;
		
		try { page = Integer.parseInt(numPage); }
		catch(NumberFormatException e) { Utils.msgNumPageError(sender, senderPlayer); return; }
		
		// Pages start at 1; a page that is too large is not rejected here but clamped once the
		// page count is known.
		if(page < 1) { Utils.msgNumPageError(sender, senderPlayer); return; }
		
		List<Clan> listClans = new LinkedList<Clan>(DsClans.dsclans_clans.values());
		// Orders clans by name, ignoring case and color codes; clans with equal names put the
		// higher own rating first, e.g. ratings 5 and 12 put the 12 first.
		Collections.sort(listClans, new Comparator<Clan>() {
			
			@Override
			public int compare(Clan o1, Clan o2) {
				
				int n = (ChatColor.stripColor(o1.getName().toLowerCase())).compareTo(
						ChatColor.stripColor(o2.getName().toLowerCase()));
				if(n==0) n = o2.getOwnRating() - o1.getOwnRating();
				return n;
				
			}
			
		});
		// Index i in every column array below refers to clans[i], so all columns keep this sorted
		// order.
		Clan[] clans = listClans.toArray(new Clan[size]);
		
		String[] listClanName = new String[size];
		String[] listClanDesc = new String[size];
		String[] listClanMembers = new String[size];
		String[] listClanLifeTime = new String[size];
		String[] listClanRating = new String[size];
		String[] listClanLeader = new String[size];
		
		int len = 0;
        // Names are stored without padding; each row later looks its clan up again by this text.
        for(int i=0; i < size; i++) {
        	
        	listClanName[i] = clans[i].getName();
        	int tmp = ChatColor.stripColor(listClanName[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        
        len = 0;
        // Descriptions over 8 characters are cut to their first 8 plus "...", e.g. "Destroyers"
        // becomes "Destroye..."; an empty description yields an empty cell instead of the
        // formatted template.
        for(int i=0; i < size; i++) {
        	
        	String desc = clans[i].getDescription();
        	if(desc.length() > 8) desc = desc.substring(0, 8)+"...";
        	listClanDesc[i] = desc.isEmpty()?"":DsClans.dsclans_msg.getMessage("commands.list.description_format").replace("{DESC}", desc);
        	int tmp = ChatColor.stripColor(listClanDesc[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        // Pads each entry with trailing spaces to the widest one, counting only visible
        // characters: entries of visible length 6 and 10 get 4 and 0 spaces. The same
        // measure-then-pad pair repeats for every column below, and len must be reset to 0 before
        // each measurement.
        for(int i=0; i < size; i++) {
        	
        	listClanDesc[i] = listClanDesc[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listClanDesc[i]).length());
        	
		}
        
        len = 0;
        for(int i=0; i < size; i++) {
        	
        	listClanMembers[i] = DsClans.dsclans_msg.getMessage("commands.list.members_format")
        			.replace("{COUNT_MEMBERS}", String.valueOf(clans[i].getMembers().size()))
        			.replace("{MAX_MEMBERS}", String.valueOf(clans[i].getMaxMembers()));
        	int tmp = ChatColor.stripColor(listClanMembers[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listClanMembers[i] = listClanMembers[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listClanMembers[i]).length());
        	
		}
        
        len = 0;
        for(int i=0; i < size; i++) {
        	
        	// Clan age in seconds, from the milliseconds since creation divided by 1000, narrowed
        	// to int for the time formatter.
        	long createdTime = (System.currentTimeMillis() - clans[i].getCreatedTime()) / 1000;
        	listClanLifeTime[i] = DsClans.dsclans_msg.getMessage("commands.list.lifetime_format")
        			.replace("{TIME}", TimeUtils.getTimeToString((int)createdTime, 1, false));
        	int tmp = ChatColor.stripColor(listClanLifeTime[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listClanLifeTime[i] = listClanLifeTime[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listClanLifeTime[i]).length());
        	
		}
        
        len = 0;
        for(int i=0; i < size; i++) {
        	
        	listClanRating[i] = DsClans.dsclans_msg.getMessage("commands.list.rating_format")
        			.replace("{RATING}", String.valueOf(clans[i].getOwnRating()));
        	int tmp = ChatColor.stripColor(listClanRating[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listClanRating[i] = listClanRating[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listClanRating[i]).length());
        	
		}

        len = 0;
        for(int i=0; i < size; i++) {
        	
        	// String.valueOf turns a null leader into the text null instead of throwing.
        	listClanLeader[i] = String.valueOf(clans[i].getLeader());
        	int tmp = ChatColor.stripColor(listClanLeader[i]).length();
        	if(tmp > len) len = tmp;
        	
		}
        for(int i=0; i < size; i++) {
        	
        	listClanLeader[i] = listClanLeader[i]+StringUtils.getSpace(" ", len-ChatColor.stripColor(listClanLeader[i]).length());
        	
		}
        
        // Rounds up to whole pages of ten: 10 clans give 1 page, 9 give 1, 11 give 2,
        // 25 give 3.
        int totalPages = (size + 9) / 10;
        // A page past the end shows the last page instead of an error, e.g. page 9 with 25 clans
        // shows page 3.
        if(page > totalPages) page = totalPages;
        // With a single page, the header leaves out the page numbers.
        if(totalPages <= 1) sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.header_no_page")
        		.replace("{CLANS_COUNT}", String.valueOf(size)));
        else sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.header")
        		.replace("{CLANS_COUNT}", String.valueOf(size))
        		.replace("{PAGE}", String.valueOf(page))
        		.replace("{PAGES}", String.valueOf(totalPages)));
        boolean endShown = false;
        // Rows run from index (page-1)*10 to page*10-1; with 25 clans, page 3 covers 20 to 24,
        // then j reaches 25 and the end marker is printed.
        for(int j=(page-1)*10; j < page*10; j++) {
        	
        	// Reaching the end prints the end marker, and endShown then suppresses the next-page hint.
        	if(j >= size) {
        		
        		sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.end_of_list"));
        		endShown = true;
        		break;
        		
        	}
        	boolean isMember = false;
	        // Only player senders are checked for membership, which adds the whose marker to the
	        // row of their own clan.
	        if(senderPlayer) isMember = Clan.getClan(listClanName[j].trim()).isClanMember(((Player)sender).getName());
	        sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.list_format")
	        		.replace("{CLAN_NAME}", listClanName[j])
	        		.replace("{CLAN_DESC}", listClanDesc[j])
	        		.replace("{MEMBERS_COUNT}", listClanMembers[j])
	        		.replace("{LIFE_TIME}", listClanLifeTime[j])
	        		.replace("{RATING_LEVEL}", listClanRating[j])
	        		.replace("{LEADER}", listClanLeader[j])
	        		.replace("{WHOSE}", isMember?" "+DsClans.dsclans_msg.getMessage("commands.list.whose"):""));
	        
		}
        // When the loop filled all ten rows, the footer is a next-page hint if more pages exist,
        // otherwise the end marker: with 20 clans, page 2 fills ten rows and the end marker comes
        // from here.
        if(!endShown && page < totalPages) sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.next_page")
        		.replace("{NEXT_PAGE}", String.valueOf(page+1)));
        else if(!endShown) sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.end_of_list"));
		
	}

}
