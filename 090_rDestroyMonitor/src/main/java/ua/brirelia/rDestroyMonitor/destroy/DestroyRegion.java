/*
 * Holds the destroyed blocks recorded for one region name in one world and looks that region up
 * through WorldGuard. getDestroyBlocks returns the mutable list itself, so callers such as the
 * display code read the same list that the add and remove methods change.
 */
package ua.brirelia.rDestroyMonitor.destroy;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

import ua.brirelia.rDestroyMonitor.Core;

public class DestroyRegion {

    private String region;
    private String world;

    private List<DestroyBlock> destroyBlocks=new ArrayList<>();

    public DestroyRegion(String region, String world){
        this.region=region;
        this.world=world;
    }

    public void addDestroyBlock(DestroyBlock block){
        destroyBlocks.add(block);
    }

    public void removeDestroyBlock(DestroyBlock block){
        // Removes only the first element equal to the given block.
        destroyBlocks.remove(block);
    }

    public String getRegion() {
        return region;
    }

    public String getWorld() {
        return world;
    }

    public List<DestroyBlock> getDestroyBlocks() {
        return destroyBlocks;
    }

    public boolean exist(){
        if(Core.getWorldGuard().getRegionManager(Bukkit.getWorld(world)).getRegion(region)!=null)return true;
        return false;
    }

    public ProtectedRegion getProtectedRegion(){
        return Core.getWorldGuard().getRegionManager(Bukkit.getWorld(world)).getRegion(region);
    }

    public boolean check(){
        boolean check=true;
        // The world is tested first, so an unknown or unloaded world gives false before any region
        // lookup.
        if(Bukkit.getWorld(world)==null)return false;
        if(getProtectedRegion()==null)check=false;
        return check;
    }
}
