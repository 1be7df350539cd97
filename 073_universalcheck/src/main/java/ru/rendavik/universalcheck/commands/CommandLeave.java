/*
 * Implements a subcommand that takes a name as its first argument, looks up a matching check
 * through a manager reached from the plugin, and then reports that none was found, refuses, or
 * unregisters it, answering the sender with one message in each case. Every outside call goes
 * through a small private helper that invokes a method handle by slot number with invokeExact, so
 * each helper's parameter and return types must stay exactly as declared. target() links those
 * handles' call sites on first use through a shared bootstrap handle and caches each one per slot
 * in the Linkage table. Any linking error is cached the same way, so later calls reuse the same
 * site or rethrow the same error. Message, command and permission texts come from a static string
 * helper called with numeric arguments.
 */
package ru.rendavik.universalcheck.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

import ru.rendavik.universalcheck.Check;
import ru.rendavik.universalcheck.CheckManager;
import ru.rendavik.universalcheck.CheckPlugin;
import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;
import ru.rendavik.universalcheck.tools.Utils$Config;

/**
 * Holds no instance state; all caching lives in the static Linkage table, so every instance
 * behaves the same.
 */
public class CommandLeave implements CommandSub {
    /**
     * Returns false only when no argument is given; every other path returns true after sending
     * exactly one message. Only args[0] is read, and extra arguments are ignored.
     */
    public boolean execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            return false;
        }

        // getPlugin() is evaluated first and its result is passed to getCheckManager(), so on the
        // first run slot 2 is linked before slot 1.
        CheckManager checkManager = getCheckManager(getPlugin());
        Check check = findCheck(checkManager, args[0]);
        // A null lookup result ends the command with the first message, and nothing is
        // unregistered.
        if (check == null) {
            send(sender, translate(UGuard$LogType$CommandAlly._____5("", -2030298821)));
            return true;
        }

        // When matches() reports true for the check's name and the sender's name, the command
        // stops with the second message and the check stays registered.
        if (matches(getCheckName(check), getSenderName(sender))) {
            send2(sender, translate2(UGuard$LogType$CommandAlly._____5("", 1540326185)));
            return true;
        }

        // unregister runs before the third message is sent, so if it throws, the sender gets no
        // confirmation.
        unregister(check);
        send3(sender, translate3(UGuard$LogType$CommandAlly._____5("", -408063960)));
        return true;
    }

    public List<String> tab(CommandSender sender, String[] args) {
        return null;
    }

    /**
     * The command word, permission and description are computed on every call. The description
     * also passes through translate4 (slot 13).
     */
    public String command() {
        return UGuard$LogType$CommandAlly._____5("", -599660617);
    }

    public String permission() {
        return UGuard$LogType$CommandAlly._____5("", 126899465);
    }

    public String description() {
        return translate4(UGuard$LogType$CommandAlly._____5("", -1129597098));
    }

    /**
     * Reports false for the player-only flag, so this class places no restriction on the sender
     * type.
     */
    public boolean onlyPlayers() {
        return false;
    }

    /**
     * Uses slot 0, with type (Object,String)Check. manager is declared as Object because
     * invokeExact demands the handle's exact type, and narrowing it to CheckManager would fail
     * with WrongMethodTypeException. Any Throwable, checked or not, is rethrown unchanged through
     * Linkage.pass.
     */
    private static Check findCheck(Object manager, String name) {
        try {
            return (Check) target(0).invokeExact(manager, name);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 1, with type (Object)CheckManager. The Object parameter is required for the same
     * exact-type match.
     */
    private static CheckManager getCheckManager(Object plugin) {
        try {
            return (CheckManager) target(1).invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 2, with type ()CheckPlugin, and takes no arguments.
     */
    private static CheckPlugin getPlugin() {
        try {
            return (CheckPlugin) target(2).invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slots 3, 8 and 11 share the type (CommandSender,String)void, but each is linked and cached
     * separately. This is why send, send2 and send3 each keep their own slot even though their
     * signatures match.
     */
    private static void send(CommandSender sender, String message) {
        try {
            target(3).invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slots 4, 9, 12 and 13 all have type (String)String, and each of them likewise keeps its own
     * cached call site.
     */
    private static String translate(String key) {
        try {
            return (String) target(4).invokeExact(key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 5. The primitive boolean cast is part of the exact type that invokeExact checks,
     * so using Boolean instead would not match.
     */
    private static boolean matches(Object owner, String name) {
        try {
            return (boolean) target(5).invokeExact(owner, name);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 6, with type (Object)String. Slot 7 has the same type but is linked separately.
     */
    private static String getCheckName(Object check) {
        try {
            return (String) target(6).invokeExact(check);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String getSenderName(Object sender) {
        try {
            return (String) target(7).invokeExact(sender);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static void send2(CommandSender sender, String message) {
        try {
            target(8).invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String translate2(String key) {
        try {
            return (String) target(9).invokeExact(key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Uses slot 10, with type (Object)void, and returns no result.
     */
    private static void unregister(Object check) {
        try {
            target(10).invokeExact(check);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static void send3(CommandSender sender, String message) {
        try {
            target(11).invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String translate3(String key) {
        try {
            return (String) target(12).invokeExact(key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String translate4(String key) {
        try {
            return (String) target(13).invokeExact(key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Records one link attempt for one slot. It holds either a value (a CallSite for slots 0–13,
     * the bootstrap MethodHandle for slot 14) or the LinkageError that attempt produced. Each call
     * to keep in this class sets exactly one of the two.
     */
    private static final class Linkage {
        /**
         * Has fifteen cells: 0–13 hold call sites and 14 holds the bootstrap handle. A cell goes
         * from null to filled once and is never cleared.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(15);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet only fills an empty cell. When two threads link the same slot at once,
            // the first stored record wins and the other thread gets that record back instead of
            // its own. A failure stored first therefore sticks even if another thread succeeded.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same stored error object on every call, so a slot that failed to link keeps
         * failing without trying again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Passes the arguments to the bootstrap handle in order: lookup, name, MethodType, then
         * the int and three strings from target(). That makes seven in all, matching the seven
         * Object parameters of the handle found in bootstrap().
         */
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // The bootstrap result must be a CallSite, otherwise it is rejected here.
                if (!(made instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested MethodType. A site whose target has any other type
                // is rejected here, before it can be cached and fail later at invokeExact.
                if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError. NoSuchMethodException
         * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError,
         * IllegalAccessException becomes IllegalAccessError, and anything else becomes
         * IncompatibleClassChangeError. A cause that is already a LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // Attaches the underlying cause when there is one, otherwise the reflective exception
            // itself, so the stack trace keeps the first reason.
            error.initCause(cause.getCause() != null ? cause.getCause() : cause);
            return error;
        }

        /**
         * Rethrows failure as is, checked exceptions included, through the erased generic cast in
         * throwAny. The declared RuntimeException return type only lets callers write throw
         * Linkage.pass(e), and the Error on the next line is not reached.
         */
        static RuntimeException pass(Throwable failure) {
            Linkage.<RuntimeException>throwAny(failure);
            throw new Error(failure);
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> void throwAny(Throwable failure) throws T {
            throw (T) failure;
        }
    }

    /**
     * Finds a static method on Utils$Config that takes seven Objects and returns Object, and
     * caches it in cell 14. site() uses it as the bootstrap for every slot. Reflective lookup
     * failures are converted by failure() and other LinkageErrors are stored directly, so a failed
     * lookup is rethrown by every later call.
     */
    private static java.lang.invoke.MethodHandle bootstrap() {
        // This read takes no lock, so two threads may both do the lookup. keep then retains
        // whichever record was stored first.
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                    java.lang.invoke.MethodHandles.lookup().findStatic(Utils$Config.class, "", java.lang.invoke.MethodType.methodType(
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class,
                        Object.class
                    )),
                    null
                );
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(14, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    // Links the call site of the given slot once, caches it, and returns its current target.
    private static java.lang.invoke.MethodHandle target(int cell) {
        // The target is read from the CallSite on every call rather than stored, so if the site's
        // target changes, later callers see the new one.
        Linkage linked = Linkage.cells.get(cell);
        if (linked != null) {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget();
        }
        try {
            // Each branch hands this class's own lookup object to the bootstrap.
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            switch (cell) {
                // Each case's MethodType must equal the type used by the matching helper's
                // invokeExact call; for example, case 0 is (Object,String)Check, as in findCheck.
                // The int after the type is 1 for slots 0, 1, 5, 6, 7 and 10 and 0 for the rest,
                // and it is passed to the bootstrap as it stands.
                case 0:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                Check.class,
                                Object.class,
                                String.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 1:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                CheckManager.class,
                                Object.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 2:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                CheckPlugin.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 3:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                void.class,
                                CommandSender.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 4:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 5:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                boolean.class,
                                Object.class,
                                String.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 6:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                Object.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 7:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                Object.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 8:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                void.class,
                                CommandSender.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 9:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 10:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                void.class,
                                Object.class
                            ),
                            1,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 11:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                void.class,
                                CommandSender.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 12:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                case 13:
                    return ((java.lang.invoke.CallSite) Linkage.keep(
                        cell,
                        Linkage.site(
                            bootstrap(),
                            lookup,
                            "",
                            java.lang.invoke.MethodType.methodType(
                                String.class,
                                String.class
                            ),
                            0,
                            "",
                            "",
                            ""
                        ),
                        null
                    ).get()).getTarget();
                // Only slots 0–13 are call sites here. Any other number gets null without touching
                // the cache.
                default:
                    return null;
            }
        } catch (LinkageError e) {
            // A LinkageError from bootstrap() or site() is cached in the slot, and get() rethrows
            // it at once, so this call and every later call for the slot fail the same way. Other
            // errors propagate without being cached.
            return ((java.lang.invoke.CallSite) Linkage.keep(cell, null, e).get()).getTarget();
        }
    }
}
