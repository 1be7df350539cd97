/*
 * Sends log lines to the server console through call sites that are linked at run time rather than
 * through direct method calls. Each public level method first obtains a ConsoleCommandSender.
 * Info, warn and error then pass a fresh StringBuilder through four call sites, together with
 * texts from UGuard$LogType$CommandAlly._____5, a text taken from a JavaPlugin and the caller's
 * message; the result is turned into a String, passed through one more text site and handed with
 * the sender to a send site. Every private helper owns one slot of Linkage.cells, asks the
 * bootstrap handle held in slot 1 for a CallSite on first use, and from then on calls that site's
 * target with invokeExact. All threads share the slots, and a failure stored in a slot is rethrown
 * on every later call.
 */
package ru.rendavik.universalcheck.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class Logger
{
    // Never assigned, so every method below always runs.
    private static boolean disabled;

    /**
     * Sets up nothing, because every method is static and no method reads instance state.
     */
    public Logger()
    {

    }

    /**
     * Builds no StringBuilder, unlike the other three level methods. The message goes only through
     * the (String)String site in slot 3, and the void site in slot 0 delivers it to the sender
     * from slot 2.
     */
    public static void empty(String message)
    {
        if (!disabled)
        {
            // Java evaluates arguments left to right. On a first call, slot 2 is linked before
            // slot 3, and slot 0 is linked only after both have returned, so a failure in either
            // earlier step means the send site is never reached.
            emptySend(emptySender(), emptyText(message));
        }
    }

    /**
     * Builds the line from a new StringBuilder passed through the (Object, String)->StringBuilder
     * sites in slots 11, 10, 9 and 8. Slot 7 then turns the builder into a String, and slot 6 maps
     * that String before slot 4 sends it to the sender from slot 5.
     */
    public static void info(String message)
    {
        if (!disabled)
        {
            // One call runs in this order: slot 5 gives the sender; the builder then passes slot
            // 11 with the first _____5 text, slot 10 with the text slot 12 derives from slot 13's
            // plugin, slot 9 with the second _____5 text and slot 8 with message. Each returned
            // StringBuilder is the receiver of the next site, so the nesting fixes the order in
            // which the four texts reach it.
            infoSend(infoSender(),
                    infoText(infoBuilderText(infoAppend4(infoAppend3(infoAppend2(infoAppend1(new StringBuilder(),
                    UGuard$LogType$CommandAlly._____5("", 1738261635)), infoPluginText(infoPlugin())),
                    UGuard$LogType$CommandAlly._____5("", -635407972)), message))));
        }
    }

    /**
     * Runs the same pipeline as info on its own slots: sender 15, builder sites 21, 20, 19 and 18,
     * plugin 23 and its text 22, builder-to-String 17, text 16 and send 14. Only the numbers
     * passed to the two _____5 calls differ.
     */
    public static void warn(String message)
    {
        if (!disabled)
        {
            // Each slot belongs to one method, so a cached failure in a warn slot leaves info and
            // error working. Slot 1 is the exception: all methods share it, and a failure cached
            // there makes every slot not yet linked fail too.
            warnSend(warnSender(),
                    warnText(warnBuilderText(warnAppend4(warnAppend3(warnAppend2(warnAppend1(new StringBuilder(),
                    UGuard$LogType$CommandAlly._____5("", 1321563058)), warnPluginText(warnPlugin())),
                    UGuard$LogType$CommandAlly._____5("", 774064516)), message))));
        }
    }

    /**
     * Runs the same pipeline again on slots 24 to 33: sender 25, builder sites 31, 30, 29 and 28,
     * plugin 33 and its text 32, builder-to-String 27, text 26 and send 24.
     */
    public static void error(String message)
    {
        if (!disabled)
        {
            // Passes message unchanged to the last builder site, slot 28. A null message is passed
            // on as it is, and what happens then depends on the target that site was linked to.
            errorSend(errorSender(),
                    errorText(errorBuilderText(errorAppend4(errorAppend3(errorAppend2(errorAppend1(new StringBuilder(),
                    UGuard$LogType$CommandAlly._____5("", 1731068726)), errorPluginText(errorPlugin())),
                    UGuard$LogType$CommandAlly._____5("", 919495696)),
                    message))));
        }
    }

    // Each call site below is linked on first use through the bootstrap method and cached in its own cell.

    private static void emptySend(Object target, String text)
    {
        // Reading the slot first lets every call after a successful first one skip linking. A null
        // slot only means that no thread has stored a result yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // Passes seven values to the bootstrap: the lookup, a name, the expected
                // MethodType, an int and three strings, which matches the seven Object parameters
                // of bootstrapType. The int is autoboxed into the varargs array; sites whose type
                // starts with an Object receiver get 1, and the sender, plugin and (String)String
                // sites get 0.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", voidWithTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                // Caches the failure. Later calls find a non-null slot, skip linking, and get()
                // rethrows this same LinkageError. A BootstrapMethodError thrown by Linkage.site,
                // or a cached error rethrown by bootstrap(), is also a LinkageError and ends up
                // here.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static types (Object, String, void result) to equal
        // voidWithTextType exactly. Linkage.site checked the target's type before the slot was
        // filled.
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            // Rethrows whatever the target threw, checked or unchecked, without wrapping it. The
            // throw keyword only tells the compiler that this path ends.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns the handle that every slot uses to obtain its CallSite: a static method of
     * Utils$Config with type bootstrapType, found once and kept in slot 1.
     */
    private static MethodHandle bootstrap()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                // findStatic checks access as for code in Logger, because the lookup is this
                // class's own. A missing or inaccessible method arrives as a
                // ReflectiveOperationException.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", bootstrapType()),
                        null);
            }
            catch (ReflectiveOperationException error)
            {
                // Converts the reflective exception to a LinkageError so that the slot holds only
                // one kind of failure. Callers catch LinkageError, so they cache it in their own
                // slot as well.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                // Resolving the Utils$Config class literal can throw NoClassDefFoundError, which
                // is a LinkageError and is cached the same way.
                linked = Linkage.keep(1, null, error);
            }
        }
        // This cast cannot fail: slot 1 only ever receives a MethodHandle, or null with an error,
        // and in the error case get() throws first.
        return (MethodHandle) linked.get();
    }

    /**
     * Has seven Object parameters and an Object result. The handle must be found with exactly this
     * erased type, and Linkage.site can then apply it to the boxed argument array through
     * invokeWithArguments.
     */
    private static MethodType bootstrapType()
    {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class});
    }

    /**
     * Is the type of the four send sites: an Object receiver, a String, and no result.
     */
    private static MethodType voidWithTextType()
    {
        return MethodType.methodType(void.class, new Class[]{Object.class, String.class});
    }

    /**
     * Uses slot 2. Its type is a ConsoleCommandSender result with no parameters, so the site is
     * called with no arguments.
     */
    private static ConsoleCommandSender emptySender()
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", senderType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            // The cast is part of the invokeExact call type. Without it the call's return type
            // would be Object, and invokeExact would throw WrongMethodTypeException against
            // senderType.
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType senderType()
    {
        // An empty Class array gives a type with no parameters.
        return MethodType.methodType(ConsoleCommandSender.class, new Class[]{});
    }

    /**
     * Uses slot 3, with type (String)String and int 0.
     */
    private static String emptyText(String text)
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", textType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        try
        {
            // Casting the result to String keeps the call type equal to textType.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType textType()
    {
        // Is shared by the text sites in slots 3, 6, 16 and 26.
        return MethodType.methodType(String.class, new Class[]{String.class});
    }

    /**
     * Uses slot 4. It works like emptySend but keeps its own cached linkage.
     */
    private static void infoSend(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", voidWithTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 5, the sender site for info.
     */
    private static ConsoleCommandSender infoSender()
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", senderType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 6, which maps the finished info line before it is sent.
     */
    private static String infoText(String text)
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", textType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 7. The StringBuilder arrives typed as Object, so the site's type is (Object)String
     * and the parameter must stay Object for invokeExact to match.
     */
    private static String infoBuilderText(Object target)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectTextType()
    {
        // Is shared by the sites that turn an object into a String: the builder-to-String sites
        // and the plugin text sites.
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Uses slot 8, the last builder site in info. It receives the builder returned by slot 9 and
     * the caller's message.
     */
    private static StringBuilder infoAppend4(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType builderType()
    {
        // Is shared by the twelve builder sites, four per level: an Object receiver, a String
        // argument and a StringBuilder result.
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
    }

    /**
     * Uses slot 9. It receives the builder from slot 10 and the second _____5 text.
     */
    private static StringBuilder infoAppend3(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(9, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 10. It receives the builder from slot 11 and the text from slot 12.
     */
    private static StringBuilder infoAppend2(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 11, the first builder site in info. It receives the fresh StringBuilder and the
     * first _____5 text.
     */
    private static StringBuilder infoAppend1(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 12. It takes the JavaPlugin from slot 13, typed as Object, and returns a String.
     */
    private static String infoPluginText(Object target)
    {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 13, a site with no arguments whose result is cast to JavaPlugin as part of the
     * exact call type.
     */
    private static JavaPlugin infoPlugin()
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", pluginType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType pluginType()
    {
        // Has no parameters and a JavaPlugin result.
        return MethodType.methodType(JavaPlugin.class, new Class[]{});
    }

    /**
     * Uses slot 14, the send site for warn.
     */
    private static void warnSend(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", voidWithTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(14, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 15, the sender site for warn.
     */
    private static ConsoleCommandSender warnSender()
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", senderType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 16, which maps the finished warn line.
     */
    private static String warnText(String text)
    {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", textType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 17, which turns the warn builder into a String.
     */
    private static String warnBuilderText(Object target)
    {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(17, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 18, the last warn builder site. It receives the builder from slot 19 and the
     * message.
     */
    private static StringBuilder warnAppend4(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(18, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 19. It receives the builder from slot 20 and the second _____5 text.
     */
    private static StringBuilder warnAppend3(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(19, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 20. It receives the builder from slot 21 and the plugin text from slot 22.
     */
    private static StringBuilder warnAppend2(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(20, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 21, the first warn builder site. It receives the fresh StringBuilder.
     */
    private static StringBuilder warnAppend1(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(21, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 22, which takes the plugin from slot 23.
     */
    private static String warnPluginText(Object target)
    {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(22, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 23, the plugin site for warn.
     */
    private static JavaPlugin warnPlugin()
    {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", pluginType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(23, null, error);
            }
        }
        try
        {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 24, the send site for error.
     */
    private static void errorSend(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", voidWithTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(24, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 25, the sender site for error.
     */
    private static ConsoleCommandSender errorSender()
    {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", senderType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(25, null, error);
            }
        }
        try
        {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 26, which maps the finished error line.
     */
    private static String errorText(String text)
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", textType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(26, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 27, which turns the error builder into a String.
     */
    private static String errorBuilderText(Object target)
    {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(27, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 28, the last error builder site. It receives the builder from slot 29 and the
     * message.
     */
    private static StringBuilder errorAppend4(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(28, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 29. It receives the builder from slot 30 and the second _____5 text.
     */
    private static StringBuilder errorAppend3(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(29, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 30. It receives the builder from slot 31 and the plugin text from slot 32.
     */
    private static StringBuilder errorAppend2(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(30, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 31, the first error builder site. It receives the fresh StringBuilder.
     */
    private static StringBuilder errorAppend1(Object target, String text)
    {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", builderType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(31, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 32, which takes the plugin from slot 33.
     */
    private static String errorPluginText(Object target)
    {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", objectTextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(32, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 33, the highest index, the plugin site for error.
     */
    private static JavaPlugin errorPlugin()
    {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "", pluginType(), 0,
                        "",
                        "",
                        ""),
                        null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(33, null, error);
            }
        }
        try
        {
            return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Holds either a linked value or the linkage error it failed with.
    private static final class Linkage
    {
        /**
         * Has one slot per helper, numbered 0 to 33. A new helper needs an unused index within the
         * array's size of 34; an index outside that range makes get throw
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
        /**
         * Holds a CallSite for most slots and the bootstrap MethodHandle for slot 1. It is null
         * whenever error is set.
         */
        final Object value;
        /**
         * Is set in place of value when linking failed.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error)
        {
            // compareAndSet from null lets only the first writer win. For example, if two threads
            // both find slot 4 empty and both call the bootstrap, and A stores first, then B's
            // store fails, B's result is dropped, and the next line returns A's Linkage to both
            // threads. A failure stored first likewise wins over a later success.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get()
        {
            // Turns a cached failure back into an exception on every access, so a slot that failed
            // once keeps throwing the same error object.
            if (error != null)
            {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                // Spreads the array over the bootstrap's seven parameters; the order of values
                // each helper passes must match them.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    // Stops a non-CallSite result before callers cast the cached value to
                    // CallSite.
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType each helper passes after the lookup and the name.
                // Comparing it with the target's type here means a mismatch fails once, at
                // linking, instead of in every later invokeExact.
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error)
            {
                // Lets any Error, including a LinkageError from the bootstrap, pass unchanged so
                // that the caller caches it.
                throw error;
            }
            catch (Throwable thrown)
            {
                // Wraps every other throwable, including the ClassCastException and
                // WrongMethodTypeException above, in BootstrapMethodError, a LinkageError, so that
                // the caller's catch stores it in the slot.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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

        static LinkageError failure(ReflectiveOperationException thrown)
        {
            // Returns a LinkageError cause as it is, without wrapping it again.
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError) thrown.getCause();
            }
            // Is the result for any reflective exception not matched by the checks below.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            // These three exception classes are separate, so at most one check replaces the
            // fallback. For example, a NoSuchMethodException without a cause becomes a
            // NoSuchMethodError with the same message.
            if (thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The message-only constructors leave the cause unset, so this single initCause
            // succeeds. With no underlying cause, the reflective exception itself becomes the
            // cause.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            // The cast to T is unchecked and erased, so nothing is checked at run time. The
            // RuntimeException return type lets callers write throw pass(x) so the compiler sees
            // the path end, and the method always throws instead of returning.
            throw (T) thrown;
        }
    }
}
