// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends Entity {
    public final PlayerConnection playerConnection;
    private final org.bukkit.entity.Player player;

    public EntityPlayer(org.bukkit.entity.Player player) {
        this.player = player;
        this.playerConnection = new PlayerConnection(player);
    }

    @Override
    public org.bukkit.entity.Player getBukkitEntity() {
        return player;
    }
}
