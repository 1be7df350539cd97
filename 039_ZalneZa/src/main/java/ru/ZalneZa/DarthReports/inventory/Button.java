package ru.ZalneZa.DarthReports.inventory;

import java.util.function.Consumer;

import ru.ZalneZa.DarthAPI.inventory.event.InventoryClickEvent;
import ru.ZalneZa.DarthAPI.items.ItemStack;

/**
 * An item of a PageInventory and what a click on it does.
 */
public class Button {

    private final ItemStack item;
    private final Consumer<InventoryClickEvent> action;

    public Button(ItemStack item, Consumer<InventoryClickEvent> action) {
        this.item = item;
        this.action = action;
    }

    public ItemStack getItem() {
        return item;
    }

    public Consumer<InventoryClickEvent> getAction() {
        return action;
    }

}
