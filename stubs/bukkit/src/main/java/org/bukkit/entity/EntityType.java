// Stand-in for org.bukkit.entity.EntityType: the entity kinds the plug-ins name or handle, with their names.
package org.bukkit.entity;

public enum EntityType {
    AREA_EFFECT_CLOUD("area_effect_cloud"), ARMOR_STAND("armor_stand"), ARROW("arrow"), DROPPED_ITEM("item"),
    EXPERIENCE_ORB("xp_orb"), FALLING_BLOCK("falling_block"), FIREWORK("fireworks_rocket"), ITEM_FRAME("item_frame"),
    LIGHTNING("lightning_bolt"), PAINTING("painting"), PLAYER("player"), PRIMED_TNT("tnt"),
    SMALL_FIREBALL("small_fireball"), SPLASH_POTION("potion"), WOLF("wolf"), ZOMBIE("zombie");

    private final String name;

    EntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
