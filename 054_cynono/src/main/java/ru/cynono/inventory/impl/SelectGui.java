/*
 * Builds the armor selection menu for one currency. First it places the static entries under
 * armor.items the same way the main menu does. Then it lays over them a copy of each armor piece
 * the player wears, renamed with armor.<piece>.title and placed at armor.<piece>.slot. Empty armor
 * slots are skipped, so their positions keep whatever static entry is there.
 */
package ru.cynono.inventory.impl;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.cynono.config.Config;
import ru.cynono.inventory.Gui;
import ru.cynono.inventory.impl.type.Armor;
import ru.cynono.inventory.impl.type.Currency;
import ru.cynono.inventory.utils.ItemStackUtil;
import ru.cynono.utils.Utils;

public class SelectGui extends Gui {
	private Currency currency;
	private Player player;

	public SelectGui(Currency currency, Player player) {
		// The title gets " | " in dark gray appended, followed by the currency's toString().
		super(Config.GUIS.get().getInt("armor.size"), Config.GUIS.get().getString("armor.title") + Utils.translateColor("&8 | " + currency.toString()));

		this.currency = currency;
		this.player = player;
	}

	public Inventory build() {
		for (String item : Config.GUIS.get().getSection("armor.items")) {
			ItemStack itemStack;
			if (Config.GUIS.get().getString("armor.items." + item + ".material").length() > 20) {
				itemStack = ItemStackUtil.getItemHead(Config.GUIS.get().getString("armor.items." + item + ".material"), Config.GUIS.get().getInt("armor.items." + item + ".count"),
						Config.GUIS.get().getString("armor.items." + item + ".title"), Config.GUIS.get().getStringList("armor.items." + item + ".lore"));
			} else {
				itemStack = ItemStackUtil.getItem(Material.valueOf(Config.GUIS.get().getString("armor.items." + item + ".material").toUpperCase()), Config.GUIS.get().getInt("armor.items." + item + ".data"),
						Config.GUIS.get().getInt("armor.items." + item + ".count"), Config.GUIS.get().getString("armor.items." + item + ".title"), Config.GUIS.get().getStringList("armor.items." + item + ".lore"));
			}
			inventory.setItem(Config.GUIS.get().getInt("armor.items." + item + ".slot"), itemStack);
		}

		// НЕТ has no case in the switch below, so it is skipped before the switch runs.
		for (Armor armor : Armor.values()) {
			if (armor == Armor.НЕТ) continue;

			ItemStack itemStack = null;

			// continue inside this switch moves on to the next armor value, so an empty slot adds
			// nothing; break only leaves the switch.
			switch (armor) {
				case ШЛЕМ:
					if (player.getInventory().getHelmet() == null) {
						continue;
					} else {
						// The clone is what gets renamed below, so the worn item keeps its own
						// name.
						itemStack = player.getInventory().getHelmet().clone();
					}
					break;
				case НАГРУДНИК:
					if (player.getInventory().getChestplate() == null) {
						continue;
					} else {
						itemStack = player.getInventory().getChestplate().clone();
					}
					break;
				case ШТАНЫ:
					if (player.getInventory().getLeggings() == null) {
						continue;
					} else {
						itemStack = player.getInventory().getLeggings().clone();
					}
					break;
				case БОТИНКИ:
					if (player.getInventory().getBoots() == null) {
						continue;
					} else {
						itemStack = player.getInventory().getBoots().clone();
					}
					break;
			}

			// Maps each constant to its config key, so ШЛЕМ reads armor.helmet.title. The
			// chestplate key is spelled chestplace, and guis.yml has to use that same spelling.
			String nArmor = (armor == Armor.ШЛЕМ ? "helmet" : armor == Armor.НАГРУДНИК ? "chestplace" : armor == Armor.ШТАНЫ ? "leggings" : armor == Armor.БОТИНКИ ? "boots" : Armor.НЕТ.name());

			ItemMeta itemMeta = itemStack.getItemMeta();
			itemMeta.setDisplayName(Config.GUIS.get().getString("armor." + nArmor + ".title"));
			itemStack.setItemMeta(itemMeta);
			// These are placed after the static entries, so a worn piece replaces any static item
			// on the same slot.
			inventory.setItem(Config.GUIS.get().getInt("armor." + nArmor + ".slot"), itemStack);
		}
		return inventory;
	}
}
