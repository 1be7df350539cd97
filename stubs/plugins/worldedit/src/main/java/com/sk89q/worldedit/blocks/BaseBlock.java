// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.blocks;

/** A block by its legacy numeric type id. */
public class BaseBlock {
    private final int id;

    public BaseBlock(int id) {
        this.id = id;
    }

    public int getType() {
        return id;
    }
}
