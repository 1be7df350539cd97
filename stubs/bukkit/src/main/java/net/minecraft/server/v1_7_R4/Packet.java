// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_7_R4;

import java.io.IOException;

public abstract class Packet {
    public abstract void a(PacketDataSerializer serializer) throws IOException;

    public abstract void b(PacketDataSerializer serializer) throws IOException;

    public abstract void handle(PacketListener listener);
}
