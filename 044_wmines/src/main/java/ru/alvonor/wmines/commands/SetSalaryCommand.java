/*
 * Handles a player command that takes a target and an amount: execute looks the target up from
 * args[1], reads a number from args[2], stores it through setSalary and reports back through
 * sendInfo. It sends a separate reply when the lookup returns null or the number can't be read.
 * The description text and every helper execute calls do their work through call sites linked on
 * first use. Each helper owns one slot of Linkage.cells, bootstraps its site through the shared
 * handle() method and then invokes the site's target with an exact signature. A filled slot keeps
 * either the linked site or the LinkageError from linking, so later calls reuse it without linking
 * again.
 */
package ru.alvonor.wmines.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

public class SetSalaryCommand extends Sub {

    /**
     * Every branch below tests this flag. At its default of false the normal path runs; when true,
     * the getters return null and execute returns true without acting.
     */
    public static boolean assertionsDisabled;

    public SetSalaryCommand() {
        super();
    }

    @Override
    public String command() {
        // The name comes from MineBlockUpdate$MoveListener._____10 applied to an empty string and
        // an int key, and each getter passes its own key.
        if (!assertionsDisabled && !assertionsDisabled) {
            return MineBlockUpdate$MoveListener._____10("", -1230456393);
        } else {
            return null;
        }
    }

    @Override
    public String permission() {
        if (!assertionsDisabled && !assertionsDisabled) {
            return MineBlockUpdate$MoveListener._____10("", 858259033);
        } else {
            return null;
        }
    }

    @Override
    public String description() {
        if (!assertionsDisabled && !assertionsDisabled) {
            // Unlike command and permission, the looked-up text also goes through localize, which
            // sends it through call-site slot 0 before it is returned.
            return localize(MineBlockUpdate$MoveListener._____10("", -323944314));
        } else {
            return null;
        }
    }

    @Override
    public String[] aliases() {
        // Both branches return null, so no aliases are declared here.
        if (!assertionsDisabled && !assertionsDisabled) {
            return null;
        } else {
            return null;
        }
    }

    @Override
    public boolean execute(Player player, String args[]) {
        if (!assertionsDisabled && !assertionsDisabled) {
            // Fewer than three arguments returns false before any lookup. With three, e.g. [x, y,
            // z], y is the target key and z the amount; args[0] is not read.
            if (args.length < 3 && !assertionsDisabled) {
                if (!assertionsDisabled) {
                    return false;
                }
            } else if (!assertionsDisabled) {
                // Target lookup goes through slot 2, and a null result ends the command after a
                // single message.
                Player target = findPlayer(args[1]);
                if (!assertionsDisabled && !assertionsDisabled) {
                    if (target == null) {
                        if (!assertionsDisabled && !assertionsDisabled) {
                            // The reply is built through label (slot 4) and sent through
                            // sendMessage (slot 3). Returning true here means setSalary is never
                            // reached.
                            sendMessage(player, label(MineBlockUpdate$MoveListener._____10("", -1111977522)));
                            if (!assertionsDisabled && !assertionsDisabled) {
                                return true;
                            }
                        }
                    } else {
                        double amount;
                        try {
                            if (assertionsDisabled) {
                                return true;
                            }
                            // Any Exception from the parse, including one rethrown unchanged by
                            // Linkage.pass, lands in the catch below. LinkageError and
                            // BootstrapMethodError are Errors, so they escape it.
                            amount = parseAmount(args[2]);
                            if (assertionsDisabled) {
                                return true;
                            }
                        }
                        catch (Exception e) {
                            if (!assertionsDisabled && !assertionsDisabled) {
                                // The error reply passes through errorText (slot 7) and sendError
                                // (slot 6). The command still returns true, and setSalary is not
                                // called.
                                sendError(player, errorText(MineBlockUpdate$MoveListener._____10("", -33981559)));
                                if (!assertionsDisabled && !assertionsDisabled) {
                                    return true;
                                }
                            }
                            return true;
                        }
                        if (assertionsDisabled) {
                            throw null;
                        }
                        if (!assertionsDisabled) {
                            // Reached only with a non-null target and a parsed amount. The amount
                            // goes in as a primitive double to match the (Object,double)void type
                            // of slot 8.
                            setSalary(target, amount);
                            if (!assertionsDisabled && !assertionsDisabled) {
                                // The reply is assembled from the inside out. prefix (slot 12)
                                // feeds wrap (slot 11) along with a keyed string and playerName
                                // (slot 13), then join (slot 10) adds another keyed string and
                                // salaryText (slot 14), which is called after setSalary.
                                sendInfo(player, join(wrap(prefix(MineBlockUpdate$MoveListener._____10("", -1828551875)),
                                        MineBlockUpdate$MoveListener._____10("", 171919699), playerName(target)),
                                        MineBlockUpdate$MoveListener._____10("", 609929598), salaryText(target)));
                                if (!assertionsDisabled && !assertionsDisabled) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reads slot 0. On the first call it links a (Object)String site through the shared bootstrap
     * handle and caches it, or caches the LinkageError so every later call rethrows that same
     * error.
     */
    private static String localize(Object value) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the call's static type to equal the target's type. The String cast
            // and single Object argument match stringType(), which Linkage.site already checked
            // against the target.
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            // pass rethrows the throwable as it is; the throw keyword only tells the compiler that
            // this path ends.
            throw Linkage.pass(t);
        }
    }

    /**
     * Supplies the bootstrap handle that every call site uses, cached in slot 1. It is a static
     * method on ResetCommand$Money with an empty name and type (Object,Object,Object)Object.
     * Linkage.failure turns reflective failures into LinkageErrors so they can be cached like the
     * others.
     */
    private static MethodHandle handle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException rof) {
                linkage = Linkage.keep(1, null, Linkage.failure(rof));
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * The three Object parameters match the three arguments site passes: the lookup, the name and
     * the requested MethodType.
     */
    private static MethodType bootstrapType() {
        Class<?> argTypes[] = {
            Object.class, Object.class, Object.class
        };
        return MethodType.methodType(Object.class, argTypes);
    }

    private static MethodType stringType() {
        Class<?> argTypes[] = {
            Object.class
        };
        return MethodType.methodType(String.class, argTypes);
    }

    /**
     * Same pattern on slot 2, linked with type (Object)Player. The cast on invokeExact must stay
     * Player or the exact call fails.
     */
    private static Player findPlayer(Object value) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(handle(), MethodHandles.lookup(), "", playerType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (Player)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType playerType() {
        Class<?> argTypes[] = {
            Object.class
        };
        return MethodType.methodType(Player.class, argTypes);
    }

    /**
     * Slot 3 with type (Object,Object)void. sendError and sendInfo share this type but own slots 6
     * and 9, so each is linked and cached separately.
     */
    private static void sendMessage(Object value1, Object value2) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(handle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(value1, value2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType voidType() {
        Class<?> argTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(void.class, argTypes);
    }

    /**
     * Slot 4 with type (Object)String, the same linking steps as localize.
     */
    private static String label(Object value) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 5, typed (Object)double. The primitive cast keeps invokeExact's descriptor equal to
     * doubleType() with no boxing.
     */
    private static double parseAmount(Object value) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(handle(), MethodHandles.lookup(), "", doubleType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType doubleType() {
        Class<?> argTypes[] = {
            Object.class
        };
        return MethodType.methodType(double.class, argTypes);
    }

    private static void sendError(Object value1, Object value2) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(handle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(value1, value2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 7 with type (Object)String. Its result is passed straight to sendError in execute.
     */
    private static String errorText(Object value) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 8. The double parameter is kept primitive through to invokeExact so the call matches
     * voidDoubleType() exactly.
     */
    private static void setSalary(Object value, double amount) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(handle(), MethodHandles.lookup(), "", voidDoubleType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(value, amount);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType voidDoubleType() {
        Class<?> argTypes[] = {
            Object.class, double.class
        };
        return MethodType.methodType(void.class, argTypes);
    }

    private static void sendInfo(Object value1, Object value2) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(handle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(value1, value2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 10 with three Object arguments and a String result; wrap uses the same type in slot 11.
     */
    private static String join(Object value1, Object value2, Object value3) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(handle(), MethodHandles.lookup(), "", stringTripleType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value1, value2, value3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType stringTripleType() {
        Class<?> argTypes[] = {
            Object.class, Object.class, Object.class
        };
        return MethodType.methodType(String.class, argTypes);
    }

    private static String wrap(Object value1, Object value2, Object value3) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(handle(), MethodHandles.lookup(), "", stringTripleType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value1, value2, value3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 12 with type (Object)String; its result becomes the first argument of wrap.
     */
    private static String prefix(Object value) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(12, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 13 with type (Object)String, called with the target player from execute.
     */
    private static String playerName(Object value) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(13, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 14 with type (Object)String, called with the target only after setSalary has run.
     */
    private static String salaryText(Object value) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(handle(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError e) {
                linkage = Linkage.keep(14, null, e);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Lazily bootstrapped call sites, one cached slot (value or linkage error) per site.
    private static final class Linkage {

        /**
         * Only one of value and error carries meaning, since every caller passes either a linked
         * object with null or null with the error.
         */
        final Object value;
        final LinkageError error;
        /**
         * Fifteen slots, indexes 0 to 14, one per helper above. Slot 1 holds the bootstrap handle
         * rather than a call site.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);

        /**
         * compareAndSet stores only into an empty slot. When two threads link the same site at
         * once, the first stored entry wins, both threads return it, and the other newly linked
         * site is dropped.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrowing the cached error makes a failed link fail the same way on every later call
         * instead of retrying.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * The args are lookup, name and type, so args[2] is the requested MethodType. A bootstrap
         * that returns something other than a CallSite, or a site of another type, is rejected
         * here, before invokeExact could hit a mismatch.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object bootstrapped = bootstrap.invokeWithArguments(args);
                if (!(bootstrapped instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)bootstrapped).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return bootstrapped;
            }
            catch (Error error) {
                // Errors pass through unchanged. Every other throwable, including the
                // ClassCastException and WrongMethodTypeException above, is wrapped in
                // BootstrapMethodError, a LinkageError that the callers cache.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Links a constant rather than a call site. The bootstrap must take at least two
         * parameters with a Lookup first, and args[2] is the expected Class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            Object value;
            MethodHandle handle;
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // invoke adapts the bootstrap's result to that class through the identity handle.
                // A value of the wrong type fails with ClassCastException and is wrapped below as
                // BootstrapMethodError.
                handle = MethodHandles.identity((Class<?>)args[2]);
                value = bootstrap.invokeWithArguments(args);
                return handle.invoke(value);
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure onto the matching LinkageError: IllegalAccessException to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError. A cause that
         * already is a LinkageError is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException rof) {
            if (rof.getCause() instanceof LinkageError) {
                return (LinkageError)rof.getCause();
            }
            LinkageError hidden = new IncompatibleClassChangeError(rof.getMessage());
            if (rof instanceof IllegalAccessException) {
                hidden = new IllegalAccessError(rof.getMessage());
            }
            if (rof instanceof NoSuchMethodException) {
                hidden = new NoSuchMethodError(rof.getMessage());
            }
            if (rof instanceof NoSuchFieldException) {
                hidden = new NoSuchFieldError(rof.getMessage());
            }
            // The new error's cause is the original exception's cause, or the exception itself
            // when it has none. For example, a bare NoSuchMethodException becomes the cause of the
            // new NoSuchMethodError.
            hidden.initCause(rof.getCause() == null ? rof : rof.getCause());
            return hidden;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The unchecked cast to T is erased, so the throwable leaves unchanged whether checked
            // or not, and no value is ever returned.
            throw (T) t;
        }

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
    }
}
