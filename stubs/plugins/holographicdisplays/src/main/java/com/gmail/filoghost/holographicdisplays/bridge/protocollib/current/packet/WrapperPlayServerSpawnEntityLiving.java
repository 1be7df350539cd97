// Stand-in for the HolographicDisplays plug-in's ProtocolLib packet wrapper (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays.bridge.protocollib.current.packet;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;

public class WrapperPlayServerSpawnEntityLiving {
    private final PacketContainer handle;

    public WrapperPlayServerSpawnEntityLiving(PacketContainer packet) {
        this.handle = packet;
    }

    public WrappedDataWatcher getMetadata() {
        return handle.getDataWatcherModifier().read(0);
    }
}
