// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.function.mask.Mask;
import com.sk89q.worldedit.regions.Region;

/** Copies the blocks of a region from one extent to another, the region's minimum corner landing at "to". */
public class ForwardExtentCopy implements Operation {
    private final Extent source;
    private final Region region;
    private final Extent destination;
    private final Vector to;
    private Mask sourceMask;

    public ForwardExtentCopy(Extent source, Region region, Extent destination, Vector to) {
        this.source = source;
        this.region = region;
        this.destination = destination;
        this.to = to;
    }

    public void setSourceMask(Mask sourceMask) {
        this.sourceMask = sourceMask;
    }

    @Override
    public Operation resume(RunContext run) throws WorldEditException {
        Vector min = region.getMinimumPoint();
        Vector max = region.getMaximumPoint();
        for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
            for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                    Vector position = new Vector(x, y, z);
                    if (region.contains(position) && (sourceMask == null || sourceMask.test(position))) {
                        destination.setBlock(position.subtract(min).add(to), source.getBlock(position));
                    }
                }
            }
        }
        return null;
    }
}
