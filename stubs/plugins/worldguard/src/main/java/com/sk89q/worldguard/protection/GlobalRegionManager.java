// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/** The region managers of all worlds, one a world, made when first asked for. */
public class GlobalRegionManager {
    private final WorldGuardPlugin plugin;
    private final Map<String, RegionManager> managers = new HashMap<>();

    public GlobalRegionManager(WorldGuardPlugin plugin) {
        this.plugin = plugin;
    }

    public RegionManager get(World world) {
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }

    /** Whether the player may ignore the regions of that world (op has every permission). */
    public boolean hasBypass(Player player, World world) {
        return player.hasPermission("worldguard.region.bypass." + world.getName());
    }

    public boolean canBuild(Player player, Location loc) {
        return hasBypass(player, loc.getWorld())
                || get(loc.getWorld()).getApplicableRegions(loc).canBuild(plugin.wrapPlayer(player));
    }
}
