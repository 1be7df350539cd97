/*
 * Declares the region-ownership, entry-region and schematic save and paste checks that WGWE5 and
 * WGWE6 implement over different WorldEdit APIs, each answering with a boolean.
 */
package ru.dalvovio.df.common;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract interface WGWECommon {
	public abstract boolean hasRegion(Player player, Location location);

	public abstract boolean hasRegion(Player player, List<String> regions);

	public abstract boolean hasEntryRegion(Player player, Location location);

	public abstract boolean saveSchematic(Player player, File file);

	public abstract boolean pasteSchematic(Player player, File file);
}
