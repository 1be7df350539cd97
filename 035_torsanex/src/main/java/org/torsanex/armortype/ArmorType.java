package org.torsanex.armortype;

import org.bukkit.Material;

/**
 * The four armour pieces; their lower-case names are the config keys and the give command's types.
 */
public enum ArmorType {
    HELMET, CHESTPLATE, LEGGINGS, BOOTS;

    public static Material getMaterialByArmorType(ArmorType armorType) {
        return Material.getMaterial("DIAMOND_" + armorType.name());
    }
}
