// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit.selections;

import com.sk89q.worldedit.regions.RegionSelector;

import org.bukkit.Location;
import org.bukkit.World;

public interface Selection {

    Location getMinimumPoint();

    Location getMaximumPoint();

    World getWorld();

    int getArea();

    RegionSelector getRegionSelector();

    boolean contains(Location position);
}
