/*
 * Builds, loads, reloads and saves a Bukkit FileConfiguration for one plugin and file name, doing
 * each step through call sites that a static bootstrap method in AFKListener$LPlayerManager
 * returns on first use. Each private static helper owns one slot of Linkage.cells; slot 1 holds
 * the bootstrap MethodHandle itself. On its first call a helper links its call site, or records
 * the LinkageError, and later calls from any instance reuse that slot. The instance methods only
 * decide the order of helper calls. The constructor fills config through createConfig. yamlLoad
 * resolves a File, asks openResource for an InputStream, then either writes or keeps a file before
 * loading it. save writes config back to disk.
 */
package ru.rendavik.limbo.configuration;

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
import org.bukkit.plugin.Plugin;

import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

/**
 * All instances share the static slots, so linking happens once per loaded class, not once per
 * object.
 */
public class ConfigurationGeneration implements ConfigurationImpl {

    /**
     * Passed unchanged, as Object, to pluginFolder, openResource, saveDefaultResource and
     * dataFolder; never reassigned after construction.
     */
    private Plugin plugin;
    /**
     * Resolved against a folder File in yamlLoad and save, and passed as the String argument to
     * openResource and saveDefaultResource.
     */
    private String fileName;
    /**
     * Set in the constructor and replaced by reloadConfiguration; yaml returns it and save writes
     * it, while yamlLoad leaves it untouched.
     */
    private FileConfiguration config;

    public ConfigurationGeneration(Plugin plugin, String fileName) {
        this.plugin = plugin;
        this.fileName = fileName;
        // createConfig gets this whole object as its only argument; both fields above are already
        // assigned when it runs.
        this.config = createConfig(this);
    }

    @Override
    public FileConfiguration yaml() {
        // Returns the same object until reloadConfiguration replaces it; no file is read here.
        return this.config;
    }

    @Override
    public FileConfiguration yamlLoad() {
        // Both branches below load from this same File, which is fileName inside the folder that
        // pluginFolder returns for plugin.
        File file = new File(pluginFolder(this.plugin), this.fileName);
        // A null stream selects the first branch; a non-null stream is closed only in the second
        // branch.
        InputStream is = openResource(this.plugin, this.fileName);
        if (is == null) {
            try {
                // Passes the YamlConfiguration that createYaml builds for file, widened to Object,
                // together with the file itself; an IOException is only logged.
                writeResource(createYaml(file), file);
            } catch (IOException e) {
                logException(e);
            }
            // Runs whether or not the write succeeded, so a failed write still yields whatever
            // loadCopiedYaml returns for the file.
            return loadCopiedYaml(file);
        }
        // saveDefaultResource runs only when fileExists reports false, and with replace false, so
        // an existing file is kept as it is.
        if (!fileExists(file)) {
            saveDefaultResource(this.plugin, this.fileName, false);
        }
        try {
            // Closed after the existence check; a close failure goes to logCloseException and does
            // not stop the load below.
            closeStream(is);
        } catch (IOException e) {
            logCloseException(e);
        }
        // The result goes only to the caller; config is not updated by yamlLoad.
        return loadExistingYaml(file);
    }

    @Override
    public void save() {
        try {
            // The folder here comes from dataFolder, a separate slot from the pluginFolder lookup
            // in yamlLoad. An IOException goes to logSaveException and save then returns normally.
            saveYaml(this.config, new File(dataFolder(this.plugin), this.fileName));
        } catch (IOException e) {
            logSaveException(e);
        }
    }

    @Override
    public void reloadConfiguration() {
        // Earlier references that yaml handed out keep pointing at the old object; only the field
        // is replaced.
        this.config = readConfig(this);
    }

    /**
     * Slot 0, linked to type (Object)FileConfiguration. The parameter is typed Object because
     * invokeExact needs the call's symbolic type to equal the target type exactly.
     */
    private static FileConfiguration createConfig(Object instance) {
        // A null slot means not yet linked; a non-null slot holds either the call site or the
        // stored failure.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Two threads can both get here and both run the bootstrap; keep stores only the
                // first result and both go on with that one.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2008\u2005\u200b\u2002\u200c\u2001\u200a\u200f\u2007\u200e", fileConfigurationType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b0a\u0b28\u0b23\u0b28\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc8\u0bd0\u0bdc\u0bdd\u0bfd\u0bde\u0bd0\u0bd5",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                // This stores a BootstrapMethodError from site, or a LinkageError rethrown by
                // bootstrapHandle, so every later call rethrows the same error without linking
                // again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The cast gives the call the symbolic type (Object)FileConfiguration, which site
            // already checked. If linking failed, get throws the stored error instead.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            // pass rethrows any Throwable unchanged, checked ones included; the throw keyword only
            // tells the compiler the method ends here.
            throw Linkage.pass(thrown);
        }
    }

    // Shared bootstrap method that resolves every call site of this class.
    private static MethodHandle bootstrapHandle() {
        // Slot 1 holds the MethodHandle directly rather than a call site, and every other helper
        // fetches it through here.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up the static method _____6 of AFKListener$LPlayerManager with seven
                // Object parameters and an Object result.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "_____6", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // failure turns the reflective exception into a LinkageError before it is cached;
                // for example, a NoSuchMethodException becomes a NoSuchMethodError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached LinkageError after a failed lookup. Callers run this inside their own
        // try, so that error is then stored in their slot too.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The seven Object parameters match the seven arguments each helper gives site: the
        // lookup, a name string, a MethodType, an int and three more strings.
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType fileConfigurationType() {
        // Type requested by both createConfig and readConfig, and the exact type their invokeExact
        // calls use.
        return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class});
    }

    /**
     * Slot 2, type (Object)File; the File its target returns is passed straight back.
     */
    private static File pluginFolder(Object plugin) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2003\u2001\u2005\u2003\u2004\u2006\u2008\u200d\u200d\u200e", fileType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType fileType() {
        // Shared by pluginFolder and dataFolder.
        return MethodType.methodType(File.class, new Class[]{Object.class});
    }

    /**
     * Slot 3, type (Object,String)InputStream. plugin is widened to Object, but fileName stays
     * String because that slot is String in inputStreamType.
     */
    private static InputStream openResource(Object plugin, String fileName) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2004\u2004\u200d\u2006\u200f\u200d\u2007\u2004\u2002\u2009", inputStreamType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20fd\u20da\u20c4\u20c1\u20c0\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(plugin, fileName);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType inputStreamType() {
        return MethodType.methodType(InputStream.class, new Class[]{Object.class, String.class});
    }

    /**
     * Slot 4. It declares IOException because pass can rethrow one from the target unseen by the
     * compiler; without the clause the catch in yamlLoad would not compile.
     */
    private static void writeResource(Object src, File dest) throws IOException {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200a\u200f\u2006\u2000\u200d\u2006\u200c\u2001\u2003\u2000", voidFileType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc2\u0bd0\u0bc7\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        // The call has no cast, so its symbolic return type is void, matching voidFileType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(src, dest);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidFileType() {
        // Used by both writeResource and saveYaml.
        return MethodType.methodType(void.class, new Class[]{Object.class, File.class});
    }

    /**
     * Slot 5, type (File)YamlConfiguration. It passes 0 as the int bootstrap argument, as
     * loadCopiedYaml and loadExistingYaml also do, where the other helpers pass 1.
     */
    private static YamlConfiguration createYaml(File file) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u200b\u2001\u2000\u2006\u2009\u200b\u200a\u2009\u200a", yamlType(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType yamlType() {
        // The parameter here is File itself, which is why the three helpers using this type take
        // File rather than Object.
        return MethodType.methodType(YamlConfiguration.class, new Class[]{File.class});
    }

    /**
     * Slot 6, type (Object)void; the caught IOException arrives as Object so the call type
     * matches.
     */
    private static void logException(Object exception) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200a\u2006\u200a\u2000\u2007\u2009\u2001\u2007\u2006\u200c", voidObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(exception);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidObjectType() {
        // Shared by logException, logCloseException, logSaveException and closeStream.
        return MethodType.methodType(void.class, new Class[]{Object.class});
    }

    /**
     * Slot 7. It is linked with the same arguments as createYaml except the first name string, but
     * it is kept in its own slot and bootstrapped separately.
     */
    private static YamlConfiguration loadCopiedYaml(File file) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2004\u2008\u2007\u2002\u200c\u200d\u2003\u2005\u2005\u2008", yamlType(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8, type (Object)boolean; the File is taken as Object so the call's symbolic type
     * matches.
     */
    private static boolean fileExists(Object file) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200c\u2000\u2004\u2002\u2002\u2008\u2009\u200a\u2003\u2005", booleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b0b\u0b24\u0b21\u0b28",
                        "\u0bd4\u0bc9\u0bd8\u0bc2\u0bc5\u0bc2", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            // The (boolean) cast gives the call a primitive boolean return, as booleanType
            // declares; a Boolean cast would make invokeExact fail with a type mismatch.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType booleanType() {
        // Boolean.TYPE is the primitive boolean class, not java.lang.Boolean.
        return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
    }

    /**
     * Slot 9, type (Object,String,boolean)void; the only caller, yamlLoad, passes false for
     * replace.
     */
    private static void saveDefaultResource(Object plugin, String fileName, boolean replace) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200a\u2009\u2005\u200b\u2000\u2000\u2002\u200c\u2009\u2003", voidObjectStringBooleanType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bc2\u0bd0\u0bc7\u0bd4\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20ee\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(plugin, fileName, replace);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidObjectStringBooleanType() {
        return MethodType.methodType(void.class, new Class[]{Object.class, String.class, Boolean.TYPE});
    }

    /**
     * Slot 10. It declares IOException for the same reason as writeResource: the catch in yamlLoad
     * needs it to compile.
     */
    private static void closeStream(Object stream) throws IOException {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200b\u2003\u2000\u2009\u2001\u200b\u200e\u200d\u2002\u200b", voidObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b23\u0b3d\u0b38\u0b39\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bd2\u0bdd\u0bde\u0bc2\u0bd4", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11. It is linked with the same type and strings as logException apart from the name
     * string, yet it is kept apart and links once on its own.
     */
    private static void logCloseException(Object exception) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200a\u2008\u2009\u200c\u2003\u2005\u200c\u200c\u2007\u200a", voidObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(exception);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12, same type and int 0 as createYaml; it is reached only when openResource returned a
     * non-null stream.
     */
    private static YamlConfiguration loadExistingYaml(File file) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u2007\u200a\u200a\u2000\u2000\u2004\u200c\u200b\u2008", yamlType(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (YamlConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(file);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 13, type (Object,File)void like writeResource. config comes in as Object so the call
     * keeps that exact type, and IOException is declared so the catch in save compiles.
     */
    private static void saveYaml(Object config, File file) throws IOException {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u2008\u2008\u2004\u200f\u200e\u2005\u200b\u2008\u200e", voidFileType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc2\u0bd0\u0bc7\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(config, file);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14, type (Object)File, used only by save.
     */
    private static File dataFolder(Object plugin) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200c\u2005\u2001\u2009\u200a\u2001\u200e\u200b\u2001\u2007", fileType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd\u20d8\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 15, used only from save.
     */
    private static void logSaveException(Object exception) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u2001\u200f\u200a\u200c\u2003\u2004\u2009\u200b\u2001", voidObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28\u0b3d\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(exception);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16, the last index of the array. It has the same type as createConfig and is reached
     * only from reloadConfiguration.
     */
    private static FileConfiguration readConfig(Object instance) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u200f\u2005\u2002\u200d\u200d\u200b\u2001\u2005\u200d", fileConfigurationType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b0a\u0b28\u0b23\u0b28\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc8\u0bd0\u0bdc\u0bdd\u0bfd\u0bde\u0bd0\u0bd5",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each bootstrapped call site (or its linkage failure) in its own cell.
    private static final class Linkage {
        /**
         * Seventeen slots, indices 0 to 16. Each slot goes from null to its final Linkage at most
         * once and is never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);
        /**
         * A CallSite, or the MethodHandle in slot 1; null when error is set.
         */
        final Object value;
        /**
         * Non-null only for a failed link; get rethrows this same instance each time.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet leaves an existing entry in place, so the returned Linkage is whichever
         * one got stored first, not always the one just created.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Rethrows instead of retrying, so a failed link stays failed for the life of the
            // class.
            if (error != null)
                throw error;
            else
                return value;
        }

        /**
         * arguments[0] is the lookup and arguments[2] the expected MethodType; the bootstrap
         * result must be a CallSite whose target has exactly that type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // Neither this exception nor the WrongMethodTypeException below is an Error, so
                // the last catch wraps each one in a BootstrapMethodError, which callers cache as
                // a LinkageError.
                if (!(made instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return made;
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Returns a LinkageError that is already the cause unchanged. Otherwise it starts from
         * IncompatibleClassChangeError and replaces it when a more specific exception type
         * matches.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError)
                return (LinkageError) cause.getCause();
            LinkageError err = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) err = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) err = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) err = new NoSuchFieldError(cause.getMessage());
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception. If it has a cause that is not a LinkageError, that inner
            // cause is attached instead.
            err.initCause(cause.getCause() == null ? cause : cause.getCause());
            return err;
        }

        /**
         * Erasure makes the cast to T a no-op, so the original Throwable is thrown as it is. The
         * RuntimeException return type is never produced and only lets callers write throw
         * pass(...).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable any) throws T {
            throw (T) any;
        }
    }
}
