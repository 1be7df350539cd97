// Stand-in for BenioApi's menu icon: the item shown.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public abstract class MenuIcon {

    private final ItemStack item;

    protected MenuIcon(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
