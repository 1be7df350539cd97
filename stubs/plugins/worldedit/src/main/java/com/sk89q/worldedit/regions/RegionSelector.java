// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.Vector;

public interface RegionSelector {

    boolean selectPrimary(Vector position);

    boolean selectSecondary(Vector position);

    Region getRegion() throws IncompleteRegionException;
}
