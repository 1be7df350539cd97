package ru.ZalneZa.DarthAPI.inventory.event;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Event;

import ru.ZalneZa.DarthAPI.inventory.Inventory;

/**
 * A window opened from the proxy was closed.
 */
public class InventoryCloseEvent extends Event {
	private final ProxiedPlayer player;
	private final Inventory inventory;

	public InventoryCloseEvent(ProxiedPlayer player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public ProxiedPlayer getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
