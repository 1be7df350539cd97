/*
 * Formats a millisecond duration as Russian text and picks the Russian plural form for each count.
 * getTime splits the seconds into years, months, days, hours, minutes and seconds, using 30-day
 * months and 12-month years, and formatPlural supplies each unit's word.
 */
package ru.dalvovio.dft.utils;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * Seconds per unit, keyed by short unit names; a month is 30 days and a year is 360 days.
     */
    private static Map<String, Long> units = Maps.newHashMap();
    static {
        units.put("y", 12 * 30 * 24 * 60 * 60L);
        units.put("mon", 30 * 24 * 60 * 60L);
        units.put("w", 7 * 24 * 60 * 60L);
        units.put("d", 24 * 60 * 60L);
        units.put("h", 60 * 60L);
        units.put("m", 60L);
        units.put("s", 1L);
    }

    public static String getTime(long time) {
        if (time <= 0) {
            return "N/A";
        }
        // Durations under 1000 ms become 0 seconds here, so they return an empty string rather
        // than "N/A".
        time /= 1000;

        StringBuilder timeLeft = new StringBuilder();

        // Each field is the whole count of that unit minus what the next larger unit takes up:
        // 90061000 ms is 90061 s, giving 1 second, 1 minute, 1 hour and 1 day.
        int seconds = (int) TimeUnit.SECONDS.toSeconds(time) - ((int) TimeUnit.SECONDS.toMinutes(time) * 60);
        int minutes = (int) TimeUnit.SECONDS.toMinutes(time) - ((int) TimeUnit.SECONDS.toHours(time) * 60);
        int hours = (int) TimeUnit.SECONDS.toHours(time) - ((int) TimeUnit.SECONDS.toDays(time) * 24);
        int days = (int) TimeUnit.SECONDS.toDays(time);
        // Days carry into 30-day months and months into 12-month years, so 400 days become 1 year,
        // 1 month and 10 days.
        int months = (days >= 30) ? (days / 30) : (0);
        days -= months * 30;
        int years = (months >= 12) ? (months / 12) : (0);
        months -= years * 12;


        // Years, months, days, hours, minutes and seconds are printed, each with a leading space;
        // zero fields are skipped.
        if (years > 0)
        	timeLeft.append(new StringBuilder(" ").append(years).append(" ").append(formatPlural(years, "год", "года", "лет")).toString());
        if (months > 0)
        	timeLeft.append(new StringBuilder(" ").append(months).append(" ").append(formatPlural(months, "месяц", "месяца", "месяцев")).toString());
        if (days > 0)
        	timeLeft.append(new StringBuilder(" ").append(days).append(" ").append(formatPlural(days, "день", "дня", "дней")).toString());
        if (hours > 0)
        	timeLeft.append(new StringBuilder(" ").append(hours).append(" ").append(formatPlural(hours, "час", "часа", "часов")).toString());
        if (minutes > 0)
        	timeLeft.append(new StringBuilder(" ").append(minutes).append(" ").append(formatPlural(minutes, "минута", "минуты", "минут")).toString());
        if (seconds > 0)
        	timeLeft.append(new StringBuilder(" ").append(seconds).append(" ").append(formatPlural(seconds, "секунда", "секунды", "секунд")).toString());

        return timeLeft.toString();

    }


    public static String formatPlural(int n, String s1, String s2, String s5)
    {
        // The last digit picks the form and the last two digits exclude the teens: 21 gives s1, 23
        // gives s2, and 11, 13 and 25 give s5.
        int rem1 = n % 10;
        int rem100 = n % 100;
        int index =
                (rem1 == 1 && rem100 != 11 ? 0 : rem1 >= 2 && rem1 <= 4 && (rem100 < 10 || rem100 >= 20) ? 1 : 2);

        switch (index) {
            case 0:
                return s1;

            case 1:
                return s2;

            case 2:
                return s5;
        }

        return s1;
    }

}
