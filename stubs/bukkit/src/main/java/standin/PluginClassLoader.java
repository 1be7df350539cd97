// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** A plug-in's own class loader: its classes and libraries first, then the plug-ins it depends on, then the server. */
public final class PluginClassLoader extends URLClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final File file;
    private final List<PluginClassLoader> dependencies = new ArrayList<>();
    private JavaPlugin plugin;

    PluginClassLoader(URL[] urls, ClassLoader parent, PluginDescriptionFile description, File dataFolder, File file) {
        super(urls, parent);
        this.description = description;
        this.dataFolder = dataFolder;
        this.file = file;
    }

    void addDependency(PluginClassLoader loader) {
        dependencies.add(loader);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> found = findOwn(name);
            if (found == null) {
                for (PluginClassLoader dependency : dependencies) {
                    found = dependency.findOwn(name);
                    if (found != null) {
                        break;
                    }
                }
            }
            if (found == null) {
                return super.loadClass(name, resolve);
            }
            if (resolve) {
                resolveClass(found);
            }
            return found;
        }
    }

    private Class<?> findOwn(String name) {
        if (name.startsWith("java.") || name.startsWith("org.bukkit.") || name.startsWith("standin.")) {
            return null;
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }

    @Override
    public URL getResource(String name) {
        URL own = findResource(name);
        return own != null ? own : super.getResource(name);
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public File getFile() {
        return file;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void setPlugin(JavaPlugin plugin) {
        if (this.plugin != null) {
            throw new IllegalArgumentException("Plugin already initialized!");
        }
        this.plugin = plugin;
    }
}
