/*
 * Shows a supplied list of auction items as a paged view with the same listing clicks as the main
 * auction page. Unlike that page, it neither refreshes nor sorts: it pages exactly the list passed
 * as the first argument. It passes that list again on next and previous, so paging stays within
 * it. Clicks lead to the buy, remove or admin-remove confirmation in the same way, setting the
 * item's alreadyBuying flag first.
 */
package fr.galdedex.zauctionhouse.inventory.inventories;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.auction.ClaimMoney;
import fr.galdedex.zauctionhouse.inventory.InventoryResult;
import fr.galdedex.zauctionhouse.inventory.VInventory;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.storage.ClaimMoneyManager;
import fr.galdedex.zauctionhouse.zcore.utils.Pagination;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryAuctionSearch extends VInventory {

    @Override
    public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

	// args[0] must be a List of AuctionItem. The unchecked cast does not check the elements, so a
	// wrong element type fails only when that element is used.
	@SuppressWarnings("unchecked")
	List<AuctionItem> items = (List<AuctionItem>) args[0];

	this.createInventory(Lang.guiAuctionSearch.replace("%p%", String.valueOf(page)).replace("%mp%", String.valueOf(this.auctionManager.getMaxPage(items))), Config.inventorySize);

	AtomicInteger integer = new AtomicInteger(0);
	Pagination<AuctionItem> pagination = new Pagination<>();
	// Page size is inventorySize - 9, and listings fill slots in order from 0 through the counter.
	pagination.paginateReverse(items, Config.inventorySize - 9, page).forEach(e -> {

	    int slot = integer.getAndIncrement();

	    ItemStack itemStack = e.getCreateItem(player, Lang.itemLore);

	    this.addItem(slot, itemStack).setMiddleClick(event -> {
		if (player.hasPermission(Config.permissionAdminRemove)) {
		    this.createInventory(InventoryName.ADMIN_REMOVE_CONFIRM, 1, e);
		}
	    }).setClick(event -> {

		// The icon is replaced by the no-money button and restored in the same slot after the
		// 1_000 delay, only for a player who cannot pay and for whom match is false.
		if (!super.hasMoney(e.getEconomy(), player, e.getPrice()) && Config.useNoMoneyItem && !e.match(player)) {
		    this.inventory.setItem(slot, Lang.buttonNoMoney.getInitButton());
		    this.schedule(1_000, () -> {
			this.inventory.setItem(slot, itemStack);
		    });
		    return;
		}

		// Here an item that is already held only gets the error message, with no view refresh.
		if (e.isAlreadyBuying()) {
		    this.messageWO(player, Lang.prefix + " " + Lang.errorBuy);
		} else if (!e.canBuy()) {
		    plugin.getInventoryManager().update(player);
		} else {
		    // This return keeps a permitted player's middle click from also setting the flag and
		    // opening a buy or remove screen.
		    if (event.getClick().equals(ClickType.MIDDLE)) {
			if (player.hasPermission(Config.permissionAdminRemove)) {
			    return;
			}
		    }
		    e.setAlreadyBuying(true);
		    if (e.match(player)) {
			this.createInventory(InventoryName.REMOVE_CONFIRM, 1, e);
		    } else {
			this.createInventory(InventoryName.BUY_CONFIRM, 1, e);
		    }
		}

	    });

	});

	// Next appears while the current page is below the list's max page. items is passed again so
	// that the next page shows the same list.
	if (page < this.auctionManager.getMaxPage(items)) {
	    this.addItem(Lang.buttonNext.getSlot(), Lang.buttonNext.getInitButton()).setClick(event -> {
		this.createInventory(InventoryName.SEARCH, this.getPage() + 1, items);
	    });
	}

	// The upper bound for the previous button is computed from the manager's full item list rather
	// than from the supplied list.
	if (page != 1 && page <= this.auctionManager.getMaxPage(this.auctionManager.getItems())) {
	    this.addItem(Lang.buttonPrevious.getSlot(), Lang.buttonPrevious.getInitButton()).setClick(event -> {
		this.createInventory(InventoryName.SEARCH, this.getPage() - 1, items);
	    });
	}

	if (Config.useCategory) {
	    this.addItem(Lang.buttonCategory.getSlot(), Lang.buttonCategory.getInitButton()).setClick(event -> {
		// The category list opens at the current page number of this view.
		this.createInventory(InventoryName.CATEGORY_LIST, this.getPage());
	    });
	}

	// Information item, no click action
	this.addItem(Lang.buttonInformation.getSlot(), Lang.buttonInformation.getInitButton(String.valueOf(this.auctionManager.getItems().size()), "%item%")).setClick(event -> {
	});

	// This view's page number is handed to the expired, buying and own-item screens as their
	// return page.
	this.addItem(Lang.buttonExpire.getSlot(), Lang.buttonExpire.getInitButton(String.valueOf(this.auctionManager.getExpire(player)), "%item%")).setClick(event -> {
	    this.createInventory(InventoryName.EXPIRED, 1, page);
	});

	this.addItem(Lang.buttonBuying.getSlot(), Lang.buttonBuying.getInitButton(String.valueOf(this.auctionManager.getBuying(player)), "%item%")).setClick(event -> {
	    this.createInventory(InventoryName.BUYING, 1, page);
	});

	if (Config.showOwnItem) {
	    this.addItem(Lang.buttonShowItems.getSlot(), Lang.buttonShowItems.getInitButton(String.valueOf(this.auctionManager.getItem(player)), "%item%")).setClick(event -> {
		this.createInventory(InventoryName.ITEMS, 1, page);
	    });
	}

	if (Config.claimMoney) {
	    // The claim entry is read once at open. A null entry or a failed claim sends the no-claim
	    // message, and a success closes the inventory.
	    ClaimMoney claimMoney = ClaimMoneyManager.i.get(this.getPlayer());
	    Consumer<InventoryClickEvent> claimFunction = event -> {
		if (claimMoney == null || !claimMoney.claim(player, this)) {
		    this.message(player, Lang.noMoneyClaim);
		} else {
		    player.closeInventory();
		}
	    };
	    this.addItem(Lang.buttonClaimMoney.getSlot(), Lang.buttonClaimMoney.initButton(claimMoney)).setClick(claimFunction);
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
	return new InventoryAuctionSearch();
    }

}
