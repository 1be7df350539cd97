/*
 * Splits seconds into hours, minutes and seconds, so 3725 gives 1 ч. 2 мин. 5 сек.
 */
package org.torsanex.utils;

public class TimeFormatting {

    public static String format(int seconds) {

        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = (seconds % 60);

        return h + " ч. " + m + " мин. " + s + " сек.";
    }
}
