package ru.rendavik.universaljoiner.gui.opener;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

import ru.rendavik.universaljoiner.gui.SmartInventory;

/** Opens a menu (absent from the first commit; written from its callers, the shape `ChestInventoryOpener`
 * implements). */
public interface InventoryOpener {

    Inventory open(SmartInventory inv, Player player);

    boolean supports(InventoryType type);
}
