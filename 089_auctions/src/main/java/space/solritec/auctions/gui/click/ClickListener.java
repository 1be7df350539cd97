/*
 * Keeps menu inventories held by InventoryHolderImpl from being changed by players and sends
 * clicks inside them to that holder. Shift-clicks and double-click collecting are cancelled
 * whenever a menu is the open window. Clicks inside the menu are cancelled and then passed on.
 * Drags, interact events and automated item moves into a menu are cancelled outright.
 */
package space.solritec.auctions.gui.click;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;

import space.solritec.auctions.gui.holder.InventoryHolderImpl;

public class ClickListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();
        // Checks the open top inventory, not the clicked one. This stops a shift-click in the
        // player's own inventory from pushing items into the menu, and stops collecting to the
        // cursor from pulling stacks out of it.
        if (event.getInventory().getHolder() instanceof InventoryHolderImpl
                && (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY
                || event.getAction() == InventoryAction.COLLECT_TO_CURSOR)) event.setCancelled(true);
        // A null clicked inventory means a click outside any window. Clicks in the player's own
        // inventory also stop here, with no handler called.
        if (inventory == null || !(inventory.getHolder() instanceof InventoryHolderImpl)) return;
        try {
            // Cancelling before the handler means that if the handler throws, the event is still
            // cancelled.
            event.setCancelled(true);
            ((InventoryHolderImpl) event.getClickedInventory().getHolder()).click(event.getSlot(), event.getClick());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @EventHandler
    public void onDrag(InventoryDragEvent event) {
        if (event.getInventory() == null || !(event.getInventory().getHolder() instanceof InventoryHolderImpl)) return;
        event.setCancelled(true);
    }

    @EventHandler
    public void onInteract(InventoryInteractEvent event) {
        if (event.getInventory() == null || !(event.getInventory().getHolder() instanceof InventoryHolderImpl)) return;
        event.setCancelled(true);
    }

    @EventHandler
    public void onMoveItem(InventoryMoveItemEvent event) {
        if (event.getDestination() == null || !(event.getDestination().getHolder() instanceof InventoryHolderImpl))
            return;
        event.setCancelled(true);
    }
}
