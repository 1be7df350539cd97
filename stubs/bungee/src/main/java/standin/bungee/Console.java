// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.logging.Handler;
import java.util.stream.Stream;
import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in proxy's console: starts the proxy with the named part folders, then takes one typed action a line
 * (see README). Tests use {@link #test}, {@link #run} and {@link #stop}.
 */
public final class Console {
    public static final Handler LOG = Out.LOG;
    static final String USAGE = "Actions: join NAME [SERVER] [ip] | login NAME PROTOCOL | quit NAME | NAME: text | NAME: /command"
            + " | /command | perm NAME node [false] | ping [PROTOCOL] | connect NAME SERVER | kick NAME SERVER reason..."
            + " | click NAME SLOT | close NAME | vk PEER text... | tick [N] | show NAME | stop";
    private static volatile boolean stopRequested;
    private static BungeeCord proxy;
    /** The stand-in VK API server, on this machine (the parts' config points there). */
    static final int VK_PORT = 8095;
    private static standin.vk.VkServer vk;
    private final Sender consoleSender = new Sender("CONSOLE");

    private Console(File root, File runFolder, List<String> parts) throws IOException {
        stopRequested = false;
        forgetEarlierPlugins();
        proxy = new BungeeCord(runFolder, Stand.of(CommandSender.class, consoleSender));
        vk = standin.vk.VkServer.start(VK_PORT, Out::line);
        File jars = new File(runFolder, "jars");
        jars.mkdirs();
        for (File module : modulesToLoad(root, parts)) {
            pack(module, new File(jars, module.getName() + ".jar"));
        }
        proxy.getPluginManager().detectPlugins(jars);
        proxy.getPluginManager().loadPlugins();
        proxy.getPluginManager().enablePlugins();
        proxy.scheduler().runDue();
    }

    /** A proxy started again in the same JVM (tests) must not find the one before, nor the classes of its plug-ins. */
    private static void forgetEarlierPlugins() {
        try {
            java.lang.reflect.Field loaders = Class.forName("net.md_5.bungee.api.plugin.PluginClassloader").getDeclaredField("allLoaders");
            loaders.setAccessible(true);
            ((Set<?>) loaders.get(null)).clear();
            java.lang.reflect.Field instance = net.md_5.bungee.api.ProxyServer.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static void main(String[] args) throws IOException {
        File root = findRoot();
        String run = System.getProperty("standin.run");
        Console console = new Console(root, run != null ? new File(run) : new File(root, "run/proxy"), List.of(args));
        Out.line("[INFO] Done. Type an action a line; 'stop' ends.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stopRequested && (line = in.readLine()) != null) {
            console.act(line);
        }
        console.stop();
    }

    /** Starts a proxy with these part folders in a fresh run folder under the calling module's target/. */
    public static Console test(String... parts) {
        return test(Map.of(), parts);
    }

    /** The same, with files (path under plugins/ to text) written before the plug-ins load. */
    public static Console test(Map<String, String> files, String... parts) {
        try {
            Path run = Path.of("target", "standin-proxy");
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
        for (Plugin plugin : new ArrayList<>(proxy.getPluginManager().getPlugins())) {
            try {
                plugin.onDisable();
            } catch (Throwable ex) {
                Out.line("[SEVERE] " + plugin.getDescription().getName() + " failed to disable: " + ex);
            }
        }
        Out.line("[INFO] Stopped.");
    }

    public static void requestStop() {
        stopRequested = true;
    }

    /** The proxy's settings the plug-in manager reads. */
    public static final class Settings {
        public boolean isLogCommands() {
            return false;
        }
    }

    public static net.md_5.bungee.api.ProxyConfig config() {
        return Stand.of(net.md_5.bungee.api.ProxyConfig.class, new Settings());
    }

    public static Servers.Info server(String name, int port) {
        return Servers.info(name, port);
    }

    public static void broadcast(String message) {
        for (var player : proxy.getPlayers()) {
            player.sendMessage(message);
        }
        Out.line("[broadcast] " + message);
    }

    public static void broadcast(BaseComponent... message) {
        broadcast(Out.legacy(message));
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

    private static Map<?, ?> description(File module) {
        for (String name : new String[]{"bungee.yml", "plugin.yml"}) {
            File yml = new File(module, "target/classes/" + name);
            if (yml.isFile()) {
                try (InputStream in = Files.newInputStream(yml.toPath())) {
                    return new Yaml().load(in);
                } catch (IOException ex) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The named modules and, from the other modules with a bungee.yml, what they depend on. */
    private static List<File> modulesToLoad(File root, List<String> parts) {
        Map<String, File> byName = new LinkedHashMap<>();
        List<File> candidates = new ArrayList<>();
        File[] top = root.listFiles(File::isDirectory);
        File[] stubPlugins = new File(root, "stubs/plugins").listFiles(File::isDirectory);
        candidates.addAll(Arrays.asList(top == null ? new File[0] : top));
        candidates.addAll(Arrays.asList(stubPlugins == null ? new File[0] : stubPlugins));
        for (File dir : candidates) {
            if (new File(dir, "target/classes/bungee.yml").isFile()) {
                byName.put(String.valueOf(description(dir).get("name")), dir);
            }
        }
        List<File> order = new ArrayList<>();
        Set<File> seen = new HashSet<>();
        for (String part : parts) {
            add(new File(root, part), byName, order, seen);
        }
        return order;
    }

    private static void add(File module, Map<String, File> byName, List<File> order, Set<File> seen) {
        Map<?, ?> desc = description(module);
        if (desc == null || !seen.add(module)) {
            if (desc == null) {
                Out.line("[SEVERE] Could not find a built plug-in in folder " + module.getName());
            }
            return;
        }
        for (String key : new String[]{"depends", "softDepends", "depend", "softdepend"}) {
            if (desc.get(key) instanceof List) {
                for (Object dep : (List<?>) desc.get(key)) {
                    File found = byName.get(String.valueOf(dep));
                    if (found != null) {
                        add(found, byName, order, seen);
                    }
                }
            }
        }
        order.add(module);
    }

    /** A plug-in jar as the proxy loads it: the module's classes and the libraries it brings, in one jar. */
    private static void pack(File module, File jar) throws IOException {
        Set<String> names = new HashSet<>();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
            Path classes = new File(module, "target/classes").toPath();
            try (Stream<Path> walk = Files.walk(classes)) {
                for (Path path : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    String name = classes.relativize(path).toString().replace(File.separatorChar, '/');
                    names.add(name);
                    out.putNextEntry(new JarEntry(name));
                    Files.copy(path, out);
                    out.closeEntry();
                }
            }
            File classpath = new File(module, "target/plugin.classpath");
            if (!classpath.isFile()) {
                return;
            }
            for (String lib : Files.readString(classpath.toPath()).trim().split(File.pathSeparator)) {
                if (lib.isEmpty() || !lib.endsWith(".jar")) {
                    continue;
                }
                try (JarFile in = new JarFile(lib)) {
                    for (JarEntry entry : java.util.Collections.list(in.entries())) {
                        if (entry.isDirectory() || entry.getName().startsWith("META-INF/") || !names.add(entry.getName())) {
                            continue;
                        }
                        out.putNextEntry(new JarEntry(entry.getName()));
                        in.getInputStream(entry).transferTo(out);
                        out.closeEntry();
                    }
                }
            }
        }
    }

    /** Carries out one typed line; a mistake prints a usage line and the console goes on. */
    public void act(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        try {
            if (line.startsWith("/")) {
                if (!proxy.getPluginManager().dispatchCommand(proxy.getConsole(), line.substring(1))) {
                    Out.line("[INFO] Command not found");
                }
            } else if (line.matches("[^\\s:]+: .*")) {
                int colon = line.indexOf(": ");
                typed(player(line.substring(0, colon)), line.substring(colon + 2));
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
        proxy.scheduler().runDue();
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

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            throw new UsageException("Not a whole number: " + s);
        }
    }

    private void action(String[] a) {
        switch (a[0]) {
            case "join":
                need(a, 2);
                join(a[1], a.length > 2 ? a[2] : BungeeCordServers.FIRST, a.length > 3 ? a[3] : "127.0.0.1", proxy.getProtocolVersion());
                break;
            case "login":
                need(a, 3);
                join(a[1], BungeeCordServers.FIRST, "127.0.0.1", number(a[2]));
                break;
            case "quit":
                need(a, 2);
                player(a[1]).quit();
                break;
            case "perm":
                need(a, 3);
                player(a[1]).setPermission(a[2], a.length < 4 || Boolean.parseBoolean(a[3]));
                break;
            case "ping":
                ping(a.length > 1 ? number(a[1]) : proxy.getProtocolVersion());
                break;
            case "connect":
                need(a, 3);
                player(a[1]).connect(serverInfo(a[2]), ServerConnectEvent.Reason.COMMAND);
                break;
            case "kick":
                need(a, 4);
                kick(player(a[1]), serverInfo(a[2]), String.join(" ", Arrays.copyOfRange(a, 3, a.length)));
                break;
            case "click":
                need(a, 3);
                player(a[1]).answerWindow("click", number(a[2]));
                break;
            case "close":
                need(a, 2);
                player(a[1]).answerWindow("close");
                break;
            case "vk":
                need(a, 3);
                vk.write(number(a[1]), String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
                break;
            case "tick":
                int ticks = a.length > 1 ? number(a[1]) : 1;
                for (int t = 0; t < ticks && !stopRequested; t++) {
                    proxy.scheduler().tick();
                }
                break;
            case "show":
                need(a, 2);
                Player player = player(a[1]);
                Out.line("[show] " + player.getName() + " on " + (player.serverInfo() == null ? "no server" : player.serverInfo().getName())
                        + " protocol " + player.protocol + " permissions " + player.getPermissions());
                break;
            case "stop":
                requestStop();
                break;
            default:
                throw new UsageException("Unknown action '" + a[0] + "'. " + USAGE);
        }
    }

    /** The first back-end server, where players land. */
    private static final class BungeeCordServers {
        static final String FIRST = "lobby";
    }

    private Player player(String name) {
        var found = proxy.getPlayer(name);
        if (found == null) {
            throw new UsageException("No player " + name + " online");
        }
        return online.get(found.getName());
    }

    private final Map<String, Player> online = new LinkedHashMap<>();

    private ServerInfo serverInfo(String name) {
        ServerInfo info = proxy.getServerInfo(name);
        if (info == null) {
            throw new UsageException("No server " + name + " (there are " + proxy.getServers().keySet() + ")");
        }
        return info;
    }

    private void join(String name, String server, String ip, int protocol) {
        if (proxy.getPlayer(name) != null) {
            throw new UsageException(name + " is already online");
        }
        ServerInfo target = serverInfo(server);
        Player player = new Player(proxy, name, new InetSocketAddress(ip, 50000), protocol);
        LoginEvent login = proxy.getPluginManager().callEvent(new LoginEvent(player.pending, (result, error) -> { }));
        if (login.isCancelled()) {
            player.show("[disconnected] " + (login.getReason() == null ? "" : Out.legacy(login.getReason())));
            return;
        }
        online.put(name, player);
        proxy.addPlayer(player.api);
        PostLoginEvent post = proxy.getPluginManager().callEvent(new PostLoginEvent(player.api, target, (result, error) -> { }));
        player.connect(post.getTarget() == null ? target : post.getTarget(), ServerConnectEvent.Reason.JOIN_PROXY);
    }

    private void typed(Player player, String text) {
        ChatEvent event = proxy.getPluginManager().callEvent(new ChatEvent(player.api, player.getServer(), text));
        if (event.isCancelled()) {
            return;
        }
        if (!event.isCommand()) {
            player.chat(event.getMessage());
        } else if (!proxy.getPluginManager().dispatchCommand(player.api, event.getMessage().substring(1))) {
            player.show("Unknown command. Type \"/help\" for help.");
        }
    }

    private void ping(int protocol) {
        PendingConnection connection = Stand.of(PendingConnection.class, new Ping(protocol));
        ServerPing response = new ServerPing(new ServerPing.Protocol(proxy.getName(), protocol),
                new ServerPing.Players(500, proxy.getOnlineCount(), null), new TextComponent("Another Bungee server"), null);
        ProxyPingEvent event = proxy.getPluginManager().callEvent(new ProxyPingEvent(connection, response, (result, error) -> { }));
        ServerPing ping = event.getResponse();
        Out.line("[ping] " + Out.legacy(ping.getDescriptionComponent()).replace("\n", "\n[ping] "));
        Out.line("[ping] players " + ping.getPlayers().getOnline() + "/" + ping.getPlayers().getMax() + ", version " + ping.getVersion().getName());
    }

    /** The connection of a server-list ping. */
    public static final class Ping {
        private final int protocol;

        Ping(int protocol) {
            this.protocol = protocol;
        }

        public int getVersion() {
            return protocol;
        }

        public String getName() {
            return null;
        }

        public InetSocketAddress getAddress() {
            return new InetSocketAddress("127.0.0.1", 50000);
        }

        public InetSocketAddress getVirtualHost() {
            return new InetSocketAddress("localhost", 25577);
        }
    }

    private void kick(Player player, ServerInfo from, String reason) {
        ServerKickEvent event = proxy.getPluginManager().callEvent(new ServerKickEvent(player.api, from,
                new BaseComponent[]{new TextComponent(reason)}, null, ServerKickEvent.State.CONNECTED));
        if (event.isCancelled() && event.getCancelServer() != null) {
            player.leaveServer();
            player.connect(event.getCancelServer(), ServerConnectEvent.Reason.KICK_REDIRECT);
        } else {
            player.disconnect(event.getKickReasonComponent());
        }
    }
}
