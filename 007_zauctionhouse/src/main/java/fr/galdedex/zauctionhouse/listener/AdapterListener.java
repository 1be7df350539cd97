package fr.galdedex.zauctionhouse.listener;

import fr.galdedex.zauctionhouse.zcore.ZPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hands the Bukkit events on to every registered ListenerAdapter
 */
public class AdapterListener implements Listener {

	private final ZPlugin plugin;

	public AdapterListener(ZPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onConnect(PlayerJoinEvent e) {
		plugin.getListenerAdapters().forEach(adapter -> adapter.onConnect(e));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		plugin.getListenerAdapters().forEach(adapter -> adapter.onQuit(e));
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		plugin.getListenerAdapters().forEach(adapter -> adapter.onInventoryClick(e));
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		plugin.getListenerAdapters().forEach(adapter -> adapter.onInventoryClose(e));
	}

	@EventHandler
	public void onDrag(InventoryDragEvent e) {
		plugin.getListenerAdapters().forEach(adapter -> adapter.onInventoryDrag(e));
	}

}
