// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.plugin.messaging;

import java.util.Set;
import org.bukkit.plugin.Plugin;

public interface PluginMessageRecipient {
    void sendPluginMessage(Plugin source, String channel, byte[] message);

    Set<String> getListeningPluginChannels();
}
