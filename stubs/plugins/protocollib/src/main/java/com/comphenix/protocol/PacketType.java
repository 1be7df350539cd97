// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol;

/** A kind of packet, by the side that sends it and its name. */
public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Play {
        public static class Client {
            public static final PacketType TAB_COMPLETE = new PacketType("Play.Client.TAB_COMPLETE");
        }

        public static class Server {
            public static final PacketType SPAWN_ENTITY = new PacketType("Play.Server.SPAWN_ENTITY");
            public static final PacketType SPAWN_ENTITY_LIVING = new PacketType("Play.Server.SPAWN_ENTITY_LIVING");
            public static final PacketType ENTITY_METADATA = new PacketType("Play.Server.ENTITY_METADATA");
            public static final PacketType PLAYER_INFO = new PacketType("Play.Server.PLAYER_INFO");
        }
    }
}
