// Stand-in for org.bukkit.enchantments.Enchantment: the enchantments the plug-ins name, with their level range.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4);
    public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4);
    public static final Enchantment THORNS = new Enchantment("THORNS", 3);
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2);
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2);
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5);
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3);
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5);
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2);
    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1);
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);
    public static final Enchantment LUCK = new Enchantment("LUCK", 3);

    private final String name;
    private final int maxLevel;

    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return 1;
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    public static Enchantment[] values() {
        return BY_NAME.values().toArray(new Enchantment[0]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Enchantment && ((Enchantment) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
