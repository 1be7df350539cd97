/*
 * Builds a chest inventory whose holder is an InventoryHolderImpl, and keeps a map from slot
 * number to click action. Each slot given an action hands the whole map to the holder, so the
 * actions can be found later from the inventory itself.
 */
package space.solritec.auctions.gui.builder;

import com.google.common.collect.Maps;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import space.solritec.auctions.gui.click.ClickHolder;
import space.solritec.auctions.gui.holder.InventoryHolderImpl;
import space.solritec.auctions.utility.StringUtil;

public class GUIBuilder {
    private Inventory inventory;
    private HashMap<Integer, ClickHolder> clicks = Maps.newHashMap();

    public GUIBuilder(int rows, String title) {
        // Bukkit needs a size that is a multiple of 9 up to 54, so rows should be 1 to 6.
        this.inventory = Bukkit.createInventory(new InventoryHolderImpl(), 9 * rows, StringUtil.colorize(title));
    }

    public void item(int slot, ItemStack item, ClickHolder click) {
        this.inventory.setItem(slot, item);
        if (click != null) {
            clicks.put(slot, click);
            ((InventoryHolderImpl) this.inventory.getHolder()).setClicks(clicks);
        }
    }

    /**
     * Places an item without an action, and any action already registered for this slot stays in
     * the map.
     */
    public void item(int slot, ItemStack item) {
        this.inventory.setItem(slot, item);
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HashMap<Integer, ClickHolder> getClicks() {
        return clicks;
    }
}
