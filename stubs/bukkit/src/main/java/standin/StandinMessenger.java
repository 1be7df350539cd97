// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;

/** Plug-in message channels: outgoing ones registered per plug-in, incoming ones handed to their listeners. */
public class StandinMessenger implements Messenger {
    private final Map<Plugin, Set<String>> outgoing = new LinkedHashMap<>();
    private final Map<String, Map<Plugin, PluginMessageListener>> incoming = new LinkedHashMap<>();

    @Override
    public synchronized void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.computeIfAbsent(plugin, p -> new LinkedHashSet<>()).add(channel);
    }

    @Override
    public synchronized void unregisterOutgoingPluginChannel(Plugin plugin) {
        outgoing.remove(plugin);
    }

    @Override
    public synchronized void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        incoming.computeIfAbsent(channel, c -> new LinkedHashMap<>()).put(plugin, listener);
    }

    @Override
    public synchronized void unregisterIncomingPluginChannel(Plugin plugin) {
        for (Map<Plugin, PluginMessageListener> listeners : incoming.values()) {
            listeners.remove(plugin);
        }
    }

    @Override
    public synchronized boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.getOrDefault(plugin, Set.of()).contains(channel);
    }

    public synchronized Set<String> getIncomingChannels() {
        Set<String> result = new LinkedHashSet<>();
        incoming.forEach((channel, listeners) -> {
            if (!listeners.isEmpty()) {
                result.add(channel);
            }
        });
        return result;
    }

    /** Hands a message that came in from a player's connection to the listeners of its channel. */
    public void deliver(String channel, Player player, byte[] message) {
        Map<Plugin, PluginMessageListener> listeners;
        synchronized (this) {
            listeners = new LinkedHashMap<>(incoming.getOrDefault(channel, Map.of()));
        }
        listeners.values().forEach(l -> l.onPluginMessageReceived(channel, player, message));
    }
}
