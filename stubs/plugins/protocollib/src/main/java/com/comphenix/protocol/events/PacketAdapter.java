// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.Set;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
    protected Plugin plugin;
    protected ListeningWhitelist receivingWhitelist;

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.plugin = plugin;
        this.receivingWhitelist = new ListeningWhitelist(listenerPriority, Set.of(types));
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
    }

    @Override
    public ListeningWhitelist getReceivingWhitelist() {
        return receivingWhitelist;
    }
}
