// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection;

/** Present as in WorldGuard 6, whose presence parts read as the API generation; nothing calls it. */
public class RegionResultSet {
}
