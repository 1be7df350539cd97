package ru.dalvovio.dft.utils;

import org.bukkit.Bukkit;

public class NMSUtils {

    /** The CraftBukkit package version of the running server, e.g. "v1_12_R1". */
    public static final String SERVER_VERSION = Bukkit.getServer().getClass().getPackage().getName().substring("org.bukkit.craftbukkit.".length());

    /** "entity.CraftPlayer" gives org.bukkit.craftbukkit.<version>.entity.CraftPlayer. */
    public static Class<?> getCraftBukkitClass(String name) throws ClassNotFoundException {
        return Class.forName("org.bukkit.craftbukkit." + SERVER_VERSION + "." + name);
    }
}
