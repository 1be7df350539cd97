// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.events;

import java.util.Set;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
    protected Plugin plugin;
    protected ListeningWhitelist receivingWhitelist;
    protected ListeningWhitelist sendingWhitelist;

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.plugin = plugin;
        this.receivingWhitelist = new ListeningWhitelist(listenerPriority, Set.of(types));
        this.sendingWhitelist = new ListeningWhitelist(listenerPriority, Set.of());
    }

    /** Listens to the parameters' types on the side they name. */
    public PacketAdapter(AdapterParameteters params) {
        this.plugin = params.plugin;
        ListeningWhitelist wanted = new ListeningWhitelist(params.priority, Set.of(params.types));
        ListeningWhitelist none = new ListeningWhitelist(params.priority, Set.of());
        this.sendingWhitelist = params.serverSide ? wanted : none;
        this.receivingWhitelist = params.serverSide ? none : wanted;
    }

    public static AdapterParameteters params() {
        return new AdapterParameteters();
    }

    @Override
    public void onPacketSending(PacketEvent event) {
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
    }

    @Override
    public ListeningWhitelist getSendingWhitelist() {
        return sendingWhitelist;
    }

    @Override
    public ListeningWhitelist getReceivingWhitelist() {
        return receivingWhitelist;
    }

    public static class AdapterParameteters {
        private Plugin plugin;
        private PacketType[] types = new PacketType[0];
        private boolean serverSide;
        private ListenerPriority priority = ListenerPriority.NORMAL;

        public AdapterParameteters plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public AdapterParameteters types(PacketType... types) {
            this.types = types;
            return this;
        }

        public AdapterParameteters serverSide() {
            this.serverSide = true;
            return this;
        }

        public AdapterParameteters listenerPriority(ListenerPriority priority) {
            this.priority = priority;
            return this;
        }
    }
}
