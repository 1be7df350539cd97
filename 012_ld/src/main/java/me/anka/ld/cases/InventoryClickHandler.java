package me.anka.ld.cases;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the items of a crate window in place: clicks in an inventory with the crate's title are
 * cancelled.
 */
public class InventoryClickHandler implements Listener {
    private String inventoryName;

    public InventoryClickHandler(JavaPlugin mainclass, String inventoryName) {
        this.inventoryName = inventoryName;
        Bukkit.getPluginManager().registerEvents(this, mainclass);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().getName().equals(inventoryName)) {
            e.setCancelled(true);
        }
    }
}
