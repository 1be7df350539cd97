/*
 * Runs the reload subcommand defined by CommandSub: it makes one dynamically linked call with no
 * arguments, then fetches a CartPlugin the same way and passes it to a second linked call, then
 * sends the sender a reply. Each outside call goes through a private helper that looks up a
 * CallSite on first use, using a bootstrap handle found on Logger$BasketGui, and then invokes its
 * target exactly. The shared Linkage.cells array stores each resolved site, or the error from
 * resolving it, once per slot. The name, permission, description and reply text all come from
 * CommandClear$Title._____5.
 */
package ru.alvonor.wcart.command;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;

import ru.alvonor.wcart.CartPlugin;
import ru.alvonor.wcart.utils.Logger$BasketGui;

public class CommandReload implements CommandSub {

    /**
     * The steps run in a fixed order: first the no-argument call, then the plugin call, and only
     * after both return is the reply sent. An exception from any step escapes before the message
     * is sent.
     */
    @Override
    public boolean execute(CommandSender sender, String[] args) {
        invokeVoid();
        invokeWithPlugin(plugin());
        sendMessage(sender, resolveMessage(CommandClear$Title._____5("", -1130395579)));
        // Returns true whatever args holds, because nothing here reads the arguments.
        return true;
    }

    @Override
    public String command() {
        return CommandClear$Title._____5("", -2141770793);
    }

    @Override
    public List<String> aliases() {
        // Returns null rather than an empty list, so code that reads the aliases must check for
        // null.
        return null;
    }

    @Override
    public String description() {
        return resolveText(CommandClear$Title._____5("", 1194986982));
    }

    @Override
    public String permission() {
        return CommandClear$Title._____5("", -755268529);
    }

    @Override
    public boolean onlyPlayers() {
        return false;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        // Offers no completions, and returns null rather than an empty list.
        return null;
    }

    /**
     * Uses cell 0. The site's target has type (Object)String, so the argument stays typed as
     * Object and the result is cast to String; any other static types make invokeExact throw
     * WrongMethodTypeException.
     */
    private static String resolveText(Object text) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                // A linkage failure is cached just like a success, so every later call rethrows
                // the same error and does not retry.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds the static bootstrap method on Logger$BasketGui, which takes three Objects and returns
     * Object, and caches it in cell 1. A site helper that gets an error here stores it in its own
     * cell as well.
     */
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Logger$BasketGui.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Turns the reflective exception into a matching LinkageError so it fits the
                // cell's error slot.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class});
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class});
    }

    private static void invokeVoid() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidType() {
        return MethodType.methodType(void.class, new Class<?>[] {});
    }

    private static void invokeWithPlugin(Object plugin) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidObjectType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }

    private static CartPlugin plugin() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The CartPlugin cast matches the return type in pluginType exactly, as invokeExact
            // requires.
            return (CartPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType pluginType() {
        return MethodType.methodType(CartPlugin.class, new Class<?>[] {});
    }

    private static void sendMessage(Object sender, Object message) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidObjectObjectType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class, Object.class});
    }

    private static String resolveMessage(Object text) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each call site (or its linkage error) once it has been resolved through the bootstrap handle.
    private static final class Linkage {
        /**
         * Holds one slot per linked item: slots 0 and 6 are the string resolvers, slot 1 is the
         * bootstrap handle, and slots 2 to 5 are the calls that execute uses.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet keeps only the first result stored. A thread that loses the race
            // returns the winning entry, so all callers share one site per cell.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Throws the cached error in place of a value, so a failed link fails on every use.
            if (error != null) throw error;
            return value;
        }

        /**
         * Calls the bootstrap with the lookup, name and expected type, then rejects any result
         * that is not a CallSite or whose target type differs from arguments[2]. Errors pass
         * through unchanged, and any other throwable is wrapped in a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // Returns a LinkageError cause as it is. Otherwise the kind of exception picks the
            // error: for example, NoSuchMethodException becomes NoSuchMethodError, and any other
            // kind becomes IncompatibleClassChangeError.
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            // Keeps the cause so the reflective failure still shows in stack traces.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any throwable, checked or not, without wrapping it, because T is inferred as
         * RuntimeException at the call site. The return type exists only so callers can write
         * throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
