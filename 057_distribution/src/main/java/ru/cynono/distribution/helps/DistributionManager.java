/*
 * Tracks per-key expiry times in milliseconds; a key is on cooldown until its stored time passes,
 * and adding it again replaces the expiry.
 */
package ru.cynono.distribution.helps;

import java.util.HashMap;

public class DistributionManager {

    private HashMap<String, Long> cooldowns = new HashMap<>();

    public void addCooldown(String key, long time) {
        cooldowns.put(key, System.currentTimeMillis() + time);
    }

    public boolean hasCooldown(String key) {
        if (cooldowns.containsKey(key))
            return cooldowns.get(key) > System.currentTimeMillis();
        return false;
    }
}
