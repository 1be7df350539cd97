// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends WorldEditException {

    public MaxChangedBlocksException(int maxBlocks) {
        super("Max blocks changed in an operation reached (" + maxBlocks + ").");
    }
}
