package com.dradetor.ultrabans.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads ban lengths such as "1d2h30m" and tells how long is left until a moment.
 */
public class DateUtil {

	private static final Pattern PART = Pattern.compile("(\\d+)(mo|[ywdhms])");

	/**
	 * Turns a length into the moment in epoch milliseconds that lies that far from now, ahead when
	 * future is true, else back. Units: y, mo, w, d, h, m, s. Anything else, or a zero length,
	 * throws NumberFormatException.
	 */
	public static long parseDateDiff(String time, boolean future) {
		Matcher matcher = PART.matcher(time.toLowerCase());
		long seconds = 0;
		int end = 0;
		while (matcher.find() && matcher.start() == end) {
			long amount = Long.parseLong(matcher.group(1));
			switch (matcher.group(2)) {
				case "y": seconds += amount * 31536000L; break;
				case "mo": seconds += amount * 2592000L; break;
				case "w": seconds += amount * 604800L; break;
				case "d": seconds += amount * 86400L; break;
				case "h": seconds += amount * 3600L; break;
				case "m": seconds += amount * 60L; break;
				default: seconds += amount;
			}
			end = matcher.end();
		}
		if (end == 0 || end != time.length() || seconds <= 0)
			throw new NumberFormatException("Illegal date format: " + time);
		return System.currentTimeMillis() + (future ? seconds : -seconds) * 1000L;
	}

	/** The time left from now until date, e.g. "1 минута"; whole seconds, rounded up. */
	public static String formatDateDiff(long date) {
		return Formatting.getTimeToString((int) ((date - System.currentTimeMillis() + 999) / 1000), false);
	}
}
