/*
 * Value object for one recorded break: timestamp, player name, world and region names, and
 * material. World and region are kept as names and resolved on each call through Bukkit and
 * WorldGuard, so check can tell whether both still exist.
 */
package ua.brirelia.rDestroyMonitor.destroy;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

import ua.brirelia.rDestroyMonitor.Core;

public class DestroyBlock {

    private long time;
    private String player;
    private String world;
    private String region;
    private Material material;

    public DestroyBlock(long time, String player, String world, String region, Material material) {
        this.time = time;
        this.player = player;
        this.world = world;
        this.region = region;
        this.material = material;
    }

    public long getTime() {
        return time;
    }

    public String getPlayer() {
        return player;
    }

    public World getWorld() {
        return Bukkit.getWorld(world);
    }

    public String getWorldName() {
        return world;
    }

    public ProtectedRegion getProtectedRegion() {
        return Core.getWorldGuard().getRegionManager(Bukkit.getWorld(world)).getRegion(region);
    }

    public String getRegion() {
        return region;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * False when the world is not loaded or WorldGuard has no region with this id; the world test
     * comes first so getProtectedRegion only runs for a loaded world.
     */
    public boolean check(){
        boolean check = true;
        if (getWorld() == null){
            return false;
        }

        if (getProtectedRegion() == null){
            check = false;
        }

        return check;
    }

    @Override
    public String toString() {
        return "DestroyBlock{" +
                "player=" + player +
                ", rg_name=" + region +
                ", material=" + material.name() +
                '}';
    }
}
