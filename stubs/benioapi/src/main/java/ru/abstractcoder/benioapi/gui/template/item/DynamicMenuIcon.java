// Stand-in for BenioApi's icon placed in the next free content slot of a page.
package ru.abstractcoder.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class DynamicMenuIcon extends MenuIcon {

    public DynamicMenuIcon(ItemStack item) {
        super(item);
    }
}
