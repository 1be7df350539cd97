// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Team;

/**
 * The stand-in server's console: starts the server with the named plug-in folders, then takes one typed action a
 * line (see README). Tests use {@link #test}, {@link #run} and {@link #stop}.
 */
public final class Console {
    static final String USAGE = "Actions: join NAME [ip] | quit NAME | NAME: text | /command | op NAME | deop NAME | perm NAME node [false]"
            + " | gamemode NAME MODE | give NAME MATERIAL [amount] | hold NAME MATERIAL [amount] | wear NAME | money NAME [AMOUNT]"
            + " | set WORLD X Y Z MATERIAL[:data] | sign WORLD X Y Z line1|line2|line3|line4 | break NAME X Y Z | place NAME X Y Z MATERIAL | interact NAME left|right [X Y Z] | interact NAME right ENTITY"
            + " | move NAME X Y Z [WORLD] | teleport NAME X Y Z [WORLD] | click NAME SLOT [left|right|shift|middle] | drag NAME SLOT... | close NAME"
            + " | damage VICTIM AMOUNT [ATTACKER|CAUSE] | kill NAME [KILLER] | respawn NAME | spawn TYPE X Y Z [WORLD]"
            + " | chatformat FORMAT | drop NAME | splash NAME X Y Z"
            + " | shoot NAME [TARGET | X Y Z] | sneak NAME on|off | effect NAME TYPE AMPLIFIER | consume NAME | pickup NAME | craft NAME MATERIAL | played NAME MINUTES | stat NAME STATISTIC VALUE"
            + " | piston X Y Z extend|retract [WORLD] | pluginmsg NAME CHANNEL PART... | tab NAME TEXT | packet NAME SPAWN_ENTITY_LIVING|ENTITY_METADATA NAME_TEXT | vk PEER text... | tablist NAME"
            + " | pvp start ATTACKER DEFENDER SECONDS | pvp update DAMAGER|- DAMAGED|- SECONDS | pvp stop NAME"
            + " | tick [N] | show NAME | entities [WORLD] | disable PLUGIN | stop";
    private static volatile boolean stopRequested;
    /** The stand-in VK API server, on this machine (the parts' VK settings point there). */
    static final int VK_PORT = 8095;
    private static standin.vk.VkServer vk;
    private final CraftServer server;

    private Console(File root, File runFolder, List<String> parts) throws IOException {
        stopRequested = false;
        server = new CraftServer(runFolder);
        vk = standin.vk.VkServer.start(VK_PORT, Out::line);
        server.getPluginManager().loadAndEnable(root, parts);
        server.getScheduler().runDue();
    }

    public static void main(String[] args) throws IOException {
        File root = findRoot();
        String run = System.getProperty("standin.run");
        Console console = new Console(root, run != null ? new File(run) : new File(root, "run"), List.of(args));
        Out.line("[INFO] Done. Type an action a line; 'stop' ends.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stopRequested && (line = in.readLine()) != null) {
            console.act(line);
        }
        console.stop();
        // as the real server does once stopped: threads a plug-in left running do not keep the process alive
        System.exit(0);
    }

    /** Starts a server with these part folders in a fresh run folder under the calling module's target/. */
    public static Console test(String... parts) {
        return test(Map.of(), parts);
    }

    /** The same, with files (path under plugins/ to text) written before the plug-ins load. */
    public static Console test(Map<String, String> files, String... parts) {
        try {
            Path run = Path.of("target", "standin-run");
            if (Files.exists(run)) {
                try (Stream<Path> walk = Files.walk(run)) {
                    walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            for (Map.Entry<String, String> file : files.entrySet()) {
                Path path = run.resolve("plugins").resolve(file.getKey());
                Files.createDirectories(path.getParent());
                Files.writeString(path, file.getValue());
            }
            Out.startCapture();
            return new Console(findRoot(), run.toFile(), List.of(parts));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Acts on each typed line and gives back what was printed meanwhile (and since the last call). */
    public String run(String... lines) {
        for (String line : lines) {
            act(line);
        }
        return Out.takeCapture();
    }

    public void stop() {
        server.getPluginManager().disablePlugins();
        Out.line("[INFO] Stopped.");
    }

    public static void requestStop() {
        stopRequested = true;
    }

    static File findRoot() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !(new File(dir, "stubs").isDirectory() && new File(dir, "pom.xml").isFile())) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new IllegalStateException("Run inside the project: no folder above holds stubs/ and pom.xml");
        }
        return dir;
    }

    /** Carries out one typed line; a mistake prints a usage line and the console goes on. */
    public void act(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        try {
            if (line.startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            } else if (line.matches("[^\\s:]+: .*")) {
                int colon = line.indexOf(": ");
                player(line.substring(0, colon)).chat(line.substring(colon + 2));
            } else {
                action(line.split("\\s+"));
            }
        } catch (UsageException ex) {
            Out.line("[console] " + ex.getMessage());
        } catch (Throwable ex) {
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            Out.line("[SEVERE] " + trace.toString().trim());
        }
        server.getScheduler().runDue();
    }

    private static final class UsageException extends RuntimeException {
        UsageException(String message) {
            super(message);
        }
    }

    private static void need(String[] a, int count) {
        if (a.length < count) {
            throw new UsageException("Too few words for '" + a[0] + "'. " + USAGE);
        }
    }

    private void action(String[] a) throws ReflectiveOperationException {
        switch (a[0]) {
            case "join":
                need(a, 2);
                join(a[1], a.length > 2 ? a[2] : "127.0.0.1");
                break;
            case "quit":
                need(a, 2);
                player(a[1]).quit();
                break;
            case "op":
                need(a, 2);
                server.getOfflinePlayer(a[1]).setOp(true);
                Out.line("[console] " + a[1] + " is op");
                break;
            case "deop":
                need(a, 2);
                server.getOfflinePlayer(a[1]).setOp(false);
                Out.line("[console] " + a[1] + " is no longer op");
                break;
            case "perm":
                need(a, 3);
                player(a[1]).getSetPermissions().put(a[2].toLowerCase(), a.length < 4 || Boolean.parseBoolean(a[3]));
                break;
            case "gamemode":
                need(a, 3);
                player(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
                break;
            case "give":
                need(a, 3);
                player(a[1]).getInventory().addItem(item(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1));
                break;
            case "shoot":
                need(a, 2);
                shoot(player(a[1]), a.length > 4 ? new Location(player(a[1]).getWorld(), d(a[2]), d(a[3]), d(a[4]))
                        : a.length > 2 ? entity(a[2]).getLocation().add(0, 1, 0) : null);
                break;
            case "wear":
                need(a, 2);
                wear(player(a[1]));
                break;
            case "hold":
                need(a, 3);
                player(a[1]).getInventory().setItemInMainHand(item(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1));
                break;
            case "money":
                need(a, 2);
                money(a[1], a.length > 2 ? a[2] : null);
                break;
            case "set":
                need(a, 6);
                Block block = world(a[1]).getBlockAt(i(a[2]), i(a[3]), i(a[4]));
                block.setType(material(a[5]));
                if (a[5].contains(":")) {
                    block.setData(Byte.parseByte(a[5].split(":")[1]));
                }
                break;
            case "sign":
                need(a, 6);
                sign(world(a[1]).getBlockAt(i(a[2]), i(a[3]), i(a[4])), String.join(" ", List.of(a).subList(5, a.length)).split("\\|", -1));
                break;
            case "break":
                need(a, 5);
                breakBlock(player(a[1]), player(a[1]).getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4])));
                break;
            case "place":
                need(a, 6);
                place(player(a[1]), player(a[1]).getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4])), material(a[5]));
                break;
            case "interact":
                need(a, 3);
                if (a.length == 4) {
                    interactEntity(player(a[1]), a[2], entity(a[3]));
                    break;
                }
                interact(player(a[1]), a[2], a.length > 5 ? player(a[1]).getWorld().getBlockAt(i(a[3]), i(a[4]), i(a[5])) : null);
                break;
            case "piston":
                need(a, 5);
                piston(a);
                break;
            case "move":
            case "teleport":
                need(a, 5);
                moveOrTeleport(a);
                break;
            case "click":
                need(a, 3);
                click(player(a[1]), i(a[2]), a.length > 3 ? a[3] : "left");
                break;
            case "drag":
                need(a, 3);
                drag(player(a[1]), java.util.Arrays.copyOfRange(a, 2, a.length));
                break;
            case "close":
                need(a, 2);
                player(a[1]).closeInventory(org.bukkit.event.inventory.InventoryCloseEvent.Reason.PLAYER);
                break;
            case "sneak":
                need(a, 3);
                if (!a[2].equalsIgnoreCase("on") && !a[2].equalsIgnoreCase("off")) {
                    throw new UsageException("sneak takes on or off");
                }
                player(a[1]).setSneaking(a[2].equalsIgnoreCase("on"));
                break;
            case "effect":
                need(a, 4);
                PotionEffectType effect = PotionEffectType.getByName(a[2]);
                if (effect == null) {
                    throw new UsageException("no potion effect " + a[2]);
                }
                player(a[1]).addPotionEffect(new PotionEffect(effect, Integer.MAX_VALUE, i(a[3])), true);
                break;
            case "consume":
                need(a, 2);
                consume(player(a[1]));
                break;
            case "pickup":
                need(a, 2);
                pickup(player(a[1]));
                break;
            case "chatformat":
                need(a, 2);
                server.chatFormat = String.join(" ", List.of(a).subList(1, a.length));
                break;
            case "drop":
                need(a, 2);
                drop(player(a[1]));
                break;
            case "splash":
                need(a, 5);
                splash(player(a[1]), new Location(player(a[1]).getWorld(), d(a[2]), d(a[3]), d(a[4])));
                break;
            case "craft":
                need(a, 3);
                craft(player(a[1]), Material.valueOf(a[2].toUpperCase()));
                break;
            case "played":
                need(a, 3);
                player(a[1]).firstPlayed = System.currentTimeMillis() - i(a[2]) * 60000L;
                break;
            case "stat":
                need(a, 4);
                player(a[1]).setStatistic(Statistic.valueOf(a[2].toUpperCase()), i(a[3]));
                break;
            case "damage":
                need(a, 3);
                if (entity(a[1]) instanceof StandinEntity.HangingEntity) {
                    damageHanging((StandinEntity.HangingEntity) entity(a[1]), d(a[2]), a.length > 3 ? a[3] : null);
                    break;
                }
                damage(living(a[1]), d(a[2]), a.length > 3 ? a[3] : null);
                break;
            case "kill":
                need(a, 2);
                kill(a);
                break;
            case "respawn":
                need(a, 2);
                player(a[1]).respawn();
                break;
            case "spawn":
                need(a, 5);
                World world = a.length > 5 ? world(a[5]) : server.getWorlds().get(0);
                Entity spawned = world.spawnEntity(new Location(world, d(a[2]), d(a[3]), d(a[4])), EntityType.valueOf(a[1].toUpperCase()));
                Out.line(spawned.isDead() ? "[console] spawn of " + spawned.getType() + " cancelled" : "[console] spawned " + spawned.getType() + " id " + spawned.getEntityId());
                break;
            case "tab":
                need(a, 3);
                String text = String.join(" ", List.of(a).subList(2, a.length));
                Plugin protocolLib = server.getPluginManager().getPlugin("ProtocolLib");
                if (protocolLib != null && (Boolean) protocolLib.getClass().getMethod("receiveTabComplete", Player.class, String.class)
                        .invoke(protocolLib, player(a[1]), text)) {
                    Out.line("[" + a[1] + "] [tab] packet cancelled");
                    break;
                }
                List<String> completions = new ArrayList<>();
                List<String> fromCommand = text.startsWith("/") ? server.getCommandMap().tabComplete(player(a[1]), text.substring(1)) : null;
                if (fromCommand != null) {
                    completions.addAll(fromCommand);
                }
                TabCompleteEvent tabEvent = new TabCompleteEvent(player(a[1]), text, completions);
                server.getPluginManager().callEvent(tabEvent);
                Out.line("[" + a[1] + "] [tab] " + (tabEvent.isCancelled() ? "cancelled" : String.join(", ", completions)));
                break;
            case "packet":
                need(a, 4);
                Plugin protocol = server.getPluginManager().getPlugin("ProtocolLib");
                if (protocol == null) {
                    throw new UsageException("No plug-in named ProtocolLib");
                }
                Object sent = protocol.getClass().getMethod("sendEntityName", Player.class, String.class, String.class)
                        .invoke(protocol, player(a[1]), a[2], String.join(" ", List.of(a).subList(3, a.length)));
                Out.line("[" + a[1] + "] [packet] " + a[2].toUpperCase() + " name: " + (sent == null ? "cancelled" : sent));
                break;
            case "vk":
                need(a, 3);
                vk.write(i(a[1]), String.join(" ", List.of(a).subList(2, a.length)));
                break;
            case "tablist":
                need(a, 2);
                List<String> entries = new ArrayList<>();
                server.getOnlinePlayers().forEach(online -> entries.add(online.getName()));
                Plugin packets = server.getPluginManager().getPlugin("ProtocolLib");
                if (packets != null) {
                    entries.addAll((List<String>) packets.getClass().getMethod("tabList", Player.class).invoke(packets, player(a[1])));
                }
                Out.line("[" + a[1] + "] [tablist] " + String.join(", ", entries));
                break;
            case "pluginmsg":
                need(a, 3);
                pluginMessage(player(a[1]), a[2], List.of(a).subList(3, a.length));
                break;
            case "pvp":
                need(a, 3);
                pvp(a);
                break;
            case "tick":
                int ticks = a.length > 1 ? i(a[1]) : 1;
                for (int t = 0; t < ticks && !stopRequested; t++) {
                    server.tick();
                }
                break;
            case "show":
                need(a, 2);
                show(entity(a[1]));
                break;
            case "entities":
                for (Entity entity : (a.length > 1 ? world(a[1]) : server.getWorlds().get(0)).getEntities()) {
                    if (!(entity instanceof Player)) {
                        show(entity);
                    }
                }
                break;
            case "disable":
                need(a, 2);
                Plugin plugin = server.getPluginManager().getPlugin(a[1]);
                if (plugin == null) {
                    throw new UsageException("No plug-in named " + a[1]);
                }
                server.getPluginManager().disablePlugin(plugin);
                break;
            case "stop":
                requestStop();
                break;
            default:
                throw new UsageException("Unknown action '" + a[0] + "'. " + USAGE);
        }
    }

    private static int i(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            throw new UsageException("Not a whole number: " + s);
        }
    }

    private static double d(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            throw new UsageException("Not a number: " + s);
        }
    }

    private World world(String name) {
        return server.worldOrCreate(name);
    }

    private static Material material(String name) {
        Material material = Material.matchMaterial(name.split(":")[0]);
        if (material == null) {
            throw new UsageException("Unknown material " + name);
        }
        return material;
    }

    private static void sign(Block block, String[] lines) {
        if (!(block.getState() instanceof Sign)) {
            throw new UsageException("No sign at " + block.getX() + " " + block.getY() + " " + block.getZ());
        }
        Sign sign = (Sign) block.getState();
        for (int n = 0; n < 4; n++) {
            sign.setLine(n, n < lines.length ? lines[n] : "");
        }
        sign.update();
    }

    private static ItemStack item(String name, int amount) {
        String[] parts = name.split(":");
        return new ItemStack(material(parts[0]), amount, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
    }

    private StandinPlayer player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new UsageException("No player " + name + " online");
        }
        return (StandinPlayer) player;
    }

    private Entity entity(String nameOrId) {
        Player player = server.getPlayerExact(nameOrId);
        if (player != null) {
            return player;
        }
        Entity entity = nameOrId.matches("\\d+") ? StandinEntity.byId(Integer.parseInt(nameOrId)) : null;
        if (entity == null) {
            throw new UsageException("No player or entity " + nameOrId);
        }
        return entity;
    }

    private LivingEntity living(String nameOrId) {
        Entity entity = entity(nameOrId);
        if (!(entity instanceof LivingEntity)) {
            throw new UsageException(nameOrId + " is not alive");
        }
        return (LivingEntity) entity;
    }

    private void join(String name, String ip) {
        if (server.getPlayerExact(name) != null) {
            throw new UsageException(name + " is already online");
        }
        StandinPlayer player = server.getKnownPlayers().get(StandinPlayer.offlineUuid(name));
        if (player == null) {
            player = new StandinPlayer(name, server.getWorlds().get(0).getSpawnLocation(), new InetSocketAddress(ip, 50000));
        }
        PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", player.getAddress().getAddress());
        server.getPluginManager().callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            Out.line("[" + name + "] [disconnected] " + login.getKickMessage());
            return;
        }
        player.setOnline(true);
        server.addPlayer(player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        server.getPluginManager().callEvent(join);
        if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) {
            server.broadcastMessage(join.getJoinMessage());
        }
    }

    private void money(String name, String amount) throws ReflectiveOperationException {
        Object economy = ((StandinServices) server.getServicesManager()).providerNamed("net.milkbowl.vault.economy.Economy");
        if (economy == null) {
            throw new UsageException("No economy is registered");
        }
        OfflinePlayer player = server.getOfflinePlayer(name);
        double balance = (double) economy.getClass().getMethod("getBalance", OfflinePlayer.class).invoke(economy, player);
        if (amount != null) {
            double target = d(amount);
            if (target > balance) {
                economy.getClass().getMethod("depositPlayer", OfflinePlayer.class, double.class).invoke(economy, player, target - balance);
            } else if (target < balance) {
                economy.getClass().getMethod("withdrawPlayer", OfflinePlayer.class, double.class).invoke(economy, player, balance - target);
            }
            balance = (double) economy.getClass().getMethod("getBalance", OfflinePlayer.class).invoke(economy, player);
        }
        Out.line("[money] " + name + ": " + balance);
    }

    private void breakBlock(StandinPlayer player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        Material type = block.getType();
        block.setType(Material.AIR);
        if (event.isDropItems() && player.getGameMode() != GameMode.CREATIVE && type != Material.AIR) {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(type));
        }
    }

    private void place(StandinPlayer player, Block block, Material type) {
        BlockState replaced = block.getState();
        ItemStack hand = player.getInventory().getItemInMainHand();
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, replaced, block.getRelative(0, -1, 0), hand, player, true, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || !event.canBuild()) {
            replaced.update(true);
            return;
        }
        if (player.getGameMode() != GameMode.CREATIVE && hand.getType() == type) {
            hand.setAmount(hand.getAmount() - 1);
            player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
        }
    }

    private void interact(StandinPlayer player, String side, Block block) {
        boolean left = side.equalsIgnoreCase("left");
        if (!left && !side.equalsIgnoreCase("right")) {
            throw new UsageException("interact takes left or right");
        }
        Action action = block == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR) : (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
        ItemStack hand = player.getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand.getType() == Material.AIR ? null : hand, block, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        if (event.useItemInHand() == org.bukkit.event.Event.Result.DENY || block != null && event.useInteractedBlock() == org.bukkit.event.Event.Result.DENY) {
            Out.line("[console] interaction cancelled");
        }
    }

    private void consume(StandinPlayer player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (hand.getType() == Material.AIR) {
            throw new UsageException(player.getName() + " holds nothing");
        }
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, hand);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            hand.setAmount(hand.getAmount() - 1);
            player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
        }
    }

    /** The player picks up each dropped item within 1.5 blocks (item pickup event); one not cancelled goes to the inventory. */
    private void pickup(StandinPlayer player) {
        for (Entity entity : player.getNearbyEntities(1.5, 1.5, 1.5)) {
            if (entity instanceof Item && !entity.isDead()) {
                ItemStack stack = ((Item) entity).getItemStack();
                PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, (Item) entity, 0);
                server.getPluginManager().callEvent(event);
                if (event.isCancelled()) {
                    Out.line("[console] pickup of " + stack.getType() + " cancelled");
                    continue;
                }
                player.getInventory().addItem(stack);
                entity.remove();
                Out.line("[console] " + player.getName() + " picked up " + stack.getType() + " x" + stack.getAmount());
            }
        }
    }

    /** The player drops the held stack (drop item event); unless cancelled it leaves the hand and lies on the ground. */
    private void drop(StandinPlayer player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (hand.getType() == Material.AIR) {
            throw new UsageException(player.getName() + " holds nothing");
        }
        StandinEntity.ItemEntity item = new StandinEntity.ItemEntity(player.getLocation(), hand.clone());
        PlayerDropItemEvent event = new PlayerDropItemEvent(player, item);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            Out.line("[console] drop of " + hand.getType() + " cancelled");
            return;
        }
        player.getInventory().setItemInMainHand(null);
        item.spawnIn((StandinWorld) player.getWorld());
        Out.line("[console] " + player.getName() + " dropped " + hand.getType() + " x" + hand.getAmount());
    }

    /** The player throws the held splash potion to a point: the splash event with the living things within 4 blocks; unless cancelled, they get its effects. */
    private void splash(StandinPlayer player, Location to) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (hand.getType() != Material.SPLASH_POTION) {
            throw new UsageException(player.getName() + " holds no splash potion");
        }
        StandinEntity.PotionEntity potion = new StandinEntity.PotionEntity(to, player, hand);
        hand.setAmount(hand.getAmount() - 1);
        player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
        Map<LivingEntity, Double> affected = new java.util.LinkedHashMap<>();
        for (Entity entity : to.getWorld().getNearbyEntities(to, 4, 2, 4)) {
            if (entity instanceof LivingEntity && !entity.isDead()) {
                affected.put((LivingEntity) entity, 1.0);
            }
        }
        PotionSplashEvent event = new PotionSplashEvent(potion, affected);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            Out.line("[console] splash cancelled");
            return;
        }
        List<String> names = new ArrayList<>();
        for (LivingEntity entity : event.getAffectedEntities()) {
            entity.addPotionEffects(potion.getEffects());
            names.add(entity.getName());
        }
        Out.line("[console] potion splashed on " + String.join(", ", names));
    }

    /** The player takes MATERIAL from the result slot of a workbench (craft item event); it goes to the inventory unless cancelled. */
    private void craft(StandinPlayer player, Material type) {
        ItemStack result = new ItemStack(type);
        InventoryView view = player.openInventory(server.createInventory(player, InventoryType.WORKBENCH));
        if (view == null) {
            return;
        }
        view.setItem(0, result);
        CraftItemEvent event = new CraftItemEvent(() -> result.clone(), view, InventoryType.SlotType.RESULT, 0, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        server.getPluginManager().callEvent(event);
        view.getTopInventory().setItem(0, null);
        if (!event.isCancelled()) {
            player.getInventory().addItem(result);
        }
    }

    /** A right-click on an entity; one that goes through puts one of the held item in an empty item frame. */
    private void interactEntity(StandinPlayer player, String side, Entity entity) {
        if (!side.equalsIgnoreCase("right")) {
            throw new UsageException("an entity is clicked with right (left hits it: damage)");
        }
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (event.isCancelled() || !(entity instanceof StandinEntity.Frame) || ((StandinEntity.Frame) entity).item != null || hand.getType() == Material.AIR) {
            return;
        }
        ItemStack one = hand.clone();
        one.setAmount(1);
        ((StandinEntity.Frame) entity).item = one;
        hand.setAmount(hand.getAmount() - 1);
        player.getInventory().setItemInMainHand(hand.getAmount() > 0 ? hand : null);
    }

    /** A piston at X Y Z is powered: its extend (or retract) event; the blocks stay where they are. */
    private void piston(String[] a) {
        World world = a.length > 5 ? world(a[5]) : server.getWorlds().get(0);
        Block block = world.getBlockAt(i(a[1]), i(a[2]), i(a[3]));
        BlockPistonEvent event;
        if (a[4].equalsIgnoreCase("extend")) {
            event = new BlockPistonExtendEvent(block, new ArrayList<>(), BlockFace.UP);
        } else if (a[4].equalsIgnoreCase("retract")) {
            event = new BlockPistonRetractEvent(block, new ArrayList<>(), BlockFace.UP);
        } else {
            throw new UsageException("piston takes extend or retract");
        }
        server.getPluginManager().callEvent(event);
        Out.line("[console] piston " + (event.isCancelled() ? "stopped" : "moved"));
    }

    private void moveOrTeleport(String[] a) {
        Entity entity = entity(a[1]);
        Location from = entity.getLocation();
        World world = a.length > 5 ? world(a[5]) : from.getWorld();
        Location to = new Location(world, d(a[2]), d(a[3]), d(a[4]), from.getYaw(), from.getPitch());
        if (a[0].equals("teleport") || !(entity instanceof StandinPlayer)) {
            entity.teleport(to, TeleportCause.COMMAND);
            return;
        }
        StandinPlayer player = (StandinPlayer) entity;
        PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            player.location = event.getTo().clone();
        }
    }

    private void click(StandinPlayer player, int rawSlot, String how) {
        InventoryView view = player.getOpenInventory();
        if (rawSlot < 0 || rawSlot >= view.countSlots()) {
            throw new UsageException("No slot " + rawSlot + " in the open view (0-" + (view.countSlots() - 1) + ")");
        }
        ClickType click = how.equalsIgnoreCase("right") ? ClickType.RIGHT : how.equalsIgnoreCase("shift") ? ClickType.SHIFT_LEFT
                : how.equalsIgnoreCase("middle") ? ClickType.MIDDLE : ClickType.LEFT;
        ItemStack current = view.getItem(rawSlot);
        ItemStack cursor = player.getItemOnCursor();
        boolean slotEmpty = current == null || current.getType() == Material.AIR;
        boolean cursorEmpty = cursor.getType() == Material.AIR;
        InventoryAction action;
        if (click.isShiftClick()) {
            action = slotEmpty ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
        } else if (cursorEmpty) {
            action = slotEmpty ? InventoryAction.NOTHING : click == ClickType.RIGHT ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
        } else if (slotEmpty) {
            action = click == ClickType.RIGHT ? InventoryAction.PLACE_ONE : InventoryAction.PLACE_ALL;
        } else {
            action = InventoryAction.SWAP_WITH_CURSOR;
        }
        boolean top = rawSlot < view.getTopInventory().getSize();
        InventoryType.SlotType slotType = !top && view.convertSlot(rawSlot) < 9 ? InventoryType.SlotType.QUICKBAR : InventoryType.SlotType.CONTAINER;
        InventoryClickEvent event = new InventoryClickEvent(view, slotType, rawSlot, click, action);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || player.getOpenInventory() != view) {
            return;
        }
        current = view.getItem(rawSlot);
        cursor = player.getItemOnCursor();
        switch (action) {
            case PICKUP_ALL:
                player.setItemOnCursor(current);
                view.setItem(rawSlot, null);
                break;
            case PICKUP_HALF:
                ItemStack half = current.clone();
                half.setAmount((current.getAmount() + 1) / 2);
                current.setAmount(current.getAmount() - half.getAmount());
                player.setItemOnCursor(half);
                view.setItem(rawSlot, current.getAmount() > 0 ? current : null);
                break;
            case PLACE_ALL:
                view.setItem(rawSlot, cursor);
                player.setItemOnCursor(null);
                break;
            case PLACE_ONE:
                ItemStack one = cursor.clone();
                one.setAmount(1);
                cursor.setAmount(cursor.getAmount() - 1);
                view.setItem(rawSlot, one);
                player.setItemOnCursor(cursor.getAmount() > 0 ? cursor : null);
                break;
            case SWAP_WITH_CURSOR:
                view.setItem(rawSlot, cursor);
                player.setItemOnCursor(current);
                break;
            case MOVE_TO_OTHER_INVENTORY:
                Inventory other = top ? view.getBottomInventory() : view.getTopInventory();
                view.setItem(rawSlot, null);
                for (ItemStack rest : other.addItem(current).values()) {
                    view.setItem(rawSlot, rest);
                }
                break;
            default:
                break;
        }
    }

    /** A left drag of the item on the cursor over empty raw slots: each gets an even share, the rest stays on the cursor. */
    private void drag(StandinPlayer player, String[] slots) {
        InventoryView view = player.getOpenInventory();
        ItemStack cursor = player.getItemOnCursor();
        if (cursor.getAmount() < slots.length || cursor.getType() == Material.AIR) {
            throw new UsageException("drag needs an item on the cursor for each slot");
        }
        Map<Integer, ItemStack> added = new HashMap<>();
        for (String slot : slots) {
            int rawSlot = i(slot);
            if (rawSlot < 0 || rawSlot >= view.countSlots() || view.getItem(rawSlot).getType() != Material.AIR) {
                throw new UsageException("No empty slot " + rawSlot + " in the open view (0-" + (view.countSlots() - 1) + ")");
            }
            ItemStack share = cursor.clone();
            share.setAmount(cursor.getAmount() / slots.length);
            added.put(rawSlot, share);
        }
        ItemStack rest = cursor.clone();
        rest.setAmount(cursor.getAmount() - cursor.getAmount() / slots.length * added.size());
        InventoryDragEvent event = new InventoryDragEvent(view, rest.getAmount() > 0 ? rest : null, cursor, false, added);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled() || player.getOpenInventory() != view) {
            Out.line("[console] drag stopped");
            return;
        }
        added.forEach(view::setItem);
        player.setItemOnCursor(rest.getAmount() > 0 ? rest : null);
        Out.line("[console] drag done");
    }

    /** The player puts on the armour pieces from the inventory (helmet, chestplate, leggings, boots). */
    private static void wear(StandinPlayer player) {
        String[] kinds = {"_BOOTS", "_LEGGINGS", "_CHESTPLATE", "_HELMET"};
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            for (int k = 0; k < kinds.length && item != null; k++) {
                if (item.getType().name().endsWith(kinds[k]) && player.getInventory().getItem(36 + k) == null) {
                    player.getInventory().setItem(36 + k, item);
                    player.getInventory().setItem(slot, null);
                    break;
                }
            }
        }
    }

    private void damage(LivingEntity victim, double amount, String by) {
        if (by != null && by.matches("[A-Z_]+")) {
            try {
                ((StandinEntity.Living) victim).damage(amount, EntityDamageEvent.DamageCause.valueOf(by));
                return;
            } catch (IllegalArgumentException ex) {
                throw new UsageException("Unknown damage cause " + by);
            }
        }
        victim.damage(amount, by == null ? null : entity(by));
    }

    private void damageHanging(StandinEntity.HangingEntity hanging, double amount, String by) {
        if (by != null && by.matches("[A-Z_]+")) {
            try {
                hanging.damage(amount, null, EntityDamageEvent.DamageCause.valueOf(by));
                return;
            } catch (IllegalArgumentException ex) {
                throw new UsageException("Unknown damage cause " + by);
            }
        }
        hanging.damage(amount, by == null ? null : entity(by), by == null ? EntityDamageEvent.DamageCause.CUSTOM : EntityDamageEvent.DamageCause.ENTITY_ATTACK);
    }

    /** A plug-in message coming in on the player's connection: whole numbers are written as ints, other parts as UTF strings. */
    private void pluginMessage(Player player, String channel, List<String> parts) {
        com.google.common.io.ByteArrayDataOutput out = com.google.common.io.ByteStreams.newDataOutput();
        for (String part : parts) {
            if (part.matches("-?\\d+")) {
                out.writeInt(Integer.parseInt(part));
            } else {
                out.writeUTF(part);
            }
        }
        ((StandinMessenger) server.getMessenger()).deliver(channel, player, out.toByteArray());
    }

    /** Fires the AntiRelog stand-in's combat events (loaded from that plug-in, so its listeners get them). */
    private void pvp(String[] a) throws ReflectiveOperationException {
        Plugin antiRelog = server.getPluginManager().getPlugin("AntiRelog");
        if (antiRelog == null) {
            throw new UsageException("AntiRelog is not loaded");
        }
        String name = a[1].equals("start") ? "PvpStarted" : a[1].equals("update") ? "PvpTimeUpdate" : a[1].equals("stop") ? "PvpStopped" : null;
        if (name == null || (name.equals("PvpStopped") ? a.length != 3 : a.length != 5)) {
            throw new UsageException(USAGE);
        }
        Class<?> type = Class.forName("ru.leymooo.antirelog.event." + name + "Event", true, antiRelog.getClass().getClassLoader());
        Object event = name.equals("PvpStopped") ? type.getConstructor(Player.class).newInstance(player(a[2]))
                : type.getConstructor(Player.class, Player.class, int.class).newInstance(
                        a[2].equals("-") ? null : player(a[2]), a[3].equals("-") ? null : player(a[3]), i(a[4]));
        server.getPluginManager().callEvent((org.bukkit.event.Event) event);
    }

    private void kill(String[] a) {
        Entity entity = entity(a[1]);
        if (!(entity instanceof LivingEntity)) {
            entity.remove();
            return;
        }
        if (entity instanceof StandinPlayer) {
            StandinPlayer player = (StandinPlayer) entity;
            player.clearKiller();
            if (a.length > 2) {
                player.setKiller(server.getPlayerExact(a[2]));
            }
        }
        ((LivingEntity) entity).setHealth(0);
    }

    /**
     * The player, holding a bow, shoots one of their arrows from the eyes toward the point (or where they look):
     * the shoot-bow event decides the projectile, which then flies on the ticks.
     */
    private void shoot(Player player, Location target) {
        ItemStack bow = player.getInventory().getItemInMainHand();
        int slot = player.getInventory().first(Material.ARROW);
        if (bow.getType() != Material.BOW || slot < 0) {
            throw new UsageException(player.getName() + " needs a bow in hand and an arrow");
        }
        ItemStack one = player.getInventory().getItem(slot).clone();
        one.setAmount(1);
        Location eye = player.getEyeLocation();
        StandinEntity.ArrowEntity arrow = new StandinEntity.ArrowEntity(eye, player);
        arrow.setVelocity((target == null ? eye.getDirection() : target.toVector().subtract(eye.toVector()).normalize()).multiply(3));
        org.bukkit.event.entity.EntityShootBowEvent event = new org.bukkit.event.entity.EntityShootBowEvent(player, bow, one, arrow, 1);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            Out.line("[console] shot cancelled");
            return;
        }
        player.getInventory().removeItem(one);
        Entity projectile = event.getProjectile();
        if (projectile instanceof StandinEntity && !projectile.isDead() && !((StandinWorld) eye.getWorld()).entities.contains(projectile)) {
            ((StandinEntity) projectile).spawnIn((StandinWorld) eye.getWorld());
        }
        Out.line("[console] " + player.getName() + " shot " + projectile.getType() + " id " + projectile.getEntityId());
    }

    private void show(Entity entity) {
        Location at = entity.getLocation();
        String where = at.getWorld().getName() + " " + at.getX() + " " + at.getY() + " " + at.getZ();
        if (!(entity instanceof StandinPlayer)) {
            Out.line("[show] " + entity.getType() + " id " + entity.getEntityId() + " at " + where
                    + (entity instanceof LivingEntity ? " health " + ((LivingEntity) entity).getHealth() : "")
                    + (entity.getCustomName() != null ? " name \"" + entity.getCustomName() + "\"" : "")
                    + (entity instanceof StandinEntity.Frame && ((StandinEntity.Frame) entity).item != null ? " holds " + StandinInventory.item(((StandinEntity.Frame) entity).item) : ""));
            return;
        }
        StandinPlayer player = (StandinPlayer) entity;
        Out.line("[show] " + player.getName() + " at " + where + (player.isDead() ? " (dead)" : "") + " health " + player.getHealth()
                + "/" + player.getMaxHealth() + " food " + player.getFoodLevel() + " mode " + player.getGameMode()
                + " level " + player.getLevel() + (player.isOp() ? " op" : "")
                + (player.getVelocity().lengthSquared() > 0 ? " velocity " + player.getVelocity() : ""));
        if (!player.getActivePotionEffects().isEmpty()) {
            Out.line("[show] effects: " + player.getActivePotionEffects());
        }
        if (player.getHandle().getAbsorptionHearts() > 0) {
            Out.line("[show] absorption: " + player.getHandle().getAbsorptionHearts());
        }
        Out.line("[show] hand: " + StandinInventory.item(player.getInventory().getItemInMainHand())
                + (player.getInventory().getItemInOffHand().getType() != Material.AIR ? " off-hand: " + StandinInventory.item(player.getInventory().getItemInOffHand()) : ""));
        Out.line("[show] inventory: " + StandinInventory.describe(player.getInventory()));
        InventoryView view = player.getOpenInventory();
        if (view.getType() != InventoryType.CRAFTING) {
            Out.line("[show] open: " + StandinInventory.describe(view.getTopInventory()));
        }
        if (player.getItemOnCursor().getType() != Material.AIR) {
            Out.line("[show] cursor: " + StandinInventory.item(player.getItemOnCursor()));
        }
        if (player.getScoreboard() instanceof StandinScoreboard && ((StandinScoreboard) player.getScoreboard()).describeSidebar() != null) {
            Out.line("[show] scoreboard: " + ((StandinScoreboard) player.getScoreboard()).describeSidebar());
        }
        Team team = player.getScoreboard().getEntryTeam(player.getName());
        if (team != null) {
            Out.line("[show] name tag: " + team.getPrefix() + player.getName() + team.getSuffix());
        }
    }
}
