package me.norrarel.destroycore.libs;

import me.norrarel.dscore.libs.TimeUtils;

/**
 * The older name of TimeUtils.getTimeToString, with the parameters in its own order.
 */
public class DateUtil {

	public static String getTimeToString(int seconds, boolean accusative, int max_units) {
		return TimeUtils.getTimeToString(seconds, max_units, accusative);
	}
}
