/*
 * Registry mapping string IDs to menus; registering also hooks a Bukkit listener that forwards
 * inventory events to that menu only for players on its open list. A player's events reach the
 * menu after open has added them and stop once the close handler has removed them.
 */
package ru.cynono.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MenuExecutorr {

    /**
     * Adding an ID again replaces the map entry, but the listener from the earlier call stays
     * registered with the plugin manager.
     */
    public static void add(JavaPlugin plugin, String id, Menu menu) {
        menus.put(id, menu);
        plugin.getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onClick(InventoryClickEvent e){
                if(menu.getOpenedMenuPlayers().contains(e.getWhoClicked().getUniqueId())){
                    // Clicks outside the window have no clicked inventory and are not forwarded.
                    if(e.getClickedInventory() != null){
                        menu.onClick(e);
                    }
                }
            }

            @EventHandler
            public void onDrag(InventoryDragEvent e){
                if(menu.getOpenedMenuPlayers().contains(e.getWhoClicked().getUniqueId())){
                    menu.onDrag(e);
                }
            }

            @EventHandler
            public void onClose(InventoryCloseEvent e){
                if(menu.getOpenedMenuPlayers().contains(e.getPlayer().getUniqueId())){
                    menu.onClose(e);
                    // Removed only after the menu's handler runs, so that handler still runs for a
                    // tracked player and later events are no longer forwarded.
                    menu.getOpenedMenuPlayers().remove(e.getPlayer().getUniqueId());
                }
            }

        }, plugin);

    }

    public static Menu getMenu(String id){
        return menus.get(id);
    }

    private static Map<String, Menu> menus = new ConcurrentHashMap<>();

}
