// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

/** A packet of a type, with its string fields. */
public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<String> strings = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<String> getStrings() {
        return strings;
    }
}
