/*
 * Shows a 27-slot confirmation screen for buying one auction item, with the item in slot 13,
 * confirm panes in the four left columns and back panes in the four right columns. The item is
 * kept in a field because onClose needs it. Closing the screen clears the item's alreadyBuying
 * flag, which the listing pages set before opening this screen.
 */
package fr.galdedex.zauctionhouse.inventory.inventories;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.inventory.InventoryResult;
import fr.galdedex.zauctionhouse.inventory.VInventory;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.zcore.utils.builder.ItemBuilder;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;

import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class InventoryBuyConfirm extends VInventory {

    /**
     * Set on each openInventory call. onClose reads it, so it must be assigned before the screen
     * can close.
     */
    private AuctionItem item;

    @Override
    public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {
        this.item = (AuctionItem) args[0];
        createInventory(Lang.guiBuy, 27);

        // canBuy is checked at click time because the item's state can change while this screen is
        // open. If it no longer holds, the player is sent back to page 1 without buying.
        Consumer<InventoryClickEvent> buyEvent = event -> {
            if (!this.item.canBuy()) {
                this.createInventory(InventoryName.DEFAULT, 1);
                return;
            }

            // The flag is cleared before buyItem runs, so the item is not left marked as held by
            // this player.
            this.item.setAlreadyBuying(false);
            this.auctionManager.buyItem(this.item, player);
        };

        // Back resets the flag only when the item is still buyable, then always returns to page 1
        // of the main view.
        Consumer<InventoryClickEvent> backEvent = event -> {
            if (!this.item.canBuy()) {
                this.createInventory(InventoryName.DEFAULT, 1);
                return;
            }
            this.item.setAlreadyBuying(false);
            this.createInventory(InventoryName.DEFAULT, 1);
        };

        // These loops stop on !=, so each start must be below its bound. Slots 0-3, 9-12 and 18-21
        // confirm, and slots 5-8, 14-17 and 23-26 go back.
        for (int index = 0; index != 4; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        for (int index = 9; index != 13; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        for (int index = 18; index != 22; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        for (int index = 5; index != 9; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        for (int index = 14; index != 18; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        for (int index = 23; index != 27; index++) {
            this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        // Slots 4 and 22 are fillers with no click handler.
        this.addItem(4, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
        this.addItem(22, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
        this.addItem(13, this.item.getCreateItem(player, Lang.itemLore));

        return InventoryResult.SUCCESS;
    }

    @Override
    protected void onClose(InventoryCloseEvent event, ZAuctionHouse plugin, Player player) {
        // Clears the flag whenever the screen closes, so a player who closes the window without
        // choosing does not leave the item marked as held.
        this.item.setAlreadyBuying(false);
    }

    @Override
    protected void onDrag(InventoryDragEvent event, ZAuctionHouse plugin, Player player) {

    }

    @Override
    public VInventory clone() {
        return new InventoryBuyConfirm();
    }

}
