// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

public abstract class WorldEditException extends Exception {

    protected WorldEditException(String message) {
        super(message);
    }
}
