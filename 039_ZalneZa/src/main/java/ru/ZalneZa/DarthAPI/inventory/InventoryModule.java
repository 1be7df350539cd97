package ru.ZalneZa.DarthAPI.inventory;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.protocol.AbstractPacketHandler;
import net.md_5.bungee.protocol.DefinedPacket;

import ru.ZalneZa.DarthAPI.inventory.event.InventoryClickEvent;
import ru.ZalneZa.DarthAPI.inventory.event.InventoryCloseEvent;

/**
 * Opens windows on a player's client from the proxy and turns the client's clicks and closes into proxy events.
 */
public class InventoryModule {
	private static final Map<ProxiedPlayer, Inventory> open = new HashMap<>();

	public static void sendInventory(ProxiedPlayer player, Inventory inventory) {
		open.put(player, inventory);
		player.unsafe().sendPacket(new Window(player, inventory));
	}

	/**
	 * Closes the window the player has open; listeners get an InventoryCloseEvent as if the player closed it.
	 */
	public static void closeAllInventories(ProxiedPlayer player) {
		Inventory inventory = open.remove(player);
		if (inventory == null) return;
		player.unsafe().sendPacket(new Window(player, null));
		ProxyServer.getInstance().getPluginManager().callEvent(new InventoryCloseEvent(player, inventory));
	}

	/**
	 * A window sent to the client (no inventory: the client closes its window). The client's click on a slot
	 * of it, or its closing, comes back through click and close.
	 */
	public static class Window extends DefinedPacket {
		private final ProxiedPlayer player;
		private final Inventory inventory;

		Window(ProxiedPlayer player, Inventory inventory) {
			this.player = player;
			this.inventory = inventory;
		}

		public void click(int slot) {
			if (inventory == null || open.get(player) != inventory) return;
			ProxyServer.getInstance().getPluginManager().callEvent(new InventoryClickEvent(player, inventory, slot));
		}

		public void close() {
			if (inventory != null && open.remove(player, inventory)) {
				ProxyServer.getInstance().getPluginManager().callEvent(new InventoryCloseEvent(player, inventory));
			}
		}

		@Override
		public void handle(AbstractPacketHandler handler) {
		}

		@Override
		public boolean equals(Object other) {
			return this == other;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(this);
		}

		@Override
		public String toString() {
			return inventory == null ? "close window" : "open window " + inventory;
		}
	}
}
