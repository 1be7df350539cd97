/*
 * Static helpers for chat broadcasts, clan-name normalising, win percentage and the page-number
 * error message.
 */
package me.norrarel.dsclans.utils;

import me.norrarel.dsclans.DsClans;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Utils {
	
	public static void broadcastAllPlayers(String message, String nickname) {
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(!players.getName().equalsIgnoreCase(nickname)) {
				players.sendMessage(message);
			}
		}
	}
	
	public static String getRawClanName(String clanname) {
		// & codes become § so stripColor removes them, e.g. "&aWolves" gives "wolves".
		return ChatColor.stripColor(clanname.replace("&", "§")).toLowerCase();
	}
	
	// Share of wins among all fights, in percent
	public static int getPercentPVP(int win, int lose) {
		// A double total avoids integer division: 3 wins and 1 loss give 100/4*3 = 75, while 0 and
		// 0 give NaN, cast to 0.
		double total = (win + lose);
		return (int) ((100 / total) * win);
	}
	
	public static void msgNumPageError(CommandSender sender, boolean senderPlayer) {
		if(senderPlayer) {
			// When senderPlayer is true, the sender must be a Player for this cast.
			sender.sendMessage(DsClans.dsclans_msg.getMessage("num_page_error.player").replace("{SENDER}", ((Player) sender).getName()));
		} else {
			sender.sendMessage(DsClans.dsclans_msg.getMessage("num_page_error.console"));
		}
	}
	
}
