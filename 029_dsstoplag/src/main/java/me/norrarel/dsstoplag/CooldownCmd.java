/*
 * Keeps named cooldowns in a map from expiry time in milliseconds to name, so the periodic checks
 * in DsStoplag fire at most once per window.
 */
package me.norrarel.dsstoplag;

import java.util.HashMap;
import java.util.Iterator;

public class CooldownCmd {
    public static void addCooldown(String command) {
        // With command_repeat 2 the entry expires 2000 ms from now.
        list_cooldowns.put(System.currentTimeMillis() + (DsStoplag.getInstance().settings.timersCommandRepeat * 1000L), command);
    }

    public static boolean hasCooldown(String command) {
        Iterator<Long> iterator = list_cooldowns.keySet().iterator();
        while (iterator.hasNext()) {
            long l = iterator.next();

            // Expired entries are dropped through the iterator while scanning; an entry whose
            // expiry equals now still counts.
            if (l < System.currentTimeMillis()) {
                iterator.remove();
                continue;
            }

            if (list_cooldowns.get(l).equalsIgnoreCase(command)) {
                return true;
            }
        }

        return false;
    }

    private static final HashMap<Long, String> list_cooldowns = new HashMap<>();
}
