/*
 * Runs the salary command for a player and reaches every outside operation through lazily linked
 * call sites rather than direct calls. The execute method reads a per-player amount. If that
 * amount is not zero or below, it sends a formatted message, passes a second value to store, sets
 * the amount to zero and calls clear; otherwise it calls assign with a text value. Each private
 * static helper owns one slot in CallSiteLink.cells. On first use it looks up a shared bootstrap
 * handle, links a CallSite of a fixed MethodType, and caches either the site or the linking error;
 * later calls reuse that entry.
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

public class SalaryCommand
extends Sub {
    /**
     * Both branches return true. The first branch calls send, store, setAmount and clear in that
     * order, so the message is sent before the stored values change.
     */
    @Override
    public boolean execute(Player player, String[] args) {
        // The negated test differs from "amount > 0" for NaN. An amount of 0.0 or -5.0 takes the
        // else branch, while NaN, like 3.5, takes the first branch.
        if (!(SalaryCommand.amountOf(player) <= 0.0D)) {
            // Java evaluates the arguments left to right: prefix, then the second _____10 string,
            // then name, then format. The resulting string is the second argument to send.
            SalaryCommand.send(player, SalaryCommand.format(SalaryCommand.prefix(MineBlockUpdate$MoveListener._____10("", -1322010254)), MineBlockUpdate$MoveListener._____10("", -1730654989), SalaryCommand.name(player)));
            // balanceOf (slot 9) is evaluated before store runs and before setAmount (slot 10) is
            // reached, so the value passed is read before the amount is zeroed.
            SalaryCommand.store(player, SalaryCommand.balanceOf(player));
            SalaryCommand.setAmount(player, 0.0D);
            SalaryCommand.clear(player);
        } else {
            SalaryCommand.assign(player, SalaryCommand.textOf(MineBlockUpdate$MoveListener._____10("", -1943980947)));
        }
        return true;
    }

    /**
     * Returns null rather than an array, so any caller iterating the result must check for null
     * first.
     */
    @Override
    public String[] aliases() {
        return null;
    }

    public SalaryCommand() {
    }

    /**
     * Nothing is cached here; each call resolves the key and links or reuses slot 12 through
     * describe.
     */
    @Override
    public String description() {
        return SalaryCommand.describe(MineBlockUpdate$MoveListener._____10("", -436557570));
    }

    @Override
    public String command() {
        return MineBlockUpdate$MoveListener._____10("", -189719184);
    }

    @Override
    public String permission() {
        return MineBlockUpdate$MoveListener._____10("", -1378421297);
    }

    /**
     * Each helper below follows the same pattern. It reads its own slot, links on a miss, caches
     * the outcome, then invokes the site's current target with invokeExact.
     */
    private static double amountOf(Object target) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(0);
        if (callSiteLink == null) {
            try {
                // The bootstrap receives a Lookup for this class, an empty name and the type
                // (Object)double, in that order. CallSiteLink.bootstrap checks that the returned
                // site has exactly that type.
                callSiteLink = CallSiteLink.remember(0, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.amountType()), null);
            }
            catch (LinkageError error) {
                // A failed link is cached too, so later calls throw the same error from get()
                // without retrying the bootstrap.
                callSiteLink = CallSiteLink.remember(0, null, error);
            }
        }
        try {
            // invokeExact demands that the symbolic type match the target exactly. The Object
            // parameter and the (double) cast together form (Object)double, and changing either
            // would raise WrongMethodTypeException at this line.
            return (double)((CallSite)callSiteLink.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown) {
            // Checked exceptions from the target propagate unwrapped. The throw keyword only
            // satisfies the compiler, because rethrow never returns.
            throw CallSiteLink.rethrow(thrown);
        }
    }

    /**
     * Slot 1 caches a MethodHandle rather than a CallSite. This one static method on
     * ResetCommand$Money, found under an empty name, is the bootstrap for every other slot.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(1);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", SalaryCommand.bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception) {
                // findStatic reports failures as ReflectiveOperationException, so the exception is
                // converted to a LinkageError that can be cached in the same form as bootstrap
                // failures.
                callSiteLink = CallSiteLink.remember(1, null, CallSiteLink.toLinkageError(exception));
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(1, null, error);
            }
        }
        return (MethodHandle)callSiteLink.get();
    }

    private static MethodType bootstrapType() {
        // The three Object parameters receive the Lookup, name and MethodType that
        // CallSiteLink.bootstrap forwards; invokeWithArguments adapts the argument types to them.
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});
    }

    private static MethodType amountType() {
        return MethodType.methodType(Double.TYPE, new Class<?>[]{Object.class});
    }

    private static void assign(Object target, Object value) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(2);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(2, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.voidTwoObjectsType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(2, null, error);
            }
        }
        try {
            ((CallSite)callSiteLink.get()).getTarget().invokeExact(target, value);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    /**
     * assign (slot 2) and send (slot 4) share this type, but each slot still links and caches its
     * own site.
     */
    private static MethodType voidTwoObjectsType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, Object.class});
    }

    /**
     * Slots 3, 6, 7 and 12 all use the (Object)String type but are linked separately, so each may
     * resolve to a different target.
     */
    private static String textOf(Object key) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(3);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(3, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.stringObjectType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(3, null, error);
            }
        }
        try {
            return (String)((CallSite)callSiteLink.get()).getTarget().invokeExact(key);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static MethodType stringObjectType() {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class});
    }

    private static void send(Object receiver, Object message) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(4);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(4, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.voidTwoObjectsType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(4, null, error);
            }
        }
        try {
            ((CallSite)callSiteLink.get()).getTarget().invokeExact(receiver, message);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    /**
     * Three arguments make the type (Object,Object,Object)String, and invokeExact passes them in
     * this order.
     */
    private static String format(Object template, Object placeholder, Object value) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(5);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(5, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.stringThreeObjectsType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(5, null, error);
            }
        }
        try {
            return (String)((CallSite)callSiteLink.get()).getTarget().invokeExact(template, placeholder, value);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static MethodType stringThreeObjectsType() {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class, Object.class, Object.class});
    }

    private static String prefix(Object key) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(6);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(6, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.stringObjectType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(6, null, error);
            }
        }
        try {
            return (String)((CallSite)callSiteLink.get()).getTarget().invokeExact(key);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static String name(Object target) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(7);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(7, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.stringObjectType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(7, null, error);
            }
        }
        try {
            return (String)((CallSite)callSiteLink.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    /**
     * The amount stays a primitive double. voidObjectDoubleType must keep Double.TYPE, because
     * declaring Double.class would break the exact match at invocation.
     */
    private static void store(Object target, double amount) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(8);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(8, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.voidObjectDoubleType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(8, null, error);
            }
        }
        try {
            ((CallSite)callSiteLink.get()).getTarget().invokeExact(target, amount);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static MethodType voidObjectDoubleType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, Double.TYPE});
    }

    /**
     * Uses the same type as amountOf but a different slot, so it links independently of slot 0.
     */
    private static double balanceOf(Object target) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(9);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(9, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.amountType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(9, null, error);
            }
        }
        try {
            return (double)((CallSite)callSiteLink.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static void setAmount(Object target, double amount) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(10);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(10, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.voidObjectDoubleType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(10, null, error);
            }
        }
        try {
            ((CallSite)callSiteLink.get()).getTarget().invokeExact(target, amount);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static void clear(Object target) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(11);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(11, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.voidObjectType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(11, null, error);
            }
        }
        try {
            ((CallSite)callSiteLink.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    private static MethodType voidObjectType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class});
    }

    /**
     * Slot 12 is the highest index used, which fills the thirteen-entry cells array.
     */
    private static String describe(Object key) {
        CallSiteLink callSiteLink = CallSiteLink.cells.get(12);
        if (callSiteLink == null) {
            try {
                callSiteLink = CallSiteLink.remember(12, CallSiteLink.bootstrap(SalaryCommand.bootstrapHandle(), MethodHandles.lookup(), "", SalaryCommand.stringObjectType()), null);
            }
            catch (LinkageError error) {
                callSiteLink = CallSiteLink.remember(12, null, error);
            }
        }
        try {
            return (String)((CallSite)callSiteLink.get()).getTarget().invokeExact(key);
        }
        catch (Throwable thrown) {
            throw CallSiteLink.rethrow(thrown);
        }
    }

    /**
     * Caches each linked call site (or the error raised while linking it) per slot.
     */
    private static final class CallSiteLink {
        /**
         * Holds one entry per helper, indexed by slot number 0 to 12. A new helper needs an unused
         * index and a larger array.
         */
        static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray<>(13);
        /**
         * In every remember call shown, exactly one of value and error is non-null. bootstrap
         * never returns null, because of its instanceof check, and findStatic never does either.
         */
        final Object value;
        final LinkageError error;

        CallSiteLink(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first stored result for a slot wins; later attempts reuse it.
        static CallSiteLink remember(int cell, Object value, LinkageError error) {
            // If two threads link the same slot at once, only one compareAndSet succeeds. Reading
            // the cell back makes both threads use the winning entry, and the loser's site is
            // discarded.
            cells.compareAndSet(cell, null, new CallSiteLink(value, error));
            return cells.get(cell);
        }

        Object get() {
            // The cached error is rethrown on every access, so a slot that failed to link never
            // recovers during the class's lifetime.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments[2] is the expected MethodType; the helpers pass Lookup, name and type in that
         * order.
         */
        static Object bootstrap(MethodHandle bootstrapMethod, Object ... arguments) {
            try {
                Object made = bootstrapMethod.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Suppose the bootstrap returned a site typed (Object)Object for slot 0, which
                // expects (Object)double. WrongMethodTypeException is not an Error, so the
                // Throwable catch below wraps it in BootstrapMethodError, a LinkageError, which
                // amountOf then caches.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrapMethod, Object ... arguments) {
            try {
                if (bootstrapMethod.type().parameterCount() < 2 || bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrapMethod.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError toLinkageError(ReflectiveOperationException exception) {
            // A LinkageError cause is returned as is, which keeps the original error type.
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError)exception.getCause();
            }
            // The default applies to any other ReflectiveOperationException. The three instanceof
            // checks cannot overlap, so at most one replaces it. Example: a NoSuchMethodException
            // without a cause becomes a NoSuchMethodError with the same message.
            IncompatibleClassChangeError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            // When there is no cause, the exception itself becomes the cause, so the reflective
            // failure stays visible in the stack trace.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each call site, and the cast is erased, so
            // nothing is checked at runtime and checked exceptions escape without being declared.
            throw (T) thrown;
        }
    }

}
