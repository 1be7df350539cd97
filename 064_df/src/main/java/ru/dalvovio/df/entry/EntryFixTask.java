/*
 * Records the block type at each given location when the task is built, and on run sets each of
 * those blocks back to its recorded type.
 */
package ru.dalvovio.df.entry;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;

public class EntryFixTask implements Runnable {
	
	private Map<Location, Material> rebuild = Maps.newHashMap();

	public EntryFixTask(Location ... fix) {

		for(Location loc : fix) {
			this.rebuild.put(loc, loc.getBlock().getType());
		}
	}

	@Override
	public void run() {
		for (Map.Entry<Location, Material> entry : this.rebuild.entrySet()) {
			entry.getKey().getBlock().setType(entry.getValue());
		}

	}
}
