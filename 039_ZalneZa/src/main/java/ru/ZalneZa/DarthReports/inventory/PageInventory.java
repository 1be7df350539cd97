package ru.ZalneZa.DarthReports.inventory;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

import ru.ZalneZa.DarthAPI.inventory.Inventory;
import ru.ZalneZa.DarthAPI.inventory.InventoryModule;
import ru.ZalneZa.DarthAPI.inventory.InventoryType;
import ru.ZalneZa.DarthAPI.inventory.event.InventoryClickEvent;
import ru.ZalneZa.DarthAPI.items.ItemStack;
import ru.ZalneZa.DarthAPI.items.ItemType;

/**
 * A menu of buttons over as many pages as they need: every row but the last holds buttons, the last row the
 * arrows to the previous and next page.
 */
public class PageInventory {

    private final int rows;
    private final String title;
    private final List<Button> buttons = new ArrayList<>();
    private Inventory inventory;
    private int page;

    public PageInventory(int rows, String title) {
        this.rows = rows;
        this.title = title;
    }

    public void addButton(Button button) {
        buttons.add(button);
    }

    public void open(ProxiedPlayer p) {
        open(p, 0);
    }

    private void open(ProxiedPlayer p, int page) {
        this.page = page;
        int perPage = (rows - 1) * 9;
        inventory = new Inventory(InventoryType.values()[rows - 1], new TextComponent(title));
        for (int slot = 0; slot < perPage && page * perPage + slot < buttons.size(); slot++) {
            inventory.setItem(slot, buttons.get(page * perPage + slot).getItem());
        }
        if (page > 0) {
            inventory.setItem(perPage, arrow("§7← §fНазад"));
        }
        if ((page + 1) * perPage < buttons.size()) {
            inventory.setItem(perPage + 8, arrow("§fВперёд §7→"));
        }
        InventoryModule.sendInventory(p, inventory);
    }

    private static ItemStack arrow(String name) {
        ItemStack item = new ItemStack(ItemType.ARROW, 1);
        item.setDisplayName(name);
        return item;
    }

    /**
     * Every click is cancelled; an arrow turns the page, a button runs its action.
     */
    public void onClick(InventoryClickEvent e) {
        e.setCancelled(true);
        if (e.getInventory() != inventory) return;
        int perPage = (rows - 1) * 9;
        int slot = e.getSlot();
        if (slot == perPage && page > 0) {
            open(e.getPlayer(), page - 1);
        } else if (slot == perPage + 8 && (page + 1) * perPage < buttons.size()) {
            open(e.getPlayer(), page + 1);
        } else if (slot < perPage && page * perPage + slot < buttons.size()) {
            buttons.get(page * perPage + slot).getAction().accept(e);
        }
    }

}
