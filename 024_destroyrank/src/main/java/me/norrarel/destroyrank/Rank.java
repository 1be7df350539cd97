/*
 * Holds one rank's fixed data: its numeric key, text id, display name, granted skills and
 * damage-cooldown flag. Ranks are looked up by key from the plugin's ranks map. Listen compares a
 * player's kills against each key, so the key is the kill count at which the rank is reached.
 */
package me.norrarel.destroyrank;

import java.util.List;

public class Rank {
    // ранг
    private final int key;
    private final String id,
            name;
    private final List<String> skills;
    /**
     * When true, Listen skips this rank's combat skills while KillCooldown reports a recent hit by
     * the same damager on the same victim.
     */
    private final boolean cooldown_damage;// keep the timer for 'cooldown'

    public Rank(int key, String id, String name, List<String> skills, boolean cooldown_damage) {
        this.key = key;
        this.id = id;
        this.name = name;
        this.skills = skills;
        this.cooldown_damage = cooldown_damage;
    }


    public String getId() {
        return id;
    }

    /* Получаем ключ ранга */
    public int getKey() {
        return key;
    }

    /* Получаем имя ранга */
    public String getRankName() {
        return name;
    }

    /* Получаем список умений ранга */
    public List<String> getSkills() {
        return skills;
    }

    public boolean getCooldownDamage() {
        return cooldown_damage;
    }
}
