// Stand-in for org.bukkit.potion.PotionEffect: an effect type with duration (ticks), amplifier and display flags.
package org.bukkit.potion;

import org.bukkit.Color;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;
    private final Color color;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, true, true, null);
    }

    @Deprecated
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles,
            Color color) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.color = color;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean hasParticles() {
        return particles;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public String toString() {
        return type.getName() + ":" + duration + "t-x" + amplifier;
    }
}
