// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;

public interface ProtocolManager {
    void addPacketListener(PacketListener listener);
}
