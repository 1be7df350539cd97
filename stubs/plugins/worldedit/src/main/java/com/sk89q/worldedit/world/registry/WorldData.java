// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.world.registry;

/** What is known about a world's block kinds; the stand-in's blocks are legacy ids, so it holds nothing. */
public interface WorldData {
}
