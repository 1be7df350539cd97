// Stand-in for org.bukkit.Material: the materials the plug-ins name, with their legacy numeric ids.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), BEDROCK(7), WATER(8), LAVA(10), SAND(12),
    GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), GLASS(20), LAPIS_ORE(21), PISTON_BASE(33), GOLD_BLOCK(41), TNT(46), FIRE(51), CHEST(54),
    DIAMOND_ORE(56), WALL_SIGN(68, 16), LEVER(69), REDSTONE_ORE(73), SNOW_BLOCK(80), EMERALD_ORE(129), ENDER_CHEST(130), COMMAND(137),
    REDSTONE_BLOCK(152), QUARTZ_ORE(153), HOPPER(154), STAINED_GLASS_PANE(160), BARRIER(166), HAY_BLOCK(170),
    IRON_SPADE(256, 1, 250), IRON_PICKAXE(257, 1, 250), IRON_AXE(258, 1, 250), BOW(261, 1, 384), ARROW(262), COAL(263),
    DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267, 1, 250), WOOD_SWORD(268, 1, 59),
    WOOD_SPADE(269, 1, 59), WOOD_PICKAXE(270, 1, 59), WOOD_AXE(271, 1, 59), STONE_SWORD(272, 1, 131),
    STONE_SPADE(273, 1, 131), STONE_PICKAXE(274, 1, 131), STONE_AXE(275, 1, 131), DIAMOND_SWORD(276, 1, 1561),
    DIAMOND_SPADE(277, 1, 1561), DIAMOND_PICKAXE(278, 1, 1561), DIAMOND_AXE(279, 1, 1561), GOLD_SWORD(283, 1, 32),
    GOLD_SPADE(284, 1, 32), GOLD_PICKAXE(285, 1, 32), GOLD_AXE(286, 1, 32), FEATHER(288), WOOD_HOE(290, 1, 59),
    STONE_HOE(291, 1, 131), IRON_HOE(292, 1, 250), DIAMOND_HOE(293, 1, 1561), GOLD_HOE(294, 1, 32), WHEAT(296),
    CHAINMAIL_HELMET(302, 1, 165), CHAINMAIL_CHESTPLATE(303, 1, 240), CHAINMAIL_LEGGINGS(304, 1, 225),
    CHAINMAIL_BOOTS(305, 1, 195), IRON_HELMET(306, 1, 165), IRON_CHESTPLATE(307, 1, 240), IRON_LEGGINGS(308, 1, 225),
    IRON_BOOTS(309, 1, 195), DIAMOND_HELMET(310, 1, 363), DIAMOND_CHESTPLATE(311, 1, 528),
    DIAMOND_LEGGINGS(312, 1, 495), DIAMOND_BOOTS(313, 1, 429), GOLD_HELMET(314, 1, 77), GOLD_CHESTPLATE(315, 1, 112),
    GOLD_LEGGINGS(316, 1, 105), GOLD_BOOTS(317, 1, 91), GOLDEN_APPLE(322), INK_SACK(351), ENDER_PEARL(368, 16), GOLD_NUGGET(371),
    POTION(373, 1), BLAZE_POWDER(377), EYE_OF_ENDER(381), GOLDEN_CARROT(396), SKULL_ITEM(397), NETHER_STAR(399),
    REDSTONE_COMPARATOR(404), DRAGONS_BREATH(437), SPLASH_POTION(438, 1), SPECTRAL_ARROW(439), TIPPED_ARROW(440),
    LINGERING_POTION(441, 1), TOTEM(449, 1), SHULKER_SHELL(450);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();
    private static final Map<String, Material> BY_NAME = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_NAME.put(material.name(), material);
            if (material.id >= 0) {
                BY_ID.put(material.id, material);
            }
        }
    }

    private final int id;
    private final int maxStack;
    private final short durability;

    Material(int id) {
        this(id, 64, 0);
    }

    Material(int id, int maxStack) {
        this(id, maxStack, 0);
    }

    Material(int id, int maxStack, int durability) {
        this.id = id;
        this.maxStack = maxStack;
        this.durability = (short) durability;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public short getMaxDurability() {
        return durability;
    }

    // Legacy ids below 256 are blocks, the rest items.
    public boolean isBlock() {
        return id >= 0 && id < 256;
    }

    public boolean isEdible() {
        return this == GOLDEN_APPLE || this == GOLDEN_CARROT;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public static Material getMaterial(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    // Accepts a legacy id or a name in any case, with spaces or dashes for underscores.
    public static Material matchMaterial(String name) {
        if (name == null) {
            return null;
        }
        String key = name.trim();
        if (!key.isEmpty() && key.chars().allMatch(Character::isDigit)) {
            try {
                return getMaterial(Integer.parseInt(key));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return BY_NAME.get(key.toUpperCase(Locale.ROOT).replaceAll("[\\s-]+", "_"));
    }
}
