package ru.dalvovio.df.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtils {

	/**
	 * Reads "world;x;y;z" or "world;x;y;z;yaw;pitch" as written by locationToString.
	 */
	public static Location toLocation(String text) {
		String[] parts = text.split(";");
		Location location = new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
		if (parts.length > 5) {
			location.setYaw(Float.parseFloat(parts[4]));
			location.setPitch(Float.parseFloat(parts[5]));
		}
		return location;
	}

	/**
	 * With direction true the yaw and pitch are written as well.
	 */
	public static String locationToString(Location location, boolean direction) {
		String text = location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ();
		if (direction) {
			text += ";" + location.getYaw() + ";" + location.getPitch();
		}
		return text;
	}

	public static Location createLocation(Location location) {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

}
