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
            public static final PacketType PLAYER_INFO = new PacketType("Play.Server.PLAYER_INFO");
        }
    }
}
