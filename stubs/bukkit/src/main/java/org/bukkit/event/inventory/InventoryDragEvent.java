// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends InventoryInteractEvent {
    private static final HandlerList handlers = new HandlerList();
    private final Map<Integer, ItemStack> addedItems;

    public InventoryDragEvent(InventoryView what, ItemStack newCursor, ItemStack oldCursor, boolean right, Map<Integer, ItemStack> slots) {
        super(what);
        this.addedItems = slots;
    }

    public Set<Integer> getRawSlots() {
        return Collections.unmodifiableSet(addedItems.keySet());
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
