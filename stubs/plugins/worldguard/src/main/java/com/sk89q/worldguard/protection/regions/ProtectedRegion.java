// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named area with a priority, owners, members and flags. */
public abstract class ProtectedRegion {
    protected BlockVector min;
    protected BlockVector max;
    private final String id;
    private int priority;
    private final DefaultDomain owners = new DefaultDomain();
    private final DefaultDomain members = new DefaultDomain();
    private final Map<Flag<?>, Object> flags = new LinkedHashMap<>();

    ProtectedRegion(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public DefaultDomain getOwners() {
        return owners;
    }

    public DefaultDomain getMembers() {
        return members;
    }

    public boolean isOwner(LocalPlayer player) {
        return owners.contains(player);
    }

    /** Owners count as members. */
    public boolean isMember(LocalPlayer player) {
        return isOwner(player) || members.contains(player);
    }

    @SuppressWarnings("unchecked")
    public <T extends Flag<V>, V> V getFlag(T flag) {
        return (V) flags.get(flag);
    }

    /** Sets the flag's value; null removes it. */
    public <T extends Flag<V>, V> void setFlag(T flag, V val) {
        if (val == null) {
            flags.remove(flag);
        } else {
            flags.put(flag, val);
        }
    }

    public Map<Flag<?>, Object> getFlags() {
        return flags;
    }

    public BlockVector getMinimumPoint() {
        return min;
    }

    public BlockVector getMaximumPoint() {
        return max;
    }

    public abstract boolean contains(Vector pt);
}
