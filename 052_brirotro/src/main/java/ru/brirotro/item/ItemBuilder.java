package ru.brirotro.item;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.brirotro.utils.Utils;

/**
 * Builds an item from a config section: type, title, lore and enchants ("NAME:level").
 */
public class ItemBuilder {

    private final ItemStack item;

    private ItemBuilder(Material material) {
        this.item = new ItemStack(material);
    }

    public ItemStack build() {
        return item;
    }

    public static ItemBuilder loadItemBuilder(FileConfiguration config, String path) {
        // The type must match a Material name in any case, or valueOf throws.
        ItemBuilder builder = new ItemBuilder(Material.valueOf(config.getString(path + ".type").toUpperCase()));
        ItemMeta meta = builder.item.getItemMeta();
        if (config.getString(path + ".title") != null) meta.setDisplayName(Utils.color(config.getString(path + ".title")));
        if (!config.getStringList(path + ".lore").isEmpty()) {
            meta.setLore(config.getStringList(path + ".lore").stream().map(Utils::color).collect(java.util.stream.Collectors.toList()));
        }
        for (String raw : config.getStringList(path + ".enchants")) {
            String[] split = raw.split(":");
            meta.addEnchant(Enchantment.getByName(split[0].toUpperCase()), Integer.parseInt(split[1]), true);
        }
        builder.item.setItemMeta(meta);
        return builder;
    }
}
