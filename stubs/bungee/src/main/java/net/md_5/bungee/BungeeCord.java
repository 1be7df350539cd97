// Stand-in for the BungeeCord proxy class (the real proxy cannot be had here): plain and in memory, on the real API.
package net.md_5.bungee;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;
import standin.bungee.Console;
import standin.bungee.Scheduler;

public class BungeeCord extends ProxyServer {
    /** The back-end servers, the first being where players land. */
    static final String[] SERVERS = {"lobby", "lobby1", "lobby2", "survival", "limbo"};
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("BungeeCord");
    private final PluginManager pluginManager;
    private final Scheduler scheduler = new Scheduler();
    private final Map<String, standin.bungee.Servers.Info> servers = new LinkedHashMap<>();
    private final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
    private final Collection<String> channels = new LinkedHashSet<>();
    private final CommandSender console;
    private final ProxyConfig config = Console.config();

    public BungeeCord(File runFolder, CommandSender console) {
        ProxyServer.setInstance(this);
        this.pluginsFolder = new File(runFolder, "plugins");
        this.console = console;
        logger.setUseParentHandlers(false);
        if (logger.getHandlers().length == 0) {
            logger.addHandler(Console.LOG);
        }
        for (int i = 0; i < SERVERS.length; i++) {
            servers.put(SERVERS[i], Console.server(SERVERS[i], 25566 + i));
        }
        pluginManager = new PluginManager(this);
    }

    public static BungeeCord getInstance() {
        return (BungeeCord) ProxyServer.getInstance();
    }

    public standin.bungee.Servers.Info info(String name) {
        return servers.get(name);
    }

    public void addPlayer(ProxiedPlayer player) {
        players.put(player.getName().toLowerCase(), player);
    }

    public void removePlayer(Object player) {
        players.values().removeIf(p -> p.getName().equals(player.toString()));
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    @Override
    public String getName() {
        return "BungeeCord";
    }

    @Override
    public String getVersion() {
        return "git:BungeeCord-Standin:1.21-R0.4";
    }

    @Override
    public String getTranslation(String name, Object... args) {
        return name;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public ProxiedPlayer getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public ProxiedPlayer getPlayer(UUID uuid) {
        for (ProxiedPlayer player : players.values()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Map<String, ServerInfo> getServers() {
        Map<String, ServerInfo> map = new LinkedHashMap<>();
        servers.forEach((name, info) -> map.put(name, info.api()));
        return map;
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        standin.bungee.Servers.Info info = servers.get(name);
        return info == null ? null : info.api();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConfigurationAdapter getConfigurationAdapter() {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public void setConfigurationAdapter(ConfigurationAdapter adapter) {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public ReconnectHandler getReconnectHandler() {
        return null;
    }

    @Override
    public void setReconnectHandler(ReconnectHandler handler) {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public void stop() {
        stop("Proxy restarting.");
    }

    @Override
    public void stop(String reason) {
        for (ProxiedPlayer player : getPlayers()) {
            player.disconnect(reason);
        }
        Console.requestStop();
    }

    @Override
    public void registerChannel(String channel) {
        channels.add(channel);
    }

    @Override
    public void unregisterChannel(String channel) {
        channels.remove(channel);
    }

    @Override
    public Collection<String> getChannels() {
        return new ArrayList<>(channels);
    }

    @Override
    public String getGameVersion() {
        return "1.8.x-1.21.x";
    }

    @Override
    public int getProtocolVersion() {
        return 767;
    }

    @Override
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public CommandSender getConsole() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public TaskScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public int getOnlineCount() {
        return players.size();
    }

    @Override
    public void broadcast(String message) {
        Console.broadcast(message);
    }

    @Override
    public void broadcast(BaseComponent... message) {
        Console.broadcast(message);
    }

    @Override
    public void broadcast(BaseComponent message) {
        Console.broadcast(message);
    }

    @Override
    public Collection<String> getDisabledCommands() {
        return List.of();
    }

    @Override
    public ProxyConfig getConfig() {
        return config;
    }

    @Override
    public Collection<ProxiedPlayer> matchPlayer(String partialName) {
        List<ProxiedPlayer> found = new ArrayList<>();
        for (ProxiedPlayer player : players.values()) {
            if (player.getName().toLowerCase().startsWith(partialName.toLowerCase())) {
                found.add(player);
            }
        }
        return found;
    }

    @Override
    public Title createTitle() {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }

    @Override
    public Unsafe unsafe() {
        throw new UnsupportedOperationException("not in the stand-in proxy");
    }
}
