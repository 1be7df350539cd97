/*
 * Text helpers that translate colour codes, format the time left until a deadline, and make random
 * keys not yet used under ITEMS or OUTDATED_ITEMS in the plugin's storage.
 */
package space.solritec.auctions.utility;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;

import space.solritec.auctions.MoonAuctionsPlugin;

public final class StringUtil {

	public static String colorize(String string){
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public static String convertMillisToDate(long mills) {
		// A past deadline counts as zero. For example, 90061000 ms left is 90061 s, which gives 1
		// day, 1 hour and 1 minute, so "1д 1ч 1м"; leftover seconds are dropped.
		mills = (System.currentTimeMillis() > mills ? 0 : mills - System.currentTimeMillis());
		int seconds = (int) (mills / 1000);

		int days = seconds / 86400;
		int hours = (int) (seconds % 86400L) / 3600;
		int minutes = (int) (seconds % 3600L) / 60;
		return days + "д " + hours + "ч " + minutes + "м";
	}

	public static String generateUniqueKey(){
		// Draws a key from 0 to Integer.MAX_VALUE - 1 and recurses until neither section holds it;
		// a missing section counts as free.
		String key = String.valueOf(ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE));
		if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS") != null &&
				MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + key)) return generateUniqueKey();
		if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("OUTDATED_ITEMS") != null &&
				MoonAuctionsPlugin.getInstance().getStorage().contains("OUTDATED_ITEMS." + key)) return generateUniqueKey();
		return key;
	}

	private StringUtil(){
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
