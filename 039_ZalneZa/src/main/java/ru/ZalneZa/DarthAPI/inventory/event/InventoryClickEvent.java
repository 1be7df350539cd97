package ru.ZalneZa.DarthAPI.inventory.event;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Cancellable;
import net.md_5.bungee.api.plugin.Event;

import ru.ZalneZa.DarthAPI.inventory.Inventory;
import ru.ZalneZa.DarthAPI.items.ItemStack;

/**
 * A player clicked a slot of a window opened from the proxy.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final ProxiedPlayer player;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(ProxiedPlayer player, Inventory inventory, int slot) {
		this.player = player;
		this.inventory = inventory;
		this.slot = slot;
	}

	public ProxiedPlayer getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * The item in the clicked slot, null when the slot is empty.
	 */
	public ItemStack getClickedItem() {
		return inventory.getItem(slot);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
