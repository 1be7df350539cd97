// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.regions.Region;

/** An empty clipboard over a region's box; its origin starts at the box's minimum corner. */
public class BlockArrayClipboard extends CuboidClipboard {

    public BlockArrayClipboard(Region region) {
        super(new Vector(region.getWidth(), region.getHeight(), region.getLength()), region.getMinimumPoint(), new Vector(0, 0, 0));
    }
}
