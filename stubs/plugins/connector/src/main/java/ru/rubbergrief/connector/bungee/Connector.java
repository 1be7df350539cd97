// Stand-in for the Connector proxy plug-in (the real one cannot be had here): the network's online count.
package ru.rubbergrief.connector.bungee;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Connector extends Plugin {
    /** Players online across the network: on the stand-in, the proxy's own players. */
    public static int getCoreOnline() {
        return ProxyServer.getInstance().getOnlineCount();
    }
}
