/*
 * Builds the configured armor piece for one ArmorType from the config, and recognises such pieces
 * later. getArmor takes the material from ArmorType and the name from Armor.impl.name, with %type%
 * replaced by Armor.<type>. It then adds lore, flags and enchantments. isSimilar checks only the
 * name and a diamond material.
 */
package org.torsanex.utils;

import java.util.List;
import java.util.Objects;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.torsanex.Main;
import org.torsanex.armortype.ArmorType;

public class ItemUtil {

    private ArmorType armorType;

    public ItemUtil(ArmorType armorType) {
        this.armorType = armorType;
    }

    public ItemStack getArmor() {
        ItemStack item = new ItemStack(Objects.requireNonNull(ArmorType.getMaterialByArmorType(armorType)), 1);
        ItemMeta meta = item.getItemMeta();

        ConfigurationSection section = Main.getInstance().getConfig().getConfigurationSection("Armor.impl");

        String type = armorType.name().toLowerCase();

        meta.setDisplayName(Utils.colorize(section.getString("name").replaceAll("%type%", Main.getInstance().getConfig().getString("Armor." + type))));

        List<String> lore = section.getStringList("lore");


        try {
            // A line containing %enchants% is replaced whole by the type's description lines, and
            // the index skips past them. Lore A, %enchants%, B with description lines x, y becomes
            // A, x, y, B, and the next line checked is B. Any exception here leaves the lore as it
            // stands.
            for(int i = 0; i < lore.size(); i++) {
                String line = lore.get(i);
                if(line.contains("%enchants%")) {
                    lore.remove(i);
                    List<String> enchants = Main.getInstance().getConfig().getStringList("Armor.enchants." + armorType.name().toLowerCase() + ".description");
                    lore.addAll(i, enchants);
                    i += enchants.size() - 1;
                }
            }
        } catch (Exception ignored) {}

        lore = Utils.colorize(lore);

        meta.setLore(lore);

        if(section.contains("flags")) {
            section.getStringList("flags").forEach(flag -> {
                meta.addItemFlags(ItemFlag.valueOf(flag.toUpperCase()));
            });
        }

        // Each entry is NAME, level, split on a comma and one space. Passing true lets the level
        // go above the normal maximum.
        Main.getInstance().getConfig().getStringList("Armor.enchants." + type + ".enchantments").forEach(enchant -> {
            String[] args = enchant.split(", ");
            meta.addEnchant(Enchantment.getByName(args[0]), Integer.parseInt(args[1]), true);
        });

        item.setItemMeta(meta);

        return item;
    }

    public boolean isSimilar(ItemStack item) {
        // Lore and enchantments are not compared, and the item must not be null.
        if(item.hasItemMeta() && item.getItemMeta().getDisplayName() != null) {
            String name = Utils.colorize(Main.getInstance().getConfig().getString("Armor.impl.name").replaceAll("%type%", Main.getInstance().getConfig().getString("Armor." + armorType.name().toLowerCase())));

            if(Utils.colorize(item.getItemMeta().getDisplayName()).equals(name)) {
                return item.getType().name().toLowerCase().startsWith("diamond_");
            }
        }
        return false;
    }

}
