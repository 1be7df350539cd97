// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit.selections;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.RegionSelector;

import org.bukkit.Location;
import org.bukkit.World;

/** A player's selected box in a Bukkit world. */
public class CuboidSelection implements Selection {
    private final World world;
    private final RegionSelector selector;
    private final CuboidRegion region;

    public CuboidSelection(World world, RegionSelector selector, CuboidRegion region) {
        this.world = world;
        this.selector = selector;
        this.region = region;
    }

    private Location location(Vector position) {
        return new Location(world, position.getX(), position.getY(), position.getZ());
    }

    @Override
    public Location getMinimumPoint() {
        return location(region.getMinimumPoint());
    }

    @Override
    public Location getMaximumPoint() {
        return location(region.getMaximumPoint());
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getArea() {
        return region.getArea();
    }

    @Override
    public RegionSelector getRegionSelector() {
        return selector;
    }

    @Override
    public boolean contains(Location position) {
        return world.equals(position.getWorld())
                && region.contains(new Vector(position.getX(), position.getY(), position.getZ()));
    }
}
