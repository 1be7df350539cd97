// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard;

/** A player as regions know them: by name. */
public abstract class LocalPlayer {

    public abstract String getName();
}
