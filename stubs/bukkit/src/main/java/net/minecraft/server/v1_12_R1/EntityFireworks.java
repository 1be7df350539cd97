// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

public class EntityFireworks extends Entity {
    private final org.bukkit.entity.Firework firework;
    /** Ticks of flight before the rocket bursts. */
    public int expectedLifespan = 30;

    public EntityFireworks(org.bukkit.entity.Firework firework) {
        this.firework = firework;
    }

    @Override
    public org.bukkit.entity.Firework getBukkitEntity() {
        return firework;
    }
}
