/*
 * Holds one potion effect of a rune: its type plus inclusive ranges for level and for duration in
 * minutes, from which Rune.activate rolls the actual values on each use.
 */
package ru.alvonor.wcustomitems.rune;

import org.bukkit.potion.PotionEffectType;

public class RuneEffect {
    private int levelMin;
    private int levelMax;
    private int timeMin;
    private int timeMax;
    private PotionEffectType type;

    public int getLevelMax() {
        return levelMax;
    }

    public int getTimeMax() {
        return timeMax;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public int getLevelMin() {
        return levelMin;
    }

    /**
     * Stores the values as given, with no check. Rune.activate needs each max to be at least its
     * min.
     */
    public RuneEffect(PotionEffectType type, int levelMin, int levelMax, int timeMin, int timeMax) {
        this.type = type;
        this.levelMin = levelMin;
        this.levelMax = levelMax;
        this.timeMin = timeMin;
        this.timeMax = timeMax;
    }

    public PotionEffectType getType() {
        return type;
    }
}
