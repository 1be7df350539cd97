// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

/** A vector of whole block coordinates. */
public class BlockVector extends Vector {

    public BlockVector(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockVector(Vector position) {
        super(position.getBlockX(), position.getBlockY(), position.getBlockZ());
    }
}
