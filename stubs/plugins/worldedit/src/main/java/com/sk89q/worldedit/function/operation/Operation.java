// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

/** A piece of work; resume does (some of) it and returns what is left, or null when done. */
public interface Operation {

    Operation resume(RunContext run) throws WorldEditException;
}
