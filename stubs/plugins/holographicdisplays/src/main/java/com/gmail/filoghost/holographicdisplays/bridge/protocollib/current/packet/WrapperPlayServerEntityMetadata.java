// Stand-in for the HolographicDisplays plug-in's ProtocolLib packet wrapper (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays.bridge.protocollib.current.packet;

import java.util.List;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

public class WrapperPlayServerEntityMetadata {
    private final PacketContainer handle;

    public WrapperPlayServerEntityMetadata(PacketContainer packet) {
        this.handle = packet;
    }

    public List<WrappedWatchableObject> getEntityMetadata() {
        return handle.getWatchableCollectionModifier().read(0);
    }
}
