package ru.rendavik.universaljoiner.gui;

import org.bukkit.inventory.ItemStack;

/** Tags a menu item (absent from the first commit; written from its callers: `ClickableItem` makes one around an
 * item and reaches the rest through linked call sites, so it holds only its constructor). */
public class ItemNBTWrapper {

    public ItemNBTWrapper(ItemStack item) {
    }
}
