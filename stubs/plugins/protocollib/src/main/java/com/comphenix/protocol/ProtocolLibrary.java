// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

public class ProtocolLibrary {
    private static final List<PacketListener> listeners = new ArrayList<>();
    private static final ProtocolManager manager = listeners::add;

    public static ProtocolManager getProtocolManager() {
        return manager;
    }

    /** Hands a packet the server sends to the listeners that asked for its type, lowest priority first. */
    static void send(PacketEvent event) {
        List<PacketListener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(listener -> listener.getSendingWhitelist().getPriority()));
        for (PacketListener listener : sorted) {
            if (listener.getSendingWhitelist().getTypes().contains(event.getPacket().getType())) {
                listener.onPacketSending(event);
            }
        }
    }

    /** Hands a received packet to the listeners that asked for its type, lowest priority first. */
    static void receive(PacketEvent event) {
        List<PacketListener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(listener -> listener.getReceivingWhitelist().getPriority()));
        for (PacketListener listener : sorted) {
            if (listener.getReceivingWhitelist().getTypes().contains(event.getPacket().getType())) {
                listener.onPacketReceiving(event);
            }
        }
    }
}
