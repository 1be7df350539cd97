/*
 * Builds an ItemStack from Main.Items.<key>. Material is always read. Amount, Data, Flags,
 * Enchants, Name, Lore and Potion are each applied only when their path exists. The meta is
 * fetched once, edited and written back before the potion step, because parsePotion reads the meta
 * again from the item and writes its own. Gui calls parseItem for each key that wins its chance
 * roll.
 */
package me.cyrelia.airdrop.Utils;

import java.util.List;

import me.cyrelia.airdrop.Main;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ItemUtil
{

    public static ItemStack parseItem(String key)
    {
        ItemStack item = new ItemStack(MaterialUtils.getMaterial(Main.cfg.getString("Main.Items." + key + ".Material")));

        ItemMeta meta = item.getItemMeta();
        if (Main.cfg.get("Main.Items." + key + ".Amount") != null)
            item.setAmount(Main.cfg.getInt("Main.Items." + key + ".Amount"));
        if (Main.cfg.get("Main.Items." + key + ".Data") != null)
            item.setDurability((short) Main.cfg.getInt("Main.Items." + key + ".Data"));
        if (Main.cfg.get("Main.Items." + key + ".Flags") != null)
            Main.cfg.getStringList("Main.Items." + key + ".Flags").forEach(flag -> {
                // Flag names are uppercased and must match an ItemFlag constant, or valueOf
                // throws.
                meta.addItemFlags(ItemFlag.valueOf(flag.toUpperCase()));
            });
        if (Main.cfg.get("Main.Items." + key + ".Enchants") != null)
            Main.cfg.getStringList("Main.Items." + key + ".Enchants").forEach(ench -> {
                String[] enchs = ench.split(":");
                // Entries are "NAME:LEVEL", such as "DAMAGE_ALL:5"; true lets levels go past the
                // normal maximum.
                meta.addEnchant(Enchantment.getByName(enchs[0]), Integer.parseInt(enchs[1]), true);
            });
        if (Main.cfg.get("Main.Items." + key + ".Name") != null)
            meta.setDisplayName(text(Main.cfg.getString("Main.Items." + key + ".Name")));
        if (Main.cfg.get("Main.Items." + key + ".Lore") != null)
        {
            List<String> lore = Main.cfg.getStringList("Main.Items." + key + ".Lore");
            lore.forEach(line -> {
                // Swaps each line for its coloured form at the index where indexOf finds it.
                lore.set(lore.indexOf(line), text(line));
            });
            meta.setLore(lore);
        }

        item.setItemMeta(meta);

        // Potion must exist and be true; parsePotion casts the meta to PotionMeta, so the material
        // has to be a potion kind.
        if (Main.cfg.get("Main.Items." + key + ".Potion") != null && Main.cfg.getBoolean("Main.Items." + key + ".Potion"))
            return parsePotion(item, key);

        return item;
    }

    public static ItemStack parsePotion(ItemStack item, String key)
    {
        PotionMeta meta = (PotionMeta) item.getItemMeta();

        if (Main.cfg.get("Main.Items." + key + ".Color") != null)
        {
            // Colour is "R, G, B" split on comma plus space, so "255, 0, 0" gives red.
            String[] args = Main.cfg.getString("Main.Items." + key + ".Color").split(", ");
            meta.setColor(Color.fromRGB(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])));
        }
        if (Main.cfg.get("Main.Items." + key + ".Effects") != null)
        {
            Main.cfg.getStringList("Main.Items." + key + ".Effects").forEach(eff ->
            {
                String[] args = eff.split(":");
                // Entries are "TYPE:LEVEL:SECONDS". For example, "SPEED:2:30" gives 600 ticks at
                // amplifier 1, since amplifiers count from 0; true replaces an existing effect of
                // that type.
                meta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(args[0]), 20 * Integer.parseInt(args[2]), Integer.parseInt(args[1]) - 1), true);
            });
        }

        item.setItemMeta(meta);
        return item;
    }

    private static String text(String str)
    {
        // Same colour helper as the other classes: the fixed sequence becomes '&' before
        // translation.
        return ChatColor.translateAlternateColorCodes('&', str.replace("\u0412\u00a7", "&"));
    }

}
