// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

public abstract class LocalPlayer {

    public abstract String getName();

    public abstract LocalWorld getWorld();

    /** The exact position of the player. */
    public abstract Vector getPosition();
}
