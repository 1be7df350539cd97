/*
 * Holds the block a case chest sits on and a four-line hologram 1.6 blocks above its centre. The
 * work flag marks the chest as busy; a timer started in the constructor polls it every 20 ticks,
 * clearing the hologram once when work turns true and rebuilding the same lines once when it turns
 * false, with linesEmpty recording which state the hologram is in. setLocation moves the chest,
 * has each case's LuckyChest update, and replaces the hologram.
 */
package ru.torverex;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;

import ru.torverex.LuckyAPI.Config;

public class bChest {

	private boolean linesEmpty;
	private boolean work;
	private Location location;
	private Block block;
	public Hologram hologram;

	public bChest(Location loc) {
		this.location = loc;
		this.block = this.location.getBlock();
		// The stored location is the block centre: coordinates are floored to the block and offset
		// by 0.5 on each axis, e.g. 10.9, 64.2, -3.1 becomes 10.5, 64.5, -3.5.
		this.location = block.getLocation().clone().add(0.5, 0.5, 0.5);

		this.hologram = HologramsAPI.createHologram(Main.get(), getLocation().add(0D, 1.6D, 0D));
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("COUNT_COMMOM_KEYS")));

		this.hologram.setAllowPlaceholders(true);
		this.hologram.appendTextLine(" ");
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("TITLE_CHEST")));
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("CHEST_CLICKOPEN")));

		this.work = false;
		this.linesEmpty = false;

		// Hide the hologram while the chest is being opened and restore it afterwards
		Bukkit.getScheduler().runTaskTimer(Main.get(), new Runnable() {
			public void run() {
				if (!bChest.this.linesEmpty && bChest.this.isWork()) {
					bChest.this.hologram.clearLines();
					bChest.this.linesEmpty = true;
				}

				if (bChest.this.linesEmpty && !bChest.this.isWork()) {

					bChest.this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("COUNT_COMMOM_KEYS")));
					bChest.this.hologram.appendTextLine(" ");
					bChest.this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("TITLE_CHEST")));
					bChest.this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("CHEST_CLICKOPEN")));

					bChest.this.linesEmpty = false;
				}
			}
		}, 0L, 20L);
	}

	public boolean isWork() {
		return this.work;
	}

	public void setLinesEmpty(boolean bol) {
		// Setting this to true while the lines are shown and work is false makes the next timer
		// run append a second set of lines.
		this.linesEmpty = bol;
	}

	public void setWork(boolean bol) {
		this.work = bol;

	}

	public void setLocation(Location loc) {
		this.location = loc;
		this.block = this.location.getBlock();
		this.location = this.block.getLocation().clone().add(0.5, 0.5, 0.5);

		// Each case's LuckyChest.setLocation runs only after location and block hold their new
		// values.
		for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)){
			LuckyChest lc = Config.get(s);
			lc.setLocation();
		}
		this.hologram.delete();
		this.hologram = HologramsAPI.createHologram(Main.get(), getLocation().add(0D, 1.6D, 0D));
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("COUNT_COMMOM_KEYS")));
		this.hologram.setAllowPlaceholders(true);
		this.hologram.appendTextLine(" ");
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("TITLE_CHEST")));
		this.hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("CHEST_CLICKOPEN")));
		// If work is still true, the next timer run clears the rebuilt hologram again.
		this.linesEmpty = false;
	}

	public Location getLocation() {
		// Returns a copy so callers, such as the hologram placement, can add offsets without
		// moving the stored location.
		return this.location.clone();
	}

	public Block getBlock() {
		return this.block;
	}
}
