/*
 * Builds the main menu from guis.yml. The size and title come from main.size and main.title, and
 * each entry under main.items becomes an item at its configured slot, with its lore copied
 * unchanged.
 */
package ru.cynono.inventory.impl;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.cynono.config.Config;
import ru.cynono.inventory.Gui;
import ru.cynono.inventory.utils.ItemStackUtil;

public class MainGui extends Gui {
	public MainGui() {
		super(Config.GUIS.get().getInt("main.size"), Config.GUIS.get().getString("main.title"));
	}

	public Inventory build() {
		for (String item : Config.GUIS.get().getSection("main.items")) {
			ItemStack itemStack;
			// A material longer than 20 characters goes to getItemHead as head data. Others are
			// upper-cased and resolved with Material.valueOf, which throws
			// IllegalArgumentException for an unknown name and stops the build.
			if (Config.GUIS.get().getString("main.items." + item + ".material").length() > 20) {
				itemStack = ItemStackUtil.getItemHead(Config.GUIS.get().getString("main.items." + item + ".material"), Config.GUIS.get().getInt("main.items." + item + ".count"),
						Config.GUIS.get().getString("main.items." + item + ".title"), Config.GUIS.get().getStringList("main.items." + item + ".lore"));
			} else {
				itemStack = ItemStackUtil.getItem(Material.valueOf(Config.GUIS.get().getString("main.items." + item + ".material").toUpperCase()), Config.GUIS.get().getInt("main.items." + item + ".data"),
						Config.GUIS.get().getInt("main.items." + item + ".count"), Config.GUIS.get().getString("main.items." + item + ".title"), Config.GUIS.get().getStringList("main.items." + item + ".lore"));
			}
			// Slot numbers must fall inside the menu's size × 9 slots. A later entry on the same
			// slot replaces an earlier one.
			inventory.setItem(Config.GUIS.get().getInt("main.items." + item + ".slot"), itemStack);
		}
		return inventory;
	}
}
