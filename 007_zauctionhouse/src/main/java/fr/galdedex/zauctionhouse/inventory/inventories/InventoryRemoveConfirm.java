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

/**
 * Confirmation screen for the seller taking back his own listing, laid out as the buy screen
 */
public class InventoryRemoveConfirm extends VInventory {

	private AuctionItem item;

	@Override
	public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {
		this.item = (AuctionItem) args[0];
		createInventory(Lang.guiRemove, 27);

		Consumer<InventoryClickEvent> removeEvent = event -> {
			if (!this.item.canBuy()) {
				this.createInventory(InventoryName.DEFAULT, 1);
				return;
			}
			this.item.setAlreadyBuying(false);
			this.auctionManager.remove(this.item, player, false);
		};

		Consumer<InventoryClickEvent> backEvent = event -> {
			this.item.setAlreadyBuying(false);
			this.createInventory(InventoryName.DEFAULT, 1);
		};

		// Columns 0-3 confirm and columns 5-8 go back, the item is at 13
		for (int row = 0; row != 27; row += 9) {
			for (int index = row; index != row + 4; index++)
				this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 13, Lang.remove)).setClick(removeEvent);
			for (int index = row + 5; index != row + 9; index++)
				this.addItem(index, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 14, Lang.back)).setClick(backEvent);
		}

		this.addItem(4, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
		this.addItem(22, ItemBuilder.getCreatedItemAndData(getMaterial(160), 1, (byte) 7, "§e"));
		this.addItem(13, this.item.getCreateItem(player, Lang.itemLore));

		return InventoryResult.SUCCESS;
	}

	@Override
	protected void onClose(InventoryCloseEvent event, ZAuctionHouse plugin, Player player) {
		this.item.setAlreadyBuying(false);
	}

	@Override
	protected void onDrag(InventoryDragEvent event, ZAuctionHouse plugin, Player player) {

	}

	@Override
	public VInventory clone() {
		return new InventoryRemoveConfirm();
	}

}
