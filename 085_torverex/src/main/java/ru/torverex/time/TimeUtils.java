package ru.torverex.time;

/**
 * Durations in the form "1d 2h 3m 4s".
 */
public class TimeUtils {

    private static final String UNITS = "dhms";
    private static final long[] MILLIS = {86400000L, 3600000L, 60000L, 1000L};

    public static String getTime(long millis) {
        StringBuilder time = new StringBuilder();
        long left = (millis + 999) / 1000 * 1000;
        for (int i = 0; i < MILLIS.length; i++) {
            if (left >= MILLIS[i]) {
                time.append(time.length() > 0 ? " " : "").append(left / MILLIS[i]).append(UNITS.charAt(i));
                left %= MILLIS[i];
            }
        }
        return time.length() > 0 ? time.toString() : "0s";
    }

    /**
     * Parses "1h", "1h30m", "90s"...; a number without unit counts as seconds.
     */
    public static long longTime(String text) {
        long total = 0;
        long number = 0;
        for (char c : text.toLowerCase().toCharArray()) {
            if (Character.isDigit(c)) {
                number = number * 10 + (c - '0');
            } else if (UNITS.indexOf(c) >= 0) {
                total += number * MILLIS[UNITS.indexOf(c)];
                number = 0;
            }
        }
        return total + number * 1000L;
    }
}
