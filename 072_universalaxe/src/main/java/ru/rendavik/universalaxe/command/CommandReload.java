/*
 * Implements a subcommand: execute hands the plugin instance to one linked call, sends the sender
 * a localized message, and returns true. Calls other than AxesPlugin$Config._____5 go through call
 * sites made on first use by a static bootstrap method on CommandGive$CommandGive. Each site and
 * any linking failure are cached in their own slot of a shared six-slot array, so a failure is
 * rethrown later rather than linked again.
 */
package ru.rendavik.universalaxe.command;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;

import ru.rendavik.universalaxe.AxesPlugin;
import ru.rendavik.universalaxe.AxesPlugin$Config;

public class CommandReload
implements CommandSub
{
    /**
     * When true, execute and onlyPlayers return true at once and the string getters return null,
     * so no linked call runs.
     */
    public static boolean $assertionsDisabled$;

    @Override
    public boolean execute(CommandSender sender, String[] args)
    {
        if ($assertionsDisabled$) {
            return true;
        }
        // The plugin lookup runs before the consuming call; both link on first execution, so a
        // linking error surfaces here as the cached LinkageError.
        consume(plugin());
        // The text comes from AxesPlugin$Config._____5 with an empty string and a fixed number,
        // and passes through localize before it is sent.
        sendMessage(sender, localize(AxesPlugin$Config._____5("", 1648638334)));

        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args)
    {
        return null;
    }

    @Override
    public String command()
    {
        if ($assertionsDisabled$) {
            return null;
        }
        return AxesPlugin$Config._____5("", -77699386);
    }

    @Override
    public String permission()
    {
        if ($assertionsDisabled$) {
            return null;
        }
        return AxesPlugin$Config._____5("", -2086099470);
    }

    @Override
    public String description()
    {
        if ($assertionsDisabled$) {
            return null;
        }
        return describeKey(AxesPlugin$Config._____5("", -74350505));
    }

    @Override
    public boolean onlyPlayers()
    {
        if ($assertionsDisabled$) {
            return true;
        }
        // Unless the flag is set, senders that are not players may run this command.
        return false;
    }

    private static void consume(Object value) {
        // A null slot 0 means the site is not linked yet; the bootstrap gets a lookup, an empty
        // name, the (Object)void type, then 1 and three empty strings.
        Linkage lnk = Linkage.cells.get(0);
        if (lnk == null) {
            try
            { lnk = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(void.class, Object.class), 1, "", "", ""), null); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(0, null, ex); }
        }
        // Any throwable from the target, checked or not, is rethrown unchanged through pass.
        try {
            ((CallSite)lnk.get()).getTarget().invokeExact(value);
        }
        catch (Throwable thr)
        { throw Linkage.pass(thr); }
    }

    /**
     * Slot 1 caches the bootstrap handle that every other slot uses, a static method taking seven
     * Objects and returning Object; a failed lookup is converted by failure and cached.
     */
    private static MethodHandle bootstrapHandle()
    {
        Linkage lnk = Linkage.cells.get(1);
        if (lnk == null) {
            try
            {lnk = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandGive$CommandGive.class, "", MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class)), null);}
            catch (ReflectiveOperationException ex)
            { lnk = Linkage.keep(1, null, Linkage.failure(ex)); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(1, null, ex); }
        }
        return (MethodHandle)lnk.get();
    }

    private static AxesPlugin plugin() {
        Linkage lnk = Linkage.cells.get(2);
        if (lnk == null) {
            try
            { lnk = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(AxesPlugin.class), 0, "", "", ""), null); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(2, null, ex); }
        }
        try {
            // invokeExact needs this cast to match the linked type ()AxesPlugin exactly, which
            // site has already verified.
            return (AxesPlugin)((CallSite)lnk.get()).getTarget().invokeExact();
        }
        catch (Throwable thr)
        { throw Linkage.pass(thr); }
    }

    private static void sendMessage(CommandSender sender, String message) {
        Linkage lnk = Linkage.cells.get(3);
        if (lnk == null) {
            try
            { lnk = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(void.class, CommandSender.class, String.class), 0, "", "", ""), null); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(3, null, ex); }
        }
        try {
            ((CallSite)lnk.get()).getTarget().invokeExact(sender, message);
        }
        catch (Throwable thr)
        { throw Linkage.pass(thr); }
    }

    private static String localize(String text) {
        Linkage lnk = Linkage.cells.get(4);
        if (lnk == null) {
            try
            { lnk = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, String.class), 0, "", "", ""), null); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(4, null, ex); }
        }
        try {
            return (String)((CallSite)lnk.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thr)
        { throw Linkage.pass(thr); }
    }

    /**
     * Links the same (String)String type as localize, but in its own slot 5, so the two may
     * resolve to different targets.
     */
    private static String describeKey(String text) {
        Linkage lnk = Linkage.cells.get(5);
        if (lnk == null) {
            try
            { lnk = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, String.class), 0, "", "", ""), null); }
            catch (LinkageError ex)
            { lnk = Linkage.keep(5, null, ex); }
        }
        try {
            return (String)((CallSite)lnk.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thr)
        { throw Linkage.pass(thr); }
    }

    // Lazily linked call sites, cached per index together with any linkage failure.
    private static final class Linkage
    {
        Linkage(Object value, LinkageError any) {
            this.value = value;
            this.error = any;
        }

        /**
         * compareAndSet lets only the first Linkage stored in a slot win; a thread that loses the
         * race gets the winner back, so every caller of a slot sees the same target or error.
         */
        private static Linkage keep(int idx, Object target, LinkageError any) {
            cells.compareAndSet(idx, null, new Linkage(target, any));
            return cells.get(idx);
        }

        /**
         * A cached failure is thrown again on each access, so a slot that failed once is never
         * relinked.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * args[2] is the requested MethodType, so a site whose target type differs is rejected;
         * Errors pass through and any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle hnd, Object... args) {
            try {
                Object lk = hnd.invokeWithArguments(args);
                if (!(lk instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)lk).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return lk;
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        static Object constant(MethodHandle hnd, Object... args) {
            try {
                // The handle must take at least two parameters with a Lookup first; its result
                // then goes through identity on args[2], taken as a Class, which casts it to that
                // class.
                if (hnd.type().parameterCount() < 2 || hnd.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(hnd.invokeWithArguments(args));
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        static LinkageError failure(ReflectiveOperationException ex) {
            // A LinkageError cause is returned as is; otherwise the exception type picks the
            // error, e.g. a NoSuchMethodException without a cause becomes a NoSuchMethodError
            // caused by it, and unmatched types become IncompatibleClassChangeError.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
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
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        /**
         * The cast to X is erased, so checked throwables leave unwrapped; the return type only
         * lets callers write throw, since the method never returns.
         */
        @SuppressWarnings("unchecked")
        static <X extends Throwable> RuntimeException pass(Throwable x)
                throws X {
            throw (X)x;
        }

        final Object value;
        final LinkageError error;
        /**
         * Slot 1 holds the bootstrap handle; slots 0 and 2 to 5 hold call sites.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);
    }
}
