// Stand-in for the server class of the real host (the real host cannot be had here); parts read the version from its package.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.ScoreboardManager;
import standin.ConsoleSender;
import standin.StandinInventory;
import standin.StandinItemFactory;
import standin.StandinItemMeta;
import standin.StandinMessenger;
import standin.StandinPlayer;
import standin.StandinPluginManager;
import standin.StandinScheduler;
import standin.StandinScoreboard;
import standin.StandinServices;
import standin.StandinWorld;

public final class CraftServer implements Server {
    private final File pluginsFolder;
    private final Logger logger = standin.PluginLogger.serverLogger();
    private final StandinPluginManager pluginManager = new StandinPluginManager(this);
    private final StandinScheduler scheduler = new StandinScheduler();
    private final StandinServices servicesManager = new StandinServices();
    private final StandinMessenger messenger = new StandinMessenger();
    private final SimpleCommandMap commandMap = new SimpleCommandMap(this);
    private final ConsoleSender console = new ConsoleSender(this);
    private final StandinItemFactory itemFactory = new StandinItemFactory();
    private final StandinScoreboard.Manager scoreboardManager = new StandinScoreboard.Manager();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, StandinPlayer> players = new LinkedHashMap<>();
    private final Map<UUID, StandinPlayer> known = new LinkedHashMap<>();
    /** The format each chat event starts with: a chat plug-in's setting on a real server, set here by the console's chatformat. */
    public String chatFormat = "<%1$s> %2$s";

    public CraftServer(File runFolder) {
        this.pluginsFolder = new File(runFolder, "plugins");
        pluginsFolder.mkdirs();
        Bukkit.setServer(this);
        ConfigurationSerialization.registerClass(ItemStack.class);
        ConfigurationSerialization.registerClass(Location.class);
        ConfigurationSerialization.registerClass(StandinItemMeta.class);
        worlds.put("world", new StandinWorld("world"));
        registerBuiltIn();
        pluginManager.addPermission(new Permission(BROADCAST_CHANNEL_USERS, PermissionDefault.TRUE));
        pluginManager.addPermission(new Permission(BROADCAST_CHANNEL_ADMINISTRATIVE, PermissionDefault.OP));
        commandMap.register("minecraft", new Command("save-all") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                sender.sendMessage("Saving...");
                for (World world : getWorlds()) {
                    world.save();
                }
                sender.sendMessage("Saved the game");
                return true;
            }
        });
    }

    /** One tick: online players' play time grows and their effects run down, then the scheduler runs what is due. */
    public void tick() {
        for (StandinPlayer player : players.values()) {
            player.setStatistic(Statistic.PLAY_ONE_TICK, player.getStatistic(Statistic.PLAY_ONE_TICK) + 1);
            player.tickEffects();
        }
        for (World world : getWorlds()) {
            ((StandinWorld) world).strikeDue();
            ((StandinWorld) world).moveProjectiles();
        }
        scheduler.tick();
    }

    private void registerBuiltIn() {
        commandMap.register("minecraft", new Command("say") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                broadcastMessage("[" + (sender instanceof Player ? sender.getName() : "Server") + "] " + String.join(" ", args));
                return true;
            }
        });
        commandMap.register("bukkit", new Command("plugins", "", "/plugins", List.of("pl")) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                StringBuilder names = new StringBuilder();
                for (Plugin plugin : pluginManager.getPlugins()) {
                    names.append(names.length() > 0 ? ChatColor.WHITE + ", " : "").append(plugin.isEnabled() ? ChatColor.GREEN : ChatColor.RED).append(plugin.getName());
                }
                sender.sendMessage("Plugins (" + pluginManager.getPlugins().length + "): " + names);
                return true;
            }
        });
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    /** Registers a command declared in a plug-in's plugin.yml. */
    public void registerPluginCommand(Plugin plugin, String name, Map<String, Object> data) {
        PluginCommand command;
        try {
            java.lang.reflect.Constructor<PluginCommand> ctor = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
            ctor.setAccessible(true);
            command = ctor.newInstance(name, plugin);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        Object aliases = data.get("aliases");
        List<String> aliasList = new ArrayList<>();
        if (aliases instanceof List) {
            for (Object alias : (List<?>) aliases) {
                aliasList.add(String.valueOf(alias));
            }
        } else if (aliases != null) {
            aliasList.add(String.valueOf(aliases));
        }
        command.setAliases(aliasList);
        if (data.get("description") != null) {
            command.setDescription(String.valueOf(data.get("description")));
        }
        if (data.get("usage") != null) {
            command.setUsage(String.valueOf(data.get("usage")));
        }
        if (data.get("permission") != null) {
            command.setPermission(String.valueOf(data.get("permission")));
        }
        if (data.get("permission-message") != null) {
            command.setPermissionMessage(String.valueOf(data.get("permission-message")));
        }
        commandMap.register(plugin.getDescription().getName(), command);
    }

    public Map<UUID, StandinPlayer> getKnownPlayers() {
        return known;
    }

    public void addPlayer(StandinPlayer player) {
        players.put(player.getUniqueId(), player);
        known.put(player.getUniqueId(), player);
    }

    public void removePlayer(StandinPlayer player) {
        players.remove(player.getUniqueId());
    }

    @Override
    public String getName() {
        return "CraftBukkit";
    }

    @Override
    public String getVersion() {
        return "git-Standin-1 (MC: 1.12.2)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.12.2-R0.1-SNAPSHOT";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public int getMaxPlayers() {
        return 20;
    }

    @Override
    public int getPort() {
        return 25565;
    }

    @Override
    public String getIp() {
        return "";
    }

    /** The stand-in server runs in online mode, as a server does by default. */
    @Override
    public boolean getOnlineMode() {
        return true;
    }

    @Override
    public String getServerName() {
        return "Unknown Server";
    }

    @Override
    public boolean hasWhitelist() {
        return false;
    }

    /** The stand-in server keeps no IP ban list of its own. */
    @Override
    public void unbanIP(String address) {
    }

    @Override
    public int broadcastMessage(String message) {
        return broadcast(message, Server.BROADCAST_CHANNEL_USERS);
    }

    @Override
    public int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : getOnlinePlayers()) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        standin.Out.line("[broadcast] " + message);
        return count;
    }

    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        String lowerName = name.toLowerCase();
        int delta = Integer.MAX_VALUE;
        for (Player player : getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(lowerName)) {
                int curDelta = player.getName().length() - lowerName.length();
                if (curDelta < delta) {
                    found = player;
                    delta = curDelta;
                }
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (Player player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    @Override
    public StandinPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandinScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public World getWorld(UUID uid) {
        for (World world : worlds.values()) {
            if (world.getUID().equals(uid)) {
                return world;
            }
        }
        return null;
    }

    /** The world of that name, made on first use (the console's actions may name new worlds). */
    public World worldOrCreate(String name) {
        return worlds.computeIfAbsent(name, StandinWorld::new);
    }

    @Override
    public void reload() {
        pluginManager.disablePlugins();
        for (Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.enablePlugin(plugin);
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        Command command = commandMap.getCommand(name);
        return command instanceof PluginCommand ? (PluginCommand) command : null;
    }

    @Override
    public void savePlayers() {
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) throws CommandException {
        try {
            if (commandMap.dispatch(sender, commandLine)) {
                return true;
            }
        } catch (CommandException ex) {
            logger.log(Level.SEVERE, "Command exception: " + ex.getMessage(), ex.getCause() != null ? ex.getCause() : ex);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public void shutdown() {
        standin.Console.requestStop();
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        if (online != null) {
            return online;
        }
        for (StandinPlayer player : known.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return new StandinPlayer.Offline(name);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        OfflinePlayer player = known.get(id);
        return player != null ? player : new StandinPlayer.Offline(id);
    }

    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        return known.values().toArray(new OfflinePlayer[0]);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Messenger getMessenger() {
        return messenger;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new StandinInventory(owner, type, type.getDefaultSize(), type.getDefaultTitle());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandinInventory(owner, type, type.getDefaultSize(), title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, InventoryType.CHEST.getDefaultTitle());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new StandinInventory(owner, InventoryType.CHEST, size, title);
    }

    @Override
    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public boolean isPrimaryThread() {
        return true;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        for (Player player : getOnlinePlayers()) {
            player.sendPluginMessage(source, channel, message);
        }
    }

    @Override
    public Set<String> getListeningPluginChannels() {
        return messenger.getIncomingChannels();
    }
}
