// Stand-in for BenioApi's item builder: material, then name, lore, flags and enchantments through the item's meta.
package ru.abstractcoder.benioapi.item;

import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private final ItemStack item;

    private ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public static ItemBuilder fromMaterial(Material material) {
        return new ItemBuilder(new ItemStack(material));
    }

    public static ItemBuilder fromItem(ItemStack item) {
        return new ItemBuilder(item);
    }

    public ItemBuilder material(Material material) {
        item.setType(material);
        return this;
    }

    public MetaBuilder withItemMeta() {
        return new MetaBuilder(item.getItemMeta());
    }

    public ItemStack build() {
        return item;
    }

    public class MetaBuilder {
        private final ItemMeta meta;

        private MetaBuilder(ItemMeta meta) {
            this.meta = meta;
        }

        public MetaBuilder setName(String name) {
            meta.setDisplayName(name);
            return this;
        }

        public MetaBuilder setLore(String... lore) {
            return setLore(Arrays.asList(lore));
        }

        public MetaBuilder setLore(List<String> lore) {
            meta.setLore(lore);
            return this;
        }

        public MetaBuilder addItemFlags(ItemFlag... flags) {
            meta.addItemFlags(flags);
            return this;
        }

        public MetaBuilder addEnchantment(Enchantment enchantment, int level) {
            meta.addEnchant(enchantment, level, true);
            return this;
        }

        public ItemBuilder and() {
            item.setItemMeta(meta);
            return ItemBuilder.this;
        }
    }
}
