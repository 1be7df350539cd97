package ua.evsario.vkauth.ban;

public class TimeUtils {

    /** Seconds as "1 ч. 2 мин. 3 сек.", leaving out leading zero parts. */
    public static String getTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder time = new StringBuilder();
        if (hours > 0) {
            time.append(hours).append(" ч. ");
        }
        if (hours > 0 || minutes > 0) {
            time.append(minutes).append(" мин. ");
        }
        return time.append(seconds % 60).append(" сек.").toString();
    }
}
