/*
 * Listens for six player inventory events: hand swap, click, drag, pickup, held-slot change and
 * drop. Each one schedules Effects.update for the player involved, so worn-armor effects are
 * recalculated after any of these changes.
 */
package ru.cynono.effect.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

import ru.cynono.effect.Effects;

public class LEffect implements Listener {
	@EventHandler
	public void onSwap(PlayerSwapHandItemsEvent e) {
		try {
			Player player = e.getPlayer();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			// The cast throws ClassCastException for a HumanEntity that is not a Player. The empty
			// catch swallows that and any other exception, so a failure here never reaches the
			// event system.
			Player player = (Player) e.getWhoClicked();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}

	@EventHandler
	public void onDrag(InventoryDragEvent e) {
		try {
			Player player = (Player) e.getWhoClicked();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}

	@EventHandler
	public void onSwap(PlayerPickupItemEvent e) {
		try {
			Player player = e.getPlayer();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}

	@EventHandler
	public void onHeld(PlayerItemHeldEvent e) {
		try {
			Player player = e.getPlayer();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		try {
			Player player = e.getPlayer();
			Effects.update(player);
		} catch (Exception ignored) {
		}
	}
}
