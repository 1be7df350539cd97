/*
 * Handles a Bukkit command by routing each step through a call site that is built on first use
 * from a bootstrap handle on Tools$Utils. With no arguments it sends one message to the sender.
 * Otherwise it goes on only if one of two boolean checks on the first argument passes and a
 * boolean check on the sender passes. It then makes a no-argument call and sends a second message.
 * Each linked site, or the linkage error that linking raised, is cached in one slot of a shared
 * nine-cell array, so a failed link rethrows the same error on every later call instead of
 * retrying.
 */
package ru.alvonor.wprotect;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import ru.alvonor.wprotect.tools.Tools$Utils;

public class Execute implements CommandExecutor
{

    /**
     * Every path returns true, so Bukkit never prints the command's usage text, and a failed check
     * ends the command with no reply.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Replies and stops here so that args[0] is never read from an empty array.
        if (args.length == 0) {
            sendMessage(sender, text(DataManager$DataPlayer$Main._____7("",465208164)));
            return true;
        }
        // The second check runs only when the first returns false, and the command stops only when
        // both return false.
        if (!matchesCommand(args[0], DataManager$DataPlayer$Main._____7("",1332233220)) && !matchesAlias(args[0], DataManager$DataPlayer$Main._____7("",1909382105))) return true;
        if (!hasAccess(sender, DataManager$DataPlayer$Main._____7("",17104366)))
            return true;
        // Runs before the second message, so if this call throws, the exception propagates
        // unchanged and no message is sent.
        reload();
        sendNotice(sender, label(DataManager$DataPlayer$Main._____7("",1106142655)));
        return true;

    }

    // Each helper links its call site once through the Tools$Utils bootstrap and caches it in its own cell.
    private static void sendMessage(Object sender, Object message)
    {
        // Slot 0 belongs to this helper, and null means it has not been linked yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // Two threads may both reach this point and each build a site; keep stores only
                // the first, and both threads then use the stored entry.
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", pairVoidType()), null);
            }
            catch (LinkageError error)
            {
                // Caches the failure so that later calls rethrow this error through get.
                linked = Linkage.keep(0, null, error);
            }
        }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
        }
        catch (Throwable e)
        {
            // Rethrows the target's throwable as it is, even a checked one, without wrapping it.
            throw Linkage.pass(e);
        }
    }

    /**
     * Finds a static method on Tools$Utils that takes three Objects and returns Object, and caches
     * it in slot 1 for all other slots to use.
     */
    private static MethodHandle bootstrap()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                // Turns the reflective exception into a LinkageError so the cached entry can
                // rethrow it like any other link failure.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    private static final class Linkage
    {
        /**
         * Slot 1 holds the bootstrap handle, and slots 0 and 2 to 8 each hold one helper's call
         * site.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

        final Object value;

        /**
         * When this is non-null, get throws it instead of returning value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Compare-and-set against null lets only the first writer win, and the entry returned may
         * be another thread's rather than the one built here.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get()
        {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * arguments holds the lookup, the name and the expected MethodType at index 2; for
         * example, sendMessage expects (Object,Object)void, and a target of any other type is
         * rejected.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite)made).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return made;
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap whose first parameter is a Lookup, then passes its result through
         * an identity handle typed by the class at arguments[2], which casts the result to that
         * class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Returns the cause when it is already a LinkageError. Otherwise it maps the exception to
         * a matching error; for example, a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError whose cause is that exception. Types with no specific mapping become
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
                return (LinkageError)thrown.getCause();
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if ((thrown instanceof IllegalAccessException))
                error = new IllegalAccessError(thrown.getMessage());
            if ((thrown instanceof NoSuchMethodException))
                error = new NoSuchMethodError(thrown.getMessage());
            if ((thrown instanceof NoSuchFieldException))
                error = new NoSuchFieldError(thrown.getMessage());
            error.initCause(((thrown.getCause() == null) ? thrown : thrown.getCause()));
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so callers need no throws clause. The
         * erased cast lets any throwable out unchanged, and the declared return type lets callers
         * write throw so the compiler sees the path end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown)
                throws T
        {
            throw (T)thrown;
        }
    }

    /**
     * The three Object parameters take the lookup, name and type that site passes.
     */
    private static MethodType bootstrapType() { return MethodType.methodType(Object.class, new Class[]{
            Object.class,
            Object.class,
            Object.class }); }

    /**
     * Shared by slots 0 and 7: two arguments and no result.
     */
    private static MethodType pairVoidType() { return MethodType.methodType(Void.TYPE, new Class[]{
            Object.class,
            Object.class }); }

    /**
     * Slot 2 links a site that turns one Object into the String that onCommand passes to
     * sendMessage.
     */
    private static String text(Object message)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(message);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Shared by slots 2 and 8.
     */
    private static MethodType stringType() { return MethodType.methodType(String.class, new Class[]{
            Object.class }); }

    /**
     * Slot 3: its result, together with slot 4's, decides whether onCommand goes on.
     */
    private static boolean matchesCommand(Object argument, Object message)
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        try
        {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(argument, message);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Shared by slots 3, 4 and 5.
     */
    private static MethodType booleanType() { return MethodType.methodType(Boolean.TYPE, new Class[]{
            Object.class,
            Object.class }); }

    /**
     * Slot 4 is reached only when slot 3's check returned false.
     */
    private static boolean matchesAlias(Object argument, Object message)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(argument, message);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 5: a false result makes onCommand stop without a reply.
     */
    private static boolean hasAccess(Object sender, Object permission)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(sender, permission);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 6 links a site with no arguments and no result.
     */
    private static void reload()
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", noArgType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    private static MethodType noArgType() { return MethodType.methodType(Void.TYPE, new Class[0]); }

    /**
     * Slot 7 has the same shape as slot 0 but caches its own site, so each of the two can fail to
     * link on its own.
     */
    private static void sendNotice(Object sender, Object message)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", pairVoidType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 8 turns one Object into the String that is sent by sendNotice.
     */
    private static String label(Object message)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(message);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }
}
