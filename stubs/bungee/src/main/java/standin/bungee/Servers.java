// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

/** The back-end servers of the proxy: a name, a place, and the players on it. */
public final class Servers {
    private Servers() {
    }

    public static Info info(String name, int port) {
        Info info = new Info(name, new InetSocketAddress("localhost", port));
        info.api = Stand.of(ServerInfo.class, info);
        return info;
    }

    /** A server's data, behind its ServerInfo. */
    public static final class Info {
        private final String name;
        private final InetSocketAddress address;
        final Set<ProxiedPlayer> players = new LinkedHashSet<>();
        ServerInfo api;

        public ServerInfo api() {
            return api;
        }

        Info(String name, InetSocketAddress address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public InetSocketAddress getAddress() {
            return address;
        }

        public SocketAddress getSocketAddress() {
            return address;
        }

        public Collection<ProxiedPlayer> getPlayers() {
            return new ArrayList<>(players);
        }

        public String getMotd() {
            return "A Minecraft Server";
        }

        public boolean isRestricted() {
            return false;
        }

        public String getPermission() {
            return "bungeecord.server." + name;
        }

        public boolean canAccess(CommandSender sender) {
            return true;
        }

        public void sendData(String channel, byte[] data) {
            Out.line("[server " + name + "] [plugin message " + channel + "] " + data.length + " bytes");
        }

        @Override
        public String toString() {
            return "ServerInfo(name=" + name + ")";
        }
    }

    /** The connection of a player to a server. */
    public static final class Connection {
        private final ServerInfo info;

        Connection(ServerInfo info) {
            this.info = info;
        }

        public ServerInfo getInfo() {
            return info;
        }

        public InetSocketAddress getAddress() {
            return info.getAddress();
        }

        public boolean isConnected() {
            return true;
        }

        public void sendData(String channel, byte[] data) {
            info.sendData(channel, data);
        }

        static Server of(ServerInfo info) {
            return Stand.of(Server.class, new Connection(info));
        }
    }
}
