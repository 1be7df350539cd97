/*
 * Helpers for board rows: replace fills placeholders for one player, parse fits the result into a
 * scoreboard team, and getBFOnline pads low player counts by configured amounts.
 */
package zalnovel;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Utils {
	
	
	/**
	 * Splits text into a team prefix (characters 0-15), an entry (16-31) and a suffix (32-47),
	 * while text of 16 characters or fewer is used whole as the entry. For 40 characters: prefix
	 * 0-15, entry 16-31, suffix 32-39. Characters past 48 are dropped, and the returned entry is
	 * what the caller scores.
	 */
	public static String parse(final Scoreboard board, String text, final String teamName) {
		if(board.getTeam(teamName) != null)
			board.getTeam(teamName).unregister();
		final Team team = board.registerNewTeam(teamName);
		final int length = text.length();
		String center;
		if(length > 16) {
			final String prefix = text.substring(0, 16);
			String suffix = null;
			if(length > 32) {
				center = text.substring(16, 32);
				if (length > 48) {
					suffix = text.substring(32, 48);
				} else {
					suffix = text.substring(32);
				}
			} else {
				center = text.substring(16);
			}
			team.setPrefix(prefix);
			if(suffix != null)
				team.setSuffix(suffix);
		} else {
			center = text;
		}
		team.addEntry(center);
		return center;
	}
	
	public static int getBFOnline(int online) {
		// With minOnline 5 and overflow 10, a count of 3 shows as 13, while 7 stays 7.
		if(online < ZalnoVel.config.getInt("Online.minOnline", 5))
			online += ZalnoVel.config.getInt("Online.overflow", 0);
		return online;
	}
	
	public static String replace(final Player player, String message) {
		final Gamer gamer = ZalnoVel.getGamer(player);
		if(message.contains("%bungee_online%"))
			message = message.replace("%bungee_online%", String.valueOf(getBFOnline(ZalnoVel.online)));
		if(Bukkit.getPluginManager().getPlugin("PermissionsEx") != null && message.contains("prefix")) {
			final String prefix = PermissionsEx.getUser(player).getPrefix();
			message = message.replace("%prefix%", prefix);
		}
		if(ZalnoVel.economy != null && message.contains("%money%"))
			message = message.replace("%money%", String.valueOf((int)ZalnoVel.economy.getBalance(player.getName())));
		if(gamer != null && (message.contains("%kills%") || message.contains("%deaths%")))
			message = message.replace("%kills%", String.valueOf(gamer.getKills())).replace("%deaths%", String.valueOf( gamer.getDeaths()));
		// Ampersands are turned into colour codes before the later placeholders are filled. So
		// values filled earlier, such as prefix or money, get converted too, while world and
		// player names inserted afterwards stay literal.
		message = message.replace("&", "§")
		.replace("%world%", player.getWorld().getName())
		.replace("%main_world%", Bukkit.getWorlds().get(0).getName())
		.replace("%name%", player.getName())
		.replace("%displayname%", player.getDisplayName())
		.replace("%health%", String.valueOf((int)player.getHealth()))
		.replace("%online%", String.valueOf(getBFOnline(Bukkit.getOnlinePlayers().size())));
		return message;
	}
}
