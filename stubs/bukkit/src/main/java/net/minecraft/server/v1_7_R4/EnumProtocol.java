// Stand-in for the server internals class of this name (the real server cannot be had here): the 1.7 protocol's packet tables.
package net.minecraft.server.v1_7_R4;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.com.google.common.collect.BiMap;
import net.minecraft.util.com.google.common.collect.HashBiMap;

public enum EnumProtocol {
    PLAY;

    /** Packet class to protocol. */
    private final Map<Class<?>, EnumProtocol> f = new HashMap<>();
    /** Packet id to class, from the client. */
    private final BiMap<Integer, Class<?>> h = HashBiMap.create();
    /** Packet id to class, to the client. */
    private final BiMap<Integer, Class<?>> i = HashBiMap.create();
}
