/*
 * Callback contract for an inventory click, taking the player, the inventory, the cursor item, the
 * slot index and the click type.
 */
package ru.telberix.abilities.redabilities.util;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Clickable {
    void Clickable(Player player, Inventory inventory, ItemStack cursor, int slot, ClickType type);
}
