// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.regions.Region;

/** Blocks copied from a region, at their world positions; the origin is where a paste is placed from. */
public interface Clipboard extends Extent {

    Region getRegion();

    Vector getOrigin();

    void setOrigin(Vector origin);
}
