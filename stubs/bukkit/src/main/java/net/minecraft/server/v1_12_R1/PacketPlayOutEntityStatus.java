// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityStatus implements Packet<Object> {
    private final Entity entity;
    private final byte status;

    public PacketPlayOutEntityStatus(Entity entity, byte status) {
        this.entity = entity;
        this.status = status;
    }

    @Override
    public String toString() {
        return "PacketPlayOutEntityStatus " + entity.getBukkitEntity().getName() + " " + status;
    }
}
