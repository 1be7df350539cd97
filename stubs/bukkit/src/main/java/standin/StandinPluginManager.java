// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.logging.Level;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Finds plug-ins in the project's folders, loads them in dependency order, and dispatches events to their listeners. */
public class StandinPluginManager implements PluginManager {
    private final CraftServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginClassLoader> loaders = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Permission> permissions = new LinkedHashMap<>();

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final Class<?> eventClass;
        final Class<?> listClass;
        final EventHandler annotation;

        Handler(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.eventClass = method.getParameterTypes()[0];
            this.listClass = listClass(eventClass);
            this.annotation = annotation;
        }
    }

    /** The nearest class, from the given one upward, that declares getHandlerList(): whose handler list an event uses. */
    private static Class<?> listClass(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals("getHandlerList") && method.getParameterCount() == 0) {
                    return c;
                }
            }
        }
        return null;
    }

    /** A plug-in found on disk: its classes (folder or jar), its libraries and its description. */
    static final class Source {
        final File file;
        final List<URL> urls = new ArrayList<>();
        final PluginDescriptionFile description;
        final List<Source> bundled = new ArrayList<>();

        Source(File file, PluginDescriptionFile description) {
            this.file = file;
            this.description = description;
        }
    }

    public StandinPluginManager(CraftServer server) {
        this.server = server;
    }

    static PluginDescriptionFile describe(File file) {
        try {
            if (file.isDirectory()) {
                File yml = new File(file, "plugin.yml");
                if (!yml.isFile()) {
                    return null;
                }
                try (InputStream in = Files.newInputStream(yml.toPath())) {
                    return new PluginDescriptionFile(in);
                }
            }
            try (JarFile jar = new JarFile(file)) {
                if (jar.getEntry("plugin.yml") == null) {
                    return null;
                }
                try (InputStream in = jar.getInputStream(jar.getEntry("plugin.yml"))) {
                    return new PluginDescriptionFile(in);
                }
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /** Reads a module: target/classes with its plugin.yml, and the libraries listed in target/plugin.classpath. */
    static Source module(File moduleDir) throws IOException {
        File classes = new File(moduleDir, "target/classes");
        PluginDescriptionFile description = describe(classes);
        if (description == null) {
            return null;
        }
        Source source = new Source(classes, description);
        source.urls.add(classes.toURI().toURL());
        File classpath = new File(moduleDir, "target/plugin.classpath");
        if (classpath.isFile()) {
            for (String entry : Files.readString(classpath.toPath()).trim().split(File.pathSeparator)) {
                if (entry.isEmpty()) {
                    continue;
                }
                File lib = new File(entry);
                PluginDescriptionFile libDescription = lib.isFile() ? describe(lib) : null;
                if (libDescription != null) {
                    Source libSource = new Source(lib, libDescription);
                    libSource.urls.add(lib.toURI().toURL());
                    source.bundled.add(libSource);
                } else {
                    source.urls.add(lib.toURI().toURL());
                }
            }
        }
        return source;
    }

    /** Loads the named modules, and what they depend on from the other modules and stubs/plugins; then enables them all. */
    public void loadAndEnable(File root, List<String> moduleNames) throws IOException {
        Map<String, Source> known = new LinkedHashMap<>();
        List<File> candidates = new ArrayList<>();
        File[] top = root.listFiles(File::isDirectory);
        File[] stubPlugins = new File(root, "stubs/plugins").listFiles(File::isDirectory);
        if (top != null) {
            java.util.Arrays.sort(top);
            candidates.addAll(List.of(top));
        }
        if (stubPlugins != null) {
            java.util.Arrays.sort(stubPlugins);
            candidates.addAll(List.of(stubPlugins));
        }
        Map<String, Source> byFolder = new LinkedHashMap<>();
        for (File dir : candidates) {
            Source source = module(dir);
            if (source != null) {
                byFolder.put(dir.getName(), source);
                known.putIfAbsent(source.description.getName(), source);
                for (Source lib : source.bundled) {
                    known.putIfAbsent(lib.description.getName(), lib);
                }
            }
        }
        Set<String> wanted = new LinkedHashSet<>();
        for (String name : moduleNames) {
            Source source = byFolder.get(name);
            if (source == null) {
                server.getLogger().severe("Could not find a built plug-in in folder " + name);
                continue;
            }
            wanted.add(source.description.getName());
        }
        List<Source> order = new ArrayList<>();
        for (String name : wanted) {
            addInOrder(name, known, order, new LinkedHashSet<>(), true);
        }
        for (Source source : order) {
            load(source);
        }
        for (Source source : order) {
            Plugin plugin = plugins.get(source.description.getName());
            if (plugin != null) {
                enablePlugin(plugin);
            }
        }
    }

    private void addInOrder(String name, Map<String, Source> known, List<Source> order, Set<String> visiting, boolean required) {
        Source source = known.get(name);
        if (source == null) {
            if (required) {
                server.getLogger().severe("Could not find plug-in " + name);
            }
            return;
        }
        if (order.contains(source) || !visiting.add(name)) {
            return;
        }
        for (Source lib : source.bundled) {
            addInOrder(lib.description.getName(), known, order, visiting, true);
        }
        for (String dep : source.description.getDepend()) {
            addInOrder(dep, known, order, visiting, true);
        }
        for (String dep : source.description.getSoftDepend()) {
            addInOrder(dep, known, order, visiting, false);
        }
        order.add(source);
    }

    private void load(Source source) {
        PluginDescriptionFile description = source.description;
        for (String dep : description.getDepend()) {
            if (!loaders.containsKey(dep)) {
                server.getLogger().severe("Could not load '" + source.file + "': Unknown dependency " + dep);
                return;
            }
        }
        File dataFolder = new File(server.getPluginsFolder(), description.getName());
        PluginClassLoader loader = new PluginClassLoader(source.urls.toArray(new URL[0]), getClass().getClassLoader(), description, dataFolder, source.file);
        Set<String> deps = new LinkedHashSet<>();
        for (Source lib : source.bundled) {
            deps.add(lib.description.getName());
        }
        deps.addAll(description.getDepend());
        deps.addAll(description.getSoftDepend());
        for (String dep : deps) {
            addDependencyLoaders(loader, dep, new LinkedHashSet<>());
        }
        try {
            server.getLogger().info("[" + description.getName() + "] Loading " + description.getFullName());
            Class<?> main = Class.forName(description.getMain(), true, loader);
            JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
            loaders.put(description.getName(), loader);
            plugins.put(description.getName(), plugin);
            plugin.onLoad();
        } catch (Throwable ex) {
            Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
            server.getLogger().log(Level.SEVERE, "Could not load '" + source.file + "'", cause);
        }
    }

    private void addDependencyLoaders(PluginClassLoader loader, String name, Set<String> seen) {
        PluginClassLoader dep = loaders.get(name);
        if (dep == null || !seen.add(name)) {
            return;
        }
        loader.addDependency(dep);
        List<String> next = new ArrayList<>(dep.getDescription().getDepend());
        next.addAll(dep.getDescription().getSoftDepend());
        for (String n : next) {
            addDependencyLoaders(loader, n, seen);
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name.replace(' ', '_'));
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    @Override
    public boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && plugins.containsValue(plugin) && plugin.isEnabled();
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        for (Permission permission : plugin.getDescription().getPermissions()) {
            permissions.putIfAbsent(permission.getName().toLowerCase(), permission);
        }
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            server.registerPluginCommand(plugin, entry.getKey(), entry.getValue());
        }
        try {
            server.getLogger().info("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
            plugin.getPluginLoader().enablePlugin(plugin);
        } catch (Throwable ex) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        try {
            server.getLogger().info("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
            plugin.getPluginLoader().disablePlugin(plugin);
        } catch (Throwable ex) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
        callEvent(new org.bukkit.event.server.PluginDisableEvent(plugin));
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        server.getMessenger().unregisterIncomingPluginChannel(plugin);
        server.getMessenger().unregisterOutgoingPluginChannel(plugin);
        unregister(plugin, null);
    }

    public void disablePlugins() {
        List<Plugin> list = new ArrayList<>(plugins.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            disablePlugin(list.get(i));
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                plugin.getLogger().severe(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \"" + method + "\" in " + listener.getClass());
                continue;
            }
            method.setAccessible(true);
            synchronized (handlers) {
                handlers.add(new Handler(plugin, listener, method, annotation));
            }
        }
    }

    /** Drops the handlers of a plug-in, of a listener, or (both null) all of them. */
    public void unregister(Plugin plugin, Listener listener) {
        synchronized (handlers) {
            handlers.removeIf(h -> (plugin == null || h.plugin == plugin) && (listener == null || h.listener == listener));
        }
    }

    @Override
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>();
        Class<?> list = listClass(event.getClass());
        synchronized (handlers) {
            for (Handler handler : handlers) {
                if (handler.eventClass.isInstance(event) && (handler.listClass == null || handler.listClass == list)) {
                    matching.add(handler);
                }
            }
        }
        matching.sort(Comparator.comparing(h -> h.annotation.priority()));
        for (Handler handler : matching) {
            if (!handler.plugin.isEnabled()) {
                continue;
            }
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException ex) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.plugin.getDescription().getFullName(), ex.getCause());
            } catch (IllegalAccessException ex) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName(), ex);
            }
        }
    }

    @Override
    public Permission getPermission(String name) {
        return permissions.get(name.toLowerCase());
    }

    @Override
    public void addPermission(Permission perm) {
        String name = perm.getName().toLowerCase();
        if (permissions.containsKey(name)) {
            throw new IllegalArgumentException("The permission " + name + " is already defined!");
        }
        permissions.put(name, perm);
    }
}
