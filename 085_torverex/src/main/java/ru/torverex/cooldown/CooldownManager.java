package ru.torverex.cooldown;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cooldowns by id and command, each ending at a wall-clock time.
 */
public class CooldownManager {

    private static final Map<String, Long> ends = new ConcurrentHashMap<>();

    public static boolean hasCdw(String id, String cmd) {
        return getLeftTime(id, cmd) > 0;
    }

    /**
     * Milliseconds left, 0 or less when none.
     */
    public static long getLeftTime(String id, String cmd) {
        Long end = ends.get(id + ":" + cmd);
        return end == null ? 0 : end - System.currentTimeMillis();
    }

    public static void createCooldown(String id, String cmd, long millis) {
        ends.put(id + ":" + cmd, System.currentTimeMillis() + millis);
    }
}
