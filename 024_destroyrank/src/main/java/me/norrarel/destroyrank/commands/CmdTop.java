/*
 * Handles the top command: it gates players by permission and a per-player cooldown, turns one or
 * two text arguments into a sort direction and a page number, and then prints one page of the
 * ranking built from the plugin's players map. Both printers sort every player, build padded
 * position labels for all of them, and print a header, up to ten rows and a footer from message
 * templates. Console senders skip the gate and never get their own row marked.
 */
package me.norrarel.destroyrank.commands;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.destroyrank.Utils;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTop {
	
	private static final String PERM = "destroyrank.top";

	/**
	 * The raw arguments order and num_page use an empty string to mean absent, and neither may be
	 * null because isEmpty is called on both. When only one is given, either slot may hold the
	 * page or the direction.
	 */
	public static void top(CommandSender sender, String order, String num_page) {
		DestroyRank plugin = DestroyRank.getInstance();
		Messages messages = plugin.messages;
		CooldownCommand cooldown = plugin.cooldown;
		
		boolean senderPlayer = sender instanceof Player;
		String nickname = "";
		if(senderPlayer) {
			Player player = (Player) sender;
			nickname = player.getName();
			if(!player.hasPermission(PERM)){
				player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
				return;
			} else {
				// The cooldown is recorded before any argument is checked, so a call with a bad
				// page still starts the cooldown.
				if(cooldown.hasCooldown(player, "top")) {
					player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
					return;
				} else {
					cooldown.addCooldown(player, "top");
				}
			}
		}
		
		HashMap<String, RankPlayer> players = plugin.players;
		if(!players.isEmpty()) {
			// Ten rows per page, rounded up: 23 players give ceil(2.3) = 3 pages.
			int totalPages = (int) Math.ceil(players.size()/10.0);
			
			// With both arguments, order is the direction and num_page the page. A non-numeric or
			// below-1 page is an error, and an unknown direction falls back to the
			// most-kills-first listing.
			if(!order.isEmpty() && !num_page.isEmpty()) {
				int page;
				try {
					page = Integer.parseInt(num_page);
				} catch (NumberFormatException ex) {
					Utils.msgNumPageError(sender, senderPlayer);
					return;
				}
				if(page < 1) {
					Utils.msgNumPageError(sender, senderPlayer);
					return;
				}
				
				switch(order.toLowerCase()) {
					case "+":
					case "asc":
						printTopAsc(sender, page, totalPages, senderPlayer, nickname);
						break;
					case "-":
					case "desc":
						printTopDesc(sender, page, totalPages, senderPlayer, nickname);
						break;
					default:
						printTopAsc(sender, page, totalPages, senderPlayer, nickname);
				}
			} else if(!order.isEmpty()) {
				try{
					int page = Integer.parseInt(order);
					if(page < 1) {
						Utils.msgNumPageError(sender, senderPlayer);
						return;
					}
					printTopAsc(sender, page, totalPages, senderPlayer, nickname);
				} catch (NumberFormatException ex) {
					switch(order.toLowerCase()) {
						case "+":
						case "asc":
							printTopAsc(sender, 1, totalPages, senderPlayer, nickname);
							break;
						case "-":
						case "desc":
							printTopDesc(sender, 1, totalPages, senderPlayer, nickname);
							break;
						default:
							printTopAsc(sender, 1, totalPages, senderPlayer, nickname);
					}
				}
			} else if(!num_page.isEmpty()) {
				try{
					int page = Integer.parseInt(num_page);
					if(page < 1) {
						Utils.msgNumPageError(sender, senderPlayer);
						return;
					}
					printTopAsc(sender, page, totalPages, senderPlayer, nickname);
				} catch (NumberFormatException ex) {
					switch(num_page.toLowerCase()) {
						case "+":
						case "asc":
							printTopAsc(sender, 1, totalPages, senderPlayer, nickname);
							break;
						case "-":
						case "desc":
							printTopDesc(sender, 1, totalPages, senderPlayer, nickname);
							break;
						default:
							printTopAsc(sender, 1, totalPages, senderPlayer, nickname);
					}
				}
			} else {
				printTopAsc(sender, 1, totalPages, senderPlayer, nickname);
			}
		} else {
			// An empty players map gets an empty-list message instead of a page, with separate
			// templates for players and console.
			if(senderPlayer) {
				sender.sendMessage(messages.getMessage("commands.top.empty.player").replace("{SENDER}", nickname));
			} else {
				sender.sendMessage(messages.getMessage("commands.top.empty.console"));
			}
		}
	}
	
	/**
	 * Prints one page with the most kills first, breaking ties by case-insensitive nickname, using
	 * the asc header and footer keys.
	 */
	private static void printTopAsc(CommandSender sender, int page, int totalPages, boolean senderPlayer, String nickname) {
		DestroyRank plugin = DestroyRank.getInstance();
		Messages messages = plugin.messages;
		HashMap<String, RankPlayer> players = plugin.players;
		
		final int size = players.size();
		List<RankPlayer> listPlayerRank = new LinkedList<>(players.values());
		Collections.sort(listPlayerRank, new Comparator<RankPlayer>() {
			@Override
			public int compare(RankPlayer o1, RankPlayer o2) {
				// o2 minus o1 puts higher kill counts first: compare(7 kills, 3 kills) returns 3 -
				// 7 = -4, so the player with 7 sorts ahead.
				int n = o2.getKills() -o1.getKills();
				if(n == 0) {
					n = o1.getNickname().toLowerCase().compareTo(o2.getNickname().toLowerCase());
				}
				return n;
			}
		});

		// Labels, nicknames, rank names and kills are built for every player, not just the
		// requested page, so index i in each array is rank i+1.
		RankPlayer[] ranks_list = listPlayerRank.toArray(new RankPlayer[size]);
		String[] listPlayerRankNumber = new String[size];
		String[] listPlayerRankName = new String[size];
		String[] listPlayerRankRankName = new String[size];
		String[] listPlayerRankRankKills = new String[size];
		
		// lenNumber ends as the widest label with color codes stripped, so padding counts visible
		// characters only.
		int lenNumber = 0;
		for(int i=0; i<size; i++) {
			listPlayerRankNumber[i] = messages.getMessage("commands.top.number_format").replace("{NUMBER}", String.valueOf(i+1));
			int tmpLenNumber = ChatColor.stripColor(listPlayerRankNumber[i]).length();
			if(tmpLenNumber > lenNumber) {
				lenNumber = tmpLenNumber;
			}
			listPlayerRankName[i] = ranks_list[i].getNickname();
			listPlayerRankRankName[i] = ranks_list[i].getRankName();
			listPlayerRankRankKills[i] = String.valueOf(ranks_list[i].getKills());
		}
		for(int i=0; i<size; i++) {
			// Each label is prefixed by getSpace with lenNumber minus its own stripped width, e.g.
			// 3 - 2 = 1 for a label one character narrower than the widest.
			listPlayerRankNumber[i] = StringUtils.getSpace(" ", lenNumber -ChatColor.stripColor(listPlayerRankNumber[i]).length()).concat(listPlayerRankNumber[i]);
		}
		
		// One page or fewer uses the header without page counts.
		if(totalPages <= 1) {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.header_no_page.asc").replace("{PLAYERS_COUNT}", String.valueOf(size))));
		} else {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.header.asc").replace("{PLAYERS_COUNT}", String.valueOf(size)).replace("{PAGE}", String.valueOf(page)).replace("{PAGES}", String.valueOf(totalPages))));
		}
		
		boolean endShown = false;
		// Starts at (page-1)*10, computed in long and capped at size so a huge page neither
		// overflows nor indexes past the arrays. With page 3 of 23 players, rows 20 to 22 print
		// and then i = 23 sends the closing line; a page past the end prints only that line.
		for(int i=(int) Math.min((page -1)*10L, size); i<(page*10L); i++) {
			if(i >= size) {
				sender.sendMessage(messages.getMessage("base_line"));
				endShown = true;
				break;
			}
			
			boolean isMember = false;
			if(senderPlayer) {
				// The sender's own row is matched case-insensitively and gets the whose text
				// through {WHOSE}.
				isMember = listPlayerRankName[i].equalsIgnoreCase(nickname);
			}
			sender.sendMessage(messages.getMessage("commands.top.list_format").replace("{NUMBER}", listPlayerRankNumber[i]).replace("{PLAYER}", listPlayerRankName[i]).replace("{RANK_NAME}", listPlayerRankRankName[i]).replace("{RANK_KILLS}", listPlayerRankRankKills[i]).replace("{WHOSE}", isMember ? " ".concat(messages.getMessage("commands.top.whose")) : ""));
		}
		
		// The next-page footer is sent whenever the loop ran all ten rows without reaching size;
		// with exactly 20 players, page 2 still ends with it.
		if(!endShown) {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.next_page.asc").replace("{NEXT_PAGE}", String.valueOf(page+1))));
		}
	}
	
	/**
	 * Mirror of printTopAsc that lists the fewest kills first and uses the desc message keys;
	 * padding, rows and paging are identical.
	 */
	private static void printTopDesc(CommandSender sender, int page, int totalPages, boolean senderPlayer, String nickname) {
		DestroyRank plugin = DestroyRank.getInstance();
		Messages messages = plugin.messages;
		HashMap<String, RankPlayer> players = plugin.players;
		
		final int size = players.size();
		List<RankPlayer> listPlayerRank = new LinkedList<>(players.values());
		Collections.sort(listPlayerRank, new Comparator<RankPlayer>() {
			@Override
			public int compare(RankPlayer o1, RankPlayer o2) {
				// o1 minus o2 puts lower kill counts first, with the same lowercase nickname
				// tiebreak.
				int n = o1.getKills() -o2.getKills();
				if(n == 0) {
					n = o1.getNickname().toLowerCase().compareTo(o2.getNickname().toLowerCase());
				}
				return n;
			}
		});
		RankPlayer[] ranks_list = listPlayerRank.toArray(new RankPlayer[size]);
		
		String[] listPlayerRankNumber = new String[size];
		String[] listPlayerRankName = new String[size];
		String[] listPlayerRankRankName = new String[size];
		String[] listPlayerRankRankKills = new String[size];
		
		int lenNumber = 0;
		for(int i=0; i<size; i++) {
			listPlayerRankNumber[i] = messages.getMessage("commands.top.number_format").replace("{NUMBER}", String.valueOf(i+1));
			int tmpLenNumber = ChatColor.stripColor(listPlayerRankNumber[i]).length();
			if(tmpLenNumber > lenNumber) {
				lenNumber = tmpLenNumber;
			}
			listPlayerRankName[i] = ranks_list[i].getNickname();
			listPlayerRankRankName[i] = ranks_list[i].getRankName();
			listPlayerRankRankKills[i] = String.valueOf(ranks_list[i].getKills());
		}
		for(int i=0; i<size; i++) {
			listPlayerRankNumber[i] = StringUtils.getSpace(" ", lenNumber -ChatColor.stripColor(listPlayerRankNumber[i]).length()).concat(listPlayerRankNumber[i]);
		}
		
		if(totalPages <= 1) {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.header_no_page.desc").replace("{PLAYERS_COUNT}", String.valueOf(size))));
		} else {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.header.desc").replace("{PLAYERS_COUNT}", String.valueOf(size)).replace("{PAGE}", String.valueOf(page)).replace("{PAGES}", String.valueOf(totalPages))));
		}
		
		boolean endShown = false;
		for(int i=(int) Math.min((page -1)*10L, size); i<(page*10L); i++) {
			if(i >= size) {
				sender.sendMessage(messages.getMessage("base_line"));
				endShown = true;
				break;
			}
			
			boolean isMember = false;
			if(senderPlayer) {
				isMember = listPlayerRankName[i].equalsIgnoreCase(nickname);
			}
			sender.sendMessage(messages.getMessage("commands.top.list_format").replace("{NUMBER}", listPlayerRankNumber[i]).replace("{PLAYER}", listPlayerRankName[i]).replace("{RANK_NAME}", listPlayerRankRankName[i]).replace("{RANK_KILLS}", listPlayerRankRankKills[i]).replace("{WHOSE}", isMember ? " ".concat(messages.getMessage("commands.top.whose")) : ""));
		}
		
		if(!endShown) {
			sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.top.next_page.desc").replace("{NEXT_PAGE}", String.valueOf(page+1))));
		}
	}

}
