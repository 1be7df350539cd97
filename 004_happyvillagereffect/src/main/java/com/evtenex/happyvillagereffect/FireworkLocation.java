package com.evtenex.happyvillagereffect;

import org.bukkit.Location;
import org.bukkit.World;

// A place where a firework is launched every few seconds; its string form is read back by DestroyEffect
public class FireworkLocation extends Location {

    private final long interval;

    public FireworkLocation(World world, double x, double y, double z, long interval) {
        super(world, x, y, z);
        this.interval = interval;
    }

    // Seconds between two fireworks
    public long getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "FireworkLocation{world=" + getWorld() + ",x=" + getX() + ",y=" + getY() + ",z=" + getZ()
                + ",interval=" + interval + "}";
    }
}
