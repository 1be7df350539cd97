/*
 * Callback run when a player closes an inventory, given that player and the inventory.
 */
package me.cyrelia.abilities.util;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface OnClose {
    void OnClose(Player player, Inventory inv);
}
