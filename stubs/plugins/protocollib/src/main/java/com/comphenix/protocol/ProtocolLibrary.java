// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import standin.Out;

public class ProtocolLibrary {
    private static final List<PacketListener> listeners = new ArrayList<>();
    /** The tab-list entries each online player's client was sent by packet: player id to (entry id to name). */
    static final Map<UUID, Map<UUID, String>> tabLists = new HashMap<>();
    private static final ProtocolManager manager = new ProtocolManager() {
        @Override
        public void addPacketListener(PacketListener listener) {
            listeners.add(listener);
        }

        @Override
        public PacketContainer createPacket(PacketType type) {
            return new PacketContainer(type);
        }

        @Override
        public void sendServerPacket(Player receiver, PacketContainer packet) {
            send(receiver, packet);
        }
    };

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

    /** The client takes the packet: prints it, and adds a player-info packet's entries to its tab list. */
    private static void send(Player receiver, PacketContainer packet) {
        StringBuilder line = new StringBuilder("[" + receiver.getName() + "] [packet] " + packet.getType());
        if (packet.getType() == PacketType.Play.Server.PLAYER_INFO) {
            EnumWrappers.PlayerInfoAction action = packet.getPlayerInfoAction().read(0);
            line.append(' ').append(action);
            Map<UUID, String> tabList = tabLists.computeIfAbsent(receiver.getUniqueId(), id -> new LinkedHashMap<>());
            for (PlayerInfoData data : packet.getPlayerInfoDataLists().read(0)) {
                line.append(' ').append(data.getProfile().getName());
                if (action == EnumWrappers.PlayerInfoAction.ADD_PLAYER) {
                    tabList.put(data.getProfile().getUUID(), data.getProfile().getName());
                }
            }
        }
        Out.line(line.toString());
    }
}
