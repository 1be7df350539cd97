// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_12_R1;

/** A player's connection: a packet sent prints as "[Name] [packet] ..." on the stand-in console. */
public class PlayerConnection {
    private final org.bukkit.entity.Player player;

    PlayerConnection(org.bukkit.entity.Player player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        standin.Out.line("[" + player.getName() + "] [packet] " + packet);
    }
}
