package fr.galdedex.zauctionhouse.inventory.inventories;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.inventory.InventoryResult;
import fr.galdedex.zauctionhouse.inventory.VInventory;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.zcore.utils.Pagination;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

/**
 * Paged list of the player's expired and withdrawn items. Clicking one hands it over. args[0] is the
 * main list page Back returns to.
 */
public class InventoryExpire extends VInventory {

	@Override
	public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

		int defaultPage = (int) args[0];

		this.auctionManager.updateExpire();

		List<AuctionItem> items = this.auctionManager.getExpiredItems(player);

		this.createInventory(Lang.guiExpire.replace("%p%", String.valueOf(page)).replace("%mp%", String.valueOf(this.auctionManager.getMaxPage(items))), Config.inventorySize);

		AtomicInteger counter = new AtomicInteger(0);
		new Pagination<AuctionItem>().paginate(items, Config.inventorySize - 9, page).forEach(e -> {
			this.addItem(counter.getAndIncrement(), e.getCreateItem(player, Lang.itemLoreBuyOrExpire)).setClick(event -> {
				this.auctionManager.giveItem(e, player, ItemType.EXPIRE, true);
			});
		});

		if (page < this.auctionManager.getMaxPage(items)) {
			this.addItem(Lang.buttonNext.getSlot(), Lang.buttonNext.getInitButton()).setClick(event -> {
				this.createInventory(InventoryName.EXPIRED, this.getPage() + 1, defaultPage);
			});
		}

		if (page != 1 && page <= this.auctionManager.getMaxPage(items)) {
			this.addItem(Lang.buttonPrevious.getSlot(), Lang.buttonPrevious.getInitButton()).setClick(event -> {
				this.createInventory(InventoryName.EXPIRED, this.getPage() - 1, defaultPage);
			});
		}

		this.addItem(Lang.buttonBack.getSlot(), Lang.buttonBack.getInitButton()).setClick(event -> {
			this.createInventory(InventoryName.DEFAULT, defaultPage);
		});

		if (Config.removeAllButton) {
			this.addItem(Lang.buttonRemoveAll.getSlot(), Lang.buttonRemoveAll.getInitButton()).setClick(event -> {
				new ArrayList<AuctionItem>(this.auctionManager.getExpiredItems(player)).forEach(e -> this.auctionManager.giveItem(e, player, ItemType.EXPIRE, false));
				plugin.getInventoryManager().update(this.getPlayer());
			});
		}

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
		return new InventoryExpire();
	}

}
