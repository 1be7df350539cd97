/*
 * Reads and writes YAML configurations for the plugin, but routes every platform call through
 * method handles that are linked lazily instead of being called directly. getFile resolves a File
 * from a folder and name, optionally copies a bundled resource, then loads or creates a
 * configuration; save writes one back. Each private helper asks target for the call site in its
 * own cell of Linkage.cells, which runs the bootstrap handle (cell 1) the first time and caches
 * the site or the failure. Because cells are filled with compare-and-set, concurrent first calls
 * end up sharing one cached result.
 */
package ru.alvonor.wtimechat.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wtimechat.TimeChatPlugin$Title;

public class Config {
    /**
     * Loads a config from the plugin's data folder, copying the bundled default first when it is missing
     * @param name is config`s name with extension (`.txt` and etc)
     * @return Config
     */
    public static FileConfiguration getFile(String name) {
        File config = new File ( dataFolder(getPlugin()), name );
        // The bundled-resource branch runs only when resource returns non-null; otherwise the
        // configuration is loaded from the file and passed with the name to createConfiguration.
        if (resource(getPluginForResource(), name) != null) {
            if(!exists(config)) {
                // The false flag is the replace argument, and the existence check above keeps an
                // existing file from being touched.
                saveResource(getPluginForSaveResource(), name, false);
            }
            return loadExistingConfiguration(config);
        }
        else return createConfiguration(loadConfiguration(config), name);
    }

    public static FileConfiguration save(FileConfiguration config, String name) {
        try {
            // The target File is rebuilt from a fresh folder lookup on each save rather than
            // reused from getFile.
            saveConfiguration(config, new File(dataFolderForSave(getPluginForSave()), name));
        } catch (IOException e) {
            // An IOException is only printed, so callers get the same config back whether or not
            // the write succeeded.
            printStackTrace(e);
        }
        return config;
    }

    public Config() {
        super();
    }

    /**
     * Links the call site of the given cell through the bootstrap method on first use
     * and caches the result or the linkage error.
     */
    private static MethodHandle target(int cell, MethodType type) {
        // A null cell means this call site has not been linked yet; any non-null entry, success or
        // error, is final.
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                // The arguments are lookup, an empty name and the expected type, in that order;
                // site reads arguments[2] to check the linked target's type. A LinkageError thrown
                // while fetching the bootstrap handle is also caught here and cached in this cell.
                linked = Linkage.keep(cell, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type), null);
            } catch (LinkageError error) {
                // Caching the error means later calls rethrow the same error instead of retrying
                // the bootstrap.
                linked = Linkage.keep(cell, null, error);
            }
        }
        // get throws the cached error if linking failed, so no null target is ever returned.
        return ((CallSite) linked.get()).getTarget();
    }

    private static File dataFolder(Object receiver) {
        try {
            // invokeExact needs the call's static type to match exactly: an Object argument and a
            // cast to File give (Object)File, the same as dataFolderType; another cast would raise
            // WrongMethodTypeException.
            return (File)target(0, dataFolderType()).invokeExact(receiver);
        } catch (Throwable t) {
            // pass never returns normally; the throw only satisfies the compiler, and the original
            // throwable propagates unwrapped.
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrap() {
        // Cell 1 is reserved for the bootstrap handle itself and is shared by every other cell's
        // linking.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                // Reflective lookup failures are converted to a LinkageError so the cell stores
                // the same kind of failure as the other paths.
                linked = Linkage.keep(1, null, Linkage.failure(x));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The three Object parameters take the lookup, name and type passed by target.
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});
    }

    private static MethodType dataFolderType() {
        return MethodType.methodType(File.class, new Class<?>[]{Object.class});
    }

    private static JavaPlugin getPlugin() {
        try {
            // Cells 2, 4, 9 and 13 share this type but are linked separately, each through its own
            // bootstrap call.
            return (JavaPlugin)target(2, getPluginType()).invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType getPluginType() {
        return MethodType.methodType(JavaPlugin.class, new Class<?>[]{});
    }

    private static InputStream resource(Object receiver, Object name) {
        try {
            return (InputStream)target(3, resourceType()).invokeExact(receiver, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType resourceType() {
        return MethodType.methodType(InputStream.class, new Class<?>[]{Object.class, Object.class});
    }

    private static JavaPlugin getPluginForResource() {
        try {
            return (JavaPlugin)target(4, getPluginType()).invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static FileConfiguration createConfiguration(Object config, Object name) {
        try {
            return (FileConfiguration)target(5, createConfigurationType()).invokeExact(config, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType createConfigurationType() {
        return MethodType.methodType(FileConfiguration.class, new Class<?>[]{Object.class, Object.class});
    }

    private static YamlConfiguration loadConfiguration(Object file) {
        try {
            return (YamlConfiguration)target(6, yamlFromFileType()).invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType yamlFromFileType() {
        return MethodType.methodType(YamlConfiguration.class, new Class<?>[]{Object.class});
    }

    private static boolean exists(Object file) {
        try {
            // Casting to primitive boolean keeps the call type (Object)boolean exact.
            return (boolean)target(7, existsType()).invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType existsType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class});
    }

    private static void saveResource(Object receiver, Object resourcePath, boolean replace) {
        try {
            target(8, saveResourceType()).invokeExact(receiver, resourcePath, replace);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType saveResourceType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, boolean.class});
    }

    private static JavaPlugin getPluginForSaveResource() {
        try {
            return (JavaPlugin)target(9, getPluginType()).invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static YamlConfiguration loadExistingConfiguration(Object file) {
        try {
            return (YamlConfiguration)target(10, yamlFromFileType()).invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The throws clause lets save catch IOException, which can reach it because pass rethrows the
     * original throwable.
     */
    private static void saveConfiguration(Object config, Object file) throws IOException {
        try {
            target(11, saveConfigurationType()).invokeExact(config, file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType saveConfigurationType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class});
    }

    private static File dataFolderForSave(Object receiver) {
        try {
            return (File)target(12, dataFolderType()).invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static JavaPlugin getPluginForSave() {
        try {
            return (JavaPlugin)target(13, getPluginType()).invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void printStackTrace(Object receiver) {
        try {
            target(14, printStackTraceType()).invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType printStackTraceType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class});
    }

    static final class Linkage extends Object {
        /**
         * Fifteen cells cover indexes 0 to 14, one per call site used above.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first Linkage stored in a cell wins; a losing thread discards its own and
         * returns the winner's.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));

            return cells.get(cell);
        }

        /**
         * Errors pass through unchanged, while any other throwable, including the
         * ClassCastException or WrongMethodTypeException thrown below, is wrapped in
         * BootstrapMethodError, a LinkageError that target then caches.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // For cell 0, the target must have exactly type (Object)File, otherwise the later
                // invokeExact could not match.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException x) {
            LinkageError e;

            // A cause that is already a LinkageError is reused as is.
            if (x.getCause() instanceof LinkageError) {
                e = (LinkageError)x.getCause();
            }
            else {
                // The default is replaced by a narrower error when the type matches; for example,
                // NoSuchMethodException("m") becomes NoSuchMethodError("m") whose cause is the
                // exception itself when it had none.
                e = new IncompatibleClassChangeError(x.getMessage());
                if (x instanceof IllegalAccessException)
                    e = new IllegalAccessError(x.getMessage());
                if (x instanceof NoSuchMethodException)
                    e = new NoSuchMethodError(x.getMessage());
                if (x instanceof NoSuchFieldException)
                    e = new NoSuchFieldError(x.getMessage());
                e.initCause((x.getCause() != null) ? x.getCause() : x);
            }

            return e;
        }

        /**
         * Each stored Linkage holds either a value or an error, so this either throws or returns a
         * non-null value.
         */
        Object get() {
            if (error != null)
                throw error;
            else
                return value;
        }

        /**
         * At call sites T is inferred as RuntimeException, so checked throwables escape without
         * being declared; the erased cast leaves the object unchanged.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }
    }
}
