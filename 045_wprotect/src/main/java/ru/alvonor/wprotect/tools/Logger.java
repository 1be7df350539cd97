/*
 * Builds a log line and routes it through lazily linked dynamic call sites, with three parallel
 * paths for error, warn and info. Each public method starts a StringBuilder from a string returned
 * by DataManager$DataPlayer$Main._____7, passes it with a plugin-derived string and the caller's
 * message through a chain of call sites, and hands the result to a final two-argument call site
 * along with a ConsoleCommandSender. Each call site is created on first use by a bootstrap handle
 * looked up in Tools$Utils. It is cached in its own slot of the shared Linkage.cells array, which
 * has 28 slots, one per private helper. Linkage failures are cached in the same slot, so later
 * calls rethrow them.
 */
package ru.alvonor.wprotect.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wprotect.DataManager$DataPlayer$Main;

/**
 * Exposes only static entry points. All shared state lives in the static assertionsOff flag and
 * the Linkage cell array.
 */
public class Logger
{
    /**
     * Starts at the default false. While it is false, the three public methods build and send
     * their line; while it is true, they return without doing anything.
     */
    private static boolean assertionsOff;

    /**
     * Runs the error chain, which uses cells 2 to 9 for its helpers and cell 0 for the final send,
     * so it shares no call site with warn or info.
     */
    public static void error(String message)
    {
        // The flag is read once into a local, so a single call sees one consistent value.
        boolean off = assertionsOff;
        if (!off && !off)
        {
            // Java evaluates arguments left to right, so errorSender() runs first. Then comes the
            // builder seed, then errorPlugin() into errorPluginName(), then the append calls in
            // name, tag, message order, then errorToString and errorFormat. Any exception from a
            // step escapes to the caller before anything is sent.
            errorSend(errorSender(), errorFormat(errorToString(errorAppendMessage(errorAppendTag(errorAppendName(new StringBuilder(DataManager$DataPlayer$Main._____7("", 61694905)), errorPluginName(errorPlugin())), DataManager$DataPlayer$Main._____7("", 1226603257)), message))));
            if (!off && !off)
            {
                return;
            }
        }
    }

    /**
     * Same shape as error, but its helpers use cells 10 to 18, so warn's call sites are linked
     * independently of the other two levels.
     */
    public static void warn(String message)
    {
        boolean off = assertionsOff;
        if (!off && !off)
        {
            // Uses its own pair of _____7 arguments for the builder seed and the tag. Apart from
            // that, the order of steps matches the error path exactly.
            warnSend(warnSender(), warnFormat(warnToString(warnAppendMessage(warnAppendTag(warnAppendName(new StringBuilder(DataManager$DataPlayer$Main._____7("", 1401405365)), warnPluginName(warnPlugin())), DataManager$DataPlayer$Main._____7("", 593764663)), message))));
            if (!off && !off)
            {
                return;
            }
        }
    }

    /**
     * Same shape as error, with helpers bound to cells 19 to 27. The first info call pays the
     * linking cost for those nine slots, even if error or warn have already run.
     */
    public static void info(String message)
    {
        boolean off = assertionsOff;
        if (!off && !off)
        {
            // The builder seed and tag come from _____7 with values distinct from the other two
            // levels. The nesting order matches the error and warn lines.
            infoSend(infoSender(), infoFormat(infoToString(infoAppendMessage(infoAppendTag(infoAppendName(new StringBuilder(DataManager$DataPlayer$Main._____7("", 1443258508)), infoPluginName(infoPlugin())), DataManager$DataPlayer$Main._____7("", 206094733)), message))));
            if (!off && !off)
            {
                return;
            }
        }
    }

    /**
     * Instances carry no state. The class is used through its static methods.
     */
    public Logger()
    {
        boolean off = assertionsOff;
        if (!off)
        {
            return;
        }
    }

    /**
     * Invokes the call site in cell 0 with type (Object, Object)void, passing the sender and the
     * finished text.
     */
    private static void errorSend(Object sender, Object text)
    {
        // A null slot means the site has not been linked yet. After keep() stores a value, later
        // calls skip straight to the invoke.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // The site is bootstrapped with Logger's own lookup and the expected type. site()
                // rejects any result whose target type differs from sendType().
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
            }
            catch (LinkageError error)
            {
                // A LinkageError is stored instead of a site, so every later call to this method
                // rethrows the same error from get() without retrying the bootstrap.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact requires the static argument and return types here to match the site's type
        // exactly. Changing the parameter types or adding a cast would throw
        // WrongMethodTypeException.
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (final Throwable thrown)
        {
            // pass() rethrows checked and unchecked throwables unchanged. The throw keyword only
            // satisfies the compiler, because pass never returns.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Supplies the bootstrap handle for every call site and caches it in cell 1, so the reflective
     * lookup happens once per class load.
     */
    private static MethodHandle bootstrapHandle()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                // The static method is resolved in Tools$Utils by name and bootstrapType(). Its
                // generic Object signature lets site() pass a Lookup, a String and a MethodType
                // through invokeWithArguments.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                // A failed reflective lookup is converted to the matching LinkageError by
                // failure(), so the slot always holds either a handle or an error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                // Errors raised during resolution, such as a class failing to initialise, are
                // cached as they are.
                linked = Linkage.keep(1, null, error);
            }
        }
        // When the slot holds an error, get() throws it. Every site()-based helper therefore fails
        // with the same cached error if the bootstrap could not be found.
        return (MethodHandle) linked.get();
    }

    /**
     * Three Object parameters and an Object return. site() passes exactly three arguments, so the
     * arity must stay at three.
     */
    private static MethodType bootstrapType()
    {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Shared by the three send helpers in cells 0, 10 and 19.
     */
    private static MethodType sendType()
    {
        return MethodType.methodType(void.class, Object.class, Object.class);
    }

    /**
     * Obtains the ConsoleCommandSender from a zero-argument call site cached in cell 2.
     */
    private static ConsoleCommandSender errorSender()
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", senderType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            // The cast to ConsoleCommandSender is part of the exact type check and must match
            // senderType()'s return type.
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Return-only type with no parameters, used by cells 2, 11 and 20.
     */
    private static MethodType senderType()
    {
        return MethodType.methodType(ConsoleCommandSender.class);
    }

    /**
     * Maps one Object to a String through the site in cell 3. It receives the assembled line and
     * its result is what gets sent.
     */
    private static String errorFormat(Object text)
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        try
        {
            // The (String) cast plus the single Object argument must equal textType() for
            // invokeExact to succeed.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * One Object in, String out. Five helpers per level share it: format, toString and pluginName
     * in each of the three paths.
     */
    private static MethodType textType()
    {
        return MethodType.methodType(String.class, Object.class);
    }

    /**
     * Turns the builder into the String handed to errorFormat, via cell 4.
     */
    private static String errorToString(Object builder)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends the caller's message through cell 5. The value is passed as Object, so a null
     * message still reaches the call site rather than failing here.
     */
    private static StringBuilder errorAppendMessage(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            // Returns the StringBuilder the site yields, which is then passed on to errorToString.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends the second _____7 string between the plugin name and the message, through cell 6.
     */
    private static StringBuilder errorAppendTag(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First append in the chain, via cell 7. It receives the freshly seeded builder and the plugin
     * name string.
     */
    private static StringBuilder errorAppendName(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Builder and value both travel as Object, and the result is typed StringBuilder, so every
     * append helper's cast must stay StringBuilder.
     */
    private static MethodType appendType()
    {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
    }

    /**
     * Derives the String appended after the seed from the JavaPlugin, using cell 8.
     */
    private static String errorPluginName(Object plugin)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Fetches a JavaPlugin from the zero-argument site in cell 9. Its result feeds only
     * errorPluginName.
     */
    private static JavaPlugin errorPlugin()
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(9, null, error);
            }
        }
        try
        {
            // The cast to JavaPlugin must match pluginType() for the exact invoke.
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Return-only type used by cells 9, 18 and 27.
     */
    private static MethodType pluginType()
    {
        return MethodType.methodType(JavaPlugin.class);
    }

    /**
     * Final step of the warn path, linked in cell 10 with sendType().
     */
    private static void warnSend(Object sender, Object text)
    {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(10, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Warn's sender site lives in cell 11, separate from error's cell 2, so each level links its
     * own.
     */
    private static ConsoleCommandSender warnSender()
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", senderType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        try
        {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Warn's formatting site, cell 12. It receives the output of warnToString.
     */
    private static String warnFormat(Object text)
    {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Converts the warn builder to text through cell 13.
     */
    private static String warnToString(Object builder)
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends the caller's warn message through cell 14, after the tag.
     */
    private static StringBuilder warnAppendMessage(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(14, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends warn's tag string through cell 15, between name and message.
     */
    private static StringBuilder warnAppendTag(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First warn append, cell 16, taking the seeded builder and the plugin name.
     */
    private static StringBuilder warnAppendName(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Plugin-to-String step for warn, cell 17.
     */
    private static String warnPluginName(Object plugin)
    {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(17, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * JavaPlugin source for the warn path, cell 18.
     */
    private static JavaPlugin warnPlugin()
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(18, null, error);
            }
        }
        try
        {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Final info step, cell 19. As with the other levels, a linkage failure here is cached and
     * rethrown on every later info call.
     */
    private static void infoSend(Object sender, Object text)
    {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(19, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Info's sender site, cell 20.
     */
    private static ConsoleCommandSender infoSender()
    {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", senderType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(20, null, error);
            }
        }
        try
        {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Info's formatting site, cell 21, applied to the string from infoToString.
     */
    private static String infoFormat(Object text)
    {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(21, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Builder-to-String conversion for info, cell 22.
     */
    private static String infoToString(Object builder)
    {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(22, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends the caller's info message via cell 23.
     */
    private static StringBuilder infoAppendMessage(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(23, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends info's tag string via cell 24.
     */
    private static StringBuilder infoAppendTag(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(24, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First info append, cell 25, on the seeded builder with the plugin name.
     */
    private static StringBuilder infoAppendName(Object builder, Object value)
    {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(25, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Plugin-to-String step for info, cell 26.
     */
    private static String infoPluginName(Object plugin)
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(26, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * JavaPlugin source for the info path, cell 27, the last slot of the 28-entry array.
     */
    private static JavaPlugin infoPlugin()
    {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(27, null, error);
            }
        }
        try
        {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Each cell holds a linked call site (or handle) once, or the linkage error that occurred.
    private static final class Linkage
    {
        /**
         * One slot per helper, indexed 0 to 27. Adding a helper needs a new unused index and a
         * larger array, or it would share another helper's cached site.
         */
        private static final AtomicReferenceArray<Linkage> cells;
        /**
         * Holds either a CallSite or, for slot 1, the bootstrap MethodHandle. Callers cast it to
         * the type they expect.
         */
        private final Object value;
        /**
         * Non-null only when linking failed. In that case, value is null.
         */
        private final LinkageError error;

        /**
         * Entries are immutable once built, so a published entry can be read from any thread
         * without further locking.
         */
        private Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a result for a slot and returns whatever the slot finally holds.
         */
        private static Linkage keep(int cell, Object value, LinkageError error)
        {
            // compareAndSet only succeeds while the slot is empty. If two threads link the same
            // slot at once, the second result is discarded.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Reads back the slot so both racing threads continue with the single stored entry,
            // not their own copy.
            return cells.get(cell);
        }

        /**
         * Rethrows the stored error on every call. A failed slot never recovers during the class's
         * lifetime.
         */
        private Object get()
        {
            if (error != null)
            {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap handle and checks that it produced a usable call site. args is expected
         * as lookup, name, MethodType.
         */
        private static Object site(MethodHandle boot, Object... args)
        {
            try
            {
                // invokeWithArguments adapts the Lookup, String and MethodType to the Object
                // parameters of bootstrapType().
                Object site = boot.invokeWithArguments(args);
                // A non-CallSite result is reported as ClassCastException, which the catch below
                // wraps in BootstrapMethodError.
                if (!(site instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                else if (!((CallSite) site).getTarget().type().equals(args[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return site;
            }
            catch (Error fatal)
            {
                // Errors such as a LinkageError pass through unwrapped, so callers' catch
                // (LinkageError) blocks can cache them as they are.
                throw fatal;
            }
            catch (Throwable failure)
            {
                // Any exception is wrapped, so everything leaving site() is an Error. The helpers
                // only catch LinkageError, which BootstrapMethodError is.
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Invokes a bootstrap handle and returns its result converted to the class in args[2]
         * rather than wrapped in a call site.
         */
        private static Object constant(MethodHandle boot, Object... args)
        {
            try
            {
                // Requires at least two parameters with a Lookup first. A one-parameter handle or
                // one starting with Object fails immediately.
                if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                // identity(Class).invoke converts the bootstrap result to that class. For example,
                // with int.class, an Integer result is unboxed, and an incompatible result throws
                // and is wrapped below.
                return MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
            }
            catch (Error fatal)
            {
                throw fatal;
            }
            catch (Throwable failure)
            {
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Maps a reflective lookup failure to the LinkageError subtype that matches it.
         */
        private static LinkageError failure(ReflectiveOperationException problem)
        {
            // If the cause already is a LinkageError, it is returned as is, so no extra wrapping
            // layer is added.
            if (problem.getCause() instanceof LinkageError)
            {
                return (LinkageError) problem.getCause();
            }
            // Starts from IncompatibleClassChangeError. Each later check can replace it with a
            // more specific subtype, and only the last match wins.
            LinkageError officialError = new IncompatibleClassChangeError(problem.getMessage());
            if (problem instanceof IllegalAccessException)
            {
                officialError = new IllegalAccessError(problem.getMessage());
            }
            if (problem instanceof NoSuchMethodException)
            {
                officialError = new NoSuchMethodError(problem.getMessage());
            }
            if (problem instanceof NoSuchFieldException)
            {
                officialError = new NoSuchFieldError(problem.getMessage());
            }
            // The cause is the original cause when there is one, else the exception itself. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            return (LinkageError) officialError.initCause(problem.getCause() == null ? problem : problem.getCause());
        }

        /**
         * T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing
         * any Throwable, checked ones included, without wrapping or declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(final Throwable problem) throws T
        {
            // The cast is unchecked and erased, so the original throwable is thrown unchanged with
            // its own stack trace.
            throw (T) problem;
        }

        static
        {
            // Size 28 matches the highest cell index used, 27, plus one. A larger index would
            // throw IndexOutOfBoundsException on first use.
            cells = new AtomicReferenceArray<>(28);
        }
    }
}
