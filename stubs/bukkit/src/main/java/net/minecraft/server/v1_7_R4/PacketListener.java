// Stand-in for the server internals class of this name (the real server cannot be had here).
package net.minecraft.server.v1_7_R4;

public interface PacketListener {
}
