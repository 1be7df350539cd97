/*
 * Callback contract taking a player and an inventory, for inventory-close handling.
 */
package ru.telberix.abilities.redabilities.util;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface OnClose {
    void OnClose(Player player, Inventory inv);
}
