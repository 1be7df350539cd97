package ru.dalvovio.dft.utils;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class LocationUtils {

    /**
     * The centre of the block the location stands in, when that block and the one above are free
     * and the one below is solid ground; else null.
     */
    public static Location getSafeDestination(Location location) {
        Block feet = location.getBlock();
        Block ground = feet.getRelative(0, -1, 0);
        if (ground.isEmpty() || ground.isLiquid() || !feet.isEmpty() || !feet.getRelative(0, 1, 0).isEmpty()) {
            return null;
        }
        return new Location(location.getWorld(), feet.getX() + 0.5, feet.getY(), feet.getZ() + 0.5, location.getYaw(), location.getPitch());
    }
}
