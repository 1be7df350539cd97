// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.world.registry.WorldData;

public abstract class LocalWorld implements Extent {
    private static final WorldData WORLD_DATA = new WorldData() {
    };

    public abstract String getName();

    /** Sets the block; false if it already was that block. */
    @Override
    public abstract boolean setBlock(Vector position, BaseBlock block);

    public WorldData getWorldData() {
        return WORLD_DATA;
    }
}
