// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The regions that hold one point, highest priority first. */
public class ApplicableRegionSet implements Iterable<ProtectedRegion> {
    private final List<ProtectedRegion> regions;

    public ApplicableRegionSet(Collection<ProtectedRegion> applicable) {
        regions = new ArrayList<>(applicable);
        regions.sort(Comparator.comparingInt(ProtectedRegion::getPriority).reversed().thenComparing(ProtectedRegion::getId));
    }

    public int size() {
        return regions.size();
    }

    public Set<ProtectedRegion> getRegions() {
        return new LinkedHashSet<>(regions);
    }

    @Override
    public Iterator<ProtectedRegion> iterator() {
        return getRegions().iterator();
    }

    /**
     * Outside every region anyone may build. Else the build flag of the highest-priority region that sets it
     * decides; where none sets it, the player must be a member (or owner) of each region of the highest priority.
     */
    public boolean canBuild(LocalPlayer player) {
        if (regions.isEmpty()) {
            return true;
        }
        for (ProtectedRegion region : regions) {
            StateFlag.State build = region.getFlag(DefaultFlag.BUILD);
            if (build != null) {
                return build == StateFlag.State.ALLOW;
            }
        }
        int top = regions.get(0).getPriority();
        for (ProtectedRegion region : regions) {
            if (region.getPriority() == top && !region.isMember(player)) {
                return false;
            }
        }
        return true;
    }
}
