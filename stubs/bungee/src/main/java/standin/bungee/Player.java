// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.event.ServerSwitchEvent;
import net.md_5.bungee.protocol.DefinedPacket;

/** A player on the proxy: what it is sent prints as "[Name] text"; it is on one back-end server at a time. */
public final class Player extends Sender {
    private final BungeeCord proxy;
    private final UUID uuid;
    private final InetSocketAddress address;
    final int protocol;
    final ProxiedPlayer api;
    final PendingConnection pending;
    private String displayName;
    private Servers.Info server;
    private boolean connected = true;
    private DefinedPacket window;

    Player(BungeeCord proxy, String name, InetSocketAddress address, int protocol) {
        super(name);
        this.proxy = proxy;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.address = address;
        this.protocol = protocol;
        this.displayName = name;
        this.api = Stand.of(ProxiedPlayer.class, this);
        this.pending = Stand.of(PendingConnection.class, new Pending(this));
    }

    /** The player's login, as the proxy sees it before the player is in. */
    public static final class Pending {
        private final Player player;

        Pending(Player player) {
            this.player = player;
        }

        public String getName() {
            return player.getName();
        }

        public int getVersion() {
            return player.protocol;
        }

        public InetSocketAddress getAddress() {
            return player.address;
        }

        public InetSocketAddress getVirtualHost() {
            return new InetSocketAddress("localhost", 25577);
        }

        public UUID getUniqueId() {
            return player.uuid;
        }

        public boolean isOnlineMode() {
            return false;
        }

        public boolean isConnected() {
            return player.connected;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void sendMessage(ChatMessageType position, BaseComponent... message) {
        show((position == ChatMessageType.ACTION_BAR ? "[actionbar] " : "") + Out.legacy(message));
    }

    public void sendMessage(ChatMessageType position, BaseComponent message) {
        sendMessage(position, new BaseComponent[]{message});
    }

    public void connect(ServerInfo target) {
        connect(target, ServerConnectEvent.Reason.PLUGIN);
    }

    public void connect(ServerInfo target, ServerConnectEvent.Reason reason) {
        ServerConnectEvent event = proxy.getPluginManager().callEvent(new ServerConnectEvent(api, target, reason));
        if (event.isCancelled()) {
            return;
        }
        Servers.Info to = proxy.info(event.getTarget().getName());
        if (to == server) {
            show("[server] already connected to " + to.getName());
            return;
        }
        Servers.Info from = server;
        if (from != null) {
            from.players.remove(api);
        }
        server = to;
        to.players.add(api);
        show("[server] " + to.getName());
        proxy.getPluginManager().callEvent(new ServerConnectedEvent(api, getServer()));
        proxy.getPluginManager().callEvent(new ServerSwitchEvent(api, from == null ? null : from.api));
    }

    /** Leaves the back-end server (the kick moved the player elsewhere or ended the connection). */
    void leaveServer() {
        if (server != null) {
            server.players.remove(api);
            server = null;
        }
    }

    public Server getServer() {
        return server == null ? null : Servers.Connection.of(server.api);
    }

    Servers.Info serverInfo() {
        return server;
    }

    public int getPing() {
        return 0;
    }

    public PendingConnection getPendingConnection() {
        return pending;
    }

    public void chat(String message) {
        show("[chat to server] " + message);
    }

    public String getUUID() {
        return uuid.toString().replace("-", "");
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Locale getLocale() {
        return new Locale("ru", "RU");
    }

    public void setTabHeader(BaseComponent header, BaseComponent footer) {
        show("[tab] " + Out.legacy(header) + " | " + Out.legacy(footer));
    }

    public void setTabHeader(BaseComponent[] header, BaseComponent[] footer) {
        show("[tab] " + Out.legacy(header) + " | " + Out.legacy(footer));
    }

    public void resetTabHeader() {
        show("[tab] reset");
    }

    public void sendData(String channel, byte[] data) {
        show("[plugin message " + channel + "] " + data.length + " bytes");
    }

    public Connection.Unsafe unsafe() {
        return Stand.of(Connection.Unsafe.class, new Client(this));
    }

    /** The player's client: a packet sent to it prints, and the last one is the window the client shows. */
    public static final class Client {
        private final Player player;

        Client(Player player) {
            this.player = player;
        }

        public void sendPacket(DefinedPacket packet) {
            player.show("[packet] " + packet);
            player.window = packet;
        }
    }

    /** The client clicks a slot of the window it shows (slot given) or closes it: the window packet's click(int) or close(). */
    void answerWindow(String action, Integer... slot) {
        if (window == null) {
            throw new IllegalStateException(getName() + " was sent no window");
        }
        try {
            window.getClass().getMethod(action, slot.length == 0 ? new Class<?>[0] : new Class<?>[]{int.class}).invoke(window, (Object[]) slot);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            throw ex.getCause() instanceof RuntimeException ? (RuntimeException) ex.getCause() : new IllegalStateException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("The window " + getName() + " was sent takes no " + action, ex);
        }
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public SocketAddress getSocketAddress() {
        return address;
    }

    public void disconnect(String reason) {
        disconnect(new net.md_5.bungee.api.chat.TextComponent(reason));
    }

    public void disconnect(BaseComponent... reason) {
        if (!connected) {
            return;
        }
        show("[disconnected] " + Out.legacy(reason));
        quit();
    }

    public void disconnect(BaseComponent reason) {
        disconnect(new BaseComponent[]{reason});
    }

    /** The player leaves the proxy: the disconnect event, and the player is gone. */
    void quit() {
        connected = false;
        proxy.getPluginManager().callEvent(new PlayerDisconnectEvent(api));
        leaveServer();
        proxy.removePlayer(this);
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public String toString() {
        return getName();
    }
}
