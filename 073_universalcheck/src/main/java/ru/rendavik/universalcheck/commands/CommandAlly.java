/*
 * Runs a sub-command that looks up a Check by the sender's first argument, replies with one of
 * three messages, and calls addAlly on the check only on the last path. Every outward call goes
 * through a private static helper. On first use, each helper asks a bootstrap handle (a static
 * method found on Utils$Config) for a CallSite of a fixed method type, then stores it, or the
 * LinkageError raised, in its own slot of the shared Linkage.cells array. Later calls read that
 * slot again, so the first stored result is reused. Slots 0 to 14 each belong to exactly one
 * helper, and slot 1 holds the bootstrap handle itself.
 */
package ru.rendavik.universalcheck.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;

import ru.rendavik.universalcheck.Check;
import ru.rendavik.universalcheck.CheckManager;
import ru.rendavik.universalcheck.CheckPlugin;
import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;
import ru.rendavik.universalcheck.tools.Utils$Config;

public class CommandAlly
        implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args)
    {
        // This is the only path that returns false; every other path returns true. Any arguments
        // after args[0] are never read.
        if (args.length == 0) {
            return false;
        }

        // The calls chain in a fixed order: getCheckPlugin takes nothing, its result feeds
        // getCheckManager, and that manager together with args[0] feeds findCheck.
        CheckManager checkManager = getCheckManager(
                getCheckPlugin());
        Check check = findCheck(checkManager, args[
                0]);
        // A null result from findCheck ends the command after the first message, before any name
        // comparison or addAlly call.
        if (check == null) {
            sendMessage(sender,
                    format(UGuard$LogType$CommandAlly._____5("", -1837276057)));
            return true;
        }

        // The name obtained from the check is compared with the name obtained from the sender;
        // when isSameName yields true, addAlly is skipped and the second message is sent instead.
        if (isSameName(getOwnerName(check), getSenderName(sender))) {
            sendMessageAgain(sender,
                    formatAgain(UGuard$LogType$CommandAlly._____5("", 899635651)));
            return true;
        }

        // This is reached only with a non-null check whose name comparison was false. The
        // confirmation is sent afterwards, so if addAlly throws, no third message goes out.
        addAlly(check);

        sendMessageLast(sender,
                formatLast(UGuard$LogType$CommandAlly._____5("", 866845020)));

        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    public String command() {
        return UGuard$LogType$CommandAlly._____5("", 829319642);
    }

    @Override
    public String permission() {
        return UGuard$LogType$CommandAlly._____5("", -1340973066);
    }

    /**
     * Unlike command and permission, the description text also passes through formatDescription
     * (slot 14) before being returned.
     */
    @Override
    public String description() {
        return formatDescription(UGuard$LogType$CommandAlly._____5("", -538962529));
    }

    @Override
    public boolean onlyPlayers() {
        return false;
    }

    /**
     * Slot 0 pattern, repeated by every helper below: read the slot, and if it is empty, link and
     * store the result. A stored error is rethrown by get on every later call without relinking.
     * The helper's declared parameter types (Object, String) and the Check cast must match
     * findCheckType exactly, because invokeExact rejects any mismatch with
     * WrongMethodTypeException.
     */
    private static Check findCheck(Object manager, String name)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(

                0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", findCheckType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return ((Check) ((CallSite) linked.get()).getTarget().invokeExact(manager, name));
        } catch (Throwable thrown) {
            // Whatever the target throws, checked exceptions included, leaves this method
            // unchanged despite the throws LinkageError clause.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Every helper calls this before linking, so a failure to find the bootstrap method surfaces
     * in each of them as its stored LinkageError.
     */
    private static MethodHandle bootstrapHandle()
            throws LinkageError {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "",
                        bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports problems as ReflectiveOperationException; failure converts
                // that into a LinkageError so it fits the Linkage error field.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (((MethodHandle) linked.get()));
    }

    /**
     * The seven Object parameters match the seven values each helper hands to link: the lookup, a
     * name string, the MethodType, an int, and three strings. The int is boxed by
     * invokeWithArguments.
     */
    private static MethodType bootstrapType() {
        Class object = Object.class;
        return (MethodType.methodType((Object.class), new Class[]{object, object, object, object, object, object, object}));
    }

    private static MethodType findCheckType() {
        Class object = Object.class;
        return (MethodType.methodType((Check.class), new Class[]{object, String.class}));
    }

    /**
     * Linked in slot 2 with call type (Object)CheckManager; the plugin is passed as Object so the
     * static type matches exactly.
     */
    private static CheckManager getCheckManager(Object plugin)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", checkManagerType(),
                        1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The fourth bootstrap argument is 1 here, as in findCheck, isSameName, getOwnerName,
            // getSenderName and addAlly, and 0 in the other helpers.
            return (((CheckManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin)));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType checkManagerType() {
        return MethodType.methodType((Class<?>) ((Class<?>) CheckManager.class), Object.class);
    }

    /**
     * Slot 3: the call site takes no arguments and its target must return CheckPlugin.
     */
    private static CheckPlugin getCheckPlugin()
            throws LinkageError {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", checkPluginType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (((CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact()));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType checkPluginType() {
        return (MethodType.methodType((Class<?>) ((Class<?>) CheckPlugin.class), new Class[0]));
    }

    /**
     * Slot 4. The invocation stands as a statement, which gives invokeExact a void return type,
     * matching sendMessageType.
     */
    private static void sendMessage(CommandSender sender, String message)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This type is shared by the three send helpers, but each one has its own slot and is linked
     * separately.
     */
    private static MethodType sendMessageType() {
        Class senderType = CommandSender.class;
        return (MethodType.methodType((Class<?>) void.class, new Class[]{senderType, String.class}));
    }

    /**
     * Slot 5 holds the formatter for the not-found message; formatAgain, formatLast and
     * formatDescription use slots 10, 13 and 14 with the same type.
     */
    private static String format(String text)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType((Class<?>) ((Class<?>) (String.class)), String.class);
    }

    /**
     * The primitive (boolean) cast makes invokeExact expect a boolean return, as isSameNameType
     * declares; a Boolean cast would fail the exact check.
     */
    private static boolean isSameName(Object ownerName, String senderName)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", isSameNameType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (((boolean) ((CallSite) linked.get()).getTarget().invokeExact(ownerName, senderName)));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType isSameNameType() {
        return (MethodType.methodType(boolean.class, new Class[]{Object.class, String.class}));
    }

    /**
     * The parameter is declared Object rather than Check, because objectToStringType takes Object
     * and invokeExact compares static types.
     */
    private static String getOwnerName(Object check)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(check));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectToStringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Slot 8 uses the same call type as slot 7 but is linked independently, so the two targets may
     * differ.
     */
    private static String getSenderName(Object sender)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(sender));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9 carries the message for the case where the owner name and the sender name compare as
     * the same.
     */
    private static void sendMessageAgain(CommandSender sender, String message)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String formatAgain(String text)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11: the check is passed as Object to match objectVoidType, and the call's void result
     * comes from its use as a statement.
     */
    private static void addAlly(Object check)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(check);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectVoidType() {
        Class object = Object.class;
        return (MethodType.methodType((Class<?>) void.class, new Class[]{object}));
    }

    /**
     * Slot 12 sends the confirmation after addAlly has returned normally.
     */
    private static void sendMessageLast(CommandSender sender, String message)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String formatLast(String text)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14 is reached only from description, not from execute.
     */
    private static String formatDescription(String text)
            throws LinkageError {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.link(
                        bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Lazily linked call sites; each cell keeps either the linked value or the linkage error.
    private static final class Linkage {
        /**
         * There are 15 slots, indexed 0 to 14, one per helper. A new helper needs its own index
         * and a larger array, otherwise get throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
        /**
         * The helpers fill either value or error, never both: link and findStatic return a value
         * or throw.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object data, LinkageError error) {
            this.value = data;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot, and the read that follows returns whatever
         * the slot then holds. If two threads link concurrently, both receive the first stored
         * entry, and the other thread's linked value is dropped.
         */
        static Linkage keep(int id, Object data, LinkageError error) {
            Linkage.cells.compareAndSet(id, null, new Linkage(data, error));
            return (Linkage.cells.get(id));
        }

        /**
         * The same stored error instance is thrown on every call, so its stack trace comes from
         * the first linking attempt.
         */
        Object get()
                throws LinkageError {
            if (this.error != null) {
                throw this.error;
            }
            return (this.value);
        }


        /**
         * The bootstrap must return a CallSite whose target type equals args[2], the requested
         * MethodType; for findCheck that is (Object,String)Check. Errors pass through unchanged,
         * and any other throwable is wrapped in BootstrapMethodError so helpers can store it as a
         * LinkageError.
         */
        static Object link(MethodHandle methodHandle, Object... args) {
            try {
                Object made = methodHandle.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return (made);
            } catch (Error error) {
                throw (error);
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle methodHandle, Object... args) {
            try {
                if ((methodHandle.type().parameterCount() < 2) || (methodHandle.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(methodHandle.invokeWithArguments(args));
            } catch (Error error) {
                throw (error);
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * If the reflective exception already wraps a LinkageError, that cause is returned as is.
         * Otherwise, NoSuchMethodException becomes NoSuchMethodError with the same message, and
         * likewise for field and access failures. These subclasses are distinct, so at most one
         * override applies; anything else stays IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if ((thrown.getCause() instanceof LinkageError)) {
                return (((LinkageError) thrown.getCause()));
            }
            Object error = new IncompatibleClassChangeError(thrown.getMessage());
            if ((thrown instanceof IllegalAccessException)) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if ((thrown instanceof NoSuchMethodException)) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if ((thrown instanceof NoSuchFieldException)) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            ((LinkageError) error).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return (((LinkageError) error));
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown)
                throws T {
            // The unchecked cast to T is erased, so the original throwable is thrown as is. The
            // declared RuntimeException return type lets callers write throw Linkage.pass(...),
            // which tells the compiler the catch block cannot complete normally.
            throw ((T) thrown);
        }
    }
}
