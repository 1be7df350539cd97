// Stand-in for BenioApi's icon at a fixed slot.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class FixedMenuIcon extends MenuIcon {

    private final int slot;

    public FixedMenuIcon(int slot, ItemStack item) {
        super(item);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
