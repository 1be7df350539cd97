package ru.alvonor.witems.item;

import org.bukkit.inventory.ItemStack;

/** One item of the menu (absent from the first commit): its stack, name and permission (none when null). */
public class Item {

    private final String name;
    private final ItemStack item;
    private final String permission;

    public Item(String name, ItemStack item, String permission) {
        this.name = name;
        this.item = item;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem() {
        return item;
    }

    public String getPermission() {
        return permission;
    }
}
