package app.plugin;

import app.auth.PasswordEncoder;
import app.auth.SaltedEncoder;
import app.command.AdminCommand;
import app.command.AllowListCommand;
import app.command.AuthCommand;
import app.command.VerifyCommand;
import app.command.handler.DispatchTask;
import app.library.db.core.MysqlDatabase;
import app.library.db.core.RowMapper;
import app.net.GeoIpLookup;
import app.session.SessionManager;

import com.google.gson.JsonObject;
import com.petersamokhin.bots.sdk.clients.Group;
import com.vk.api.sdk.client.VkApiClient;
import com.vk.api.sdk.client.actors.GroupActor;
import com.vk.api.sdk.httpclient.HttpTransportClient;
import com.vk.api.sdk.objects.callback.longpoll.responses.GetLongPollEventsResponse;
import com.vk.api.sdk.objects.groups.responses.GetLongPollServerResponse;
import com.vk.api.sdk.objects.messages.Message;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import net.md_5.bungee.event.EventHandler;

/** The plug-in: a pin login for the proxy, confirmed through a VK community's bot. */
public class ServerPlugin extends Plugin implements Listener {
    private static ServerPlugin instance;
    private Configuration config;
    private final TimeoutTask timeoutTask = new TimeoutTask();
    private final MessageHandler messageHandler = new MessageHandler(new SaltedEncoder());
    private final GoogleAuthenticator authenticator = new GoogleAuthenticator();
    private CommandBuilder commandBuilder;
    private BotSender botSender;
    private Group group;
    private volatile Thread poller;

    public static ServerPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        config = loadConfig();
        commandBuilder = new CommandBuilder(MysqlDatabase.builder().setHost(config.getString("mysql.host")).setPort(config.getInt("mysql.port"))
                .setUser(config.getString("mysql.user")).setPassword(config.getString("mysql.password"))
                .setDatabaseName(config.getString("mysql.database")).build());
        GeoIpLookup.loadDatabase();
        getProxy().getPluginManager().registerCommand(this, new AuthCommand());
        getProxy().getPluginManager().registerCommand(this, new VerifyCommand());
        getProxy().getPluginManager().registerCommand(this, new AllowListCommand());
        getProxy().getPluginManager().registerCommand(this, new AdminCommand());
        getProxy().getPluginManager().registerListener(this, this);
        getProxy().getScheduler().schedule(this, timeoutTask, 1, 1, TimeUnit.SECONDS);
        startBot();
    }

    @Override
    public void onDisable() {
        poller = null;
        if (commandBuilder != null) {
            commandBuilder.database.close();
        }
    }

    private Configuration loadConfig() {
        File file = new File(getDataFolder(), "config.yml");
        try {
            if (!file.exists()) {
                getDataFolder().mkdirs();
                try (InputStream in = getResourceAsStream("config.yml")) {
                    Files.copy(in, file.toPath());
                }
            }
            return ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
        } catch (IOException ex) {
            throw new IllegalStateException("cannot read " + file, ex);
        }
    }

    /** Reads the community's new messages by long poll (from config vk.api) and hands each to the bot's commands. */
    private void startBot() {
        String api = config.getString("vk.api");
        VkApiClient client = new VkApiClient(new HttpTransportClient()) {
            @Override
            public String getApiEndpoint() {
                return api;
            }
        };
        GroupActor actor = new GroupActor(config.getInt("vk.group"), config.getString("vk.token"));
        botSender = new BotSender(client, actor);
        group = new Group(actor.getGroupId(), actor.getAccessToken());
        poller = new Thread(() -> {
            GetLongPollServerResponse server = null;
            while (poller == Thread.currentThread()) {
                try {
                    if (server == null) {
                        server = client.groupsLongPoll().getLongPollServer(actor, actor.getGroupId()).execute();
                    }
                    GetLongPollEventsResponse events = client.longPoll().getEvents(server.getServer(), server.getKey(), server.getTs()).waitTime(1).execute();
                    for (JsonObject event : events.getUpdates()) {
                        if (event.get("type").getAsString().equals("message_new")) {
                            Message message = client.getGson().fromJson(event.getAsJsonObject("object").get("message"), Message.class);
                            getProxy().getScheduler().runAsync(this, new DispatchTask(message));
                        }
                    }
                    server.setTs(events.getTs());
                } catch (Exception ex) {
                    getLogger().warning("VK: " + ex);
                    server = null;
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "VK bot");
        poller.setDaemon(true);
        poller.start();
    }

    /** A player logging in is pending until he logs in; his row is loaded. */
    @EventHandler
    public void onLogin(PostLoginEvent event) {
        SessionManager.loadSession(event.getPlayer().getName());
        timeoutTask.pendingPlayers.put(event.getPlayer(), System.currentTimeMillis());
    }

    /** Until his pin (or an admin's approval) takes him off the pending list, a player stays where he landed. */
    @EventHandler
    public void onConnect(ServerConnectEvent event) {
        if (event.getReason() != ServerConnectEvent.Reason.JOIN_PROXY && timeoutTask.pendingPlayers.containsKey(event.getPlayer())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onQuit(PlayerDisconnectEvent event) {
        ProxiedPlayer player = event.getPlayer();
        timeoutTask.pendingPlayers.remove(player);
        timeoutTask.authExpiries.remove(player);
        SessionManager.expireSession(player.getName());
    }

    public Configuration getConfig() {
        return config;
    }

    public TimeoutTask getTimeoutTask() {
        return timeoutTask;
    }

    public TimeoutTask getAuthState() {
        return timeoutTask;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public CommandBuilder getCommandBuilder() {
        return commandBuilder;
    }

    public BotSender getBotSender() {
        return botSender;
    }

    public GoogleAuthenticator getAuthenticator() {
        return authenticator;
    }

    public Group getGroup() {
        return group;
    }

    /** Players waiting: for a confirmation (until their time), for approval, and names with a verification asked. */
    public static final class TimeoutTask implements Runnable {
        private final Map<ProxiedPlayer, Long> authExpiries = new ConcurrentHashMap<>();
        private final Map<ProxiedPlayer, Long> pendingPlayers = new ConcurrentHashMap<>();
        private final Map<String, Long> pendingVerifications = new ConcurrentHashMap<>();

        public Map<ProxiedPlayer, Long> getAuthExpiries() {
            return authExpiries;
        }

        /** The players waiting for their VK confirmation: the same as getAuthExpiries. */
        public Map<ProxiedPlayer, Long> getTimeouts() {
            return authExpiries;
        }

        public Map<ProxiedPlayer, Long> getPendingPlayers() {
            return pendingPlayers;
        }

        public Map<String, Long> getPendingVerifications() {
            return pendingVerifications;
        }

        @Override
        public void run() {
            long now = System.currentTimeMillis();
            authExpiries.values().removeIf(until -> until <= now);
            pendingVerifications.values().removeIf(until -> until <= now);
        }
    }

    /** Pins and codes, stored only encoded. */
    public static final class MessageHandler {
        private final PasswordEncoder encoder;

        MessageHandler(PasswordEncoder encoder) {
            this.encoder = encoder;
        }

        public boolean verifyPin(String raw, String stored) {
            return stored != null && encoder.matches(raw, stored);
        }

        public String hashPin(String raw) {
            return encoder.encode(raw);
        }

        public String encode(String raw) {
            return encoder.encode(raw);
        }
    }

    /** The plug-in's database: queries, and the allow list (table allow_list). */
    public static final class CommandBuilder {
        private final MysqlDatabase database;

        CommandBuilder(MysqlDatabase database) {
            this.database = database;
        }

        public <T> T query(String sql, RowMapper<ResultSet, T> mapper, Object... params) {
            return database.query(sql, mapper, params);
        }

        public int update(String sql, Object... params) {
            return database.update(sql, params);
        }

        public void addToAllowList(String name) {
            database.update("INSERT IGNORE INTO allow_list (name) VALUES (?)", name);
        }
    }

    /** The VK client and the community it acts for. */
    public static final class BotSender {
        private final VkApiClient vkClient;
        private final GroupActor groupActor;

        BotSender(VkApiClient vkClient, GroupActor groupActor) {
            this.vkClient = vkClient;
            this.groupActor = groupActor;
        }

        public VkApiClient getVkClient() {
            return vkClient;
        }

        public GroupActor getGroupActor() {
            return groupActor;
        }
    }
}
