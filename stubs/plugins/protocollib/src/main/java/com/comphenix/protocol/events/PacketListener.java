// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

public interface PacketListener {
    void onPacketSending(PacketEvent event);

    void onPacketReceiving(PacketEvent event);

    ListeningWhitelist getSendingWhitelist();

    ListeningWhitelist getReceivingWhitelist();
}
