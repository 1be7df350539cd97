/*
 * Keeps a map from block Location to MineBlockUpdate and offers adding, looking up, listing and
 * resetting its entries. Every map access, plugin lookup and scheduling call goes through a
 * private helper that invokes a lazily linked CallSite. On first use each helper obtains a
 * bootstrap MethodHandle, itself linked once into slot 1, and calls it with this class's Lookup, a
 * name string and a MethodType. It then caches the resulting CallSite, or the LinkageError raised
 * while linking, in its own slot of Linker.cache, and later calls reuse that slot. The static
 * initializer hands a fresh HashMap to initBlocks before any public method runs, and each public
 * method works only while assertionsOff is false, the default value of a static boolean.
 */
package ru.alvonor.wmines.mines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitTask;

import ru.alvonor.wmines.Main;
import ru.alvonor.wmines.commands.ResetCommand$Money;

public class MineManager {

    /**
     * Read into a local at the start of each public method. While it is false, every `!off` test
     * passes and the method runs its body. While it is true, addBlock and reset do nothing, and
     * getBlock and getBlocks return null.
     */
    private static boolean assertionsOff;
    private static HashMap<Location, MineBlockUpdate> blocks;

    static {
        // Runs once at class initialization, so the map handed to initBlocks is set up before
        // addBlock or getBlock can run. Any throwable escaping here aborts class initialization,
        // after which the JVM refuses further use of the class.
        boolean off = assertionsOff;
        if (!off && !off) {
            initBlocks(new HashMap<>());
        }
    }

    /**
     * Creating an instance does no work; all state and operations are static.
     */
    public MineManager() {
        boolean off = assertionsOff;
        if (!off) {
            return;
        }
    }

    /**
     * Registers a MineBlockUpdate for location, then schedules whatever entry is stored under it.
     * If findBlock finds nothing, a new entry is put straight away. If findBlock finds one, it is
     * replaced only when isReset(toUpdate(location)) returns true. The scheduling step runs on
     * both paths, so when the old entry is kept, that old entry is scheduled rather than the
     * passed block. Calling this again for the same location schedules again, whether or not the
     * entry was replaced.
     */
    public static void addBlock(Location location, MineBlock block) {
        boolean off = assertionsOff;
        if (!off && !off) {
            // Leaving this labelled block by break skips the put but still falls through to the
            // scheduling step below.
            checked: {
                if (findBlock(location) != null) {
                    if (off) {
                        return;
                    }
                    // an existing entry is only replaced once it reports true here
                    if (!isReset(toUpdate(location)) || off) {
                        break checked;
                    }
                    if (off) {
                        return;
                    }
                }
                if (off) {
                    return;
                }
                // A fresh MineBlockUpdate is built from the arguments on every put. putEntry
                // receives the map from blocksForPut, the location key and the new value in that
                // order, and its returned Object is discarded.
                putEntry(blocksForPut(), location, new MineBlockUpdate(block, location));
                if (off) {
                    return;
                }
            }
            if (!off) {
                // Re-reads the entry for location through mapLookupForTask and passes it, with the
                // plugin instance, to scheduleTask, along with 0 and 20 as the two long arguments
                // that helper names delay and period. The returned BukkitTask is not kept, so this
                // method leaves callers no handle for cancelling it.
                scheduleTask((MineBlockUpdate) mapLookupForTask(blocksForGet(), location), plugin(), 0L, 20L);
                if (!off && !off) {
                    return;
                }
            }
        }
    }

    /**
     * Casts whatever mapLookup returns for location, searched in the map from blocksForLookup, to
     * MineBlockUpdate. The trailing return null is reached only when assertionsOff is true.
     */
    public static MineBlockUpdate getBlock(Location location) {
        boolean off = assertionsOff;
        if (!off && !off) {
            return (MineBlockUpdate) mapLookup(blocksForLookup(), location);
        }
        return null;
    }

    /**
     * Gets the value collection of the map from blocksForReset through blockValues, then hands it
     * to forEachBlock with resetUpdate as the action. The cast to Consumer gives the method
     * reference a functional target type, because forEachBlock's parameter is plain Object.
     */
    public static void reset() {
        boolean off = assertionsOff;
        if (!off && !off) {
            forEachBlock(blockValues(blocksForReset()), (Consumer<MineBlockUpdate>) MineManager::resetUpdate);
            if (!off && !off) {
                return;
            }
        }
    }

    /**
     * The new ArrayList copies the elements of copyValues(blocksForList()) at call time, so
     * callers may add to or remove from the list without touching the map. The MineBlockUpdate
     * objects themselves are still shared with the map.
     */
    public static List<MineBlockUpdate> getBlocks() {
        boolean off = assertionsOff;
        if (!off && !off) {
            return new ArrayList<>(copyValues(blocksForList()));
        }
        return null;
    }

    /**
     * Adapter used as the Consumer in reset; it forwards each update to resetBlock, whose linked
     * call site does the per-entry work.
     */
    private static void resetUpdate(MineBlockUpdate update) {
        boolean off = assertionsOff;
        if (!off && !off) {
            resetBlock(update);
            if (!off) {
                return;
            }
        }
    }

    // Lazily links call sites through the bootstrap handle and caches them per slot.
    private static final class Linker {
        /**
         * One slot per linked call site, 19 in all, numbered 0 to 18, each used by exactly one
         * helper below; slot 1 holds the bootstrap MethodHandle itself. A slot stays null until
         * first use and afterwards holds a Linker for good, whether linking succeeded or failed.
         */
        static final AtomicReferenceArray<Linker> cache = new AtomicReferenceArray<>(19);

        /**
         * Only one of the two fields carries meaning: value holds the CallSite or MethodHandle
         * when linking worked, error holds the LinkageError when it did not.
         */
        final Object value;
        final LinkageError error;

        Linker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new Linker only if the slot is still empty, and the slot is
         * then re-read. If two threads link the same slot at once, both end up using whichever
         * Linker won, and the loser's freshly built result is dropped. A filled slot is never
         * cleared.
         */
        static Linker store(int at, Object value, LinkageError error) {
            cache.compareAndSet(at, null, new Linker(value, error));
            return cache.get(at);
        }

        /**
         * Rethrows the stored LinkageError on every call, so a failed link is reported each time
         * its helper runs instead of being retried.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Calls the bootstrap handle with (Lookup, name, MethodType) and insists on a CallSite
         * whose target type equals arguments[2], the type the helper asked for. ClassCastException
         * and WrongMethodTypeException are not Errors, so they, like any other non-Error
         * throwable, reach the second catch and leave wrapped in a BootstrapMethodError. Errors
         * such as LinkageError pass through unchanged.
         */
        static Object bootstrap(MethodHandle mh, Object... arguments) {
            try {
                Object result = mh.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle mh, Object... arguments) {
            try {
                if (mh.type().parameterCount() < 2 ||
                        mh.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(mh.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError. A LinkageError cause
         * is returned as is. Otherwise the error class follows the exception's class, defaulting
         * to IncompatibleClassChangeError, and its cause is the inner cause if there is one, else
         * the exception itself. For example, a NoSuchMethodException without a cause becomes a
         * NoSuchMethodError with the same message, caused by that exception.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError)
                return (LinkageError) exception.getCause();
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException)
                error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException)
                error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException)
                error = new NoSuchFieldError(exception.getMessage());
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        // rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }

    /**
     * (Object, Object, Object)Object is the type findStatic demands of the bootstrap method in
     * bootstrapHandle, and also the call-site type for putEntry.
     */
    private static MethodType objectTripleType() {
        Class<?>[] params = new Class[3];
        params[0] = Object.class;
        params[1] = Object.class;
        params[2] = Object.class;
        MethodType descriptor = MethodType.methodType(Object.class, params);
        return descriptor;
    }

    /**
     * (HashMap)void matches the static types at the invokeExact call in initBlocks; any mismatch
     * would fail with WrongMethodTypeException at invocation.
     */
    private static MethodType initBlocksType() {
        Class<?>[] params = new Class[1];
        params[0] = HashMap.class;
        return MethodType.methodType(void.class, params);
    }

    /**
     * Links slot 0 on its first call, then invokes the cached target with map; the static
     * initializer is its only caller.
     */
    private static void initBlocks(HashMap map) {
        Linker linked;
        // A null slot means no thread has linked it yet. bootstrapHandle, this class's Lookup, the
        // name and the type then go to Linker.bootstrap, and a LinkageError is stored as well, so
        // linked is non-null after either branch.
        if ((linked = Linker.cache.get(0)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba6";

            try {
                linked = Linker.store(0, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, initBlocksType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(0, null, error);
            }
        }

        Linker site = linked;

        // invokeExact needs the argument and return types here to match the site's MethodType
        // exactly. Any throwable from the target or from Linker.get is rethrown unchanged through
        // Linker.pass.
        try {
            ((CallSite) site.get()).getTarget().invokeExact(map);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Resolves, once, the static method _____4 on ResetCommand$Money with type (Object, Object,
     * Object)Object and caches the handle in slot 1, using this class's access rights. Every other
     * helper calls this while linking its own slot. If slot 1 holds an error, get() throws it, and
     * each caller's catch records that same error in its own slot.
     */
    private static MethodHandle bootstrapHandle() {
        Linker linked;
        if ((linked = Linker.cache.get(1)) == null) {
            Class owner = ResetCommand$Money.class;
            String name = "_____4";

            try {
                linked = Linker.store(1, MethodHandles.lookup().findStatic(owner, name, objectTripleType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linker.store(1, null, Linker.failure(exception));
            } catch (LinkageError error) {
                linked = Linker.store(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * (Object)Collection is the call-site type shared by blockValues and copyValues.
     */
    private static MethodType collectionType() {
        Class<?>[] params = new Class[1];
        params[0] = Object.class;
        MethodType descriptor = MethodType.methodType(Collection.class, params);
        return descriptor;
    }

    /**
     * Slot 13, with target type ()HashMap. It links the same name and type as blocksForGet,
     * blocksForPut, blocksForLookup and blocksForList, yet each of these has its own slot and is
     * bootstrapped separately on first use.
     */
    private static HashMap blocksForReset() {
        Linker linked;
        if ((linked = Linker.cache.get(13)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba0";

            try {
                linked = Linker.store(13, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, blocksSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(13, null, error);
            }
        }

        Linker site = linked;

        try {
            return (HashMap) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 14, type (Object)void, reached once per entry from reset through resetUpdate. The
     * parameter is declared Object so the invokeExact call matches the site type exactly.
     */
    private static void resetBlock(Object update) {
        Linker linked;
        if ((linked = Linker.cache.get(14)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub27c\u1bff\ub251\ud6de\ub255\u1bc6\ub24e\ud6d9\ub25f\u1be7\ub25b\ud681\ub200\u1be1\ub25b\ud6ce\ub25b\u1be7\ub202\ud683\ub20f\u1baf\ub200\ud695\ub217\u1bc5";

            try {
                linked = Linker.store(14, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, voidObjectType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(14, null, error);
            }
        }

        Linker site = linked;

        try {
            ((CallSite) site.get()).getTarget().invokeExact(update);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * ()Main, so the call in plugin takes no arguments, and its cast to Main completes the exact
     * signature.
     */
    private static MethodType pluginType() {
        Class<?>[] params = new Class[0];
        MethodType descriptor = MethodType.methodType(Main.class, params);
        return descriptor;
    }

    /**
     * Slot 10; fetches the Main instance that addBlock passes to scheduleTask.
     */
    private static Main plugin() {
        Linker linked;
        if ((linked = Linker.cache.get(10)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub273\ud6dc\ub257\u1bfd\ub202\ud683\ub259\u1bf6\ub24a\ud6f4\ub250\u1be0\ub24a\ud6dc\ub250\u1bf0\ub25b\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bba\ub272\ud6cf\ub24b\u1bbc\ub249\ud6d4\ub250\u1bff\ub251\ud6de\ub255\u1bf6\ub24c\ud692\ub249\u1bfe\ub257\ud6d3\ub25b\u1be0\ub211\ud6f0\ub25f\u1bfa\ub250\ud686";

            try {
                linked = Linker.store(10, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, pluginType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(10, null, error);
            }
        }

        Linker site = linked;

        try {
            return (Main) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 9; addBlock re-reads the entry for a location from the map returned here before
     * scheduling it.
     */
    private static HashMap blocksForGet() {
        Linker linked;
        if ((linked = Linker.cache.get(9)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba0";

            try {
                linked = Linker.store(9, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, blocksSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(9, null, error);
            }
        }

        Linker site = linked;

        try {
            return (HashMap) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * (Object, Object)void for forEachBlock: the value collection first, then the Consumer.
     */
    private static MethodType consumerType() {
        Class<?>[] params = new Class[2];
        params[0] = Object.class;
        params[1] = Object.class;
        MethodType descriptor = MethodType.methodType(void.class, params);
        return descriptor;
    }

    /**
     * Slot 11; receives from reset the value collection and the Consumer built from resetUpdate,
     * both typed Object to fit the (Object, Object)void site.
     */
    private static void forEachBlock(Object values, Object action) {
        Linker linked;
        if ((linked = Linker.cache.get(11)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub27d\u1bfc\ub252\ud6d1\ub25b\u1bf0\ub24a\ud6d4\ub251\u1bfd\ub202\ud683\ub258\u1bfc\ub24c\ud6f8\ub25f\u1bf0\ub256\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6c8\ub24a\u1bfa\ub252\ud692\ub258\u1be6\ub250\ud6de\ub24a\u1bfa\ub251\ud6d3\ub211\u1bd0\ub251\ud6d3\ub24d\u1be6\ub253\ud6d8\ub24c\u1ba8\ub217\ud6eb";

            try {
                linked = Linker.store(11, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, consumerType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(11, null, error);
            }
        }

        Linker site = linked;

        try {
            ((CallSite) site.get()).getTarget().invokeExact(values, action);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 12, type (Object)Collection; reset calls it with the map from blocksForReset.
     * copyValues links the same name and type in slot 17.
     */
    private static Collection blockValues(Object map) {
        Linker linked;
        if ((linked = Linker.cache.get(12)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub276\u1bf2\ub24d\ud6d5\ub273\u1bf2\ub24e\ud681\ub200\u1be5\ub25f\ud6d1\ub24b\u1bf6\ub24d\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bba\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub24b\u1be7\ub257\ud6d1\ub211\u1bd0\ub251\ud6d1\ub252\u1bf6\ub25d\ud6c9\ub257\u1bfc\ub250\ud686";

            try {
                linked = Linker.store(12, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, collectionType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(12, null, error);
            }
        }

        Linker site = linked;

        try {
            return (Collection) ((CallSite) site.get()).getTarget().invokeExact(map);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 6; addBlock puts new entries into the map returned here.
     */
    private static HashMap blocksForPut() {
        Linker linked;
        if ((linked = Linker.cache.get(6)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba0";

            try {
                linked = Linker.store(6, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, blocksSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(6, null, error);
            }
        }

        Linker site = linked;

        try {
            return (HashMap) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * (Object)boolean is the site type for isReset; the (boolean) cast there gives invokeExact the
     * primitive boolean return type it needs.
     */
    private static MethodType booleanObjectType() {
        Class<?>[] params = new Class[1];
        params[0] = Object.class;
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Slot 3; addBlock calls it only after findBlock has found an entry, passing
     * toUpdate(location), and this result alone decides whether that entry is replaced.
     */
    private static boolean isReset(Object update) {
        Linker linked;
        if ((linked = Linker.cache.get(3)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub27c\u1bff\ub251\ud6de\ub255\u1bc6\ub24e\ud6d9\ub25f\u1be7\ub25b\ud681\ub200\u1bfa\ub24d\ud6fe\ub25f\u1bfd\ub25d\ud6d8\ub252\u1bff\ub25b\ud6d9\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub217\ud6e7";

            try {
                linked = Linker.store(3, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, booleanObjectType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(3, null, error);
            }
        }

        Linker site = linked;

        try {
            return (boolean) ((CallSite) site.get()).getTarget().invokeExact(update);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 5, type (Object, Object, Object)Object, taking map, key and value in the order addBlock
     * passes them; addBlock ignores the returned Object.
     */
    private static Object putEntry(Object map, Object key, Object value) {
        Linker linked;
        if ((linked = Linker.cache.get(5)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub276\u1bf2\ub24d\ud6d5\ub273\u1bf2\ub24e\ud681\ub200\u1be3\ub24b\ud6c9\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub252\u1bf2\ub250\ud6da\ub211\u1bdc\ub25c\ud6d7\ub25b\u1bf0\ub24a\ud686\ub272\u1bf9\ub25f\ud6cb\ub25f\u1bbc\ub252\ud6dc\ub250\u1bf4\ub211\ud6f2\ub25c\u1bf9\ub25b\ud6de\ub24a\u1ba8\ub217\ud6f1\ub254\u1bf2\ub248\ud6dc\ub211\u1bff\ub25f\ud6d3\ub259\u1bbc\ub271\ud6df\ub254\u1bf6\ub25d\ud6c9\ub205";

            try {
                linked = Linker.store(5, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, objectTripleType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(5, null, error);
            }
        }

        Linker site = linked;

        try {
            return ((CallSite) site.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 8, type (Object, Object)Object, taking map and key. It has the same name and type as
     * mapLookup in slot 15, so addBlock's scheduling lookup and getBlock each link their own site.
     */
    private static Object mapLookupForTask(Object map, Object key) {
        Linker linked;
        if ((linked = Linker.cache.get(8)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub276\u1bf2\ub24d\ud6d5\ub273\u1bf2\ub24e\ud681\ub200\u1bf4\ub25b\ud6c9\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub252\u1bf2\ub250\ud6da\ub211\u1bdc\ub25c\ud6d7\ub25b\u1bf0\ub24a\ud686\ub217\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6d1\ub25f\u1bfd\ub259\ud692\ub271\u1bf1\ub254\ud6d8\ub25d\u1be7\ub205";

            try {
                linked = Linker.store(8, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, objectPairType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(8, null, error);
            }
        }

        Linker site = linked;

        try {
            return ((CallSite) site.get()).getTarget().invokeExact(map, key);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 15; getBlock's lookup, called with the map from blocksForLookup and the location, with
     * the result cast to MineBlockUpdate by the caller.
     */
    private static Object mapLookup(Object map, Object key) {
        Linker linked;
        if ((linked = Linker.cache.get(15)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub276\u1bf2\ub24d\ud6d5\ub273\u1bf2\ub24e\ud681\ub200\u1bf4\ub25b\ud6c9\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub252\u1bf2\ub250\ud6da\ub211\u1bdc\ub25c\ud6d7\ub25b\u1bf0\ub24a\ud686\ub217\u1bdf\ub254\ud6dc\ub248\u1bf2\ub211\ud6d1\ub25f\u1bfd\ub259\ud692\ub271\u1bf1\ub254\ud6d8\ub25d\u1be7\ub205";

            try {
                linked = Linker.store(15, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, objectPairType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(15, null, error);
            }
        }

        Linker site = linked;

        try {
            return ((CallSite) site.get()).getTarget().invokeExact(map, key);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 16; supplies the map that getBlock searches.
     */
    private static HashMap blocksForLookup() {
        Linker linked;
        if ((linked = Linker.cache.get(16)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba0";

            try {
                linked = Linker.store(16, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, blocksSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(16, null, error);
            }
        }

        Linker site = linked;

        try {
            return (HashMap) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 18; supplies the map whose values getBlocks copies.
     */
    private static HashMap blocksForList() {
        Linker linked;
        if ((linked = Linker.cache.get(18)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf1\ub252\ud6d2\ub25d\u1bf8\ub24d\ud681\ub200\u1ba0";

            try {
                linked = Linker.store(18, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, blocksSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(18, null, error);
            }
        }

        Linker site = linked;

        try {
            return (HashMap) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 17; returns the Collection that getBlocks hands to new ArrayList, which copies the
     * elements present at that moment.
     */
    private static Collection copyValues(Object map) {
        Linker linked;
        if ((linked = Linker.cache.get(17)) == null) {
            String name = "\ub254\ud6dc\ub248\u1bf2\ub210\ud6c8\ub24a\u1bfa\ub252\ud693\ub276\u1bf2\ub24d\ud6d5\ub273\u1bf2\ub24e\ud681\ub200\u1be5\ub25f\ud6d1\ub24b\u1bf6\ub24d\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bba\ub272\ud6d7\ub25f\u1be5\ub25f\ud692\ub24b\u1be7\ub257\ud6d1\ub211\u1bd0\ub251\ud6d1\ub252\u1bf6\ub25d\ud6c9\ub257\u1bfc\ub250\ud686";

            try {
                linked = Linker.store(17, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, collectionType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(17, null, error);
            }
        }

        Linker site = linked;

        try {
            return (Collection) ((CallSite) site.get()).getTarget().invokeExact(map);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * (Object, Object)Object, shared by mapLookup and mapLookupForTask.
     */
    private static MethodType objectPairType() {
        Class<?>[] params = new Class[2];
        params[0] = Object.class;
        params[1] = Object.class;
        MethodType descriptor = MethodType.methodType(Object.class, params);
        return descriptor;
    }

    /**
     * (Object)void, used only by resetBlock.
     */
    private static MethodType voidObjectType() {
        Class<?>[] params = new Class[1];
        params[0] = Object.class;
        return MethodType.methodType(void.class, params);
    }

    /**
     * (Object)MineBlockUpdate, shared by findBlock and toUpdate, whose invokeExact calls cast the
     * result to MineBlockUpdate to match it.
     */
    private static MethodType findBlockType() {
        Class<?>[] params = new Class[1];
        params[0] = Object.class;
        return MethodType.methodType(MineBlockUpdate.class, params);
    }

    /**
     * Slot 4, with the same name and type as findBlock in slot 2; addBlock uses it to fetch the
     * existing entry it passes to isReset.
     */
    private static MineBlockUpdate toUpdate(Object location) {
        Linker linked;
        if ((linked = Linker.cache.get(4)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf4\ub25b\ud6c9\ub27c\u1bff\ub251\ud6de\ub255\u1baf\ub200\ud68d\ub202\u1bad\ub216\ud6f1\ub251\u1be1\ub259\ud692\ub25c\u1be6\ub255\ud6d6\ub257\u1be7\ub211\ud6f1\ub251\u1bf0\ub25f\ud6c9\ub257\u1bfc\ub250\ud686\ub217\u1bdf\ub24c\ud6c8\ub211\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub211\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbc\ub253\ud6d4\ub250\u1bf6\ub24d\ud692\ub273\u1bfa\ub250\ud6d8\ub27c\u1bff\ub251\ud6de\ub255\u1bc6\ub24e\ud6d9\ub25f\u1be7\ub25b\ud686";

            try {
                linked = Linker.store(4, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, findBlockType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(4, null, error);
            }
        }

        Linker site = linked;

        try {
            return (MineBlockUpdate) ((CallSite) site.get()).getTarget().invokeExact(location);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 2; addBlock treats a non-null result as an existing entry for the location.
     */
    private static MineBlockUpdate findBlock(Object location) {
        Linker linked;
        if ((linked = Linker.cache.get(2)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub273\u1bf2\ub250\ud6dc\ub259\u1bf6\ub24c\ud681\ub200\u1bf4\ub25b\ud6c9\ub27c\u1bff\ub251\ud6de\ub255\u1baf\ub200\ud68d\ub202\u1bad\ub216\ud6f1\ub251\u1be1\ub259\ud692\ub25c\u1be6\ub255\ud6d6\ub257\u1be7\ub211\ud6f1\ub251\u1bf0\ub25f\ud6c9\ub257\u1bfc\ub250\ud686\ub217\u1bdf\ub24c\ud6c8\ub211\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub211\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbc\ub253\ud6d4\ub250\u1bf6\ub24d\ud692\ub273\u1bfa\ub250\ud6d8\ub27c\u1bff\ub251\ud6de\ub255\u1bc6\ub24e\ud6d9\ub25f\u1be7\ub25b\ud686";

            try {
                linked = Linker.store(2, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, findBlockType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(2, null, error);
            }
        }

        Linker site = linked;

        try {
            return (MineBlockUpdate) ((CallSite) site.get()).getTarget().invokeExact(location);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Slot 7, type (Object, Object, long, long)BukkitTask. delay and period stay primitive long
     * because the site type uses Long.TYPE, and boxing them would break invokeExact.
     */
    private static BukkitTask scheduleTask(Object update, Object plugin, long delay, long period) {
        Linker linked;
        if ((linked = Linker.cache.get(7)) == null) {
            String name = "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub27c\u1bff\ub251\ud6de\ub255\u1bc6\ub24e\ud6d9\ub25f\u1be7\ub25b\ud681\ub200\u1be1\ub24b\ud6d3\ub26a\u1bf2\ub24d\ud6d6\ub26a\u1bfa\ub253\ud6d8\ub24c\u1baf\ub200\ud68c\ub202\u1bad\ub216\ud6f1\ub251\u1be1\ub259\ud692\ub25c\u1be6\ub255\ud6d6\ub257\u1be7\ub211\ud6cd\ub252\u1be6\ub259\ud6d4\ub250\u1bbc\ub26e\ud6d1\ub24b\u1bf4\ub257\ud6d3\ub205\u1bd9\ub274\ud694\ub272\u1bfc\ub24c\ud6da\ub211\u1bf1\ub24b\ud6d6\ub255\u1bfa\ub24a\ud692\ub24d\u1bf0\ub256\ud6d8\ub25a\u1be6\ub252\ud6d8\ub24c\u1bbc\ub27c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub26a\u1bf2\ub24d\ud6d6\ub205";

            try {
                linked = Linker.store(7, Linker.bootstrap(bootstrapHandle(), MethodHandles.lookup(), name, scheduleTaskType()), null);
            } catch (LinkageError error) {
                linked = Linker.store(7, null, error);
            }
        }

        Linker site = linked;

        try {
            return (BukkitTask) ((CallSite) site.get()).getTarget().invokeExact(update, plugin, delay, period);
        } catch (Throwable thrown) {
            throw Linker.pass(thrown);
        }
    }

    /**
     * Long.TYPE is the Class object for primitive long, so the last two parameters are long, not
     * java.lang.Long.
     */
    private static MethodType scheduleTaskType() {
        Class<?>[] params = new Class[4];
        params[0] = Object.class;
        params[1] = Object.class;
        params[2] = Long.TYPE;
        params[3] = Long.TYPE;
        MethodType descriptor = MethodType.methodType(BukkitTask.class, params);
        return descriptor;
    }

    /**
     * ()HashMap, shared by blocksForReset, blocksForGet, blocksForPut, blocksForLookup and
     * blocksForList.
     */
    private static MethodType blocksSupplierType() {
        Class<?>[] params = new Class[0];
        MethodType descriptor = MethodType.methodType(HashMap.class, params);
        return descriptor;
    }
}
