package ru.alvonor.witems.item;

import org.bukkit.inventory.ItemStack;

/** Builds one of the menu's stacks (absent from the first commit; the config keys it reads are hidden). */
public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemStack build() {
        return item.clone();
    }
}
