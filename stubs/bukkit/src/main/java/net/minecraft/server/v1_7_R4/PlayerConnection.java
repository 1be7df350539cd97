// Stand-in for the server internals class of this name (the real server cannot be had here): a packet sent prints as "[Name] [packet] Class values...".
package net.minecraft.server.v1_7_R4;

import java.io.IOException;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public class PlayerConnection implements PacketListener {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public CraftPlayer getPlayer() {
        return player;
    }

    public void sendPacket(Packet packet) {
        PacketDataSerializer serializer = new PacketDataSerializer();
        try {
            packet.b(serializer);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        standin.Out.line("[" + player.getName() + "] [packet] " + packet.getClass().getSimpleName() + " " + serializer);
    }
}
