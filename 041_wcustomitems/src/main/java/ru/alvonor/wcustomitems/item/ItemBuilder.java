/*
 * Fluent wrapper that edits one ItemStack in place. Each setter fetches the item meta, changes it,
 * writes it back and returns the builder for chaining. build returns the same wrapped stack, so
 * later calls still change it. loadItemBuilder creates a builder from a config section using the
 * keys type, title, lore, data, enchants and flags.
 */
package ru.alvonor.wcustomitems.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.alvonor.wcustomitems.tools.Utils;

public class ItemBuilder
{
	private ItemStack item;
	public ItemBuilder(Material mat)
	{
		 this.item = new ItemStack(mat);
	}
	
	public ItemBuilder setAmount(int i)
	{
		 this.item.setAmount(i);
		 return this;
	}
	
	public ItemStack build()
	{
		return item;
	}
	
	public ItemBuilder removeLore(int i)
	{
		ItemMeta meta = item.getItemMeta();
		// An index at or past the lore size leaves the item unchanged.
		if (!meta.hasLore()) return this;
		List<String> lore = meta.getLore();
		if (i >= lore.size()) return this;
		lore.remove(i);
		// The remaining lines are passed through Utils.color again when written back.
		meta.setLore(Utils.color(lore));
		item.setItemMeta(meta);
		return this;
	}
	
	/**
	 * Wraps the given stack without copying it, so every edit changes the caller's item.
	 */
	public ItemBuilder(ItemStack item)
	{
		this.item = item;
	}

	public ItemBuilder replaceDisplayName(String a, String b)
	{
		ItemMeta meta = item.getItemMeta();
		// Only an existing display name is edited, and the replacement text is not colored.
		if (meta.hasDisplayName() == false) return this;
		meta.setDisplayName(meta.getDisplayName().replace(a, b));
		item.setItemMeta(meta);
		return this;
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
		// Passing true skips the enchantment's level limit.
		meta.addEnchant(ench, lvl, true);
		item.setItemMeta(meta);
		return this;
	}
	
	/**
	 * Applies every registered enchantment at lvl, one meta write per enchantment.
	 */
	public ItemBuilder enchantall(int lvl)
	{
		for (Enchantment e : Enchantment.values()) {
			enchant(e, lvl);
		}
		return this;
	}
	
	public ItemBuilder setDurability(short data)
	{
		item.setDurability(data);
		return this;
	}
	
	public ItemBuilder flagall()
	{
		for (ItemFlag flag : ItemFlag.values()) {
			flag(flag);
		}
		return this;
	}
	
	public ItemBuilder flag(ItemFlag flag)
	{
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(flag);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder addLore(String lore)
	{
		List<String> lores;
		ItemMeta meta =  item.getItemMeta();
		
		if (meta.hasLore())
			lores = meta.getLore();
		else
			lores = new ArrayList<>();
		
		// Only the new line is colored; existing lines are kept as stored.
		lores.add(Utils.color(lore));
		
		meta.setLore(lores);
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
	
	public ItemBuilder replaceLore(String a, String b)
	{
		ItemMeta meta =  item.getItemMeta();

		if (!meta.hasLore()) return this;

		List<String> lores = new ArrayList<>();
		
		// Builds a new list of replaced lines. These lines are not recolored.
		meta.getLore().forEach((k) -> lores.add(k.replace(a, b)));
		
		meta.setLore(lores);
		item.setItemMeta(meta);
		return this;
	}
	
	public static ItemBuilder loadItemBuilder(FileConfiguration config, String path)
	{
		// The type key is required. A missing key throws on toUpperCase, and an unknown name
		// throws from valueOf.
		Material material = Material.valueOf(config.getString(path + ".type").toUpperCase());
		ItemBuilder i = new ItemBuilder(material);
		
		String title     = config.getString(path + ".title");
		List<String> lore    = config.getStringList(path + ".lore");
		// A missing data key gives durability 0.
		i.setDurability((short) config.getInt(path + ".data"));

		// Without a title, the material's constant name is used, for example DIAMOND_SWORD.
		if (title != null) {
			i.setDisplayName(title);
		} else {
			i.setDisplayName(material.name());
		}
		
		// A missing lore key gives an empty list, which is then set as the lore.
		if (lore != null) i.setLore(lore);
		
		// Each entry has the form NAME:LEVEL; for example, sharpness:3 becomes SHARPNESS at level
		// 3 through getByName.
		if (config.getString(path+".enchants") != null) {
			for (String raw : config.getStringList(path+".enchants")) {
				String[] split = raw.split(":");
				i.enchant(Enchantment.getByName(split[0].toUpperCase()), Integer.valueOf(split[1]));
			}
		}
		
		// Flag names are upper-cased and must match an ItemFlag constant, for example
		// hide_enchants becomes HIDE_ENCHANTS.
		for (String raw : config.getStringList(path+".flags")) {
			i.flag(ItemFlag.valueOf(raw.toUpperCase()));
		}
		
		return i;
	}
}
