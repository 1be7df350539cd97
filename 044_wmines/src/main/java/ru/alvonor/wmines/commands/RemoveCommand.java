/*
 * Handles a player sub-command that reads a name from the second argument, asks a helper for the
 * MineInfo of that name, and either sends one message when the result is null or runs a
 * no-argument helper, passes the name to another helper and sends a second message. Each helper,
 * including those that produce the command, permission and description text, is reached through a
 * call site linked on first use by a bootstrap method handle and cached in a fixed slot of a
 * shared array. Later calls reuse the cached site, and a linking failure is cached as well and
 * rethrown on each later call through that slot.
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
import ru.alvonor.wmines.mines.MineInfo;

public class RemoveCommand extends Sub {

    @Override
    public String command() {
        // The text comes from MineBlockUpdate$MoveListener._____10 with a fixed number. Null is
        // returned only when the flag is set.
        if (!assertionsDisabled) {
            return MineBlockUpdate$MoveListener._____10("", 1725319771);
        } else {
            return null;
        }
    }

    @Override
    public String permission() {
        if (!assertionsDisabled) {
            return MineBlockUpdate$MoveListener._____10("", 1421477602);
        } else {
            return null;
        }
    }

    @Override
    public boolean execute(Player player, String args[]) {
        // With fewer than two arguments the method returns false (false ^ false), while every
        // other path returns true.
        if (args.length < 2 && !assertionsDisabled) {
            return false ^ false;
        }
        if (!assertionsDisabled) {
            // For args {"x", "north"}, the name used for every later call is "north"; args[0] is
            // never read here.
            String name = args[1];
            MineInfo mine = lookupMine(name);
            // When the helper finds nothing, the player gets the first message and the method
            // stops. The second helper and the removal step are never reached.
            if (mine == null && !assertionsDisabled) {
                notifyPlayer(player, formatMessage(MineBlockUpdate$MoveListener._____10("", -912382523)));
                if (!assertionsDisabled) {
                    return true ^ false;
                }
            } else
            if (!assertionsDisabled) {
                // The no-argument helper runs before the name is passed on, so any state it
                // changes is already in place when removeMine is called.
                reset();
                if (!assertionsDisabled && !assertionsDisabled) {
                    removeMine(name);
                    notifyPlayerAgain(player, formatMessageAgain(MineBlockUpdate$MoveListener._____10("", -1022221232)));
                }
            }
        }
        // Also reached when the flag is set, in which case nothing above runs and the method
        // reports true.
        return true;
    }

    @Override
    public String description() {
        if (!assertionsDisabled) {
            return describeMessage(MineBlockUpdate$MoveListener._____10("", 389033800));
        } else {
            return null;
        }
    }

    @Override
    public String[] aliases() {
        if (!assertionsDisabled) {
            // Both branches yield null, so no aliases are supplied whatever the flag holds.
            return null;
        } else {
            return null;
        }
    }

    // Guard flag; while it is false (the default) every guarded branch runs.
    public static boolean assertionsDisabled;




    /**
     * Slot 0 holds a call site of type (Object)MineInfo. On the first call the slot is empty, so
     * the site is built and stored; each later call reads it straight from the slot. invokeExact
     * needs the exact static types used here, so the cast to MineInfo and the Object parameter
     * must stay as they are.
     */
    private static MineInfo lookupMine(Object name) {
        CallLinkage ret = CallLinkage.cells.get(0);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(0, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", lookupMineType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(0, null, lerr);
            }
        }
        try {
            return (MineInfo) ((CallSite) ret.get()).getTarget().invokeExact(name);
        } catch (Throwable throwable) {
            // pass rethrows the helper's own exception unchanged, even a checked one, rather than
            // wrapping it.
            throw CallLinkage.pass(throwable);
        }
    }

    /**
     * Slot 1 caches the bootstrap MethodHandle itself rather than a call site. A missing or
     * inaccessible target becomes a LinkageError through failure, so every caller sees the same
     * kind of error.
     */
    private static MethodHandle bootstrapHandle() {
        CallLinkage ret = CallLinkage.cells.get(1);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapMethodType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(1, null, lerr);
            } catch (ReflectiveOperationException rerr) {
                ret = CallLinkage.keep(1, null, CallLinkage.failure(rerr));
            }
        }
        return (MethodHandle) ret.get();
    }

    private static MethodType bootstrapMethodType() {
        // (Object,Object,Object)Object matches the three values createCallSite passes: the Lookup,
        // the name string and the requested MethodType.
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class});
    }

    private static MethodType lookupMineType() {
        return MethodType.methodType(MineInfo.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 2. Two Object parameters and a void result must match voidTwoArgType exactly, or
     * createCallSite rejects the site.
     */
    private static void notifyPlayer(Object target, Object message) {
        CallLinkage ret = CallLinkage.cells.get(2);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(2, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(2, null, lerr);
            }
        }
        try {
            ((CallSite) ret.get()).getTarget().invokeExact(target, message);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    private static MethodType voidTwoArgType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 3 links a (Object)String site. It is shared by nothing else, even though slots 7 and 8
     * ask for the same type.
     */
    private static String formatMessage(Object text) {
        CallLinkage ret = CallLinkage.cells.get(3);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(3, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", stringOneArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(3, null, lerr);
            }
        }
        try {
            return (String) ((CallSite) ret.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    private static MethodType stringOneArgType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 4 links a site of type ()void.
     */
    private static void reset() {
        CallLinkage ret = CallLinkage.cells.get(4);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(4, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgVoidType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(4, null, lerr);
            }
        }
        try {
            ((CallSite) ret.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    private static MethodType noArgVoidType() {
        return MethodType.methodType(void.class, new Class<?>[] {});
    }

    /**
     * Slot 5 links a site of type (Object)void and is given the same name string that was looked
     * up in slot 0.
     */
    private static void removeMine(Object name) {
        CallLinkage ret = CallLinkage.cells.get(5);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(5, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidOneArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(5, null, lerr);
            }
        }
        try {
            ((CallSite) ret.get()).getTarget().invokeExact(name);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    private static MethodType voidOneArgType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 6 is linked separately from slot 2 even though both have the same type, so the
     * bootstrap may return a different target for each.
     */
    private static void notifyPlayerAgain(Object target, Object message) {
        CallLinkage ret = CallLinkage.cells.get(6);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(6, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(6, null, lerr);
            }
        }
        try {
            ((CallSite) ret.get()).getTarget().invokeExact(target, message);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    /**
     * Slot 7 builds the text of the second message in execute.
     */
    private static String formatMessageAgain(Object text) {
        CallLinkage ret = CallLinkage.cells.get(7);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(7, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", stringOneArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(7, null, lerr);
            }
        }
        try {
            return (String) ((CallSite) ret.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    /**
     * Slot 8 supplies the description text; like the other slots it links only once.
     */
    private static String describeMessage(Object text) {
        CallLinkage ret = CallLinkage.cells.get(8);
        if (ret == null) {
            try {
                ret = CallLinkage.keep(8, CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", stringOneArgType()), null);
            } catch (LinkageError lerr) {
                ret = CallLinkage.keep(8, null, lerr);
            }
        }
        try {
            return (String) ((CallSite) ret.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw CallLinkage.pass(throwable);
        }
    }

    // Lazily linked call sites cached per slot; a linkage failure is cached and rethrown on each use.
    private static final class CallLinkage  {

        /**
         * Holds the linked object, or null when linking failed.
         */
        final Object value;

        final LinkageError error;

        private CallLinkage(Object value,LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps only the first result stored in a slot. If two threads link at once,
         * both get back whichever value won, so every caller of a slot uses the same site or
         * error.
         */
        private static CallLinkage keep(int cell,Object value,LinkageError error) {
            cells.compareAndSet(cell, null, new CallLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is rethrown on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[2] is the requested MethodType. The site is accepted only if it is a CallSite
         * whose target has exactly that type. Errors pass through unchanged, and any other
         * throwable is wrapped in BootstrapMethodError.
         */
        private static Object createCallSite(MethodHandle bootstrap,Object... arguments) {
            try {
                final Object ret = bootstrap.invokeWithArguments(arguments);
                if (!(ret instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) ret).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return ret;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Accepts only a bootstrap whose first parameter is a Lookup and which takes at least two
         * parameters. The result is passed through an identity handle of the class in
         * arguments[2], which checks it against that class.
         */
        private static Object constant(MethodHandle bootstrap,Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * A LinkageError cause is returned as it is. Otherwise the exception type picks the error.
         * For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
         * cause is that exception; unlisted types become IncompatibleClassChangeError.
         */
        private static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError ret = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                ret = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                ret = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                ret = new NoSuchFieldError(thrown.getMessage());
            }
            ret.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return ret;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }

        /**
         * Nine slots, indexed 0 to 8, one for each helper above; a new helper needs a new index
         * and a larger array.
         */
        private static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(9);
    }
}
