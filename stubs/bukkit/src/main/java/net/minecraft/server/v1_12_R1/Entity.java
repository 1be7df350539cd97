// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

public abstract class Entity {
    /** The Bukkit entity this stands for. */
    public abstract org.bukkit.entity.Entity getBukkitEntity();
}
