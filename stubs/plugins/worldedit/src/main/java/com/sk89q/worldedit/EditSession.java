// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.regions.Region;

/** Changes blocks of one world, at most maxBlocks changes (-1: no limit). */
public class EditSession implements Extent {
    private final LocalWorld world;
    private final int maxBlocks;
    private int changed;

    public EditSession(LocalWorld world, int maxBlocks) {
        this.world = world;
        this.maxBlocks = maxBlocks;
    }

    public LocalWorld getWorld() {
        return world;
    }

    @Override
    public BaseBlock getBlock(Vector position) {
        return world.getBlock(position);
    }

    @Override
    public boolean setBlock(Vector position, BaseBlock block) throws MaxChangedBlocksException {
        if (maxBlocks >= 0 && changed >= maxBlocks && world.getBlock(position).getType() != block.getType()) {
            throw new MaxChangedBlocksException(maxBlocks);
        }
        boolean set = world.setBlock(position, block);
        if (set) {
            changed++;
        }
        return set;
    }

    /** Sets every block of the region; returns how many changed. */
    public int setBlocks(Region region, BaseBlock block) throws MaxChangedBlocksException {
        Vector min = region.getMinimumPoint();
        Vector max = region.getMaximumPoint();
        int count = 0;
        for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
            for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                    Vector position = new Vector(x, y, z);
                    if (region.contains(position) && setBlock(position, block)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
