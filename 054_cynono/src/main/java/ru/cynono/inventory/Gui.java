/*
 * Base for the menus. It creates an inventory of 9 × line slots with itself as the holder, so the
 * inventory's getHolder() returns this Gui, and subclasses fill inventory directly.
 */
package ru.cynono.inventory;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Gui implements InventoryHolder {
	protected Inventory inventory;

	public Gui(int line, String title) {
		// line is the row count, so 3 gives 27 slots. Bukkit accepts chest sizes only as multiples
		// of 9, up to 54.
		inventory = Bukkit.createInventory(this, 9 * line, title);
	}

	public void setItemClot(ItemStack stack, int slot) {
		inventory.setItem(slot, stack);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}
}
