package fr.galdedex.zauctionhouse.inventory.inventories;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.inventory.InventoryResult;
import fr.galdedex.zauctionhouse.inventory.VInventory;
import fr.galdedex.zauctionhouse.save.messages.Lang;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

/**
 * The config buttons of the auction manager
 */
public class InventoryConfig extends VInventory {

	@SuppressWarnings("deprecation")
	@Override
	public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

		this.auctionManager.initButtons();

		this.createInventory(Lang.guiConfig, 54);

		this.auctionManager.getButtons().forEach(button -> this.addItem(button.getSlot(), button.getItem()).setClick(event -> button.onClick(player)));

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
		return new InventoryConfig();
	}

}
