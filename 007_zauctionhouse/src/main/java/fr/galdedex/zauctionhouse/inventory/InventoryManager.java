package fr.galdedex.zauctionhouse.inventory;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryAdminRemoveConfirm;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryAuction;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryAuctionSearch;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryBuyConfirm;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryBuying;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryCategories;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryConfig;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryExpire;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryItems;
import fr.galdedex.zauctionhouse.inventory.inventories.InventoryRemoveConfirm;
import fr.galdedex.zauctionhouse.listener.ListenerAdapter;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.ItemButton;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

/**
 * Opens the plugin's inventories and hands their clicks, drags and closing to them
 */
public class InventoryManager extends ListenerAdapter {

	private final ZAuctionHouse plugin;
	private final Map<Integer, VInventory> inventories = new HashMap<>();
	private final Map<UUID, VInventory> opened = new HashMap<>();

	public InventoryManager(ZAuctionHouse plugin) {
		this.plugin = plugin;
		register(InventoryName.DEFAULT, new InventoryAuction());
		register(InventoryName.BUY_CONFIRM, new InventoryBuyConfirm());
		register(InventoryName.REMOVE_CONFIRM, new InventoryRemoveConfirm());
		register(InventoryName.ADMIN_REMOVE_CONFIRM, new InventoryAdminRemoveConfirm());
		register(InventoryName.CATEGORY_LIST, new InventoryCategories());
		register(InventoryName.EXPIRED, new InventoryExpire());
		register(InventoryName.BUYING, new InventoryBuying());
		register(InventoryName.ITEMS, new InventoryItems());
		register(InventoryName.SEARCH, new InventoryAuctionSearch());
		register(InventoryName.CONFIG, new InventoryConfig());
	}

	private void register(InventoryName name, VInventory inventory) {
		inventories.put(name.getId(), inventory);
	}

	public void createInventory(int id, Player player, int page, Object... args) {
		VInventory inventory = inventories.get(id).clone();
		inventory.init(id, plugin.getAuctionManager(), player, page, args);
		if (inventory.openInventory(plugin, player, page, args) != InventoryResult.SUCCESS)
			return;
		player.openInventory(inventory.getInventory());
		opened.put(player.getUniqueId(), inventory);
	}

	/**
	 * Draws the player's inventory again, same page and arguments
	 */
	public void update(Player player) {
		VInventory inventory = opened.get(player.getUniqueId());
		if (inventory != null)
			createInventory(inventory.id, player, inventory.getPage(), inventory.args);
	}

	private VInventory get(Player player, org.bukkit.inventory.Inventory top) {
		VInventory inventory = opened.get(player.getUniqueId());
		return inventory != null && inventory.getInventory() == top ? inventory : null;
	}

	@Override
	protected void onInventoryClick(InventoryClickEvent event) {
		VInventory inventory = get((Player) event.getWhoClicked(), event.getInventory());
		if (inventory == null)
			return;
		event.setCancelled(true);
		ItemButton button = event.getRawSlot() < inventory.getInventory().getSize() ? inventory.buttons.get(event.getRawSlot()) : null;
		if (button != null)
			button.onClick(event);
	}

	@Override
	protected void onInventoryClose(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
		VInventory inventory = get(player, event.getInventory());
		if (inventory == null)
			return;
		opened.remove(player.getUniqueId());
		inventory.onClose(event, plugin, player);
	}

	@Override
	protected void onInventoryDrag(InventoryDragEvent event) {
		Player player = (Player) event.getWhoClicked();
		VInventory inventory = get(player, event.getInventory());
		if (inventory == null)
			return;
		event.setCancelled(true);
		inventory.onDrag(event, plugin, player);
	}

}
