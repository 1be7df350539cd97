/*
 * Builds the buy menu for one armor slot and currency. For each entry under buy.items in guis.yml,
 * it works out a status text and substitutes it for {status} in the entry's lore. It then places
 * an item built from the entry's material, data, count and title at the entry's slot. The status
 * starts as status.dont and becomes status.upgraded when the matching worn piece already carries
 * the hidden string configured for the entry's effect.
 */
package ru.cynono.inventory.impl;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.cynono.config.Config;
import ru.cynono.effect.utils.HiddenStringUtils;
import ru.cynono.inventory.Gui;
import ru.cynono.inventory.impl.type.Armor;
import ru.cynono.inventory.impl.type.Currency;
import ru.cynono.inventory.utils.ItemStackUtil;
import ru.cynono.utils.Utils;

public class BuyGui extends Gui {
	/**
	 * armor picks which worn piece is inspected. currency is used only in the title and is not
	 * stored.
	 */
	private Armor armor;
	private Player player;

	public BuyGui(Armor armor, Currency currency, Player player) {
		// The title gets " | " in dark gray appended, followed by the armor and currency
		// toString() values joined by an underscore.
		super(Config.GUIS.get().getInt("buy.size"), Config.GUIS.get().getString("buy.title") + Utils.translateColor("&8 | " + armor.toString() + "_" + currency.toString()));

		this.armor = armor;
		this.player = player;
	}

	public Inventory build() {
		for (String item : Config.GUIS.get().getSection("buy.items")) {
			ArrayList<String> lore = new ArrayList<>();

			// exit labels this block, so the break below leaves the lore loop and the whole block
			// as soon as a match is found.
			String status = Config.MAIN.get().getString("status.dont"); exit: {
				if (Config.GUIS.get().getString("buy.items." + item + ".effect") != null) {
					ItemStack itemStack = null;

					// The worn piece that matches armor is read here. The entry's effect names a
					// key under items in config.yml.
					switch (armor) {
						case ШЛЕМ:
							itemStack = player.getInventory().getHelmet().clone();
							break;
						case НАГРУДНИК:
							itemStack = player.getInventory().getChestplate().clone();
							break;
						case ШТАНЫ:
							itemStack = player.getInventory().getLeggings().clone();
							break;
						case БОТИНКИ:
							itemStack = player.getInventory().getBoots().clone();
							break;
					}

					if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasLore()) {
						for (String named : itemStack.getItemMeta().getLore()) {
							String uid = HiddenStringUtils.extractHiddenString(named);

							// The entry's effect is looked up as items.<effect> in config.yml and
							// compared with each lore line's hidden string. For example, effect
							// speed is compared against items.speed.
							if (Config.MAIN.get().getString("items." + Config.GUIS.get().getString("buy.items." + item + ".effect")).equals(uid)) {
								status = Config.MAIN.get().getString("status.upgraded"); break exit;
							}
						}
					}
				}
			}

			String finalStatus = status;
			// status may be reassigned above, so the lambda needs this effectively final copy.
			Config.GUIS.get().getStringList("buy.items." + item + ".lore").forEach(x -> lore.add(x.replace("{status}", finalStatus)));

			ItemStack itemStack;
			// A material string longer than 20 characters goes to getItemHead as head data. A
			// shorter one is upper-cased and parsed as a Material name, so "diamond" becomes
			// DIAMOND.
			if (Config.GUIS.get().getString("buy.items." + item + ".material").length() > 20) {
				itemStack = ItemStackUtil.getItemHead(Config.GUIS.get().getString("buy.items." + item + ".material"), Config.GUIS.get().getInt("buy.items." + item + ".count"),
						Config.GUIS.get().getString("buy.items." + item + ".title"), lore);
			} else {
				itemStack = ItemStackUtil.getItem(Material.valueOf(Config.GUIS.get().getString("buy.items." + item + ".material").toUpperCase()), Config.GUIS.get().getInt("buy.items." + item + ".data"),
						Config.GUIS.get().getInt("buy.items." + item + ".count"), Config.GUIS.get().getString("buy.items." + item + ".title"), lore);
			}
			// Entries that share a slot overwrite each other, and the one read last wins.
			inventory.setItem(Config.GUIS.get().getInt("buy.items." + item + ".slot"), itemStack);
		}
		return inventory;
	}
}
