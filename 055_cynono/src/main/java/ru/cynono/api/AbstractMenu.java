/*
 * Base menu that holds the list of IDs of players viewing it and gives empty click and close
 * handlers, so subclasses supply only building and dragging; the live list is returned, so open
 * and the routing listener change it directly.
 */
package ru.cynono.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public abstract class AbstractMenu implements Menu {
    private List<UUID> openedMenuPlayers = new ArrayList<>();

    @Override
    public List<UUID> getOpenedMenuPlayers() {
        return openedMenuPlayers;
    }

    @Override
    public void onClick(InventoryClickEvent e) {

    }

    @Override
    public void onClose(InventoryCloseEvent e) {

    }
}
