package com.dradetor.ultrabans.util;

import com.dradetor.ultrabans.Ultrabans;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Text helpers shared by the commands: joining arguments, checking addresses and spelling out
 * durations in Russian.
 */
public class Formatting {

	/** Joins args from start on with sep, e.g. (1, [bob, grief, spam], " ") gives "grief spam". */
	public static String combineSplit(int start, String[] args, String sep) {
		StringBuilder builder = new StringBuilder();
		for (int i = start; i < args.length; i++) {
			if (i > start)
				builder.append(sep);
			builder.append(args[i]);
		}
		return builder.toString();
	}

	/**
	 * Deletes the player's data file in every world folder. The world folders lie in the server
	 * root, two levels above the plugin data folder (plugins/Ultrabans).
	 */
	public static void deletePlyrdat(String nick) {
		File root = Ultrabans.getInstance().getDataFolder().getAbsoluteFile().getParentFile().getParentFile();
		String uuid = Bukkit.getOfflinePlayer(nick).getUniqueId().toString();
		for (World world : Bukkit.getWorlds()) {
			new File(root, world.getName() + "/players/" + nick + ".dat").delete();
			new File(root, world.getName() + "/playerdata/" + uuid + ".dat").delete();
		}
	}

	/** True for a dotted IPv4 address: four numbers from 0 to 255. */
	public static boolean validIP(String ip) {
		return ip != null && ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
	}

	/**
	 * Spells out a number of seconds, e.g. 3725 gives "1 час 2 минуты 5 секунд", or "1ч 2м 5с"
	 * in the short form.
	 */
	public static String getTimeToString(int seconds, boolean shortForm) {
		int[] amounts = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
		String[][] words = {{"день", "дня", "дней", "д"}, {"час", "часа", "часов", "ч"},
				{"минута", "минуты", "минут", "м"}, {"секунда", "секунды", "секунд", "с"}};
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < amounts.length; i++) {
			if (amounts[i] <= 0 && (i < 3 || builder.length() > 0))
				continue;
			if (builder.length() > 0)
				builder.append(' ');
			int amount = Math.max(amounts[i], 0);
			builder.append(amount).append(shortForm ? words[i][3] : " " + plural(amount, words[i]));
		}
		return builder.toString();
	}

	private static String plural(int amount, String[] forms) {
		if (amount % 10 == 1 && amount % 100 != 11)
			return forms[0];
		if (amount % 10 >= 2 && amount % 10 <= 4 && (amount % 100 < 10 || amount % 100 >= 20))
			return forms[1];
		return forms[2];
	}
}
