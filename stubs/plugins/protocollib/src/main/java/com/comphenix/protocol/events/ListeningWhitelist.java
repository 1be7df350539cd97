// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.Set;

import com.comphenix.protocol.PacketType;

/** The packet types a listener wants, and the priority it wants them at. */
public class ListeningWhitelist {
    private final ListenerPriority priority;
    private final Set<PacketType> types;

    ListeningWhitelist(ListenerPriority priority, Set<PacketType> types) {
        this.priority = priority;
        this.types = types;
    }

    public ListenerPriority getPriority() {
        return priority;
    }

    public Set<PacketType> getTypes() {
        return types;
    }
}
