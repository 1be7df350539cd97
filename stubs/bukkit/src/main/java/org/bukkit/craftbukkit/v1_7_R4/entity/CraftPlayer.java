// Stand-in for the 1.7 server class of this name (the real server cannot be had here): the stand-in server is not 1.7, so only a test makes one.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import org.bukkit.entity.Player;

public interface CraftPlayer extends Player {
    EntityPlayer getHandle();
}
