package me.norrarel.dscore.libs;

public class TimeUtils {

	private static final int[] UNIT_SECONDS = {365 * 86400, 30 * 86400, 7 * 86400, 86400, 3600, 60, 1};
	private static final String[][] UNIT_NAMES = {
		{"год", "года", "лет"},
		{"месяц", "месяца", "месяцев"},
		{"неделя", "недели", "недель"},
		{"день", "дня", "дней"},
		{"час", "часа", "часов"},
		{"минута", "минуты", "минут"},
		{"секунда", "секунды", "секунд"}
	};

	/**
	 * "N unit" parts from years down to seconds, at most max_units non-zero ones; accusative gives
	 * "1 неделю", "1 минуту", "1 секунду" (after "через", "подождите") instead of the nominative.
	 */
	public static String getTimeToString(int seconds, int max_units, boolean accusative) {
		StringBuilder result = new StringBuilder();
		int rest = Math.max(seconds, 0);
		int units = 0;
		for (int i = 0; i < UNIT_SECONDS.length && units < max_units; i++) {
			int count = rest / UNIT_SECONDS[i];
			if (count == 0) continue;
			rest %= UNIT_SECONDS[i];
			String one = UNIT_NAMES[i][0];
			if (accusative && one.endsWith("а")) one = one.substring(0, one.length() - 1) + "у";
			else if (accusative && one.endsWith("я")) one = one.substring(0, one.length() - 1) + "ю";
			if (units++ > 0) result.append(' ');
			result.append(count).append(' ').append(StringUtils.formatPlural(count, one, UNIT_NAMES[i][1], UNIT_NAMES[i][2]));
		}
		return units == 0 ? "0 " + UNIT_NAMES[6][2] : result.toString();
	}
}
