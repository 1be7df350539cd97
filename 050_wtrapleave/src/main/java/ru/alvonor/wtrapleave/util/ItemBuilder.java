package ru.alvonor.wtrapleave.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Mutates one ItemStack in place; build returns that same instance, not a copy.
 */
public class ItemBuilder
{
	private ItemStack item;
	public ItemBuilder(Material mat)
	{
		 this.item = new ItemStack(mat);
	}
	
	public ItemStack build()
	{
		return item;
	}
	
	public ItemBuilder setDisplayName(String title)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Utils.color(title));
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder enchant(Enchantment ench, int lvl)
	{
		ItemMeta meta = item.getItemMeta();
		meta.addEnchant(ench, lvl, true);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder setDurability(short data)
	{
		item.setDurability(data);
		return this;
	}
	
	public ItemBuilder flag(ItemFlag flag)
	{
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(flag);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder setLore(List<String> lore)
	{
		ItemMeta meta =  item.getItemMeta();
		
		meta.setLore(Utils.color(lore));
		item.setItemMeta(meta);
		return this;
	}
	
	public static ItemBuilder loadItemBuilder(FileConfiguration config, String path)
	{
		// The type must match a Material name in any case, or valueOf throws.
		Material material = Material.valueOf(config.getString(path + ".type").toUpperCase());
		ItemBuilder i = new ItemBuilder(material);
		
		String title     = config.getString(path + ".title");
		List<String> lore    = config.getStringList(path + ".lore");
		// A missing "data" key reads as 0.
		i.setDurability((short) config.getInt(path + ".data"));

		if (title != null) {
			i.setDisplayName(title);
		} else {
			// Without a title, the raw material name becomes the display name.
			i.setDisplayName(material.name());
		}
		
		if (lore != null) i.setLore(lore);
		
		// Each entry is "NAME:level"; an unknown name or a missing ":" makes it fail.
		if (config.getString(path+".enchants") != null) {
			for (String raw : config.getStringList(path+".enchants")) {
				String[] split = raw.split(":");
				i.enchant(Enchantment.getByName(split[0].toUpperCase()), Integer.valueOf(split[1]));
			}
		}
		
		// Flags must match ItemFlag names in any case, or valueOf throws.
		for (String raw : config.getStringList(path+".flags")) {
			i.flag(ItemFlag.valueOf(raw.toUpperCase()));
		}
		
		return i;
	}
}
