/*
 * Builds the main auction page. It refreshes and sorts the listings for the player, fills up to
 * inventorySize - 9 slots with the current page, and adds navigation and tool buttons. A click on
 * a listing goes to a buy or remove confirmation screen after money and state checks. A middle
 * click by a player holding the admin-remove permission opens the admin removal screen instead.
 * The alreadyBuying flag set here is cleared by the confirmation screens, so it marks an item as
 * held while one player is confirming it.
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
import fr.galdedex.zauctionhouse.zcore.utils.TextUtil;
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

public class InventoryAuction extends VInventory {

    @Override
    public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

	// updateItems runs before the list is read, so both the page contents and the max page in the
	// title come from the refreshed listings.
	this.auctionManager.updateItems();

	List<AuctionItem> items = this.auctionManager.getItemsSort(player);

	this.createInventory(Lang.guiAuction.replace("%p%", String.valueOf(page)).replace("%mp%", String.valueOf(this.auctionManager.getMaxPage(items))), Config.inventorySize);

	// A lambda can only capture effectively final locals, so the running slot index is kept in an
	// AtomicInteger. For example, with inventorySize 54 each page holds 45 items in slots 0 to 44.
	AtomicInteger integer = new AtomicInteger(0);
	Pagination<AuctionItem> pagination = new Pagination<>();
	pagination.paginateReverse(items, Config.inventorySize - 9, page).forEach(e -> {

	    // slot and itemStack are captured per listing, so the delayed restore below puts back
	    // exactly this listing's icon.
	    int slot = integer.getAndIncrement();

	    ItemStack itemStack = e.getCreateItem(player, Lang.itemLore);

	    this.addItem(slot, itemStack).setMiddleClick(event -> {
		if (player.hasPermission(Config.permissionAdminRemove)) {
		    this.createInventory(InventoryName.ADMIN_REMOVE_CONFIRM, 1, e);
		}
	    }).setClick(event -> {

		// The no-money swap applies only when the player cannot pay, the option is on, and
		// match(player) is false. A player for whom match is true goes on to the remove path even
		// without funds.
		if (!super.hasMoney(e.getEconomy(), player, e.getPrice()) && Config.useNoMoneyItem && !e.match(player)) {
		    this.inventory.setItem(slot, Lang.buttonNoMoney.getInitButton());
		    // After the schedule delay of 1_000, the original icon is put back in the same slot.
		    this.schedule(1_000, () -> {
			this.inventory.setItem(slot, itemStack);
		    });
		    return;
		}

		// An item already held by another confirmation is rejected with an error and the view is
		// refreshed. An item that can no longer be bought only triggers a refresh.
		if (e.isAlreadyBuying()) {
		    this.messageWO(player, Lang.prefix + " " + Lang.errorBuy);
		    plugin.getInventoryManager().update(player);
		} else if (!e.canBuy()) {
		    plugin.getInventoryManager().update(player);
		} else {
		    // A middle click from a permitted player is left to the middle-click handler.
		    // Returning here, before the flag is set, keeps the item from being marked as held and
		    // stops a second screen from opening.
		    if (event.getClick().equals(ClickType.MIDDLE)) {
			if (player.hasPermission(Config.permissionAdminRemove)) {
			    return;
			}
		    }
		    // The flag is set before the confirmation opens, and that screen clears it again on
		    // confirm or back.
		    e.setAlreadyBuying(true);
		    if (e.match(player)) {
			this.createInventory(InventoryName.REMOVE_CONFIRM, 1, e);
		    } else {
			this.createInventory(InventoryName.BUY_CONFIRM, 1, e);
		    }
		}
	    });

	});

	// Example: with a max page of 3, page 1 shows only next, page 2 shows both buttons, and page 3
	// shows only previous.
	if (page < this.auctionManager.getMaxPage(items)) {
	    this.addItem(Lang.buttonNext.getSlot(), Lang.buttonNext.getInitButton()).setClick(event -> {
		this.createInventory(InventoryName.DEFAULT, this.getPage() + 1);
	    });
	}

	if (page != 1 && page <= this.auctionManager.getMaxPage(items)) {
	    this.addItem(Lang.buttonPrevious.getSlot(), Lang.buttonPrevious.getInitButton()).setClick(event -> {
		this.createInventory(InventoryName.DEFAULT, this.getPage() - 1);
	    });
	}

	if (Config.useCategory) {
	    this.addItem(Lang.buttonCategory.getSlot(), Lang.buttonCategory.getInitButton()).setClick(event -> {
		this.createInventory(InventoryName.CATEGORY_LIST, 1);
	    });
	}

	// Click event for information item
	this.addItem(Lang.buttonInformation.getSlot(), Lang.buttonInformation.getInitButton(String.valueOf(items.size()), "%item%", TextUtil.name(this.auctionManager.getSort(this.getPlayer()).name()), "%sorting%")).setClick(event -> {

	    // Each click moves the player's sort to the next value and redraws the view, so this
	    // button cycles through the sort orders.
	    this.auctionManager.setSort(player, this.auctionManager.getSort(player).next());
	    plugin.getInventoryManager().update(player);

	});

	// The current page is passed on, so the expired, buying and own-item screens can return to it.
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
	    // The claim entry is read once when the page opens. The handler treats null as nothing to
	    // claim and closes the inventory only when claim succeeds.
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
	return new InventoryAuction();
    }

}
