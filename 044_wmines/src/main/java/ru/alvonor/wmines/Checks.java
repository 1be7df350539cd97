/*
 * Runs a per-player routine in which most operations go through CallSites that Linkage creates on
 * first use and keeps in a shared 27-slot array. check first makes a gating boolean call. It then
 * runs two independent blocks: one may send a text and pass false to two player operations, the
 * other walks a configured list and, for an entry matching the player's current GameMode, applies
 * a new mode and sends a second text. Each private helper owns one slot, links it through the
 * bootstrap handle kept in slot 1, and calls the target with invokeExact. Linking failures are
 * cached as LinkageError and rethrown on every later call.
 */
package ru.alvonor.wmines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.alvonor.wmines.commands.ResetCommand$Money;
import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

/**
 * Holds no state of its own; every link lives in Linkage.cells, so links made by one call of check
 * are reused by all later calls.
 */
public class Checks {

    /**
     * The player is passed as Object to each helper, so every call-site type is built only from
     * Object, primitives and a few fixed return types.
     */
    public static void check(final Player player) {
        // A true result from slot 0, given the player and a key string from
        // MineBlockUpdate$MoveListener._____10, ends the routine before any other slot is linked
        // or called.
        if (hasPermission(player, MineBlockUpdate$MoveListener._____10("", -1598211175))) {
            return;
        }
        // When slot 2 returns true, the || short-circuits, so slot 3 is neither linked nor invoked
        // on this call. This block and the one at the flag check are not exclusive, so both may
        // run for the same player.
        if (isExempt(player) || isPaused(player)) {
            // The configuration object is fetched anew from slot 5 on each check, so no
            // configuration value is cached in this class.
            if (getBoolean(getConfig(), MineBlockUpdate$MoveListener._____10("", 1036691167))) {
                sendMessage(player, getString(getSettings(), MineBlockUpdate$MoveListener._____10("", 1254143573)));
                // Slots 9 and 10 use the (Object, boolean)void shape, so false travels as a
                // primitive and is not boxed before invokeExact.
                setAllowFlight(player, false);
                setFlying(player, false);
            }
        }
        // getOptions is evaluated before getFlag, so slot 12 is linked even when the flag turns
        // out false.
        if (getFlag(getOptions(), MineBlockUpdate$MoveListener._____10("", 971589622))) {
            // The lambda is cast to Consumer and handed as a plain Object to slot 13 together with
            // the list from slot 14. That slot's target decides whether and how often the lambda
            // runs.
            forEachLine(getStringList(getMessages(), MineBlockUpdate$MoveListener._____10("", 1434836159)), (Consumer<String>) mode -> {
                // The enum constants are compared by identity. An entry matches only when slot 17,
                // applied to slot 18's result for that entry, yields the same constant that slot
                // 16 reports for the player.
                if (getGameMode(player) == toGameMode(normalize(mode))) {
                    // The new mode is built from the inside out: slot 22 reads a string, slot 21
                    // transforms it, slot 20 turns it into a GameMode, and slot 19 applies it.
                    // Slot 16 is read again for each entry, so a later entry is compared against
                    // the mode that slot 19 just set.
                    setGameMode(player, parseGameMode(trim(getText(getSettingsFile(), MineBlockUpdate$MoveListener._____10("", -158968170)))));
                    sendNotice(player, getLabel(getSettingsFile2(), MineBlockUpdate$MoveListener._____10("", -1551105137)));
                }
            });
        }
    }

    /**
     * Pattern shared by every helper below: read the slot, link on first use, then invoke. If two
     * threads race, both may run the bootstrap, but keep stores only the first Linkage and both
     * threads use that stored one.
     */
    private static boolean hasPermission(Object who, Object permission) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // MethodHandles.lookup() is evaluated in Checks, so the bootstrap receives a
                // lookup for this class along with the name and the objectPairToBoolean type.
                linked = Linkage.keep(0, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToBoolean()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call descriptor (Object, Object)boolean to equal the target
            // type. The (boolean) cast fixes the return type of that descriptor, and site has
            // already rejected any other target type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(who, permission);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Same pattern on slot 2 with the (Object)boolean shape. It is only reached when slot 0
     * returned false.
     */
    private static boolean isExempt(Object player) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToBoolean()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 3 may stay empty for the whole run if slot 2 keeps returning true, because check
     * short-circuits before calling this.
     */
    private static boolean isPaused(Object player) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToBoolean()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 4 has the same type as slot 0 but is linked separately. Each slot gets its own CallSite
     * from the bootstrap, even when the shapes match.
     */
    private static boolean getBoolean(Object config, Object key) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToBoolean()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * No arguments are passed. The cast to FileConfiguration sets the descriptor's return type to
     * match configGetterType.
     */
    private static FileConfiguration getConfig() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Void target: the invokeExact expression stands alone without a cast, which gives the
     * descriptor a void return to match objectPairToVoid.
     */
    private static void sendMessage(Object sender, Object message) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns whatever the slot 7 target produces. A null result is passed on to sendMessage
     * without any check here.
     */
    private static String getString(Object config, Object key) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToString()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slots 5, 8, 12, 15, 23 and 26 all use the no-argument FileConfiguration shape, each with its
     * own cached site.
     */
    private static FileConfiguration getSettings() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The boolean parameter keeps its primitive type, so the descriptor is (Object, boolean)void
     * as objectBooleanToVoid requires.
     */
    private static void setAllowFlight(Object player, boolean value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectBooleanToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void setFlying(Object player, boolean value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectBooleanToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gates the list walk in check. A false result means slots 13 through 26 are not touched on
     * this call.
     */
    private static boolean getFlag(Object config, Object key) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToBoolean()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static FileConfiguration getOptions() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The consumer arrives as Object. Its element handling depends entirely on the target linked
     * into slot 13.
     */
    private static void forEachLine(Object list, Object consumer) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(list, consumer);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The raw List matches objectPairToList, which names List.class. The element type is not
     * checked here.
     */
    private static List getStringList(Object config, Object key) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToList()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static FileConfiguration getMessages() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Called once per list entry, so the result reflects any change made by slot 19 earlier in the
     * same walk.
     */
    private static GameMode getGameMode(Object player) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToGameMode()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (GameMode) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Receives slot 18's result rather than the raw entry. The constant it returns is compared by
     * identity in check.
     */
    private static GameMode toGameMode(Object line) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToGameMode()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (GameMode) ((CallSite) linked.get()).getTarget().invokeExact(line);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String normalize(Object line) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToString()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(line);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Receives the GameMode produced by slot 20, typed as Object, so the call matches
     * objectPairToVoid.
     */
    private static void setGameMode(Object player, Object mode) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, mode);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Receives slot 21's result. If the target throws for input it cannot map, the exception
     * leaves check through pass.
     */
    private static GameMode parseGameMode(Object rawMode) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToGameMode()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (GameMode) ((CallSite) linked.get()).getTarget().invokeExact(rawMode);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String trim(Object value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectToString()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Its string is the innermost input of the mode-setting chain in check, read from the
     * configuration returned by slot 23.
     */
    private static String getText(Object config, Object key) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToString()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static FileConfiguration getSettingsFile() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Runs only after slot 19 in the lambda, so this text is sent after the new mode has been
     * applied.
     */
    private static void sendNotice(Object player, Object message) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToVoid()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String getLabel(Object config, Object key) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.objectPairToString()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 26 is the highest index in use, matching the array length of 27.
     */
    private static FileConfiguration getSettingsFile2() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(Linkage.bootstrapHandle(), MethodHandles.lookup(), "", Linkage.configGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Links each call site lazily through the bootstrap handle and caches the result (or the failure) per cell.
    private static final class Linkage {
        /**
         * Slot 1 holds the bootstrap MethodHandle rather than a CallSite. If it holds a failure,
         * get() throws it into every helper that links afterward, and that helper stores the error
         * in its own slot.
         */
        private static MethodHandle bootstrapHandle() {
            Linkage linked = Linkage.cells.get(1);
            if (linked == null) {
                try {
                    // This lookup is taken inside Linkage, so findStatic on ResetCommand$Money
                    // runs with this nested class's access and the type from bootstrapMethodType.
                    linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapMethodType()), null);
                } catch (ReflectiveOperationException error) {
                    // Reflective failures are turned into LinkageError by failure(), because a
                    // cell can only hold a LinkageError.
                    linked = Linkage.keep(1, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(1, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * The three Object parameters receive the caller lookup, name and type that site passes
         * through invokeWithArguments.
         */
        static MethodType bootstrapMethodType() {
            return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
        }

        /**
         * invokeWithArguments adapts the three arguments to the bootstrap's type. The result must
         * be a CallSite whose target type equals the requested type exactly, because the helpers
         * call it with invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object caller, String name, Object type) {
            try {
                Object result = bootstrap.invokeWithArguments(caller, name, type);
                if (!(result instanceof CallSite)) {
                    // A ClassCastException is not an Error, so the catch below wraps it in
                    // BootstrapMethodError, a LinkageError that the helpers can cache.
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) result;
                // For example, a target of type (Object)boolean requested as (Object,
                // Object)boolean fails here at link time, rather than at every later invokeExact.
                if (!site.getTarget().type().equals(type)) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * compareAndSet fills only an empty slot, so the first stored Linkage, success or failure,
         * is permanent. The re-read returns that stored one, which may differ from the one this
         * caller built.
         */
        static Linkage keep(int site, Object value, LinkageError failure) {
            Linkage.cells.compareAndSet(site, null, new Linkage(value, failure));
            return Linkage.cells.get(site);
        }

        /**
         * A failed slot throws the same LinkageError instance on each call, and its value is null.
         */
        Object get() {
            if (this.failure != null) {
                throw this.failure;
            }
            return this.value;
        }

        /**
         * For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with
         * the same message, with the exception as its cause. A cause that is already a
         * LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The instanceof checks below replace it
            // for three exception types that are unrelated subclasses, so at most one of them
            // applies.
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            // initCause succeeds because each error here was built with a message-only constructor
            // and has no cause yet.
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        /**
         * Each descriptor below must equal the shape implied by the invokeExact expression in the
         * helpers that use it.
         */
        static MethodType objectPairToBoolean() {
            return MethodType.methodType(boolean.class, Object.class, Object.class);
        }

        static MethodType objectToBoolean() {
            return MethodType.methodType(boolean.class, Object.class);
        }

        static MethodType objectPairToString() {
            return MethodType.methodType(String.class, Object.class, Object.class);
        }

        static MethodType objectToString() {
            return MethodType.methodType(String.class, Object.class);
        }

        static MethodType objectPairToVoid() {
            // Void.TYPE is void.class, giving a void return type.
            return MethodType.methodType(Void.TYPE, Object.class, Object.class);
        }

        static MethodType objectBooleanToVoid() {
            return MethodType.methodType(Void.TYPE, Object.class, boolean.class);
        }

        static MethodType objectPairToList() {
            return MethodType.methodType(List.class, Object.class, Object.class);
        }

        static MethodType objectToGameMode() {
            return MethodType.methodType(GameMode.class, Object.class);
        }

        static MethodType configGetterType() {
            return MethodType.methodType(FileConfiguration.class);
        }

        /**
         * The cast to T is erased, so t is thrown as is, checked or not. Callers write throw
         * pass(t) so the compiler sees the path end, though the RuntimeException return is never
         * produced.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * Holds a CallSite for slots 0 and 2 to 26, the bootstrap MethodHandle for slot 1, and
         * null when failure is set.
         */
        final Object value;

        final LinkageError failure;

        /**
         * Each index belongs to one link: index 1 is the bootstrap handle and every other index
         * belongs to one helper in Checks. Slots are written only through keep and are never
         * cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);

        Linkage(Object value, LinkageError failure) {
            this.value = value;
            this.failure = failure;
        }
    }
}
