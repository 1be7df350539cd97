// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.extent;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.blocks.BaseBlock;

/** Something that holds blocks at positions: a world, an edit session, a clipboard. */
public interface Extent {

    BaseBlock getBlock(Vector position);

    boolean setBlock(Vector position, BaseBlock block) throws WorldEditException;
}
