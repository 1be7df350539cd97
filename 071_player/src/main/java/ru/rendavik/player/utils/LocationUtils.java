/*
 * Converts a Bukkit Location to a string and back, routing each step through call sites linked at
 * run time rather than direct calls. toStringLocation feeds the location to getWorld,
 * getWorldName, getX, getY and getZ, and chains the results with three strings onto a new
 * StringBuilder. toLocationString splits its input and builds a Location from the first four
 * pieces. Each private helper owns one slot of the shared Linkage.cells array. On first use it
 * gets a CallSite from the static bootstrap in InventoryBuilder$1$MySQL$1 and stores it, or the
 * LinkageError, so later calls reuse that outcome.
 */
package ru.rendavik.player.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.World;

import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

public class LocationUtils {

    // Never assigned, so it stays false.
    private static boolean assertionsDisabled;

    /**
     * Returns at once when the flag is false and otherwise falls off the end, so construction does
     * nothing either way; every member is static.
     */
    public LocationUtils() {
        if (!assertionsDisabled)
            return;
    }

    /**
     * Both null-returning checks are skipped while assertionsDisabled keeps its false value, so
     * every call reaches the builder chain below.
     */
    public static String toStringLocation(Location location) {
        if (assertionsDisabled)
            return null;
        if (assertionsDisabled) {
            return null;
        } else {
            // Evaluates from the innermost call outward. getWorld feeds getWorldName, which feeds
            // appendWorldName on a fresh StringBuilder; then come the first string, getX, the
            // second string, getY, the third string and getZ, and buildString turns the builder
            // into the result. Each of the three strings comes from
            // BInventory$InventoryHolder._____5, called with an empty string and its own int key.
            return buildString(appendZ(appendThirdSeparator(appendY(appendSecondSeparator(appendX(appendFirstSeparator(appendWorldName(new StringBuilder(),getWorldName(getWorld(location))), BInventory$InventoryHolder._____5("", -1592266007)), getX(location)), BInventory$InventoryHolder._____5("", 1511352551)), getY(location)), BInventory$InventoryHolder._____5("", -1058552871)), getZ(location)));
        }
    }

    /**
     * The input must split into at least four pieces or indexing parts throws
     * ArrayIndexOutOfBoundsException; piece 0 goes to getWorldByName, pieces 1 to 3 go to parseX,
     * parseY and parseZ, and any further pieces are ignored.
     */
    public static Location toLocationString(String string) {
        if (assertionsDisabled) {
            return null;
        } else {
            if (assertionsDisabled) {
                return null;
            } else {
                String parts[] = splitString(string, BInventory$InventoryHolder._____5("", 1522715970));
                // Each index XORs two nearby numbers: x ^ x is 0, 1470709763 ^ 1470709762 is 1,
                // 214399471 ^ 214399469 is 2, and -972940996 ^ -972940993 is 3 because the
                // operands differ only in their two lowest bits; so parts[0] to parts[3] are read
                // in order.
                return new Location(getWorldByName(parts[(int) ((long) -662148280 ^ -662148280)]), parseX(parts[(int) ((long) 1470709763 ^ 1470709762)]), parseY(parts[(int) ((long) 214399471 ^ 214399469)]), parseZ(parts[(int) ((long) -972940996 ^ -972940993)]));
            }
        }
    }

    /**
     * Slot 0, typed (Object)String; links on the first call, then reuses the stored site on every
     * later call.
     */
    private static String buildString(Object builder)
    {
        Linkage linked = Linkage.cells.get(0);
        int i = 0;
        if (linked == null) {
            try
            {
                // After the handle, seven arguments reach the bootstrap in order: the lookup, an
                // empty name, the requested MethodType, a flag of 1 and three empty strings. That
                // count matches bootstrapType, and site checks the linked target against the third
                // argument.
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                // A failed link is cached too, so get rethrows the same error on this call and on
                // every later one, with no retry.
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            // invokeExact needs the static call type to match the target exactly: an Object
            // argument and a String cast. Declaring the parameter as StringBuilder, for example,
            // would make the call throw WrongMethodTypeException.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            // pass rethrows whatever the target threw, checked or not, without wrapping; the throw
            // keyword only satisfies the compiler, since pass never returns normally.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the bootstrap handle shared by every other helper, which fetches it only while
     * linking its own slot.
     */
    private static MethodHandle bootstrapHandle()
    {
        Linkage linked = Linkage.cells.get(1);
        int i = 1;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception)
            {
                // failure maps reflective lookup failures to the matching LinkageError, so callers
                // see one error family whether the method is missing or inaccessible.
                linked = Linkage.keep(i, null, Linkage.failure(exception));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        // A cached error thrown here is a LinkageError, so the calling helper catches it and
        // stores it in its own slot as well.
        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType()
    {
        // Seven Object parameters, one for each argument that the helpers pass to site after the
        // handle.
        return MethodType.methodType(Object.class, new Class[]{ Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType objectToStringType()
    {
        return MethodType.methodType(String.class, new Class[]{ Object.class });
    }

    /**
     * Slot 2, typed (Object,double)StringBuilder; invokeExact matches only while value stays a
     * primitive double, not a Double.
     */
    private static StringBuilder appendZ(Object builder, double value)
    {
        Linkage linked = Linkage.cells.get(2);
        int i = 2;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendDoubleType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType appendDoubleType()
    {
        return MethodType.methodType(StringBuilder.class, new Class[]{ Object.class, Double.TYPE });
    }

    /**
     * Slot 3, typed (Object,String)StringBuilder, the same shape as slots 5, 7 and 8; each slot
     * still links its own site even though the requested types are equal.
     */
    private static StringBuilder appendThirdSeparator(Object builder, String text)
    {
        Linkage linked = Linkage.cells.get(3);
        int i = 3;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType appendStringType()
    {
        return MethodType.methodType(StringBuilder.class, new Class[]{ Object.class, String.class });
    }

    /**
     * Slot 4, the same (Object,double)StringBuilder shape as slots 2 and 6.
     */
    private static StringBuilder appendY(Object builder, double value)
    {
        Linkage linked = Linkage.cells.get(4);
        int i = 4;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendDoubleType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 5, same shape as slot 3.
     */
    private static StringBuilder appendSecondSeparator(Object builder, String text)
    {
        Linkage linked = Linkage.cells.get(5);
        int i = 5;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 6, same shape as slot 2.
     */
    private static StringBuilder appendX(Object builder, double value)
    {
        Linkage linked = Linkage.cells.get(6);
        int i = 6;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendDoubleType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7, same shape as slot 3.
     */
    private static StringBuilder appendFirstSeparator(Object builder, String text)
    {
        Linkage linked = Linkage.cells.get(7);
        int i = 7;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8, same shape as slot 3; it is the first link in the builder chain.
     */
    private static StringBuilder appendWorldName(Object builder, String text)
    {
        Linkage linked = Linkage.cells.get(8);
        int i = 8;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9, typed (Object)String like slot 0, but linked and cached on its own.
     */
    private static String getWorldName(Object world)
    {
        Linkage linked = Linkage.cells.get(9);
        int i = 9;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(world);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10, typed (Object)World; the World cast must stay so the call type matches the linked
     * target.
     */
    private static World getWorld(Object location)
    {
        Linkage linked = Linkage.cells.get(10);
        int i = 10;
        if (linked == null) {
            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", worldOfObjectType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (World)((CallSite)linked.get()).getTarget().invokeExact(location);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType worldOfObjectType()
    {
        return MethodType.methodType(World.class, new Class[]{ Object.class });
    }

    /**
     * Slot 11, typed (Object)double and shared in shape with slots 12 and 13.
     */
    private static double getX(Object location)
    {
        Linkage linked = Linkage.cells.get(11);
        int i = 11;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleOfObjectType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            // The (double) cast fixes the call's return type as primitive double, as invokeExact
            // requires; casting to Double instead would fail the match.
            return (double)((CallSite)linked.get()).getTarget().invokeExact(location);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType doubleOfObjectType()
    {
        return MethodType.methodType(Double.TYPE, new Class[]{ Object.class });
    }

    private static double getY(Object location)
    {
        Linkage linked = Linkage.cells.get(12);
        int i = 12;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleOfObjectType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(location);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static double getZ(Object location)
    {
        Linkage linked = Linkage.cells.get(13);
        int i = 13;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleOfObjectType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(location);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14, typed (Object,String)String[]; its result is indexed directly by toLocationString.
     */
    private static String[] splitString(Object text, String separator)
    {
        Linkage linked = Linkage.cells.get(14);
        int i = 14;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", splitType(), 1, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (String[])((CallSite)linked.get()).getTarget().invokeExact(text, separator);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType splitType()
    {
        return MethodType.methodType(String[].class, new Class[]{ Object.class, String.class });
    }

    /**
     * Slot 15 passes 0 rather than 1 as the fourth bootstrap argument, as slots 16 to 18 do; these
     * are the only helpers whose first parameter is a String rather than an Object.
     */
    private static World getWorldByName(String name)
    {
        Linkage linked = Linkage.cells.get(15);
        int i = 15;
        if (linked == null) {

            try
            {
                // Requests (String)World; site rejects a target of any other type with
                // WrongMethodTypeException.
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", worldByNameType(), 0, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (World)((CallSite)linked.get()).getTarget().invokeExact(name);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType worldByNameType()
    {
        return MethodType.methodType(World.class, new Class[]{ String.class });
    }

    /**
     * Slot 16, typed (String)double, the same shape as slots 17 and 18.
     */
    private static double parseX(String text)
    {
        Linkage linked = Linkage.cells.get(16);
        int i = 16;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", parseDoubleType(), 0, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType parseDoubleType()
    {
        return MethodType.methodType(Double.TYPE, new Class[]{ String.class });
    }

    private static double parseY(String text)
    {
        Linkage linked = Linkage.cells.get(17);
        int i = 17;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", parseDoubleType(), 0, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 18, the last index that fits in the 19-slot cells array.
     */
    private static double parseZ(String text)
    {
        Linkage linked = Linkage.cells.get(18);
        int i = 18;
        if (linked == null) {

            try
            {
                linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", parseDoubleType(), 0, "", "", ""), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(i, null, error);
            }
        }
        try
        {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each lazily linked call site (or its linkage error) in its own slot.
    private static final class Linkage
    {
        /**
         * One slot per helper, indexes 0 to 18, each used by exactly one method; a slot changes
         * only once, from null to its final Linkage.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
        final Object         value;
        final LinkageError   error;

        Linkage(Object v, LinkageError e) {
            value = v;
            error = e;
        }

        /**
         * compareAndSet keeps only the first Linkage stored in a slot. If two threads link at
         * once, both may run the bootstrap, but each then reads back and returns the same winner,
         * so all callers share one outcome.
         */
        static Linkage keep(int index, Object v, LinkageError e) {
            cells.compareAndSet(index, null, new Linkage(v, e));
            return cells.get(index);
        }
        /**
         * Rethrows the same cached LinkageError instance every time; otherwise it returns value,
         * which callers cast to CallSite or MethodHandle according to their slot.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Accepts only a CallSite whose target type equals args[2], the MethodType the helper
         * asked for; anything else fails with ClassCastException or WrongMethodTypeException,
         * which the outer catch wraps.
         */
        static Object site(MethodHandle mh, Object... args) {
            try {
                Object callSite = mh.invokeWithArguments(args);
                if (!(callSite instanceof CallSite))
                    throw new ClassCastException();
                if (!(((CallSite)callSite).getTarget().type().equals(args[2]))) throw new WrongMethodTypeException();
                return callSite;
            } catch (Error e) {
                // Errors pass through unchanged. The helper caches only LinkageError kinds, so
                // others, such as OutOfMemoryError, escape while the slot stays null, and the next
                // call tries to link again.
                throw e;
            } catch (Throwable e) {
                // BootstrapMethodError is a LinkageError, so checked failures and both type checks
                // above are cached in the helper's slot.
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle mh, Object... args) {
            try {
                if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(mh.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to their
         * matching Error types; any other reflective exception becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is, with no new wrapper.
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) le = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) le = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) le = new NoSuchFieldError(e.getMessage());
            // The new error carries the underlying cause when one exists, or else the reflective
            // exception itself.
            le.initCause((e.getCause() != null) ? e.getCause() : e);
            return le;
        }

        /**
         * Throws e under the unchecked type parameter T, so checked exceptions escape without
         * being declared or wrapped; the RuntimeException return type only lets callers write
         * throw pass(e).
         */
        @SuppressWarnings({ "unchecked" })
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
