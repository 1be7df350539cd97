// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

/** A player connected to the stand-in server: what it is sent prints as "[Name] text". */
public class StandinPlayer extends StandinEntity.Living implements Player, org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer {
    private final String name;
    private String displayName;
    private String listName;
    private final InetSocketAddress address;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final StandinInventory.PlayerInv inventory = new StandinInventory.PlayerInv(this);
    private final StandinInventory enderChest;
    private final StandinInventory crafting;
    private InventoryView view;
    private ItemStack cursor = new ItemStack(Material.AIR);
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    private final Set<UUID> hidden = new HashSet<>();
    private final Map<Statistic, Integer> statistics = new HashMap<>();
    long firstPlayed = System.currentTimeMillis();
    private Location compassTarget;
    private Location bedSpawn;
    private boolean online;
    private boolean sneaking;
    private boolean sprinting;
    private boolean allowFlight;
    private boolean flying;
    private boolean healthScaled;
    private double healthScale = 20;
    private float flySpeed = 0.1f;
    private float walkSpeed = 0.2f;
    private float exp;
    private int level;
    private int totalExperience;
    private int foodLevel = 20;
    private float saturation = 5;
    private float exhaustion;
    private long playerTime;
    private final Spigot spigot = new Spigot() {
        @Override
        public InetSocketAddress getRawAddress() {
            return address;
        }

        @Override
        public void respawn() {
            StandinPlayer.this.respawn();
        }

        @Override
        public void sendMessage(BaseComponent component) {
            StandinPlayer.this.sendMessage(legacy(component));
        }

        @Override
        public void sendMessage(BaseComponent... components) {
            StandinPlayer.this.sendMessage(legacy(components));
        }

        @Override
        public void sendMessage(ChatMessageType position, BaseComponent component) {
            sendMessage(position, new BaseComponent[]{component});
        }

        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            if (position == ChatMessageType.ACTION_BAR) {
                show("[actionbar] " + legacy(components));
            } else {
                sendMessage(components);
            }
        }

        @Override
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            show("[effect] " + effect + " x" + particleCount + " at " + at(location));
        }
    };

    private final net.minecraft.server.v1_12_R1.EntityPlayer handle = new net.minecraft.server.v1_12_R1.EntityPlayer(this);

    @Override
    public net.minecraft.server.v1_12_R1.EntityPlayer getHandle() {
        return handle;
    }

    public StandinPlayer(String name, Location location, InetSocketAddress address) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.displayName = name;
        this.listName = name;
        this.address = address;
        this.uuid = offlineUuid(name);
        this.enderChest = new StandinInventory(this, org.bukkit.event.inventory.InventoryType.ENDER_CHEST, 27, "Ender Chest");
        this.crafting = new StandinInventory(this, org.bukkit.event.inventory.InventoryType.CRAFTING, 5, "Crafting");
        this.view = new StandinInventory.View(crafting, inventory, this);
    }

    /** A plug-in message as the UTF strings it is made of (as the BungeeCord channel's are), else its length. */
    private static String describe(byte[] message) {
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(message));
        List<String> parts = new ArrayList<>();
        try {
            while (in.available() > 0) {
                parts.add(in.readUTF());
            }
            return String.join(" | ", parts);
        } catch (java.io.IOException ex) {
            return message.length + " bytes";
        }
    }

    /** Components as legacy text with only the colours and formats they set (no implied white). */
    static String legacy(BaseComponent... components) {
        StringBuilder out = new StringBuilder();
        for (BaseComponent component : components) {
            if (component.getColorRaw() != null) {
                out.append(component.getColorRaw());
            }
            if (Boolean.TRUE.equals(component.isBoldRaw())) {
                out.append(ChatColor.BOLD);
            }
            if (!(component instanceof TextComponent)) {
                out.append(component.toPlainText());
                continue;
            }
            out.append(((TextComponent) component).getText());
            if (component.getExtra() != null) {
                out.append(legacy(component.getExtra().toArray(new BaseComponent[0])));
            }
        }
        return out.toString();
    }

    static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Prints a line as this player sees it. */
    public void show(String text) {
        for (String line : text.split("\n", -1)) {
            Out.line("[" + name + "] " + line);
        }
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Map<String, Boolean> getSetPermissions() {
        return perms.set;
    }

    // the player's actions, as the console types them

    /** The player types a line: a command (preprocess event first) or chat (chat events, then it goes out). */
    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg, new LinkedHashSet<>(Bukkit.getOnlinePlayers()));
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return;
            }
            Bukkit.getServer().dispatchCommand(this, event.getMessage().substring(1));
            return;
        }
        Set<Player> recipients = new LinkedHashSet<>(Bukkit.getOnlinePlayers());
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, this, msg, recipients);
        event.setFormat(((org.bukkit.craftbukkit.v1_12_R1.CraftServer) Bukkit.getServer()).chatFormat);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        PlayerChatEvent sync = new PlayerChatEvent(this, event.getMessage(), event.getFormat(), event.getRecipients());
        Bukkit.getPluginManager().callEvent(sync);
        if (sync.isCancelled()) {
            return;
        }
        String message = String.format(sync.getFormat(), getDisplayName(), sync.getMessage());
        Out.line("[INFO] " + message);
        for (Player recipient : sync.getRecipients()) {
            recipient.sendMessage(message);
        }
    }

    /** Leaves the server: the quit event, its message, and the player is gone. */
    public void quit() {
        if (!online) {
            return;
        }
        if (view.getTopInventory() != crafting) {
            closeInventory(InventoryCloseEvent.Reason.DISCONNECT);
        }
        PlayerQuitEvent event = new PlayerQuitEvent(this, ChatColor.YELLOW + name + " left the game");
        Bukkit.getPluginManager().callEvent(event);
        online = false;
        ((org.bukkit.craftbukkit.v1_12_R1.CraftServer) Bukkit.getServer()).removePlayer(this);
        if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
            Bukkit.broadcastMessage(event.getQuitMessage());
        }
    }

    /** Back from death: the respawn event decides where. */
    public void respawn() {
        if (!dead) {
            return;
        }
        org.bukkit.event.player.PlayerRespawnEvent event = new org.bukkit.event.player.PlayerRespawnEvent(this,
                bedSpawn != null ? bedSpawn : Bukkit.getWorlds().get(0).getSpawnLocation(), bedSpawn != null);
        Bukkit.getPluginManager().callEvent(event);
        dead = false;
        health = maxHealth;
        foodLevel = 20;
        location = event.getRespawnLocation().clone();
    }

    @Override
    protected void die() {
        dead = true;
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : inventory.getContents()) {
            if (item != null && item.getType() != Material.AIR) {
                drops.add(item);
            }
        }
        String message = killer != null ? name + " was slain by " + killer.getName() : name + " died";
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, 0, message);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.getKeepInventory()) {
            inventory.clear();
            for (ItemStack drop : event.getDrops()) {
                if (drop != null && drop.getType() != Material.AIR) {
                    getWorld().dropItemNaturally(location, drop);
                }
            }
        }
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
            Bukkit.broadcastMessage(event.getDeathMessage());
        }
        setStatistic(Statistic.DEATHS, getStatistic(Statistic.DEATHS) + 1);
        if (killer != null) {
            killer.setStatistic(Statistic.PLAYER_KILLS, killer.getStatistic(Statistic.PLAYER_KILLS) + 1);
        }
        show("[died]");
    }

    public void clearKiller() {
        killer = null;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    // Player

    @Override
    public void sendMessage(String message) {
        if (online) {
            show(message);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name == null ? this.name : name;
    }

    @Override
    public String getPlayerListName() {
        return listName;
    }

    @Override
    public void setPlayerListName(String name) {
        listName = name == null ? this.name : name;
    }

    @Override
    public void setCompassTarget(Location loc) {
        compassTarget = loc;
    }

    @Override
    public Location getCompassTarget() {
        return compassTarget != null ? compassTarget : getWorld().getSpawnLocation();
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public void sendRawMessage(String message) {
        sendMessage(message);
    }

    @Override
    public void kickPlayer(String message) {
        if (!online) {
            return;
        }
        PlayerKickEvent event = new PlayerKickEvent(this, message, ChatColor.YELLOW + name + " left the game");
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        show("[kicked] " + event.getReason());
        quit();
    }

    @Override
    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    @Override
    public boolean isSprinting() {
        return sprinting;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    @Override
    public void saveData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("[sound] " + sound + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public void playSound(Location location, String sound, float volume, float pitch) {
    }

    @Override
    public void playEffect(Location loc, Effect effect, int data) {
        show("[effect] " + effect + " at " + at(loc));
    }

    @Override
    public void playEffect(org.bukkit.EntityEffect type) {
        show("[effect] " + type);
    }

    /** A place as the effect and particle lines print it. */
    private static String at(Location location) {
        return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
    }

    @Override
    public void sendBlockChange(Location loc, Material material, byte data) {
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
    }

    @Override
    public long getPlayerTime() {
        return playerTime;
    }

    @Override
    public void resetPlayerTime() {
        playerTime = 0;
    }

    @Override
    public void giveExp(int amount) {
        totalExperience += amount;
    }

    @Override
    public void giveExpLevels(int amount) {
        level += amount;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void setTotalExperience(int exp) {
        totalExperience = exp;
    }

    @Override
    public float getExhaustion() {
        return exhaustion;
    }

    @Override
    public void setExhaustion(float value) {
        exhaustion = value;
    }

    @Override
    public float getSaturation() {
        return saturation;
    }

    @Override
    public void setSaturation(float value) {
        saturation = value;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public Location getBedSpawnLocation() {
        return bedSpawn;
    }

    @Override
    public void setBedSpawnLocation(Location location) {
        bedSpawn = location;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    @Override
    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        hidePlayer(player);
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        showPlayer(player);
    }

    @Override
    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    @Override
    public void setFlySpeed(float value) {
        flySpeed = value;
    }

    @Override
    public void setWalkSpeed(float value) {
        walkSpeed = value;
    }

    @Override
    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public float getWalkSpeed() {
        return walkSpeed;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public boolean isHealthScaled() {
        return healthScaled;
    }

    @Override
    public void setHealthScaled(boolean scale) {
        healthScaled = scale;
    }

    @Override
    public void setHealthScale(double scale) {
        healthScale = scale;
        healthScaled = true;
    }

    @Override
    public double getHealthScale() {
        return healthScale;
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        sendTitle(title, subtitle, 10, 70, 20);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("[title] " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    @Override
    public void sendTitle(org.github.paperspigot.Title title) {
        sendTitle(title.getTitle(), title.getSubtitle(), title.getFadeIn(), title.getStay(), title.getFadeOut());
    }

    @Override
    public void resetTitle() {
    }

    @Override
    public void setPlayerListHeaderFooter(String header, String footer) {
        show("[tab] " + (header == null ? "" : header) + " | " + (footer == null ? "" : footer));
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count) {
        show("[particle] " + particle + " x" + count + " at " + at(location));
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
    }

    @Override
    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    @Override
    public void setStatistic(Statistic statistic, int newValue) {
        statistics.put(statistic, newValue);
    }

    @Override
    public String getLocale() {
        return "ru_ru";
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        show("[plugin message " + channel + "] " + describe(message));
    }

    @Override
    public Set<String> getListeningPluginChannels() {
        return ((StandinMessenger) Bukkit.getMessenger()).getIncomingChannels();
    }

    // HumanEntity

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public org.bukkit.inventory.EntityEquipment getEquipment() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        InventoryView next = new StandinInventory.View(inventory, this.inventory, this);
        openInventory(next);
        return view == next ? next : null;
    }

    @Override
    public void openInventory(InventoryView inventory) {
        if (view.getTopInventory() != crafting) {
            closeInventory(InventoryCloseEvent.Reason.OPEN_NEW);
        }
        InventoryOpenEvent event = new InventoryOpenEvent(inventory);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        view = inventory;
        if (inventory.getTopInventory() instanceof StandinInventory) {
            ((StandinInventory) inventory.getTopInventory()).viewers.add(this);
        }
        show("[inventory] " + StandinInventory.describe(inventory.getTopInventory()));
    }

    @Override
    public void closeInventory() {
        closeInventory(InventoryCloseEvent.Reason.PLUGIN);
    }

    /** Closes what is open, for that reason (the console's `close` is the player's own). */
    public void closeInventory(InventoryCloseEvent.Reason reason) {
        InventoryView closing = view;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closing, reason));
        if (closing.getTopInventory() instanceof StandinInventory) {
            ((StandinInventory) closing.getTopInventory()).viewers.remove(this);
        }
        if (view == closing) {
            view = new StandinInventory.View(crafting, inventory, this);
        }
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item == null ? new ItemStack(Material.AIR) : item;
    }

    @Override
    public boolean isSleeping() {
        return false;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == gameMode) {
            return;
        }
        org.bukkit.event.player.PlayerGameModeChangeEvent event = new org.bukkit.event.player.PlayerGameModeChangeEvent(this, mode);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            gameMode = mode;
        }
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public int getExpToLevel() {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    @Override
    public boolean teleport(Location location, TeleportCause cause) {
        if (dead) {
            return false;
        }
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), location.clone(), cause);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        if (view.getTopInventory() != crafting) {
            closeInventory(InventoryCloseEvent.Reason.TELEPORT);
        }
        this.location = event.getTo().clone();
        return true;
    }

    // OfflinePlayer

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isBanned() {
        return false;
    }

    /** The stand-in server keeps no ban list of its own. */
    @Override
    public void setBanned(boolean banned) {
    }

    @Override
    public boolean isWhitelisted() {
        return false;
    }

    @Override
    public void setWhitelisted(boolean value) {
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public long getFirstPlayed() {
        return firstPlayed;
    }

    @Override
    public long getLastPlayed() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean hasPlayedBefore() {
        return true;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("UUID", uuid.toString());
        return result;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + '}';
    }

    /** A player who is not on the server and has not been this session. */
    public static final class Offline implements OfflinePlayer {
        private final String name;
        private final UUID uuid;

        public Offline(String name) {
            this.name = name;
            this.uuid = offlineUuid(name);
        }

        public Offline(UUID uuid) {
            this.name = null;
            this.uuid = uuid;
        }

        @Override
        public boolean isOnline() {
            return false;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public UUID getUniqueId() {
            return uuid;
        }

        @Override
        public boolean isBanned() {
            return false;
        }

        @Override
        public void setBanned(boolean banned) {
        }

        @Override
        public boolean isWhitelisted() {
            return false;
        }

        @Override
        public void setWhitelisted(boolean value) {
        }

        @Override
        public Player getPlayer() {
            return null;
        }

        @Override
        public long getFirstPlayed() {
            return 0;
        }

        @Override
        public long getLastPlayed() {
            return 0;
        }

        @Override
        public boolean hasPlayedBefore() {
            return false;
        }

        @Override
        public Location getBedSpawnLocation() {
            return null;
        }

        @Override
        public boolean isOp() {
            return false;
        }

        @Override
        public void setOp(boolean value) {
        }

        @Override
        public Map<String, Object> serialize() {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("UUID", uuid.toString());
            return result;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).getUniqueId());
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }
    }
}
