/*
 * Stores expiry times in milliseconds per string key: addCooldown records now plus the given
 * seconds, and hasCooldown reports whether that moment is still ahead, dropping the entry once it
 * has passed.
 */
package ru.alvonor.wrestrict.utils;

import java.util.HashMap;
import java.util.Map;

public class Cooldown {

    private Map<String, Long> cooldowns;

    public Cooldown() {
        this.cooldowns = new HashMap<>();
    }

    public Map<String, Long> getCooldowns() {
        return cooldowns;
    }

    public void addCooldown(String path, int sec) {
        cooldowns.put(path, System.currentTimeMillis() + sec*1000);
    }

    public boolean hasCooldown(String path) {
        if (cooldowns.get(path) != null) {
            if (cooldowns.get(path) > System.currentTimeMillis()) {
                return true;
            } else {
                cooldowns.remove(path);
            }
        }
        return false;
    }

    public int getCooldownSeconds(String path) {
        // Integer division truncates, so 2.9 seconds left gives 2.
        if(cooldowns.containsKey(path)) return (int) ((cooldowns.get(path) - System.currentTimeMillis()) / 1000);
        return 0;
    }
}
