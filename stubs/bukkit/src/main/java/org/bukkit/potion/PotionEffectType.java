// Stand-in for org.bukkit.potion.PotionEffectType: the potion effects the plug-ins name, with their numeric ids.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();
    private static final Map<Integer, PotionEffectType> BY_ID = new HashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE");
    public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP");
    public static final PotionEffectType CONFUSION = new PotionEffectType(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = new PotionEffectType(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = new PotionEffectType(18, "WEAKNESS");
    public static final PotionEffectType WITHER = new PotionEffectType(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = new PotionEffectType(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = new PotionEffectType(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = new PotionEffectType(23, "SATURATION");
    public static final PotionEffectType LEVITATION = new PotionEffectType(25, "LEVITATION");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
        BY_NAME.put(name, this);
        BY_ID.put(id, this);
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // Case-insensitive, as names come from configs and commands.
    public static PotionEffectType getByName(String name) {
        return name == null ? null : BY_NAME.get(name.toUpperCase(Locale.ROOT));
    }

    @Deprecated
    public static PotionEffectType getById(int id) {
        return BY_ID.get(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffectType && ((PotionEffectType) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + name + "]";
    }
}
