/*
 * Shows a 27-slot confirmation screen for removing one auction item through the admin path. The
 * item passed as the first argument sits in the centre slot 13. The four left columns of each row
 * run the remove action and the four right columns run the back action. Both actions first check
 * canBuy and fall back to the main auction view if the item can no longer be acted on, and both
 * clear the item's alreadyBuying flag before leaving.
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

public class InventoryAdminRemoveConfirm extends VInventory {

    private final boolean isAdmin = true;

    @Override
    public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

        // The caller must pass an AuctionItem as args[0]. Any other type fails the cast, and an
        // empty args array throws before any slot is built.
        AuctionItem item = (AuctionItem) args[0];

        createInventory(Lang.guiRemoveAdmin, 27);

        // Confirm handler: remove is called with the clicking player and true only while canBuy
        // still holds, so an item bought or removed while this screen was open is not removed
        // again.
        Consumer<InventoryClickEvent> buyEvent = event -> {
            if (!item.canBuy()) {
                createInventory(InventoryName.DEFAULT, 1);
                return;
            }
            item.setAlreadyBuying(false);
            auctionManager.remove(item, player, true);
        };

        // Back handler: the canBuy check comes first, so the flag is only reset on an item that is
        // still listed. Either way the player lands on page 1 of the default view.
        Consumer<InventoryClickEvent> backEvent = event -> {
            if (!item.canBuy()) {
                createInventory(InventoryName.DEFAULT, 1);
                return;
            }
            item.setAlreadyBuying(false);
            createInventory(InventoryName.DEFAULT, 1);
        };

        // Each loop uses != as its bound, so the start must stay below the bound. Rows starting at
        // 0, 9 and 18 give slots 0-3, 9-12 and 18-21 for the confirm side.
        for (int index = 0; index != 4; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        for (int index = 9; index != 13; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        for (int index = 18; index != 22; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.buy)).setClick(buyEvent);
        }

        // Slots 5-8, 14-17 and 23-26 carry the back handler, which leaves column 4 of every row
        // for the fillers and the item.
        for (int index = 5; index != 9; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        for (int index = 14; index != 18; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        for (int index = 23; index != 27; index++) {
            addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
        }

        // Slots 4 and 22 get no click handler, and slot 13 shows the item itself with the standard
        // lore.
        addItem(4, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
        addItem(22, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
        addItem(13, item.getCreateItem(player, Lang.itemLore));

        return InventoryResult.SUCCESS;
    }

    @Override
    protected void onClose(InventoryCloseEvent event, ZAuctionHouse plugin, Player player) {

    }

    @Override
    protected void onDrag(InventoryDragEvent event, ZAuctionHouse plugin, Player player) {

    }

    @Override
    public VInventory clone() {
        return new InventoryAdminRemoveConfirm();
    }
}
