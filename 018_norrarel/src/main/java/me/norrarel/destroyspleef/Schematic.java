/*
 * Refills the arena by building a WorldEdit cuboid from the stored min and max corners, then
 * setting every block in it to block id 80 in the stored world.
 */
package me.norrarel.destroyspleef;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.regions.CuboidRegion;

import org.bukkit.Bukkit;

public class Schematic {

    public static void set() throws WorldEditException {
        DestroySpleef plugin = DestroySpleef.getInstance();

        Vector p1 = new Vector(plugin.region_min_x, plugin.region_min_y, plugin.region_min_z);
        Vector p2 = new Vector(plugin.region_max_x, plugin.region_max_y, plugin.region_max_z);
        CuboidRegion cube = new CuboidRegion(p1, p2);
        // The session's block limit is the cuboid's volume; corners (0,0,0) and (9,1,9) give
        // 10×2×10 = 200 blocks.
        EditSession session = new EditSession(new BukkitWorld(Bukkit.getWorld(plugin.region_world)), cube.getArea());
        session.setBlocks(cube, new BaseBlock(80));
    }
}
