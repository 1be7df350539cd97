/*
 * Enforces placement rules and limits tab completion, reading the plugin config through
 * Main.instance on every event, so edits to the loaded config apply at once. Two handlers check
 * each placed block against config lists of materials, cancelling it and messaging the player when
 * a per-chunk count or a height threshold is exceeded. A third handler cancels tab completion for
 * senders lacking a permission. Main.instance must be set before any event arrives.
 */
package org.tormedex;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.server.TabCompleteEvent;

public class Fix implements Listener {
	@EventHandler
	public void onSetBlock(final BlockPlaceEvent event) {
		final Player p = event.getPlayer();
		if (Main.instance.getConfig().getBoolean("limit_block.enable")) {
			// Each entry is "<material>, <max per chunk>"
			for (final String mat : Main.instance.getConfig().getStringList("limit_block.blocks")) {
				final String[] args = mat.split(", ");
				// An unknown name gives null, which never equals a real block type, so that entry
				// is skipped.
				final Material material = Material.matchMaterial(args[0].toUpperCase());
				final Block set = event.getBlockPlaced();
				if (set.getType() != material) continue;
				final int maxnumber = Integer.parseInt(args[1]);
				int number = 0;
				// Count every block of this material in the chunk, including the one just placed
				final Chunk checkchunk = set.getLocation().getChunk();
				// Scans all 16 × 256 × 16 = 65,536 positions of the chunk for every matching
				// entry.
				for (int x = 0; x < 16; x++) {
					for (int y = 0; y < 256; y++) {
						for (int z = 0; z < 16; z++) {
							final Material check = checkchunk.getBlock(x, y, z).getType();
							if (!check.equals(material)) {
								continue;
							}
							number++;
						}
					}
				}
				// With a limit of 3, two existing blocks plus the new one give 3 and pass, while a
				// fourth gives 4 and is cancelled.
				if (number <= maxnumber) {
					continue;
				}
				// There is no break, so each matching entry that is exceeded sends its own
				// message.
				event.setCancelled(true);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.instance.getConfig().getString("limit_block.message").replace("%limit%", args[1])));
			}
		}
	}

	@EventHandler
	public void piston(final BlockPlaceEvent e) {
		if (Main.instance.getConfig().getBoolean("fix_piston.enable")) {
			// Each entry is "<material>, <minimum forbidden Y>"
			for (final String mat : Main.instance.getConfig().getStringList("fix_piston.blocks")) {
				final String[] args = mat.split(", ");
				final Material material = Material.matchMaterial(args[0].toUpperCase());
				// The threshold is inclusive: with 250, a block at Y 250 is cancelled and one at
				// 249 is allowed.
				if (e.getBlock().getType() != material
						|| e.getBlock().getLocation().getY() < Integer.parseInt(args[1])) {
					continue;
				}
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.instance.getConfig().getString("fix_piston.message").replace("%limit%", args[1])));
			}
		}
	}

	@EventHandler
	public void tabcomplete(final TabCompleteEvent e) {
		if (Main.instance.getConfig().getBoolean("setting.tabcomplete")) {
			// Only applies when the setting is on, and senders with the permission are never
			// blocked.
			if (!e.getSender().hasPermission("tormedex.tabcomplete")) {
				e.setCancelled(true);
			}
		}
	}
}
