// Stand-in for org.bukkit.event.inventory.InventoryAction: what an inventory click does with the items.
package org.bukkit.event.inventory;

public enum InventoryAction {
    NOTHING, PICKUP_ALL, PICKUP_HALF, PLACE_ALL, PLACE_ONE, SWAP_WITH_CURSOR, MOVE_TO_OTHER_INVENTORY, COLLECT_TO_CURSOR
}
