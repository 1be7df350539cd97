// Stand-in for the server class of this name (the real server cannot be had here): the stand-in fireworks are ones.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityFireworks;
import org.bukkit.entity.Firework;

public interface CraftFirework extends Firework {
    EntityFireworks getHandle();
}
