/*
 * Callback for an inventory click, given the player, inventory, clicked item, slot and click type.
 */
package me.cyrelia.abilities.util;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Clickable {
    void Clickable(Player player, Inventory inv, ItemStack item, int slot, ClickType type);
}
