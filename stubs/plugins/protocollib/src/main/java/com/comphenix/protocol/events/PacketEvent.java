// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.EventObject;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** A packet on its way between a player's client and the server; a cancelled one goes no further. */
public class PacketEvent extends EventObject implements Cancellable {
    private PacketContainer packet;
    private final Player player;
    private boolean cancelled;

    private PacketEvent(Object source, PacketContainer packet, Player player) {
        super(source);
        this.packet = packet;
        this.player = player;
    }

    public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
        return new PacketEvent(source, packet, client);
    }

    public static PacketEvent fromServer(Object source, PacketContainer packet, Player recipient) {
        return new PacketEvent(source, packet, recipient);
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public void setPacket(PacketContainer packet) {
        this.packet = packet;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
