package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cooldowns of a kind per player name: set for some seconds, running until then. */
public final class Cooldown {
    private static final Map<String, Long> endsAt = new ConcurrentHashMap<>();

    private Cooldown() {
    }

    public static boolean isOnCooldown(String name, String type) {
        return getRemainingCooldown(name, type) > 0;
    }

    /** Seconds left, rounded up; 0 when none runs. */
    public static long getRemainingCooldown(String name, String type) {
        long left = endsAt.getOrDefault(key(name, type), 0L) - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    public static void setCooldown(String name, int seconds, String type) {
        endsAt.put(key(name, type), System.currentTimeMillis() + seconds * 1000L);
    }

    private static String key(String name, String type) {
        return type + '\n' + name.toLowerCase();
    }
}
