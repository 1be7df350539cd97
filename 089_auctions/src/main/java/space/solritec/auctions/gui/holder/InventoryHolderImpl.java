/*
 * Marks an inventory as a menu and maps slot indexes to click handlers; ClickListener calls click
 * with the clicked slot and the click type.
 */
package space.solritec.auctions.gui.holder;

import com.google.common.collect.Maps;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import space.solritec.auctions.gui.click.ClickHolder;

public class InventoryHolderImpl implements InventoryHolder {

    @Getter
    @Setter
    private Map<Integer, ClickHolder> clicks = Maps.newHashMap();

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    private Inventory inventory;

    /**
     * При нажатии
     *
     * @param slot  номер слота
     * @param click тип нажатия
     */
    public void click(int slot, ClickType click) {
        // A slot with no registered handler is ignored, so empty or decorative slots do nothing.
        ClickHolder clickListener = clicks.get(slot);
        if (clickListener == null) return;
        clickListener.click(click);
    }

}
