package fr.galdedex.zauctionhouse.inventory;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.Auction;
import fr.galdedex.zauctionhouse.auction.EconomyUtils;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.ItemButton;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One opened inventory of the plugin: a copy is made for each opening, with the player, the page
 * and the arguments given by the caller
 */
public abstract class VInventory extends EconomyUtils {

	protected Auction auctionManager;
	protected Inventory inventory;
	final Map<Integer, ItemButton> buttons = new HashMap<>();
	private Player player;
	private int page;
	Object[] args;
	int id;

	void init(int id, Auction auctionManager, Player player, int page, Object[] args) {
		this.id = id;
		this.auctionManager = auctionManager;
		this.player = player;
		this.page = page;
		this.args = args;
	}

	protected void createInventory(String title, int size) {
		this.inventory = Bukkit.createInventory(null, size, title);
	}

	/**
	 * Opens another inventory of the plugin to the same player
	 */
	protected void createInventory(InventoryName name, int page, Object... args) {
		ZAuctionHouse.i.getInventoryManager().createInventory(name.getId(), player, page, args);
	}

	protected ItemButton addItem(int slot, ItemStack item) {
		ItemButton button = new ItemButton(item);
		this.buttons.put(slot, button);
		this.inventory.setItem(slot, item);
		return button;
	}

	public Player getPlayer() {
		return player;
	}

	public int getPage() {
		return page;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public abstract InventoryResult openInventory(ZAuctionHouse plugin, Player player, int page, Object... args);

	protected abstract void onClose(InventoryCloseEvent event, ZAuctionHouse plugin, Player player);

	protected abstract void onDrag(InventoryDragEvent event, ZAuctionHouse plugin, Player player);

	@Override
	public abstract VInventory clone();

}
