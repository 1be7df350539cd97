// Stand-in for the server class of this name (the real server cannot be had here): the stand-in worlds are ones.
package org.bukkit.craftbukkit.v1_12_R1;

import net.minecraft.server.v1_12_R1.WorldServer;
import org.bukkit.World;

public interface CraftWorld extends World {
    WorldServer getHandle();
}
