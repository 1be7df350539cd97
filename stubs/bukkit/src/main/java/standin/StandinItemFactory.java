// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

/** Makes the meta of an item: none for air, an empty one otherwise; an empty meta counts as none. */
public class StandinItemFactory implements ItemFactory {
    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.SKULL_ITEM) {
            return new StandinItemMeta.Skull();
        }
        if (material == Material.POTION || material == Material.SPLASH_POTION || material == Material.LINGERING_POTION
                || material == Material.TIPPED_ARROW) {
            return new StandinItemMeta.Potion();
        }
        return material == null || material == Material.AIR ? null : new StandinItemMeta();
    }

    @Override
    public boolean isApplicable(ItemMeta meta, Material material) {
        return meta != null && material != null && material != Material.AIR;
    }

    @Override
    public boolean equals(ItemMeta meta1, ItemMeta meta2) {
        boolean empty1 = meta1 == null || ((StandinItemMeta) meta1).isEmpty();
        boolean empty2 = meta2 == null || ((StandinItemMeta) meta2).isEmpty();
        if (empty1 || empty2) {
            return empty1 && empty2;
        }
        return Objects.equals(meta1, meta2);
    }

    @Override
    public ItemMeta asMetaFor(ItemMeta meta, Material material) {
        return meta;
    }
}
