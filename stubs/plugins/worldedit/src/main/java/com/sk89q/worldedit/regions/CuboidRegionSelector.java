// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.Vector;

/** Two corner points; the region is complete once both are set. */
public class CuboidRegionSelector implements RegionSelector {
    private Vector position1;
    private Vector position2;

    @Override
    public boolean selectPrimary(Vector position) {
        position1 = position;
        return true;
    }

    @Override
    public boolean selectSecondary(Vector position) {
        position2 = position;
        return true;
    }

    @Override
    public Region getRegion() throws IncompleteRegionException {
        if (position1 == null || position2 == null) {
            throw new IncompleteRegionException();
        }
        return new CuboidRegion(position1, position2);
    }
}
