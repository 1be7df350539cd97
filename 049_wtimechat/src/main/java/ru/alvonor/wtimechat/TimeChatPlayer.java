/*
 * Tracks one named player's counter and, once the counter reaches a limit, sends that player an
 * action-bar message, marks the record finished and stops its repeating task. Unless the record is
 * already finished, the constructor schedules run every 20 ticks, starting immediately. The state
 * is stored and restored as a three-entry map through serialize and deserialize, and the key names
 * come from TimeChatPlayer$ActionBar._____5. In run, serialize, deserialize, the getters and the
 * constructor's scheduling, each operation goes through a private static wrapper. That wrapper
 * links a call site on first use and keeps it, or its linkage error, in its own numbered cell of
 * Linkage.cells.
 */
package ru.alvonor.wtimechat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeChatPlayer extends BukkitRunnable implements ConfigurationSerializable {
    private String playerName;
    private int time;
    /**
     * A record built with finish true is never scheduled, so a restored record that has already
     * finished stays idle.
     */
    private boolean finish;

    public TimeChatPlayer(String playerName) {
        this(playerName, 0, false);
    }

    public TimeChatPlayer(String playerName, int time, boolean finish) {
        this.playerName = playerName;
        this.time = time;
        this.finish = finish;
        // Delay 0 and period 20 ticks run the task on the next tick and then about once a second;
        // getPlugin is evaluated before runTaskTimer, so cell 30 links before cell 29.
        if(!this.finish) runTaskTimer(this, getPlugin(), 0L, 20L);
    }

    /**
     * Delegates to the call site in cell 0, passing this record.
     */
    public boolean finish() {
        return checkFinished(this);
    }

    @Override
    public void run() {
        // When the lookup yields null the tick does nothing, so the counter only advances on ticks
        // where a player is found.
        if(getPlayerCheck(this) == null) return;
        // The check uses >=, so the limit is reached one tick after the counter is written equal
        // to it. Example: limit 60 and time 59: this tick writes 60, and the next tick sends the
        // message; a restored time already above the limit finishes on the first tick with a
        // player.
        if(readTimeCheck(this) >= timeLimit(TimeChatPlayer$ActionBar._____5("", -1620127515))) {
            sendActionBar(getPlayerSend(this), messageText(TimeChatPlayer$ActionBar._____5("", -716935401)));
            // The record is marked finished before the task is cancelled, so a later serialize
            // stores it as finished and deserialize will not schedule it again.
            writeFinish(this, true);
            cancelTask(this);
            return;
        }
        // The counter is read through cell 28 and written back through cell 27, one more than its
        // old value.
        writeTime(this, readTimeIncrement(this) + 1);
    }

    @Override
    public Map<String, Object> serialize() {
        // A new map is built on each call; the values are boxed through cells 5 and 8 before they
        // are put through cells 4 and 7.
        Map<String, Object> map = new HashMap<String, Object>();
        putName(map, TimeChatPlayer$ActionBar._____5("", 942077553), readNameForMap(this));
        putFinished(map, TimeChatPlayer$ActionBar._____5("", 834052394), boxFinished(readFinish(this)));
        putTime(map, TimeChatPlayer$ActionBar._____5("", -1745966416), boxTime(readTimeSerialize(this)));
        return map;
    }

    public static TimeChatPlayer deserialize(Map<String, Object> args) {
        // The name is read through cell 10 and cast to String, so a value of another type fails
        // here with ClassCastException.
        String playerName = (String) mapGetName(args, TimeChatPlayer$ActionBar._____5("", 302541741));
        // The value is cast to Boolean before cell 11 unboxes it, so a value of another type in
        // the map fails with ClassCastException.
        boolean finished = unboxFinished((Boolean) mapGetFinished(args, TimeChatPlayer$ActionBar._____5("", -1570086751)));
        int time = unboxTime((Integer) mapGetTime(args, TimeChatPlayer$ActionBar._____5("", 302514856)));
        // A restored record whose finished flag is false starts a new timer from the stored time
        // rather than from zero.
        return new TimeChatPlayer(playerName, time, finished);
    }

    public int getTime() {
        return readTimeField(this);
    }

    public String getPlayerName() {
        return readPlayerNameField(this);
    }

    public Player getPlayer() {
        return findPlayer(readNameForLookup(this));
    }

    // Each call below is linked on first use through the bootstrap method of
    // TimeChatPlugin$Title; the linked call site, or the linkage error, is kept per cell.

    private static final class Linkage {
        /**
         * Holds 31 cells, indexes 0 to 30, each used by exactly one wrapper below; a new wrapper
         * needs an unused index and a larger array.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(31);
        final Object value;
        final LinkageError error;

        /**
         * Exactly one of value and error is set by the callers in this class.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // compareAndSet keeps only the first outcome stored in a cell; a thread that loses a
            // linking race returns the winner's Linkage, so all callers share one call site per
            // cell.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A stored failure is rethrown on every later call instead of linking again.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes the bootstrap handle with (lookup, name, type) and accepts only a CallSite whose
         * target type equals args[2], the requested MethodType. Errors pass through unchanged, and
         * any other throwable is wrapped in BootstrapMethodError so callers can catch LinkageError
         * alone.
         */
        static Object site(java.lang.invoke.MethodHandle boot, Object... args) {
            try {
                Object result = boot.invokeWithArguments(args);
                if (!(result instanceof java.lang.invoke.CallSite callSite)) {
                    throw new ClassCastException();
                }
                if (!callSite.getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle boot, Object... args) {
            try {
                if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError. For example,
         * NoSuchMethodException becomes NoSuchMethodError and IllegalAccessException becomes
         * IllegalAccessError, other types become IncompatibleClassChangeError, and a cause that is
         * already a LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) return (LinkageError) ex.getCause();
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) error = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException) error = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException) error = new NoSuchFieldError(ex.getMessage());
            // The original cause is kept when there is one; otherwise the exception itself becomes
            // the cause.
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> java.lang.RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Puts a map entry through cell 2. The pattern is the same in every wrapper: an empty cell is
     * linked with the type built by the matching type helper, then the target is called with
     * invokeExact. invokeExact needs the static argument and return types to match that type
     * exactly, which is why the parameters stay Object and the result is cast to the declared
     * type.
     */
    private static Object putName(Object map, Object key, Object value) {
        Linkage lnk = Linkage.cells.get(2);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(2, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", threeObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable t) {
            // Exceptions thrown by the target propagate unchanged, including checked ones.
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 0 is linked as (Object) to boolean and answers finish().
     */
    private static boolean checkFinished(Object self) {
        Linkage lnk = Linkage.cells.get(0);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToBooleanType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(0, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 1 holds the bootstrap MethodHandle itself rather than a call site, found as a static
     * method of TimeChatPlugin$Title with the three-Object type; a reflective failure is converted
     * by failure and cached like the other errors.
     */
    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        Linkage lnk = Linkage.cells.get(1);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", threeObjectsType()), null);
            } catch (ReflectiveOperationException ex) {
                lnk = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError error) {
                lnk = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) lnk.get();
    }

    /**
     * Builds a new (Object, Object, Object) to Object type on each call; it matches the
     * invokeExact calls in the put wrappers and the type bootstrapHandle looks up.
     */
    private static java.lang.invoke.MethodType threeObjectsType() {
        Class<?>[] types = new Class<?>[3];
        types[0] = Object.class;
        types[1] = Object.class;
        types[2] = Object.class;
        return java.lang.invoke.MethodType.methodType(Object.class, types);
    }

    /**
     * Builds an (Object) to boolean type, used by cells 0, 6 and 11.
     */
    private static java.lang.invoke.MethodType objectToBooleanType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = Object.class;
        return java.lang.invoke.MethodType.methodType(boolean.class, types);
    }

    /**
     * Reads the name value for serialize through cell 3.
     */
    private static String readNameForMap(Object self) {
        Linkage lnk = Linkage.cells.get(3);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(3, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToStringType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Builds an (Object) to String type, used by cells 3, 16, 18 and 24.
     */
    private static java.lang.invoke.MethodType objectToStringType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = Object.class;
        return java.lang.invoke.MethodType.methodType(String.class, types);
    }

    /**
     * Puts the finished entry through cell 4 with the same type as cell 2.
     */
    private static Object putFinished(Object map, Object key, Object value) {
        Linkage lnk = Linkage.cells.get(4);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(4, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", threeObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Takes a primitive boolean and returns a Boolean through cell 5; the primitive parameter is
     * part of the linked type.
     */
    private static Boolean boxFinished(boolean value) {
        Linkage lnk = Linkage.cells.get(5);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(5, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanToBooleanType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Boolean) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The parameter is primitive boolean while the return is the wrapper Boolean, matching
     * boxFinished's invokeExact.
     */
    private static java.lang.invoke.MethodType booleanToBooleanType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = boolean.class;
        return java.lang.invoke.MethodType.methodType(Boolean.class, types);
    }

    /**
     * Reads the finished flag for serialize through cell 6.
     */
    private static boolean readFinish(Object self) {
        Linkage lnk = Linkage.cells.get(6);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(6, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToBooleanType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Puts the time entry through cell 7.
     */
    private static Object putTime(Object map, Object key, Object value) {
        Linkage lnk = Linkage.cells.get(7);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(7, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", threeObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Boxes the counter through cell 8, typed int to Integer.
     */
    private static Integer boxTime(int value) {
        Linkage lnk = Linkage.cells.get(8);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(8, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", intToIntegerType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Integer) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static java.lang.invoke.MethodType intToIntegerType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = int.class;
        return java.lang.invoke.MethodType.methodType(Integer.class, types);
    }

    /**
     * Reads the counter for serialize through cell 9.
     */
    private static int readTimeSerialize(Object self) {
        Linkage lnk = Linkage.cells.get(9);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(9, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(9, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Builds an (Object) to int type, shared by cells 9, 13, 15, 20, 21 and 28.
     */
    private static java.lang.invoke.MethodType objectToIntType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = Object.class;
        return java.lang.invoke.MethodType.methodType(int.class, types);
    }

    /**
     * Reads a map entry through cell 10, typed (Object, Object) to Object.
     */
    private static Object mapGetName(Object map, Object key) {
        Linkage lnk = Linkage.cells.get(10);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(10, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", twoObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static java.lang.invoke.MethodType twoObjectsType() {
        Class<?>[] types = new Class<?>[2];
        types[0] = Object.class;
        types[1] = Object.class;
        return java.lang.invoke.MethodType.methodType(Object.class, types);
    }

    /**
     * Cell 11 is linked as (Object) to boolean, so the Boolean from the map is passed as Object.
     */
    private static boolean unboxFinished(Object value) {
        Linkage lnk = Linkage.cells.get(11);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(11, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToBooleanType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(11, null, error);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the finished entry through cell 12.
     */
    private static Object mapGetFinished(Object map, Object key) {
        Linkage lnk = Linkage.cells.get(12);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(12, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", twoObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 13 converts the Integer from the map to a primitive int.
     */
    private static int unboxTime(Object value) {
        Linkage lnk = Linkage.cells.get(13);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(13, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(13, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the time entry through cell 14.
     */
    private static Object mapGetTime(Object map, Object key) {
        Linkage lnk = Linkage.cells.get(14);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(14, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", twoObjectsType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Object) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(map, key);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Backs getTime through cell 15.
     */
    private static int readTimeField(Object self) {
        Linkage lnk = Linkage.cells.get(15);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(15, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(15, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Backs getPlayerName through cell 16.
     */
    private static String readPlayerNameField(Object self) {
        Linkage lnk = Linkage.cells.get(16);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(16, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToStringType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Resolves a Player from the name through cell 17, typed (Object) to Player.
     */
    private static Player findPlayer(Object name) {
        Linkage lnk = Linkage.cells.get(17);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(17, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToPlayerType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Player) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The Player return type must match the cast in findPlayer, getPlayerCheck and getPlayerSend.
     */
    private static java.lang.invoke.MethodType objectToPlayerType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = Object.class;
        return java.lang.invoke.MethodType.methodType(Player.class, types);
    }

    /**
     * Supplies the name for getPlayer through cell 18, separate from the cells used by serialize
     * and the getter.
     */
    private static String readNameForLookup(Object self) {
        Linkage lnk = Linkage.cells.get(18);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(18, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToStringType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 19 gives the null check that gates each tick in run.
     */
    private static Player getPlayerCheck(Object self) {
        Linkage lnk = Linkage.cells.get(19);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(19, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToPlayerType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Player) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the counter for the limit comparison through cell 20.
     */
    private static int readTimeCheck(Object self) {
        Linkage lnk = Linkage.cells.get(20);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(20, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(20, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 21 turns the value returned by _____5 into the int limit that run compares against.
     */
    private static int timeLimit(Object self) {
        Linkage lnk = Linkage.cells.get(21);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(21, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(21, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Sends the action-bar text through cell 22, which returns nothing.
     */
    private static void sendActionBar(Object player, Object text) {
        Linkage lnk = Linkage.cells.get(22);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(22, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", twoObjectsToVoidType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(22, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(player, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * A void return type, so the wrapper's invokeExact statement must not use a result.
     */
    private static java.lang.invoke.MethodType twoObjectsToVoidType() {
        Class<?>[] types = new Class<?>[2];
        types[0] = Object.class;
        types[1] = Object.class;
        return java.lang.invoke.MethodType.methodType(void.class, types);
    }

    /**
     * Fetches the player who receives the message through cell 23, a separate cell from the null
     * check in cell 19.
     */
    private static Player getPlayerSend(Object self) {
        Linkage lnk = Linkage.cells.get(23);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(23, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToPlayerType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Player) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Produces the message text through cell 24.
     */
    private static String messageText(Object self) {
        Linkage lnk = Linkage.cells.get(24);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(24, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToStringType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes the finished flag through cell 25, with a primitive boolean second argument.
     */
    private static void writeFinish(Object self, boolean value) {
        Linkage lnk = Linkage.cells.get(25);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(25, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectBooleanToVoidType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(25, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static java.lang.invoke.MethodType objectBooleanToVoidType() {
        Class<?>[] types = new Class<?>[2];
        types[0] = Object.class;
        types[1] = boolean.class;
        return java.lang.invoke.MethodType.methodType(void.class, types);
    }

    /**
     * Stops the repeating task through cell 26.
     */
    private static void cancelTask(Object self) {
        Linkage lnk = Linkage.cells.get(26);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(26, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToVoidType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(26, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static java.lang.invoke.MethodType objectToVoidType() {
        Class<?>[] types = new Class<?>[1];
        types[0] = Object.class;
        return java.lang.invoke.MethodType.methodType(void.class, types);
    }

    /**
     * Writes the counter through cell 27.
     */
    private static void writeTime(Object self, int value) {
        Linkage lnk = Linkage.cells.get(27);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(27, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectIntToVoidType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(27, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static java.lang.invoke.MethodType objectIntToVoidType() {
        Class<?>[] types = new Class<?>[2];
        types[0] = Object.class;
        types[1] = int.class;
        return java.lang.invoke.MethodType.methodType(void.class, types);
    }

    /**
     * Reads the counter for the increment through cell 28.
     */
    private static int readTimeIncrement(Object self) {
        Linkage lnk = Linkage.cells.get(28);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(28, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectToIntType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(28, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Schedules the task through cell 29; the longs stay primitive in the linked type to match the
     * 0L and 20L passed by the constructor.
     */
    private static org.bukkit.scheduler.BukkitTask runTaskTimer(Object self, Object plugin, long delay, long period) {
        Linkage lnk = Linkage.cells.get(29);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(29, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", objectObjectLongLongType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(29, null, error);
            }
        }
        try {
            return (org.bukkit.scheduler.BukkitTask) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact(self, plugin, delay, period);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The return type must be BukkitTask to match the cast in runTaskTimer.
     */
    private static java.lang.invoke.MethodType objectObjectLongLongType() {
        Class<?>[] types = new Class<?>[4];
        types[0] = Object.class;
        types[1] = Object.class;
        types[2] = long.class;
        types[3] = long.class;
        return java.lang.invoke.MethodType.methodType(org.bukkit.scheduler.BukkitTask.class, types);
    }

    /**
     * Cell 30 takes no arguments and supplies the plugin instance used for scheduling.
     */
    private static TimeChatPlugin getPlugin() {
        Linkage lnk = Linkage.cells.get(30);
        if (lnk == null) {
            try {
                lnk = Linkage.keep(30, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", noArgsToPluginType()), null);
            } catch (LinkageError error) {
                lnk = Linkage.keep(30, null, error);
            }
        }
        try {
            return (TimeChatPlugin) ((java.lang.invoke.CallSite) lnk.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Takes no parameters and returns TimeChatPlugin, matching the empty invokeExact call in
     * getPlugin.
     */
    private static java.lang.invoke.MethodType noArgsToPluginType() {
        Class<?>[] types = new Class<?>[0];
        return java.lang.invoke.MethodType.methodType(TimeChatPlugin.class, types);
    }
}
