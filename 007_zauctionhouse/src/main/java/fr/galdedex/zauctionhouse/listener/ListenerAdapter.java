package fr.galdedex.zauctionhouse.listener;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.zcore.utils.ZUtils;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Adapter listener
 */
public abstract class ListenerAdapter extends ZUtils {

	/**
	 * Connexion event
	 * 
	 * @param e
	 *            event
	 */
	protected void onConnect(PlayerJoinEvent e) {

	}

	/**
	 * Quit event
	 * 
	 * @param e
	 *            event
	 */
	protected void onQuit(PlayerQuitEvent e) {

	}

	/**
	 * Inventory click event
	 * 
	 * @param e
	 *            event
	 */
	protected void onInventoryClick(InventoryClickEvent e) {

	}

	/**
	 * Inventory close event
	 * 
	 * @param e
	 *            event
	 */
	protected void onInventoryClose(InventoryCloseEvent e) {
	}

	/**
	 * Method call when a user drag
	 * 
	 * @param e
	 *            event
	 */
	protected void onInventoryDrag(InventoryDragEvent e) {

	}

	/**
	 * OnSell
	 * 
	 * @param item
	 */
	public void onSell(AuctionItem item) {

	}

	/**
	 * OnRemove
	 * 
	 * @param item
	 */
	public void onRemove(AuctionItem item) {

	}

	/**
	 * onStop
	 */
	public void onStop() {

	}

	// Var
	public final String USER = "%%__USER__%%";

}
