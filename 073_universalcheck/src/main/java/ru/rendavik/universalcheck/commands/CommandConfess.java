/*
 * Runs a player-only subcommand that looks up a Check for the sender's name and, if one exists,
 * hands it on and reports success; otherwise it reports that nothing was found. Every outside call
 * (plugin, manager, lookup, sender name, messaging, text translation, check handling) goes through
 * a private static helper that links a CallSite once through a bootstrap method handle and then
 * invokes its target. The nested Linkage class keeps an eleven-slot array shared by all helpers.
 * Each helper owns one fixed slot, and slot 1 holds the bootstrap handle itself. A failed link is
 * stored, so later calls rethrow that error instead of retrying.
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

public class CommandConfess implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // Arguments are evaluated left to right, so the plugin and its manager are fetched before
        // the sender name, and each helper links its slot on its own first call.
        Check check = findCheck(getCheckManager(getPlugin()), getSenderName(sender));

        // A null check is the only path that skips handleCheck; execute returns true on both
        // paths.
        if (check == null) {

            sendMessage(sender, translate(UGuard$LogType$CommandAlly._____5("", 350003097)));

            return true;
        }

        // Runs before the confirmation is sent, so an exception thrown while handling propagates
        // and no success message goes out.
        handleCheck(check);

        sendMessageAlt(sender, translateAlt(UGuard$LogType$CommandAlly._____5("", -673926492)));

        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        // No completion list is built; null is returned for every input.
        return null;
    }

    @Override
    public String command() {
        return UGuard$LogType$CommandAlly._____5("", 286401649);
    }

    @Override
    public String description() {
        return translateDescription(UGuard$LogType$CommandAlly._____5("", 245170473));
    }

    @Override
    public String permission() {
        return UGuard$LogType$CommandAlly._____5("", 2109690513);
    }

    @Override
    public boolean onlyPlayers() {
        return true;
    }

    /**
     * Concurrent first calls may each do the lookup, but keep stores only the first result and
     * every caller uses that one.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.linkages.get(1);
        if (linked == null) {
            try {
                // findStatic needs the method type to match bootstrapType exactly: seven Object
                // parameters and an Object return.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException is checked, so failure first maps it to a matching
                // LinkageError, for example NoSuchMethodException to NoSuchMethodError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // The cast holds because slot 1 only ever stores a MethodHandle, or a null value paired
        // with an error that get throws first.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The seven parameters match the seven values each helper passes to Linkage.site: a
        // lookup, a string, a MethodType, an int and three more strings.
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType checkLookupType() {
        // Must equal the static signature of the invokeExact call in findCheck, (Object, String)
        // returning Check; that is why findCheck declares its manager parameter as Object.
        return MethodType.methodType(Check.class, new Class[] { Object.class, String.class });
    }

    /**
     * Changing a parameter type or dropping the (Check) cast would change the call's symbolic
     * type, and invokeExact would throw WrongMethodTypeException.
     */
    private static Check findCheck(Object manager, String name) {
        Linkage linked = Linkage.linkages.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", checkLookupType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                // Only LinkageError needs catching: site wraps other throwables in
                // BootstrapMethodError, and an error cached by bootstrapHandle is rethrown here
                // and cached again in slot 0.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The target is read on every call rather than kept, so a call site whose target
            // changes is followed.
            return (Check) ((CallSite) linked.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable th) {
            // pass rethrows the original throwable unchanged, checked ones included, and never
            // returns; the throw only satisfies the compiler.
            throw Linkage.pass(th);
        }
    }

    private static MethodType checkManagerType() {
        return MethodType.methodType(CheckManager.class, new Class[] { Object.class });
    }

    /**
     * Slot 2; same pattern as findCheck, with an exact invocation type of (Object) returning
     * CheckManager.
     */
    private static CheckManager getCheckManager(Object plugin) {
        Linkage linked = Linkage.linkages.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", checkManagerType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (CheckManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodType pluginType() {
        return MethodType.methodType(CheckPlugin.class, new Class[0]);
    }

    /**
     * Slot 3; a zero-argument site whose target must be exactly () returning CheckPlugin.
     */
    private static CheckPlugin getPlugin() {
        Linkage linked = Linkage.linkages.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodType senderNameType() {
        return MethodType.methodType(String.class, new Class[] { Object.class });
    }

    /**
     * Slot 4; its result is the key passed to findCheck.
     */
    private static String getSenderName(Object sender) {
        Linkage linked = Linkage.linkages.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", senderNameType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sender);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodType sendType() {
        return MethodType.methodType(Void.TYPE, new Class[] { CommandSender.class, String.class });
    }

    /**
     * Slot 5; sendMessageAlt shares sendType but uses slot 8, so each has its own independently
     * linked call site.
     */
    private static void sendMessage(CommandSender sender, String message) {
        Linkage linked = Linkage.linkages.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        // The void target is invoked as a plain statement, which matches the void return in
        // sendType exactly.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[] { String.class });
    }

    /**
     * Slot 6; translateAlt and translateDescription share stringType but use slots 9 and 10.
     */
    private static String translate(String text) {
        Linkage linked = Linkage.linkages.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodType handleType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class });
    }

    /**
     * Slot 7; check is typed Object to match handleType.
     */
    private static void handleCheck(Object check) {
        Linkage linked = Linkage.linkages.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", handleType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(check);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static void sendMessageAlt(CommandSender sender, String message) {
        Linkage linked = Linkage.linkages.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static String translateAlt(String text) {
        Linkage linked = Linkage.linkages.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static String translateDescription(String text) {
        Linkage linked = Linkage.linkages.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    // Caches each lazily bootstrapped call site, or the error raised while linking it.
    private static final class Linkage {
        /**
         * The size of 11 covers slot indexes 0 to 10; a new helper needs an unused index and a
         * larger array, or get and keep throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> linkages = new AtomicReferenceArray<>(11);
        /**
         * Holds the linked object with a null error, or a null value with the stored error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // compareAndSet only fills an empty slot, so the first of racing threads wins; reading
            // the slot back returns that winner, which may carry an error even when this caller
            // succeeded.
            linkages.compareAndSet(index, null, new Linkage(value, error));
            return linkages.get(index);
        }

        /**
         * Rethrows the same LinkageError instance every time, so a link failure lasts as long as
         * the class is loaded.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * For findCheck the arguments are a lookup, a string, checkLookupType(), 1 and three
         * strings, so arguments[2] is the MethodType the returned site's target must have.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object callSite = bootstrap.invokeWithArguments(arguments);
                // A non-CallSite result or a type mismatch raises a non-Error exception, which the
                // last catch wraps in BootstrapMethodError.
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        /**
         * Turns a reflective lookup failure into a LinkageError: a LinkageError cause is returned
         * as is; IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to
         * IllegalAccessError, NoSuchMethodError and NoSuchFieldError; anything else becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                le = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                le = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                le = new NoSuchFieldError(e.getMessage());
            }
            // Uses the original cause when there is one, else the exception itself, so the root
            // reason stays in the trace.
            le.initCause(e.getCause() == null ? e : e.getCause());
            return le;
        }

        /**
         * E is inferred as RuntimeException at each call, so any Throwable can be thrown without a
         * throws clause; the cast is erased and the throwable keeps its real type. The return type
         * lets callers write throw pass(th).
         */
        static <E extends Throwable> RuntimeException pass(Throwable throwable) throws E {
            throw (E) throwable;
        }
    }

}
