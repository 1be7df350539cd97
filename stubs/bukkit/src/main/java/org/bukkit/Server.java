// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageRecipient;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server extends PluginMessageRecipient {
    String BROADCAST_CHANNEL_ADMINISTRATIVE = "bukkit.broadcast.admin";
    String BROADCAST_CHANNEL_USERS = "bukkit.broadcast.user";

    String getName();

    String getVersion();

    String getBukkitVersion();

    Collection<? extends Player> getOnlinePlayers();

    int getMaxPlayers();

    int getPort();

    String getIp();

    boolean getOnlineMode();

    String getServerName();

    boolean hasWhitelist();

    void unbanIP(String address);

    int broadcastMessage(String message);

    @Deprecated
    Player getPlayer(String name);

    Player getPlayerExact(String name);

    Player getPlayer(UUID id);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ServicesManager getServicesManager();

    List<World> getWorlds();

    World getWorld(String name);

    World getWorld(UUID uid);

    void reload();

    Logger getLogger();

    PluginCommand getPluginCommand(String name);

    void savePlayers();

    boolean dispatchCommand(CommandSender sender, String commandLine) throws CommandException;

    void shutdown();

    int broadcast(String message, String permission);

    @Deprecated
    OfflinePlayer getOfflinePlayer(String name);

    OfflinePlayer getOfflinePlayer(UUID id);

    OfflinePlayer[] getOfflinePlayers();

    ConsoleCommandSender getConsoleSender();

    Messenger getMessenger();

    Inventory createInventory(InventoryHolder owner, InventoryType type);

    Inventory createInventory(InventoryHolder owner, InventoryType type, String title);

    Inventory createInventory(InventoryHolder owner, int size) throws IllegalArgumentException;

    Inventory createInventory(InventoryHolder owner, int size, String title) throws IllegalArgumentException;

    ItemFactory getItemFactory();

    ScoreboardManager getScoreboardManager();

    boolean isPrimaryThread();
}
