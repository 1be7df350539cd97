package ru.torverex.LuckyAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import ru.torverex.Main;

public class Utils {

    /**
     * "world;x;y;z;yaw;pitch", the form stored under "Box".
     */
    public static String toStringLocation(Location loc) {
        return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
    }

    /**
     * Reads the toStringLocation form; yaw and pitch are read only when withRotation is true.
     */
    public static Location stringToLocation(String s, boolean withRotation) {
        String[] p = s.split(";");
        Location loc = new Location(Bukkit.getWorld(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
        if (withRotation && p.length > 5) {
            loc.setYaw(Float.parseFloat(p[4]));
            loc.setPitch(Float.parseFloat(p[5]));
        }
        return loc;
    }

    /**
     * Points evenly spaced on a circle around the centre: type 0 lies flat (x, z), any other type
     * stands upright (x, y).
     */
    public static List<Location> getCircle(Location centre, double radius, int points, int type) {
        List<Location> list = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points;
            double a = radius * Math.cos(angle);
            double b = radius * Math.sin(angle);
            list.add(type == 0 ? centre.clone().add(a, 0, b) : centre.clone().add(a, b, 0));
        }
        return list;
    }

    /**
     * Runs the task on the main thread at the next tick.
     */
    public static void runTask(Runnable runnable) {
        Bukkit.getScheduler().runTask(Main.get(), runnable);
    }

    public static void runTaskLater(int ticks, BukkitRunnable runnable) {
        runnable.runTaskLater(Main.get(), ticks);
    }
}
