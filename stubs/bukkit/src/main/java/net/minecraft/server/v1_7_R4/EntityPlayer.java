// Stand-in for the server internals class of this name (the real server cannot be had here): a 1.7 player with its connection.
package net.minecraft.server.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer player) {
        this.playerConnection = new PlayerConnection(player);
    }
}
