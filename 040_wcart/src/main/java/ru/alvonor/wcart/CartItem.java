/*
 * Holds one cart entry (a name, an item stack, a command list and a message) and runs its commands
 * for a player. The getters and the command loop all go through private static helpers. On first
 * use, each helper links a call site through a bootstrap method found on Logger$BasketGui, then
 * calls that site's target with invokeExact. Linked sites and linkage failures are cached in the
 * shared Linkage.cells array, one slot per helper, and a cached failure is rethrown on every later
 * call.
 */
package ru.alvonor.wcart;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcart.command.CommandClear$Title;
import ru.alvonor.wcart.utils.Logger$BasketGui;

public class CartItem {
    /**
     * These fields are set only by the constructor; the getters below reach the values through
     * call sites rather than reading the fields directly.
     */
    private String name;
    private ItemStack item;
    private List<String> commands;
    private String message;

    public CartItem(String name, ItemStack item, List<String> commands, String message) {
        this.item = item;
        this.commands = commands;
        this.message = message;
        this.name = name;
    }

    public ItemStack getItem() {
        // Delegates to the cell 6 helper, passing this object as the single Object argument the
        // linked target receives.
        return getItem(this);
    }

    public List<String> getCommands() {
        return getCommands(this);
    }

    public String getMessage() {
        return getMessage(this);
    }

    public String getName() {
        return getName(this);
    }

    /**
     * Gets the command list through cell 2, then for each entry builds text from the command, a
     * value from CommandClear$Title and the player argument, and dispatches it as the console
     * sender. The boolean result of each dispatch is discarded, and a failure in any step
     * propagates unchecked and stops the remaining commands.
     */
    public void executeCommands(String player) {
        forEachCommand(listCommands(this), (Consumer<String>) (command) -> {
            dispatchCommand(consoleSender(), formatText(command, CommandClear$Title._____5("", 177341916), player));
        });
    }

    // Each helper below resolves its call site once through the bootstrap in Logger$BasketGui
    // and caches the result (or the linkage failure) in its own cell.

    private static void forEachCommand(Object commands, Object consumer) {
        // A null cell means nothing is linked yet; a non-null cell holds either a ready call site
        // or the error from an earlier failed attempt.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // keep stores the new result only if the cell is still empty, so when two threads
                // race, both end up using whichever result was stored first.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        forEachType()), null);
            } catch (LinkageError error) {
                // Caching the LinkageError, including one raised by a failed bootstrap cell, makes
                // every later call fail the same way without linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static types to match the target exactly; the Object
        // parameters and void return match forEachType, which site has already verified.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(commands, consumer);
        } catch (Throwable thrown) {
            // pass rethrows any Throwable, checked ones included, unchanged and without wrapping.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the one bootstrap handle that the other helpers all pass to Linkage.site.
     */
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Logger$BasketGui.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into the matching LinkageError so they can
                // be cached and thrown like other linkage errors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // If this cell holds an error, get throws it, and the calling helper then catches that
        // LinkageError and caches it in its own cell as well.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The bootstrap takes three Objects: the lookup, the name and the MethodType that
        // Linkage.site passes in that order.
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
    }

    private static MethodType forEachType() {
        return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Uses cell 2, apart from getCommands in cell 8, so the two sites link and fail separately
     * even though they share a type.
     */
    private static List listCommands(Object cartItem) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        commandsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The List cast makes the call's return type match commandsType exactly, as
            // invokeExact requires.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(cartItem);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType commandsType() {
        return MethodType.methodType(List.class, new Class[]{Object.class});
    }

    private static boolean dispatchCommand(Object sender, Object command) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        dispatchType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The boolean cast matches dispatchType's primitive return; a boxed Boolean cast would
            // fail invokeExact.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(sender, command);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dispatchType() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
    }

    private static ConsoleCommandSender consoleSender() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        senderType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The target takes no arguments, matching the empty parameter list of senderType.
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType senderType() {
        return MethodType.methodType(ConsoleCommandSender.class, new Class[]{});
    }

    private static String formatText(Object text, Object placeholder, Object value) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        formatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // The three Object arguments are passed in the order executeCommands supplies them:
            // command text, the CommandClear$Title value, then the player.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, placeholder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType formatType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
    }

    private static ItemStack getItem(Object cartItem) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        itemType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            // Returns whatever the cell 6 target yields for the given object, cast to ItemStack to
            // match itemType.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(cartItem);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType itemType() {
        return MethodType.methodType(ItemStack.class, new Class[]{Object.class});
    }

    private static String getMessage(Object cartItem) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // Cells 7 and 9 both use stringType but are linked and cached independently.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cartItem);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    private static List getCommands(Object cartItem) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        commandsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            // Returns what the cell 8 target yields, which need not be the same list instance on
            // each call.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(cartItem);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String getName(Object cartItem) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "",
                        stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cartItem);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Holds one cached outcome: a linked value, or a LinkageError that get rethrows.
     */
    private static final class Linkage {
        /**
         * There are ten slots, one for each index from 0 to 9 used by the helpers above.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet from null means the first stored Linkage is never replaced, and
            // reading the cell back returns it even when another thread won.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // The error takes precedence, and value is null whenever an error was stored by the
            // helpers.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // arguments is the lookup, the name and the requested MethodType, in that order.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // For example, getItem asks for (Object)ItemStack, so a target typed
                // (Object)Object is rejected here at link time instead of failing later in
                // invokeExact.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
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
                // Rejects a bootstrap that doesn't take at least two parameters with a Lookup
                // first.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Running the bootstrap's result through identity for the class in arguments[2]
                // checks and converts it to that type before it is returned.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as it is, with no new wrapper.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default, and the checks below replace it for the
            // three specific kinds; a NoSuchMethodException, for example, becomes a
            // NoSuchMethodError with the same message.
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
            // The cause is the original exception's own cause if it has one, otherwise the
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
