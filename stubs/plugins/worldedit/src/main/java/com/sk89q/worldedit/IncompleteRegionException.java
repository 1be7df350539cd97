// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

public class IncompleteRegionException extends WorldEditException {

    public IncompleteRegionException() {
        super("Make a region selection first.");
    }
}
