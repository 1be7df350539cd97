// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract InventoryType getType();

    public void setItem(int slot, ItemStack item) {
        Inventory inventory = getInventory(slot);
        if (inventory != null) {
            inventory.setItem(convertSlot(slot), item);
        }
    }

    public ItemStack getItem(int slot) {
        Inventory inventory = getInventory(slot);
        return inventory == null ? null : inventory.getItem(convertSlot(slot));
    }

    public final void setCursor(ItemStack item) {
        getPlayer().setItemOnCursor(item);
    }

    public final ItemStack getCursor() {
        return getPlayer().getItemOnCursor();
    }

    public final Inventory getInventory(int rawSlot) {
        if (rawSlot == OUTSIDE || rawSlot == -1) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        int numInTop = getTopInventory().getSize();
        if (rawSlot < numInTop) {
            return rawSlot;
        }
        int slot = rawSlot - numInTop;
        if (getType() == InventoryType.CRAFTING) {
            if (slot < 4) {
                return 39 - slot;
            } else if (slot > 39) {
                return slot;
            } else {
                slot -= 4;
            }
        }
        if (slot >= 27) {
            slot -= 27;
        } else {
            slot += 9;
        }
        return slot;
    }

    public final void close() {
        getPlayer().closeInventory();
    }

    public final int countSlots() {
        return getTopInventory().getSize() + getBottomInventory().getSize();
    }

    public String getTitle() {
        return getTopInventory().getTitle();
    }
}
