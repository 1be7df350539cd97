// Stand-in for the ProtocolLib plug-in (the real plug-in cannot be had here).
package com.comphenix.protocol;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolLib extends JavaPlugin {
    /** The console's `tab` action: the player's client sends a tab-complete packet; true when a listener cancelled it. */
    public boolean receiveTabComplete(Player player, String text) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.TAB_COMPLETE);
        packet.getStrings().write(0, text);
        PacketEvent event = PacketEvent.fromClient(this, packet, player);
        ProtocolLibrary.receive(event);
        return event.isCancelled();
    }
}
