/*
 * Main is the Bukkit plugin entry point: onEnable and onDisable run each step through a small
 * static helper rather than calling the server API directly. On first use, each helper asks the
 * shared bootstrap handle (a static method of Tools$Utils) for a CallSite of a fixed MethodType.
 * It caches that site, or the LinkageError raised while linking, in its own slot of Linkage.cells,
 * then calls the site's target with invokeExact. Later calls reuse the cached slot, so a failed
 * link rethrows the same error instead of retrying. onEnable sets up the plugin, then loads
 * config, then loads player data, then registers listeners and the command.
 */
package ru.alvonor.wprotect;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wprotect.tools.Tools$Utils;

public class Main extends JavaPlugin
{

    public Main()
    {
    }

    public void onDisable()
    {
        // Runs through call-site slot 0 with no arguments and no result.
        disable();
    }

    public void onEnable()
    {
        // setup and prepare both receive this plugin and run before loadConfig, so anything they
        // install is in place before config and data are read.
        setup(this);
        prepare(this);
        loadConfig();
        // The DataPlayer class is handed over before loadData runs, so loading can use the
        // registered type.
        registerData(DataManager.DataPlayer.class);
        loadData();
        PluginManager pluginManager = getPluginManager();
        registerChatListener(pluginManager, new ChatListener(), this);
        registerPassListener(pluginManager, new PassListener(), this);
        // The PluginCommand from getCommand goes straight to setCommandExecutor with a new
        // Execute, with no null check between them.
        setCommandExecutor(getCommand(this, DataManager$DataPlayer$Main._____7("", -962945110)), new Execute());
        logMessage(DataManager$DataPlayer$Main._____7("", 892900850));
        // getProvidingPlugin finds the plugin from the class loader of this class, so the name
        // printed is the one this plugin is declared under.
        Bukkit.getConsoleSender().sendMessage((new StringBuilder()).append("").append(org.bukkit.plugin.java.JavaPlugin.getProvidingPlugin(getClass()).getName()).append("").toString());
        Bukkit.getConsoleSender().sendMessage((new StringBuilder()).append("").append(org.bukkit.plugin.java.JavaPlugin.getProvidingPlugin(getClass()).getName()).append("").toString());
    }

    public static Main getInstance()
    {
        // Delegates to call-site slot 13, typed ()Main.
        return instance();
    }

    private static void disable()
    {
        // Slot 0 is empty until the first call; the helper then links a site typed ()void from
        // this class's lookup, and Linkage.store keeps whichever result reaches the slot first.
        Linkage linkage = Linkage.cells.get(0);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.store(0, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", noArgsVoidType()), null);
            }
            catch(LinkageError ex)
            {
                // A LinkageError from bootstrap() or bind is cached as well, so every later call
                // fails with the same error object.
                linkage = Linkage.store(0, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch(Throwable ex)
        {
            // invokeExact is declared to throw Throwable; pass rethrows it unchanged, and this
            // includes a cached LinkageError thrown by get() inside the try.
            throw Linkage.pass(ex);
        }
    }

    // Bootstrap method shared by every call site of this class
    private static MethodHandle bootstrap()
    {
        // Slot 1 caches the bootstrap handle itself. If finding it failed, get() throws inside the
        // caller's try, and the caller's catch then stores the same error in its own slot too.
        Linkage linkage = Linkage.cells.get(1);
        if(linkage == null)
        {
            try
            {
                // The handle takes three Objects, matching the three arguments bind passes: the
                // lookup, the name and the MethodType.
                linkage = Linkage.store(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", utilsMethodType()), null);
            }
            catch(ReflectiveOperationException ex)
            {
                // Reflective exceptions are turned into LinkageErrors so they fit the slot's error
                // field and the callers' catch clauses.
                linkage = Linkage.store(1, null, Linkage.failure(ex));
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(1, null, ex);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType utilsMethodType()
    {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType noArgsVoidType()
    {
        return MethodType.methodType(Void.TYPE);
    }

    private static void setup(Main main)
    {
        Linkage linkage = Linkage.cells.get(2);
        if(linkage == null)
        {
            try
            {
                // Slot 2, typed (Main)void, so the argument must be passed as a Main for
                // invokeExact to match.
                linkage = Linkage.store(2, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", mainVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(2, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(main);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType mainVoidType()
    {
        return MethodType.methodType(Void.TYPE, Main.class);
    }

    private static void prepare(Object plugin)
    {
        Linkage linkage = Linkage.cells.get(3);
        if(linkage == null)
        {
            try
            {
                // Slot 3, typed (Object)void; the parameter is declared Object so the call's type
                // matches objectVoidType exactly.
                linkage = Linkage.store(3, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", objectVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(3, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(plugin);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType objectVoidType()
    {
        return MethodType.methodType(Void.TYPE, Object.class);
    }

    private static FileConfiguration loadConfig()
    {
        Linkage linkage = Linkage.cells.get(4);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.store(4, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", configType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(4, null, ex);
            }
        }
        try
        {
            // The cast makes the exact call type ()FileConfiguration, equal to configType(); a
            // different cast would throw WrongMethodTypeException at invocation.
            return (FileConfiguration)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType configType()
    {
        return MethodType.methodType(FileConfiguration.class);
    }

    private static void registerData(Object type)
    {
        Linkage linkage = Linkage.cells.get(5);
        if(linkage == null)
        {
            try
            {
                // Slot 5 has the same (Object)void type as prepare, but its own slot, so the two
                // link separately.
                linkage = Linkage.store(5, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", objectVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(5, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(type);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static void loadData()
    {
        Linkage linkage = Linkage.cells.get(6);
        if(linkage == null)
        {
            try
            {
                // Slot 6 shares the ()void type with disable but links its own call site.
                linkage = Linkage.store(6, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", noArgsVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(6, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static PluginManager getPluginManager()
    {
        Linkage linkage = Linkage.cells.get(7);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.store(7, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", pluginManagerType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(7, null, ex);
            }
        }
        try
        {
            // Cast to PluginManager so the exact call type matches pluginManagerType.
            return (PluginManager)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType pluginManagerType()
    {
        return MethodType.methodType(PluginManager.class);
    }

    private static void registerChatListener(Object pluginManager, Object listener, Object plugin)
    {
        Linkage linkage = Linkage.cells.get(8);
        if(linkage == null)
        {
            try
            {
                // Slot 8; the listener registration passes manager, listener and plugin as three
                // Objects, matching listenerRegistrationType.
                linkage = Linkage.store(8, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", listenerRegistrationType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(8, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(pluginManager, listener, plugin);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType listenerRegistrationType()
    {
        return MethodType.methodType(Void.TYPE, Object.class, Object.class, Object.class);
    }

    private static void registerPassListener(Object pluginManager, Object listener, Object plugin)
    {
        Linkage linkage = Linkage.cells.get(9);
        if(linkage == null)
        {
            try
            {
                // Same type as slot 8 but a separate slot, so the two listener registrations link
                // two distinct call sites.
                linkage = Linkage.store(9, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", listenerRegistrationType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(9, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(pluginManager, listener, plugin);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static void setCommandExecutor(Object command, Object executor)
    {
        Linkage linkage = Linkage.cells.get(10);
        if(linkage == null)
        {
            try
            {
                // Slot 10, typed (Object,Object)void: the command, then the executor.
                linkage = Linkage.store(10, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", objectPairVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(10, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(command, executor);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType objectPairVoidType()
    {
        return MethodType.methodType(Void.TYPE, Object.class, Object.class);
    }

    private static PluginCommand getCommand(Object plugin, Object name)
    {
        Linkage linkage = Linkage.cells.get(11);
        if(linkage == null)
        {
            try
            {
                // Slot 11 returns PluginCommand from two Object arguments, the plugin and the
                // command name.
                linkage = Linkage.store(11, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", commandLookupType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(11, null, ex);
            }
        }
        try
        {
            return (PluginCommand)((CallSite)linkage.get()).getTarget().invokeExact(plugin, name);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType commandLookupType()
    {
        return MethodType.methodType(PluginCommand.class, Object.class, Object.class);
    }

    private static void logMessage(Object message)
    {
        Linkage linkage = Linkage.cells.get(12);
        if(linkage == null)
        {
            try
            {
                // Slot 12 reuses the (Object)void type for the startup message.
                linkage = Linkage.store(12, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", objectVoidType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(12, null, ex);
            }
        }
        try
        {
            ((CallSite)linkage.get()).getTarget().invokeExact(message);
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static Main instance()
    {
        Linkage linkage = Linkage.cells.get(13);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.store(13, Linkage.bind(bootstrap(), MethodHandles.lookup(), "", mainReturnType()), null);
            }
            catch(LinkageError ex)
            {
                linkage = Linkage.store(13, null, ex);
            }
        }
        try
        {
            // The cast to Main gives the exact call type ()Main, matching mainReturnType.
            return (Main)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch(Throwable ex)
        {
            throw Linkage.pass(ex);
        }
    }

    private static MethodType mainReturnType()
    {
        return MethodType.methodType(Main.class);
    }

    private static Main instance;

    // Lazily linked call sites and method handles, cached per slot together with any linkage failure
    private static final class Linkage
    {
        /**
         * Fourteen slots, indices 0 to 13, one for each helper and one for the bootstrap handle; a
         * new helper needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
        /**
         * Holds either the linked CallSite or MethodHandle, or null when error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage store(int cell, Object value, LinkageError error)
        {
            // compareAndSet only fills an empty slot; a thread that loses the race drops its own
            // Linkage and returns the winner's, so concurrent first calls end up with one shared
            // call site.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get()
        {
            // A stored error is thrown on every get(), which makes a failed link permanent for
            // that slot.
            if(error != null)
            {
                throw error;
            }
            return value;
        }

        static Object bind(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                // The arguments are the lookup, the name and the MethodType, in that order, so
                // arguments[2] below is the type the caller expects.
                Object made = bootstrap.invokeWithArguments(arguments);
                if(!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                // The target type must equal the requested MethodType exactly, because callers use
                // invokeExact; a site typed (Object)void returned for a ()void request is rejected
                // here.
                if(!((CallSite)made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch(Error ex)
            {
                throw ex;
            }
            catch(Throwable ex)
            {
                // Checked exceptions are wrapped in BootstrapMethodError, a LinkageError, so the
                // helpers' catch clauses store them.
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                // Requires a bootstrap whose first parameter is a Lookup and that takes at least
                // two parameters; otherwise it fails with BootstrapMethodError.
                if(bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                // The identity handle for the class in arguments[2] converts the bootstrap's
                // result to that class; a result that does not fit throws ClassCastException,
                // which the catch below wraps as BootstrapMethodError.
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch(Error ex)
            {
                throw ex;
            }
            catch(Throwable ex)
            {
                throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown)
        {
            // A LinkageError cause is returned as it is, without wrapping.
            if(thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError)thrown.getCause();
            }
            // Falls back to IncompatibleClassChangeError; for example, a NoSuchMethodException
            // becomes a NoSuchMethodError carrying the same message.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if(thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if(thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if(thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error has no cause yet, so initCause succeeds; it points to the underlying
            // cause if there is one, otherwise to the reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            // The cast is erased, so the original throwable is thrown as it is, and at call sites
            // T is inferred as RuntimeException. The RuntimeException return type lets callers
            // write throw pass(ex), which tells the compiler the path ends there.
            throw (T)thrown;
        }
    }
}
