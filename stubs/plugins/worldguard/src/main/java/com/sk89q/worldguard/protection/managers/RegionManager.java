// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;

/** The regions of one world, in memory, by lower-cased id. */
public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public Map<String, ProtectedRegion> getRegions() {
        return Collections.unmodifiableMap(regions);
    }

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId().toLowerCase(Locale.ROOT), region);
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id.toLowerCase(Locale.ROOT));
    }

    public void removeRegion(String id) {
        regions.remove(id.toLowerCase(Locale.ROOT));
    }

    public ApplicableRegionSet getApplicableRegions(Vector pt) {
        List<ProtectedRegion> applicable = new ArrayList<>();
        for (ProtectedRegion region : regions.values()) {
            if (region.contains(pt)) {
                applicable.add(region);
            }
        }
        return new ApplicableRegionSet(applicable);
    }

    public ApplicableRegionSet getApplicableRegions(Location loc) {
        return getApplicableRegions(new Vector(loc.getX(), loc.getY(), loc.getZ()));
    }
}
