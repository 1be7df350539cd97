/*
 * Contract for an inventory menu that builds its inventory, receives forwarded click, drag and
 * close events, and tracks which players have it open.
 */
package ru.cynono.api;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public interface Menu {

    List<UUID> getOpenedMenuPlayers();

    Inventory buildMenu();

    void onClick(InventoryClickEvent e);

    void onClose(InventoryCloseEvent e);

    void onDrag(InventoryDragEvent e);

    /**
     * Builds a fresh inventory for each call and then records the player, which is what lets the
     * registry's listener forward that player's events here.
     */
    default void open(Player player){
        player.openInventory(buildMenu());
        getOpenedMenuPlayers().add(player.getUniqueId());
    }
    


}
