package ru.torverex.inventory;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * One menu inventory whose slots run an action when clicked; every click in it is cancelled.
 */
public class InventoryBuilder implements Listener {

    private final Inventory inventory;
    private final Map<Integer, Runnable> actions = new ConcurrentHashMap<>();

    public InventoryBuilder(String title, int size, Plugin plugin) {
        this.inventory = Bukkit.createInventory(null, size, title);
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    public void setItem(ItemStack item, int slot, Runnable onClick) {
        inventory.setItem(slot, item);
        actions.put(slot, onClick);
    }

    public void openInventory(Player player) {
        player.openInventory(inventory);
    }

    /**
     * Closes the menu for everyone who has it open.
     */
    public void closeInv() {
        for (HumanEntity viewer : new ArrayList<>(inventory.getViewers())) {
            viewer.closeInventory();
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!inventory.equals(e.getInventory())) {
            return;
        }
        e.setCancelled(true);
        Runnable action = e.getRawSlot() < inventory.getSize() ? actions.get(e.getRawSlot()) : null;
        if (action != null) {
            action.run();
        }
    }
}
