// Stand-in for the ProtocolLib plug-in (the real plug-in cannot be had here).
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

public class ProtocolLib extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    /** A client that leaves forgets the tab-list entries it was sent. */
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        ProtocolLibrary.tabLists.remove(event.getPlayer().getUniqueId());
    }

    /** The console's `tablist` action: the entries the player's client was sent by packet, in order. */
    public List<String> tabList(Player player) {
        return new ArrayList<>(ProtocolLibrary.tabLists.getOrDefault(player.getUniqueId(), Map.of()).values());
    }

    /** The console's `tab` action: the player's client sends a tab-complete packet; true when a listener cancelled it. */
    public boolean receiveTabComplete(Player player, String text) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.TAB_COMPLETE);
        packet.getStrings().write(0, text);
        PacketEvent event = PacketEvent.fromClient(this, packet, player);
        ProtocolLibrary.receive(event);
        return event.isCancelled();
    }

    /**
     * The console's `packet` action: the server sends the player an entity's custom name (metadata index 2) in a
     * SPAWN_ENTITY_LIVING or ENTITY_METADATA packet; gives the name as it reaches the client, or null when cancelled.
     */
    public String sendEntityName(Player player, String type, String name) {
        boolean spawn = type.equalsIgnoreCase("SPAWN_ENTITY_LIVING");
        PacketContainer packet = new PacketContainer(spawn ? PacketType.Play.Server.SPAWN_ENTITY_LIVING : PacketType.Play.Server.ENTITY_METADATA);
        List<WrappedWatchableObject> metadata = new ArrayList<>(List.of(new WrappedWatchableObject(2, name)));
        if (spawn) {
            packet.getDataWatcherModifier().write(0, new WrappedDataWatcher(metadata));
        } else {
            packet.getWatchableCollectionModifier().write(0, metadata);
        }
        PacketEvent event = PacketEvent.fromServer(this, packet, player);
        ProtocolLibrary.send(event);
        if (event.isCancelled()) {
            return null;
        }
        WrappedWatchableObject sent = spawn ? event.getPacket().getDataWatcherModifier().read(0).getWatchableObject(2)
                : event.getPacket().getWatchableCollectionModifier().read(0).get(0);
        return String.valueOf(sent.getValue());
    }
}
