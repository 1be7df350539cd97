// Stand-in for org.bukkit.potion.Potion (old API): a potion read from an item's legacy data value.
package org.bukkit.potion;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

@Deprecated
public class Potion {
    private final PotionType type;

    public Potion(PotionType type) {
        this.type = type;
    }

    public PotionType getType() {
        return type;
    }

    // The legacy data value keeps the potion kind in its low four bits (2 = swiftness, 14 = invisibility).
    public static Potion fromItemStack(ItemStack item) {
        if (item == null || item.getType() != Material.POTION) {
            throw new IllegalArgumentException("item is not a potion");
        }
        switch (item.getDurability() & 15) {
            case 2:
                return new Potion(PotionType.SPEED);
            case 14:
                return new Potion(PotionType.INVISIBILITY);
            default:
                return new Potion(null);
        }
    }

    public Collection<PotionEffect> getEffects() {
        if (type == null) {
            return Collections.emptyList();
        }
        PotionEffectType effect = type == PotionType.SPEED ? PotionEffectType.SPEED : PotionEffectType.INVISIBILITY;
        return Collections.singletonList(new PotionEffect(effect, 3600, 0));
    }
}
