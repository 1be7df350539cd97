// Stand-in for the server class of this name (the real server cannot be had here): the stand-in players are ones.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import org.bukkit.entity.Player;

public interface CraftPlayer extends Player {
    EntityPlayer getHandle();
}
