/*
 * Implements the subcommand that opens another player's cart GUI for the sending player, and
 * tab-completes the names of players who have carts. The public methods do no direct calls to the
 * plugin, the manager, messages or streams. Instead, each such call goes through a private static
 * helper. Each helper links a call site on first use through one shared bootstrap handle, stores
 * it in its own slot of Linkage.cells, and invokes the site's target on every call. Every literal
 * text (command name, permission, message inputs) comes from CommandClear$Title._____5 with an
 * empty string and an int.
 */
package ru.alvonor.wcart.command;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.alvonor.wcart.CartManager;
import ru.alvonor.wcart.CartPlayer;
import ru.alvonor.wcart.CartPlugin;
import ru.alvonor.wcart.basket.BasketGui;
import ru.alvonor.wcart.utils.Logger$BasketGui;

/**
 * Command class to open player cart
 */
public class CommandOpen implements CommandSub {

    @Override
    public String command() {
        // The returned name is whatever CommandClear$Title._____5 yields for this int; each other
        // text in the class comes from the same call with a different int.
        return CommandClear$Title._____5("", -2092025750);
    }

    @Override
    public boolean onlyPlayers() {
        // (long)-1108438995 ^ -1108438996 sign-extends both operands and XORs them to 1, so this
        // returns true and marks the command as player-only.
        return ((int)((long)-1108438995 ^ -1108438996)) != 0;
    }

    @Override
    public List<String> aliases() {
        return null;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // With no arguments there is no target name, so the command stops before any lookup.
        if(args.length == 0) {

            // -54199309 XOR itself is 0, so this returns false to report the failure to the
            // caller.
            return ((int)((long)-54199309 ^ -54199309)) != 0;

        }

        // The cast throws ClassCastException for a non-player sender; onlyPlayers() returning true
        // is how this command declares that it needs a player.
        Player player = (Player) sender;
        // The index XORs a value with itself, giving 0, so the first argument is the target
        // player's name.
        String target = args[((int)((long)-552130209 ^ -552130209))];
        // The plugin and manager come from call sites in slots 4 and 3. tab() uses separate slots
        // 20 and 19 for the same kinds of lookup.
        CartManager cm= cartManager(getPlugin());
        CartPlayer cart= findCartPlayer(cm, target);
        // The list returned for the cart is tested through slot 5; an empty cart sends a message
        // and returns true without opening anything.
        if(isEmpty(cartItems(cart))) {

            sendMessage(sender, emptyMessage(CommandClear$Title._____5("", 1142737773)));

            return true;
        }
        // The GUI is obtained for the target's cart but opened for the sender, so the sender views
        // another player's items.
        BasketGui basketGui= getBasketGui(cart);
        openGui(basketGui, player);

        // The open-message text has its placeholder, itself a decoded string, replaced with the
        // target's name before being sent to the sender.
        sendFormatted(player, replace(openMessage(CommandClear$Title._____5("", 1822770086)), CommandClear$Title._____5("", -157385922), openedPlayerName(cart)));

        // 2042851560 is even, so XOR with 2042851561 gives 1 and the method returns true.
        return ((int)((long)2042851560 ^ 2042851561)) != 0;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        // 693979701 and 693979703 differ only in bit 1, so the XOR is 2: completion is offered
        // only while the second argument is typed, otherwise null.
        if(args.length != ((int)((long)693979701 ^ 693979703)))
            return null;

        // Pipeline: plugin() gives the plugin, tabCartManager() gives its manager, and
        // cartPlayers() gives the list. That list is streamed, each entry is mapped to a name
        // through cartPlayerName, and the result is collected with toList(). The cast to
        // List<String> is unchecked because collect returns Object.
        return (List<String>) collect(map(stream(cartPlayers(tabCartManager(plugin()))), (Function<CartPlayer, String>) player -> {

            return cartPlayerName(player);
        }), toList());
    }

    @Override
    public String description() {
        // The description is the decoded string passed through the call site in slot 22.
        return descriptionText(CommandClear$Title._____5("", -936610087));
    }

    @Override
    public String permission() {
        // The permission node is returned as decoded, with no further call site.
        return CommandClear$Title._____5("", -1633492222);
    }

    /**
     * Every linked helper follows this pattern. If the slot is empty, it builds a Linkage for its
     * call site. compareAndSet keeps only the first stored value, so concurrent first calls can
     * both link, but all callers then use the same cell. A LinkageError is stored too, so each
     * later call rethrows that same error instead of retrying.
     */
    private static String cartPlayerName(Object cartPlayer) {
        if (Linkage.cells.get(0) == null) {
            try {
                Linkage.cells.compareAndSet(0, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(0, null, new Linkage(null, error));
            }
        }
        try {
            // invokeExact needs the exact type (Object)String. site() has already checked that the
            // target type equals stringType(), so a mismatch fails at link time rather than here.
            return (String) ((CallSite) Linkage.cells.get(0).get()).getTarget().invokeExact(cartPlayer);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unchanged, including checked ones, without
            // wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the bootstrap handle itself rather than a call site: a static method of
     * Logger$BasketGui with an empty name and type (Object,Object,Object)Object. Each linking
     * helper calls this first, so a failure here surfaces as the LinkageError of every site.
     */
    private static MethodHandle bootstrap() {
        if (Linkage.cells.get(1) == null) {
            try {
                Linkage.cells.compareAndSet(1, null, new Linkage(MethodHandles.lookup().findStatic(Logger$BasketGui.class, "", bootstrapType()), null));
            } catch (ReflectiveOperationException thrown) {
                // Reflective lookup failures are turned into the matching LinkageError by
                // failure() so that they can be cached like linking errors.
                Linkage.cells.compareAndSet(1, null, new Linkage(null, Linkage.failure(thrown)));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(1, null, new Linkage(null, error));
            }
        }
        return (MethodHandle) Linkage.cells.get(1).get();
    }

    private static MethodType bootstrapType() {
        // The three Object parameters receive the lookup, the empty name and the MethodType that
        // site() forwards.
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, Object.class);
    }

    /**
     * Slot 2: a two-argument site taking the manager and the target name and returning the
     * CartPlayer.
     */
    private static CartPlayer findCartPlayer(Object manager, Object name) {
        if (Linkage.cells.get(2) == null) {
            try {
                Linkage.cells.compareAndSet(2, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", cartPlayerType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(2, null, new Linkage(null, error));
            }
        }
        try {
            return (CartPlayer) ((CallSite) Linkage.cells.get(2).get()).getTarget().invokeExact(manager, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType cartPlayerType() {
        return MethodType.methodType(CartPlayer.class, Object.class, Object.class);
    }

    /**
     * Slot 3: a one-argument site from the plugin to its CartManager, used by execute().
     */
    private static CartManager cartManager(Object plugin) {
        if (Linkage.cells.get(3) == null) {
            try {
                Linkage.cells.compareAndSet(3, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", cartManagerType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(3, null, new Linkage(null, error));
            }
        }
        try {
            return (CartManager) ((CallSite) Linkage.cells.get(3).get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType cartManagerType() {
        return MethodType.methodType(CartManager.class, Object.class);
    }

    /**
     * Slot 4: a zero-argument site, so invokeExact is called with no operands.
     */
    private static CartPlugin getPlugin() {
        if (Linkage.cells.get(4) == null) {
            try {
                Linkage.cells.compareAndSet(4, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", pluginType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(4, null, new Linkage(null, error));
            }
        }
        try {
            return (CartPlugin) ((CallSite) Linkage.cells.get(4).get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType pluginType() {
        return MethodType.methodType(CartPlugin.class);
    }

    private static boolean isEmpty(Object list) {
        if (Linkage.cells.get(5) == null) {
            try {
                Linkage.cells.compareAndSet(5, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(5, null, new Linkage(null, error));
            }
        }
        try {
            // The primitive boolean cast must match booleanType() exactly; a boxed Boolean return
            // type would fail the type check in site().
            return (boolean) ((CallSite) Linkage.cells.get(5).get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType booleanType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    /**
     * Slot 6 yields the cart's item list; slot 18 shares the same (Object)List type but links
     * independently.
     */
    private static List cartItems(Object cartPlayer) {
        if (Linkage.cells.get(6) == null) {
            try {
                Linkage.cells.compareAndSet(6, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", listType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(6, null, new Linkage(null, error));
            }
        }
        try {
            return (List) ((CallSite) Linkage.cells.get(6).get()).getTarget().invokeExact(cartPlayer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(List.class, Object.class);
    }

    /**
     * sendMessage, openGui and sendFormatted all use voidType(), yet each owns its own slot (7, 9,
     * 11) and its own linked target.
     */
    private static void sendMessage(Object receiver, Object message) {
        if (Linkage.cells.get(7) == null) {
            try {
                Linkage.cells.compareAndSet(7, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(7, null, new Linkage(null, error));
            }
        }
        try {
            ((CallSite) Linkage.cells.get(7).get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType voidType() {
        return MethodType.methodType(void.class, Object.class, Object.class);
    }

    /**
     * Slot 8 turns the decoded input into the text sent when the cart is empty.
     */
    private static String emptyMessage(Object key) {
        if (Linkage.cells.get(8) == null) {
            try {
                Linkage.cells.compareAndSet(8, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(8, null, new Linkage(null, error));
            }
        }
        try {
            return (String) ((CallSite) Linkage.cells.get(8).get()).getTarget().invokeExact(key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9: opens the given GUI for the given player; nothing is returned.
     */
    private static void openGui(Object gui, Object player) {
        if (Linkage.cells.get(9) == null) {
            try {
                Linkage.cells.compareAndSet(9, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(9, null, new Linkage(null, error));
            }
        }
        try {
            ((CallSite) Linkage.cells.get(9).get()).getTarget().invokeExact(gui, player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10 maps the target's CartPlayer to the BasketGui that execute() opens.
     */
    private static BasketGui getBasketGui(Object cartPlayer) {
        if (Linkage.cells.get(10) == null) {
            try {
                Linkage.cells.compareAndSet(10, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", basketGuiType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(10, null, new Linkage(null, error));
            }
        }
        try {
            return (BasketGui) ((CallSite) Linkage.cells.get(10).get()).getTarget().invokeExact(cartPlayer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType basketGuiType() {
        return MethodType.methodType(BasketGui.class, Object.class);
    }

    /**
     * Slot 11 sends the already substituted open message to the player.
     */
    private static void sendFormatted(Object receiver, Object message) {
        if (Linkage.cells.get(11) == null) {
            try {
                Linkage.cells.compareAndSet(11, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(11, null, new Linkage(null, error));
            }
        }
        try {
            ((CallSite) Linkage.cells.get(11).get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12 takes the text, the placeholder and its replacement in that order and returns the
     * resulting String.
     */
    private static String replace(Object text, Object placeholder, Object replacement) {
        if (Linkage.cells.get(12) == null) {
            try {
                Linkage.cells.compareAndSet(12, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", replaceType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(12, null, new Linkage(null, error));
            }
        }
        try {
            return (String) ((CallSite) Linkage.cells.get(12).get()).getTarget().invokeExact(text, placeholder, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType replaceType() {
        return MethodType.methodType(String.class, Object.class, Object.class, Object.class);
    }

    /**
     * Slot 13 supplies the open-message text that replace() then fills in.
     */
    private static String openMessage(Object key) {
        if (Linkage.cells.get(13) == null) {
            try {
                Linkage.cells.compareAndSet(13, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(13, null, new Linkage(null, error));
            }
        }
        try {
            return (String) ((CallSite) Linkage.cells.get(13).get()).getTarget().invokeExact(key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14 yields the name shown in the open message; the tab lambda uses slot 0 instead.
     */
    private static String openedPlayerName(Object cartPlayer) {
        if (Linkage.cells.get(14) == null) {
            try {
                Linkage.cells.compareAndSet(14, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(14, null, new Linkage(null, error));
            }
        }
        try {
            return (String) ((CallSite) Linkage.cells.get(14).get()).getTarget().invokeExact(cartPlayer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 15 applies the collector to the stream; its result is typed Object, hence the cast in
     * tab().
     */
    private static Object collect(Object stream, Object collector) {
        if (Linkage.cells.get(15) == null) {
            try {
                Linkage.cells.compareAndSet(15, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(15, null, new Linkage(null, error));
            }
        }
        try {
            return (Object) ((CallSite) Linkage.cells.get(15).get()).getTarget().invokeExact(stream, collector);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType collectType() {
        return MethodType.methodType(Object.class, Object.class, Object.class);
    }

    /**
     * Slot 16 maps the stream with the given function, here the lambda that calls cartPlayerName.
     */
    private static Stream map(Object stream, Object mapper) {
        if (Linkage.cells.get(16) == null) {
            try {
                Linkage.cells.compareAndSet(16, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", mapType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(16, null, new Linkage(null, error));
            }
        }
        try {
            return (Stream) ((CallSite) Linkage.cells.get(16).get()).getTarget().invokeExact(stream, mapper);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType mapType() {
        return MethodType.methodType(Stream.class, Object.class, Object.class);
    }

    /**
     * Slot 17 turns the manager's list into a Stream.
     */
    private static Stream stream(Object list) {
        if (Linkage.cells.get(17) == null) {
            try {
                Linkage.cells.compareAndSet(17, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", streamType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(17, null, new Linkage(null, error));
            }
        }
        try {
            return (Stream) ((CallSite) Linkage.cells.get(17).get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType streamType() {
        return MethodType.methodType(Stream.class, Object.class);
    }

    /**
     * Slot 18 returns the manager's cart players, the source of the completion names.
     */
    private static List cartPlayers(Object manager) {
        if (Linkage.cells.get(18) == null) {
            try {
                Linkage.cells.compareAndSet(18, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", listType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(18, null, new Linkage(null, error));
            }
        }
        try {
            return (List) ((CallSite) Linkage.cells.get(18).get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 19 is the tab-completion counterpart of slot 3, with the same type and a separate link.
     */
    private static CartManager tabCartManager(Object plugin) {
        if (Linkage.cells.get(19) == null) {
            try {
                Linkage.cells.compareAndSet(19, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", cartManagerType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(19, null, new Linkage(null, error));
            }
        }
        try {
            return (CartManager) ((CallSite) Linkage.cells.get(19).get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 20 is the tab-completion counterpart of slot 4.
     */
    private static CartPlugin plugin() {
        if (Linkage.cells.get(20) == null) {
            try {
                Linkage.cells.compareAndSet(20, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", pluginType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(20, null, new Linkage(null, error));
            }
        }
        try {
            return (CartPlugin) ((CallSite) Linkage.cells.get(20).get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 21 is a zero-argument site returning the Collector used in tab().
     */
    private static Collector toList() {
        if (Linkage.cells.get(21) == null) {
            try {
                Linkage.cells.compareAndSet(21, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectorType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(21, null, new Linkage(null, error));
            }
        }
        try {
            return (Collector) ((CallSite) Linkage.cells.get(21).get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType collectorType() {
        return MethodType.methodType(Collector.class);
    }

    /**
     * Slot 22 is the last of the 23 cells.
     */
    private static String descriptionText(Object key) {
        if (Linkage.cells.get(22) == null) {
            try {
                Linkage.cells.compareAndSet(22, null, new Linkage(Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null));
            } catch (LinkageError error) {
                Linkage.cells.compareAndSet(22, null, new Linkage(null, error));
            }
        }
        try {
            return (String) ((CallSite) Linkage.cells.get(22).get()).getTarget().invokeExact(key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Lazily linked call sites (or the linkage error), one cell per site.
     */
    private static final class Linkage {

        /**
         * Either the linked CallSite or, in slot 1, the bootstrap MethodHandle; null when linking
         * failed.
         */
        final Object value;

        /**
         * Non-null only for a failed link; get() then throws it instead of returning value.
         */
        final LinkageError error;

        /**
         * Indexes 0 to 22 are each taken by exactly one helper, so a new linked helper needs both
         * a new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(23);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * A cached error is rethrown as the same instance each time, so repeated calls see the
         * first failure unchanged.
         */
        Object get() {
            if (this.error != null)
                throw this.error;
            return this.value;
        }

        /**
         * arguments is lookup, name and type, in that order. The bootstrap is invoked with them,
         * and its result must be a CallSite whose target type equals arguments[2].
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                    throw new ClassCastException();
                // Checking the type here makes invokeExact in the helpers match by construction.
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * The bootstrap must take at least two parameters with Lookup first. Its result is passed
         * through MethodHandles.identity for the class in arguments[2], which checks and converts
         * it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as is. Otherwise the default
         * IncompatibleClassChangeError is replaced in order by the more specific errors; for
         * example a NoSuchMethodException becomes a NoSuchMethodError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError)
                return (LinkageError) thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException)
                error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException)
                error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException)
                error = new NoSuchFieldError(thrown.getMessage());
            // The cause points to the original exception's cause when present, else to the
            // exception itself, so the stack trace of the failed lookup is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so checked throwables escape without a
         * throws clause. The method never returns normally; its return type only lets callers
         * write throw pass(...) so every path ends.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
