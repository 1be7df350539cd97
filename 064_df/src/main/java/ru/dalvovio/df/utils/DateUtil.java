/*
 * Converts between millisecond durations, compact unit strings and Russian duration text, using a
 * simplified calendar of 30-day months and 360-day years. getTime renders a duration, convertTime
 * parses one into seconds, formatPlural picks the noun form, and getFinishTime turns a cooldown
 * into an end timestamp.
 */
package ru.dalvovio.df.utils;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DateUtil {

	/**
	 * Seconds per unit suffix; y is twelve 30-day months, so it is 360 days rather than a calendar
	 * year.
	 */
	private static Map<String,Long> units = Maps.newHashMap();
	
	static {
		units.put("y",31104000L);
		units.put("mon",2592000L);
		units.put("w",604800L);
		units.put("d",86400L);
		units.put("h",3600L);
		units.put("m",60L);
		units.put("s",1L);
	}
	
	/**
	 * Keeps at most length nonzero units, largest first, each with a leading space; for example,
	 * 90061000 ms with length 2 keeps only the 1 day and 1 hour parts and drops the minute and
	 * second.
	 */
	public static String getTime(long time, int length, boolean ban) {
		if (time <= 0L) {
			return ban ? "\u0420\u0405\u0420\u0451\u0420\u0454\u0420\u0455\u0420\u0456\u0420\u0491\u0420\u00b0" : "N/A";
		}
		time /= 1000L;
		StringBuilder timeLeft = new StringBuilder();
		int second = (int) TimeUnit.SECONDS.toSeconds(time) - (int) TimeUnit.SECONDS.toMinutes(time)*60;
		int minutes = (int) TimeUnit.SECONDS.toMinutes(time) - (int) TimeUnit.SECONDS.toHours(time)*60;
		int hours = (int) TimeUnit.SECONDS.toHours(time) - (int) TimeUnit.SECONDS.toDays(time)*24;
		int days = (int) TimeUnit.SECONDS.toDays(time);
		// Days roll into 30-day months and months into 12-month years, matching the units table.
		int months = days >= 30 ? days/30 : 0;
		days -= months*30;
		int years = months >= 12 ? months/12 : 0;
		months -= years*12;
		if (years > 0 && length > 0) {
			timeLeft.append(" " +years + " " + formatPlural(years, "год", "года", "лет"));
			--length;
		}
		if (months > 0 && length > 0) {
			timeLeft.append(" " + months+ " " + formatPlural(months, "месяц", "месяца", "месяцев"));
			--length;
		}
		if (days > 0 && length > 0) {
			timeLeft.append(" " +days + " "  + formatPlural(days, "день", "дня", "дней"));
			--length;
		}
		if (hours > 0 && length > 0) {
			timeLeft.append(" " +hours + " " + formatPlural(hours, "час", "часа", "часов"));
			--length;
		}
		if (minutes > 0 && length > 0) {
			timeLeft.append(" " +minutes + " "  + formatPlural(minutes, "минута", "минуты", "минут"));
			--length;
		}
		if (second > 0 && length > 0) {
			timeLeft.append(" " + second + " "  + formatPlural(second, "секунда", "секунды", "секунд"));
			--length;
		}
		return timeLeft.toString();
	}

	/**
	 * Plain digits are taken as seconds as they are. Otherwise each suffix adds its digits times
	 * its unit, so 1h30m gives 3600 + 1800 = 5400. mon is checked before m and removed once used,
	 * so the m pass cannot read it again. Returns -1 when no positive total results.
	 */
	public static long convertTime(String sTime) {
		sTime = sTime.toLowerCase();
		String tempTime = "";
		long returnTime = 0L;
		if (sTime == null || sTime.length() < 1 || sTime.contains("-") || sTime.startsWith("0")) {
			return -1L;
		}
		if (sTime.matches("^[0-9]+$")) {
			return Long.parseLong(sTime);
		}
		String[] allTimes = new String[]{"y", "mon", "w", "d", "h", "m", "s"};
		for (String time : allTimes) {
			if (!sTime.contains(time)) continue;
			if (sTime.split(time).length > 0) {
				tempTime = sTime.split(time)[0].replaceAll("^.*[^0-9]", "");
				if (tempTime.matches("^[0-9]+$")) {
					returnTime += (long)Integer.parseInt(tempTime) * units.get(time).longValue();
					sTime = sTime.replace(tempTime + time, "");
				}
			}
			tempTime = "";
		}
		return returnTime > 0L  ? returnTime : -1L;
	}

	public static String formatPlural(int number, String one, String onethree, String manymany) {
		// Index 0 for 1, 21 or 31 but not 11; index 1 for endings 2 to 4 except 12 to 14; index 2
		// otherwise. So 22 picks onethree and 12 picks manymany.
		int n = number % 10 == 1 && number % 100 != 11 ?  0 : (number % 10 >= 2 && number % 10 <= 4 && (number % 100 < 10 || number % 100 >= 20) ? 1 : 2);
		String[] plurals = new String[] { one, onethree, manymany };
		return plurals[n];
	}
	
	public static long getFinishTime(long coolDownSec) {
		// Zero stays zero, and any other value becomes an epoch-millisecond deadline.
		return coolDownSec == 0L ? coolDownSec : System.currentTimeMillis() + (coolDownSec*1000);
	}
	
}
