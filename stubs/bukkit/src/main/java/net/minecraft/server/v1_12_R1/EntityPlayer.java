// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends Entity {
    public final PlayerConnection playerConnection;
    private final org.bukkit.entity.Player player;
    private float absorptionHearts;

    public EntityPlayer(org.bukkit.entity.Player player) {
        this.player = player;
        this.playerConnection = new PlayerConnection(player);
    }

    public void setAbsorptionHearts(float hearts) {
        absorptionHearts = Math.max(0, hearts);
    }

    public float getAbsorptionHearts() {
        return absorptionHearts;
    }

    @Override
    public org.bukkit.entity.Player getBukkitEntity() {
        return player;
    }
}
