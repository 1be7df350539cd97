/*
 * Applies the configured lists to player events. An item whose "type:data" id is blocked for the
 * player's group (op or not) has its action cancelled or is removed, and checkItem sends the
 * blocked message each time it matches. Right-clicking a block with an item on the cooldown list
 * is cancelled while a cooldown is active; otherwise a cooldown is recorded 10 ticks later.
 * Clicks, pickups, drops, deaths, inventory closes and game-mode changes all go through checkItem,
 * which reads the settings from the plugin instance on each call.
 */
package me.norrarel.destroyblocker;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class DestroyBlockerListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		final Action action = event.getAction();
		if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
			final Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();
			// A blocked item in the hand is deleted and the click is cancelled before any cooldown
			// logic runs.
			if (checkItem(item, player)) {
				event.setCancelled(true);
				event.getPlayer().setItemInHand(new ItemStack(Material.AIR, 1));
				player.closeInventory();
				return;
			}
			if (action == Action.RIGHT_CLICK_BLOCK) {
				// event.getItem() is null for an empty hand, so the cooldown check is skipped in
				// that case.
				item = event.getItem();
				if (item != null) {
					// Example: type 35 with data 14 gives "35:14", the same form the settings
					// lists hold.
					final String block_id = String.valueOf(item.getTypeId()) + ":" + String.valueOf(item.getData().getData());
					if (containsListCooldown(player, block_id)) {
						if (DestroyBlockerCooldownPlaceBlock.hasCooldown(player, block_id)) {
							player.sendMessage(DestroyBlocker.getInstance().getSettings().msgCooldown.replace("{TIME}", String.valueOf(DestroyBlockerCooldownPlaceBlock.getRemainTime(player, block_id))));
							event.setCancelled(true);
							return;
						} else {
							// The cooldown is recorded 10 ticks after the allowed click, not
							// during it; the player and id are captured by the task.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(DestroyBlocker.getInstance(), new Runnable() {

								@Override
								public void run() {
									DestroyBlockerCooldownPlaceBlock.addCooldown(player, block_id);
								}
							}, 10L);
						}
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClick(InventoryClickEvent event) {
		final ItemStack item = event.getCursor();
		final Player player = (Player) event.getWhoClicked();
		if (checkItem(item, player)) {
			event.setCancelled(true);
			// Each check clears only the side that holds the blocked item (cursor stack or clicked
			// slot), so it is deleted rather than moved and the other side is kept.
			item.setTypeId(0);
		}
		if (checkItem(event.getCurrentItem(), player)) {
			event.setCancelled(true);
			event.setCurrentItem(new ItemStack(0));
		}
	}

	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent event) {
		if (checkItem(event.getItem().getItemStack(), event.getPlayer())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		final ItemStack item = event.getItemDrop().getItemStack();
		if (checkItem(item, event.getPlayer())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		final Player player = event.getEntity();
		if (player instanceof Player) {
			final List<ItemStack> list = event.getDrops();
			for (ItemStack item : list) {
				if (checkItem(item, player)) {
					// Setting the drop to AIR instead of removing it from the list avoids changing
					// the list while the for-each loop walks it.
					item.setType(Material.AIR);
				}
			}
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		// Runs only when the closed inventory belongs to a player, and then scans the inventory of
		// the player who closed it.
		if (event.getInventory().getHolder() instanceof Player) {
			if (event.getPlayer() != null) {
				final Player p = (Player) event.getPlayer();
				checkInventory(p);
				return;
			}
		}
	}

	private boolean containsListCooldown(Player p, String id) {
		final DestroyBlockerSettings settings = DestroyBlocker.getInstance().getSettings();
		// Example: the id "5:2" also matches the entry "5:*", so a wildcard covers every data
		// value of that type.
		final String wildcard = id.split(":")[0] + ":*";
		List<String> list;
		// Ops are checked only against the op list and other players only against the player list,
		// never both.
		if (p.isOp()) {
			list = settings.cooldownListOp;
		} else {
			list = settings.cooldownListPlayer;
		}
		if (list.contains(wildcard) || list.contains(id)) {
			return true;
		}
		return false;
	}

	private boolean containsListBlocked(Player p, String id) {
		final DestroyBlockerSettings settings = DestroyBlocker.getInstance().getSettings();
		final String wildcard = id.split(":")[0] + ":*";
		List<String> list;
		if (p.isOp()) {
			list = settings.blockListOp;
		} else {
			list = settings.blockListPlayer;
		}
		if (list.contains(wildcard) || list.contains(id)) {
			return true;
		}
		return false;
	}

	private void checkInventory(Player p) {
		final PlayerInventory inv = p.getInventory();
		// Empty slots come back as null, and checkItem returns false for null.
		for (ItemStack item : inv) {
			if (checkItem(item, p)) {
				inv.removeItem(item);
			}
		}
	}

	@EventHandler
	public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) {
		final Player p = event.getPlayer();
		checkInventory(p);
	}

	private boolean checkItem(ItemStack item, Player p) {
		// The message is sent here, so every caller that gets true has already told the player.
		if (item != null && containsListBlocked(p, String.valueOf(item.getTypeId()) + ":"+ String.valueOf(item.getData().getData()))) {
			p.sendMessage(DestroyBlocker.getInstance().getSettings().msgBlocked);
			return true;
		}
		return false;
	}

}
