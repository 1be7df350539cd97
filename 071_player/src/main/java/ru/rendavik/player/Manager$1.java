/*
 * A scheduled startup task that takes a Manager through a fixed sequence of calls. The sequence
 * is: pass it a new Listener, bind a PPCommand executor to a command fetched by name, store an NPC
 * registry, then make two more calls that take only the Manager. None of these calls is direct:
 * each step links a CallSite on first use, through a bootstrap MethodHandle found in
 * InventoryBuilder$1$MySQL$1, and then invokes the site's target. The linked site, or the
 * LinkageError from linking it, is cached in one slot of Linkage.cells, so later runs reuse it or
 * rethrow the same error.
 */
package ru.rendavik.player;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.player.commands.PPCommand;
import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

class Manager$1 extends BukkitRunnable {

    /**
     * The Manager that every step of run receives.
     */
    final Manager manager;

    Manager$1(Manager manager) {
        super();
        this.manager = manager;
    }

    /**
     * Steps run in the order written, and nothing here catches, so an exception in any step skips
     * all later steps; a second run reuses the cached call sites.
     */
    public void run() {
        registerListener(this.manager, new Listener());
        // The command name is whatever the _____5 call returns for these arguments; the
        // PluginCommand it looks up is passed on as a plain Object.
        registerCommand(getCommand(this.manager, BInventory$InventoryHolder._____5("", -327884047)), new PPCommand());
        // getRegistry runs first, and its result is handed with the manager to the slot 4 call
        // site.
        setRegistry(this.manager, getRegistry());
        initialize(this.manager);
        finish(this.manager);
    }

    /**
     * Slot 0; the cast on the invokeExact result makes the call's type (Manager,
     * Listener)Listener, which must equal the type the site was checked against.
     */
    private static Listener registerListener(Manager manager, Listener listener) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // A LinkageError from bootstrapHandle or from site is caught here and cached, so
                // every later call rethrows that same error instead of retrying.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerListenerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Linkage.get throws any cached error before getTarget is reached; pass rethrows
            // whatever the target throws, unchanged and unwrapped.
            return (Listener) ((CallSite) linked.get()).getTarget().invokeExact(manager, listener);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 caches the bootstrap handle shared by every call site, so the reflective lookup
     * happens only once.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs a static method whose declared type exactly matches
                // bootstrapType.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Lookup failures such as NoSuchMethodException are turned into the matching
                // LinkageError by failure before caching.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters match the seven arguments passed to site: the lookup, a name, the
     * call type, an int flag and three strings.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
        });
    }

    private static MethodType registerListenerType() {
        return MethodType.methodType(Listener.class, new Class<?>[]{
            Manager.class, Listener.class
        });
    }

    /**
     * Slot 2; used as a statement with an Object and a CommandExecutor argument, the exact call
     * type is (Object, CommandExecutor)void, matching registerCommandType.
     */
    private static void registerCommand(Object command, CommandExecutor executor) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerCommandType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(command, executor);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType registerCommandType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{
            Object.class, CommandExecutor.class
        });
    }

    /**
     * Slot 3; unlike slots 0 and 4 to 7, this site is bootstrapped with flag 1, as is slot 2.
     */
    private static PluginCommand getCommand(Object owner, String name) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getCommandType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(owner, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getCommandType() {
        return MethodType.methodType(PluginCommand.class, new Class<?>[]{
            Object.class, String.class
        });
    }

    private static NPCRegistry setRegistry(Manager manager, NPCRegistry registry) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setRegistryType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (NPCRegistry) ((CallSite) linked.get()).getTarget().invokeExact(manager, registry);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType setRegistryType() {
        return MethodType.methodType(NPCRegistry.class, new Class<?>[]{
            Manager.class, NPCRegistry.class
        });
    }

    /**
     * Slot 5; the site takes no arguments, so its type is ()NPCRegistry.
     */
    private static NPCRegistry getRegistry() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getRegistryType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (NPCRegistry) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getRegistryType() {
        return MethodType.methodType(NPCRegistry.class, new Class<?>[0]);
    }

    /**
     * Slots 6 and 7 share managerVoidType but are bootstrapped and cached separately.
     */
    private static void initialize(Manager manager) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType managerVoidType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{
            Manager.class
        });
    }

    private static void finish(Manager manager) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Lazily linked call sites; each cell holds either the linked value or the linkage error.
    private static final class Linkage {

        /**
         * Holds a CallSite, or the bootstrap MethodHandle in slot 1, when linking succeeded.
         */
        final Object value;
        final LinkageError error;
        /**
         * Eight slots, one per linked member (0 to 7); a null slot means not yet linked.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // Only the first result stored in a slot wins; if two threads link at once, the
            // loser's Linkage is dropped.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Reading the slot back gives every thread the same winning value or error.
            return cells.get(cell);
        }

        /**
         * The stored error is the same instance each time, so repeated calls throw one shared
         * error object.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Any Error passes through unchanged; every other throwable, including the
         * ClassCastException and WrongMethodTypeException raised below, is wrapped in a
         * BootstrapMethodError, which is a LinkageError and so gets cached by the callers.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the expected call site type
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    // Requiring equal types is what lets the callers' invokeExact succeed later.
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters and take a Lookup first.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity of arguments[2] converts it to that class
                // with invoke's asType rules, so an incompatible result raises ClassCastException,
                // wrapped below as BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to the matching error; for example a NoSuchMethodException
         * becomes a NoSuchMethodError with the same message. Kinds not listed fall back to
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as is, without a new wrapper.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause chain keeps the underlying cause when there is one, or else the reflective
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each call, so callers can write throw pass(x)
            // to satisfy the compiler, though this line always throws first.
            throw (T) thrown;
        }
    }

}
