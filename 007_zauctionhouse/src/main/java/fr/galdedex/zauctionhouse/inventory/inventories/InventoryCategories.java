package fr.galdedex.zauctionhouse.inventory.inventories;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.category.Category;
import fr.galdedex.zauctionhouse.inventory.InventoryResult;
import fr.galdedex.zauctionhouse.inventory.VInventory;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One icon per category; a click shows that category's listings in the search inventory
 */
public class InventoryCategories extends VInventory {

	@Override
	public InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args) {

		this.auctionManager.updateItems();

		this.createInventory(Lang.guiCategory, 27);

		int slot = 0;
		for (Category category : Config.categories) {
			ItemStack icon = new ItemStack(category.getIcon());
			ItemMeta meta = icon.getItemMeta();
			meta.setDisplayName(category.getName());
			icon.setItemMeta(meta);
			this.addItem(slot++, icon).setClick(event -> {
				this.createInventory(InventoryName.SEARCH, 1, this.auctionManager.getItems(category, player));
			});
		}

		this.addItem(22, Lang.buttonBack.getInitButton()).setClick(event -> {
			this.createInventory(InventoryName.DEFAULT, 1);
		});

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
		return new InventoryCategories();
	}

}
