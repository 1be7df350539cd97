// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {
    ItemMeta getItemMeta(Material material);

    boolean isApplicable(ItemMeta meta, Material material) throws IllegalArgumentException;

    boolean equals(ItemMeta meta1, ItemMeta meta2) throws IllegalArgumentException;

    ItemMeta asMetaFor(ItemMeta meta, Material material) throws IllegalArgumentException;
}
