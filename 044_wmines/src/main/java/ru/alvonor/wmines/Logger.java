/*
 * Writes log lines at three levels. Each of info, warn and error seeds a StringBuilder with a
 * string from MineBlockUpdate$MoveListener._____10, then appends a string derived from a Main
 * value, a second such string and the caller's message. The builder is turned into text, passed
 * through one more conversion and handed to a send step together with a ConsoleCommandSender.
 * Every step is a private helper that links a CallSite on first use, through a bootstrap method
 * found on ResetCommand$Money, and then calls the site's target with invokeExact. Links and link
 * failures are cached in the shared Linkage.cells array, one slot per helper, so no call order is
 * required.
 */
package ru.alvonor.wmines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.ConsoleCommandSender;

import ru.alvonor.wmines.commands.ResetCommand$Money;
import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

public class Logger {
    /**
     * Starts as false; info, warn and error build and send their message only while it is false,
     * and return without doing anything when it is true.
     */
    private static boolean assertionsDisabled;

    /**
     * Java evaluates arguments left to right, so the sender from slot 11 is fetched first. Then
     * the builder is seeded, pluginInfo and pluginNameInfo feed appendNameInfo, appendSuffixInfo
     * and appendMessageInfo follow, and toTextInfo then colorizeInfo produce the string sent by
     * sendToConsoleInfo. Any linking or target failure propagates out of this call unchanged.
     */
    public static void info(String message) {
        boolean disabled = assertionsDisabled;
        if (!disabled && !disabled) {
            Logger.sendToConsoleInfo(Logger.consoleSenderInfo(), Logger.colorizeInfo(Logger.toTextInfo(Logger.appendMessageInfo(Logger.appendSuffixInfo(Logger.appendNameInfo(new StringBuilder(MineBlockUpdate$MoveListener._____10("", -1233347341)), Logger.pluginNameInfo(Logger.pluginInfo())), MineBlockUpdate$MoveListener._____10("", -1886067239)), message))));
            if (!disabled && !disabled) {
                return;
            }
        }
    }

    /**
     * Keeps no state; both branches simply return, since every member the logging methods use is
     * static.
     */
    public Logger() {
        boolean disabled = assertionsDisabled;
        if (!disabled) {
            return;
        }
    }

    /**
     * Same pipeline as info but through slots 19 to 27, with its own two int arguments to _____10;
     * slot 20's sender is fetched before any text is built.
     */
    public static void warn(String message) {
        boolean disabled = assertionsDisabled;
        if (!disabled && !disabled) {
            Logger.sendToConsoleWarn(Logger.consoleSenderWarn(), Logger.colorizeWarn(Logger.toTextWarn(Logger.appendMessageWarn(Logger.appendSuffixWarn(Logger.appendNameWarn(new StringBuilder(MineBlockUpdate$MoveListener._____10("", -1178419169)), Logger.pluginNameWarn(Logger.pluginWarn())), MineBlockUpdate$MoveListener._____10("", 146297046)), message))));
            if (!disabled && !disabled) {
                return;
            }
        }
    }

    /**
     * Same pipeline through slot 0 and slots 2 to 9; it shares slot 1's bootstrap handle with the
     * other two levels.
     */
    public static void error(String message) {
        boolean disabled = assertionsDisabled;
        if (!disabled && !disabled) {
            Logger.sendToConsole(Logger.consoleSender(), Logger.colorize(Logger.toText(Logger.appendMessage(Logger.appendSuffix(Logger.appendName(new StringBuilder(MineBlockUpdate$MoveListener._____10("", -626700016)), Logger.pluginName(Logger.plugin())), MineBlockUpdate$MoveListener._____10("", -1912673597)), message))));
            if (!disabled && !disabled) {
                return;
            }
        }
    }

    /**
     * Slot 0. The target is invoked with two Object arguments and no result, which matches
     * sendType exactly; invokeExact would throw WrongMethodTypeException if these parameter types
     * were narrowed or a return value were used.
     */
    private static void sendToConsole(Object sender, Object text) {
        // A null cell means the slot has not been linked yet; a non-null cell holds either the
        // CallSite or the error from the first attempt.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // resolveBootstrap runs inside this try, so a LinkageError from resolving the
                // bootstrap is also caught below and recorded in this slot.
                linked = Linkage.store(0, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.sendType()), null);
            }
            catch (LinkageError error) {
                // The failure is stored, not retried: every later call on this slot rethrows the
                // same error from get().
                linked = Linkage.store(0, null, error);
            }
        }
        // invokeExact may throw any Throwable; rethrow passes it on without wrapping, checked
        // exceptions included.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    // Resolves the bootstrap method once and caches it (or the linkage failure) in cell 1.
    private static MethodHandle resolveBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs a static method on ResetCommand$Money whose type is exactly
                // bootstrapType, because createCallSite calls it with invokeWithArguments on the
                // lookup, name and method type.
                linked = Linkage.store(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", Logger.bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                // Reflective failures are converted to a matching LinkageError so they fit the
                // cell's error field, which is typed LinkageError.
                linked = Linkage.store(1, null, Linkage.toLinkageError(error));
            }
            catch (LinkageError error) {
                linked = Linkage.store(1, null, error);
            }
        }
        // Returns the cached handle or throws the cached error; every caller invokes this inside
        // its own LinkageError catch.
        return (MethodHandle) linked.get();
    }

    /**
     * (Object, Object, Object)Object, the shape the bootstrap must have to accept the three
     * arguments createCallSite passes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] clsArray = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, clsArray);
    }

    /**
     * (Object, Object)void, shared by the three send helpers in slots 0, 10 and 19.
     */
    private static MethodType sendType() {
        Class<?>[] clsArray = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    /**
     * Slot 2. It takes no arguments, and the cast to ConsoleCommandSender is what makes the
     * invokeExact descriptor ()ConsoleCommandSender, matching consoleSenderType.
     */
    private static ConsoleCommandSender consoleSender() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.store(2, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.consoleSenderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(2, null, error);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by the sender helpers in slots 2, 11 and 20.
     */
    private static MethodType consoleSenderType() {
        Class<?>[] clsArray = new Class[]{};
        return MethodType.methodType(ConsoleCommandSender.class, clsArray);
    }

    /**
     * Slot 3. In error it receives toText's String but declares Object, so the call matches the
     * (Object)String type from stringType.
     */
    private static String colorize(Object instance) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.store(3, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * (Object)String, used by the colorize, toText and pluginName helpers in slots 3, 4, 8, 12,
     * 13, 17, 21, 22 and 26.
     */
    private static MethodType stringType() {
        Class<?>[] clsArray = new Class[]{Object.class};
        return MethodType.methodType(String.class, clsArray);
    }

    /**
     * Slot 4; takes the builder returned by appendMessage and produces the String that colorize
     * consumes.
     */
    private static String toText(Object instance) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.store(4, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 5. The first argument is the builder from appendSuffix and the second is the caller's
     * message; the returned StringBuilder is what toText receives, so the target must return a
     * builder.
     */
    private static StringBuilder appendMessage(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.store(5, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * (Object, Object)StringBuilder, shared by the nine append helpers in slots 5 to 7, 14 to 16
     * and 23 to 25.
     */
    private static MethodType builderType() {
        Class<?>[] clsArray = new Class[]{Object.class, Object.class};
        return MethodType.methodType(StringBuilder.class, clsArray);
    }

    /**
     * Slot 6; combines appendName's builder with error's second _____10 string.
     */
    private static StringBuilder appendSuffix(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.store(6, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 7, first in the append chain: it takes the freshly seeded builder and pluginName's
     * result.
     */
    private static StringBuilder appendName(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.store(7, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 8; turns the Main value from plugin into the String that appendName appends.
     */
    private static String pluginName(Object instance) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.store(8, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 9. It takes no arguments and is cast to Main, so its exact type is ()Main from
     * mainType.
     */
    private static Main plugin() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.store(9, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.mainType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(9, null, error);
            }
        }
        try {
            return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by slots 9, 18 and 27.
     */
    private static MethodType mainType() {
        Class<?>[] clsArray = new Class[]{};
        return MethodType.methodType(Main.class, clsArray);
    }

    /**
     * Slot 10, the info counterpart of slot 0, with the same (Object, Object)void type.
     */
    private static void sendToConsoleInfo(Object sender, Object text) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.store(10, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.sendType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 11. info fetches it before any text is built, so a failure here stops the message
     * before the append chain runs.
     */
    private static ConsoleCommandSender consoleSenderInfo() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.store(11, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.consoleSenderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(11, null, error);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 12; the last conversion before the info send.
     */
    private static String colorizeInfo(Object instance) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.store(12, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 13; turns the info builder into a String.
     */
    private static String toTextInfo(Object instance) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.store(13, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 14; appends the info caller's message to the builder.
     */
    private static StringBuilder appendMessageInfo(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.store(14, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 15; appends info's second _____10 string.
     */
    private static StringBuilder appendSuffixInfo(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.store(15, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 16; the first append for info, using pluginNameInfo's result.
     */
    private static StringBuilder appendNameInfo(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.store(16, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 17; the String derived from pluginInfo's Main value.
     */
    private static String pluginNameInfo(Object instance) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.store(17, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 18; yields the Main value used by info.
     */
    private static Main pluginInfo() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.store(18, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.mainType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(18, null, error);
            }
        }
        try {
            return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 19; sends the finished warn text with the sender from slot 20.
     */
    private static void sendToConsoleWarn(Object sender, Object text) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.store(19, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.sendType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, text);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 20; fetched first by warn.
     */
    private static ConsoleCommandSender consoleSenderWarn() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.store(20, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.consoleSenderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(20, null, error);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 21; the last conversion before the warn send.
     */
    private static String colorizeWarn(Object instance) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.store(21, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 22; turns the warn builder into a String.
     */
    private static String toTextWarn(Object instance) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.store(22, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 23; appends the warn caller's message.
     */
    private static StringBuilder appendMessageWarn(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.store(23, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(23, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 24; appends warn's second _____10 string.
     */
    private static StringBuilder appendSuffixWarn(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.store(24, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(24, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 25; the first append for warn.
     */
    private static StringBuilder appendNameWarn(Object instance, Object instance0) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.store(25, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.builderType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instance, instance0);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 26; the String derived from pluginWarn's Main value.
     */
    private static String pluginNameWarn(Object instance) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.store(26, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.stringType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 27; the highest index, the last of the 28 cells.
     */
    private static Main pluginWarn() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.store(27, Linkage.createCallSite(Logger.resolveBootstrap(), MethodHandles.lookup(), "", Logger.mainType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.store(27, null, error);
            }
        }
        try {
            return (Main) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    // Per-call-site cache holding either the linked value or the error raised while linking it.
    private static final class Linkage {
        /**
         * 28 slots: nine helpers for each of the three levels plus slot 1 for the bootstrap
         * handle, so 3 × 9 + 1 = 28; an index outside 0 to 27 throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(28);
        /**
         * Every store call in this class sets exactly one of value and error; get() checks error
         * first.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new entry only if the slot is still null, and the read-back
         * returns whatever is there. When two threads link the same slot at once, both may call
         * the bootstrap, but both end up using the first stored result.
         */
        static Linkage store(int index, Object value, LinkageError error) {
            Linkage linkage = new Linkage(value, error);
            cells.compareAndSet(index, null, linkage);
            return cells.get(index);
        }

        /**
         * Rethrows the same stored error instance on every call, so a failed slot never recovers.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * cause holds the lookup, name and method type in that order. The result must be a
         * CallSite whose target type equals cause[2]; otherwise ClassCastException or
         * WrongMethodTypeException is raised and, since neither is an Error, wrapped in
         * BootstrapMethodError.
         */
        static Object createCallSite(MethodHandle methodHandle, Object ... cause) {
            try {
                Object object = methodHandle.invokeWithArguments(cause);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(cause[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error error) {
                // Errors, LinkageError included, pass through unchanged so the helpers'
                // LinkageError catch can store them; other Errors escape the helpers.
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a handle with at least two parameters and Lookup first, then invokes it with
         * cause. The result goes through MethodHandles.identity of the class in cause[2], whose
         * generic invoke casts it to that class, so a mismatch gives a ClassCastException that is
         * wrapped like any non-Error throwable.
         */
        static Object createConstant(MethodHandle methodHandle, Object ... cause) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)cause[2]).invoke(methodHandle.invokeWithArguments(cause));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the default
         * IncompatibleClassChangeError is replaced by the error matching the exception type; for
         * example, a NoSuchMethodException from findStatic becomes a NoSuchMethodError with the
         * same message.
         */
        static LinkageError toLinkageError(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // Chains the original cause, or the exception itself when it has none, so the trace of
            // the reflective failure is kept.
            linkageError.initCause(reflectiveOperationException.getCause() != null ? reflectiveOperationException.getCause() : reflectiveOperationException);
            return linkageError;
        }

        /**
         * The unchecked cast to T is erased, so any Throwable leaves unchanged without being
         * declared. The RuntimeException return type only lets callers write throw, so the
         * compiler treats the catch block as ending there.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
