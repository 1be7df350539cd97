/*
 * Handles player join and chat events by routing every step through call sites linked on first
 * use, so the two handlers only chain results together. On join, the event's player, that player's
 * name, the plugin and its manager feed into getPlayer, and the result is dropped. On chat, the
 * same chain runs through separate helpers; when isActive returns false, the player is sent a
 * message built from an int difference and the event is cancelled. Each helper owns one slot of
 * the shared 20-slot CallSiteLinkage cache. It fetches the bootstrap handle from slot 1 through
 * findBootstrap, links a call site of a fixed MethodType, caches the call site or its
 * LinkageError, and then calls the target with invokeExact, so a failure in slot 1 resurfaces in
 * every slot that links after it.
 */
package ru.alvonor.wtimechat;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class TimeChatListener implements Listener {

    /**
     * PlayerJoinEvent fires on the server thread; there is no branch or early exit here, so any
     * exception from a linked target propagates to Bukkit's event dispatcher.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // getPlugin (slot 2) is linked with no arguments, and its result reaches getManager (slot
        // 0) as a plain Object, matching the (Object)TimeChatManager type that slot is linked
        // with.
        TimeChatManager manager = getManager(getPlugin());
        // Arguments are evaluated left to right, so the manager is fetched before the player's
        // name. The TimeChatPlayer that getPlayer returns is dropped, so this call matters only
        // for what its target does.
        getPlayer(manager, getPlayerName(getEventPlayer(event)));
    }

    /**
     * With ignoreCancelled set, Bukkit skips this handler when an earlier listener has already
     * cancelled the event. AsyncPlayerChatEvent can fire off the main server thread, so two chats
     * may link the same slot at once; the atomic cache below keeps a single stored result.
     */
    @EventHandler(ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent event) {
        // Uses slots 6 and 7 instead of the join handler's 0 and 2, although the MethodTypes are
        // the same, so each handler links and caches on its own.
        TimeChatManager manager = getChatManager(getChatPlugin());
        TimeChatPlayer player = getChatPlayer(manager, getChatPlayerName(getChatEventPlayer(event)));
        // Only a false result from isActive (slot 11) leads to the message and the cancellation; a
        // true result leaves the event as it is.
        if (!(isActive(player))) {
            // The arguments to _____5 are passed exactly as written, and its result goes to toInt
            // (slot 12) as an Object. The difference is plain int arithmetic: toInt giving 100 and
            // getLastTime giving 40 yields 60, and a difference beyond the int range wraps around.
            int lastTime = toInt(TimeChatPlayer$ActionBar._____5("", 139011930)) - getLastTime(player);
            // formatTime (slot 14) is the only helper whose MethodType takes a primitive int, so
            // the value reaches invokeExact unboxed.
            String formatTime = formatTime(lastTime);
            // Evaluated innermost first: one _____5 value goes through translate, then format
            // receives that string, a second _____5 value and the formatted time, and the result
            // goes to the Player that getSender (slot 16) returns for this event.
            sendMessage(getSender(event), format(translate(TimeChatPlayer$ActionBar._____5("", -1229831904)), TimeChatPlayer$ActionBar._____5("", 537231669), formatTime));
            // Runs after sendMessage, so a failure while building or sending the message leaves
            // the event uncancelled; the event and true are passed to setCancelled (slot 19).
            setCancelled(event, true);
        }
    }

    /**
     * Slot 0: linked once through the bootstrap with the empty name and (Object)TimeChatManager,
     * then called with the given object.
     */
    private static TimeChatManager getManager(Object object) {
        // A plain read of the slot, where null means nothing is stored yet. Under contention,
        // linking may run more than once, but store keeps only the first result.
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(0);
        if (callSiteLinkage == null) {
            try {
                // link throws a LinkageError both when the bootstrap rejects the request and when
                // findBootstrap rethrows its own cached failure, so both cases reach the catch
                // below.
                callSiteLinkage = CallSiteLinkage.store(0, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError linkageError) {
                // The error is cached in place of a call site, so every later call rethrows that
                // same LinkageError from get() without trying to link again.
                callSiteLinkage = CallSiteLinkage.store(0, null, linkageError);
            }
        }
        try {
            // get() throws the cached error if one was stored. getTarget is read on every call,
            // and invokeExact needs the exact descriptor (Object)TimeChatManager, which the Object
            // parameter and the cast produce; link has already checked that the target's type
            // equals managerType.
            return (TimeChatManager) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            // Anything the target throws, checked or unchecked, leaves through rethrow unchanged
            // and unwrapped.
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 1 holds a MethodHandle rather than a CallSite: the static method with the empty name on
     * TimeChatPlugin$Title, of type (Object,Object,Object)Object. Every other helper calls this
     * method before linking.
     */
    private static MethodHandle findBootstrap() {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(1);
        if (callSiteLinkage == null) {
            try {
                // findStatic can throw the checked NoSuchMethodException or
                // IllegalAccessException; the next catch turns these into a LinkageError so the
                // slot can hold it like any other linkage failure.
                callSiteLinkage = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                callSiteLinkage = CallSiteLinkage.store(1, null, CallSiteLinkage.failure(reflectiveOperationException));
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(1, null, linkageError);
            }
        }
        // The cast holds because slot 1 is only ever stored with the findStatic result or with
        // null.
        return (MethodHandle) callSiteLinkage.get();
    }

    /**
     * link supplies a Lookup, a String and a MethodType through invokeWithArguments, which adapts
     * them to these Object parameters by reference casts.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
    }

    /**
     * Shared by getManager and getChatManager.
     */
    private static MethodType managerType() {
        return MethodType.methodType(TimeChatManager.class, new Class[]{Object.class});
    }

    /**
     * Slot 2; its type takes no arguments, so invokeExact is called with none.
     */
    private static TimeChatPlugin getPlugin() {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(2);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(2, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(2, null, linkageError);
            }
        }
        try {
            return (TimeChatPlugin) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType pluginType() {
        return MethodType.methodType(TimeChatPlugin.class, new Class[0]);
    }

    /**
     * Slot 3. Both parameters are typed Object, so the invokeExact descriptor matches playerType
     * exactly whatever the caller's static types are.
     */
    private static TimeChatPlayer getPlayer(Object object, Object object2) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(3);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(3, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(3, null, linkageError);
            }
        }
        try {
            return (TimeChatPlayer) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object, object2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType playerType() {
        return MethodType.methodType(TimeChatPlayer.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Slot 4, linked with (Object)String.
     */
    private static String getPlayerName(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(4);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(4, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(4, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Slot 5, linked with (Object)Player; slots 10 and 16 use the same type.
     */
    private static Player getEventPlayer(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(5);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(5, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(5, null, linkageError);
            }
        }
        try {
            return (Player) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType eventPlayerType() {
        return MethodType.methodType(Player.class, new Class[]{Object.class});
    }

    /**
     * Slot 6, the chat handler's counterpart of slot 0, with the same MethodType but its own
     * cached call site.
     */
    private static TimeChatManager getChatManager(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(6);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(6, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(6, null, linkageError);
            }
        }
        try {
            return (TimeChatManager) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 7, counterpart of slot 2.
     */
    private static TimeChatPlugin getChatPlugin() {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(7);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(7, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(7, null, linkageError);
            }
        }
        try {
            return (TimeChatPlugin) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 8, counterpart of slot 3.
     */
    private static TimeChatPlayer getChatPlayer(Object object, Object object2) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(8);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(8, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(8, null, linkageError);
            }
        }
        try {
            return (TimeChatPlayer) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object, object2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 9, counterpart of slot 4.
     */
    private static String getChatPlayerName(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(9);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(9, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(9, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 10, counterpart of slot 5.
     */
    private static Player getChatEventPlayer(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(10);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(10, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(10, null, linkageError);
            }
        }
        try {
            return (Player) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 11. The (boolean) cast gives the call descriptor a primitive boolean return, matching
     * booleanType; casting to Boolean would give a different descriptor and a
     * WrongMethodTypeException.
     */
    private static boolean isActive(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(11);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(11, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", booleanType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(11, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType booleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
    }

    /**
     * Slot 12, linked with (Object)int; the (int) cast at the call keeps the descriptor's return
     * primitive.
     */
    private static int toInt(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(12);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(12, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(12, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
    }

    /**
     * Slot 13, same (Object)int type as slot 12 but cached separately.
     */
    private static int getLastTime(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(13);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(13, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(13, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 14, linked with (int)String.
     */
    private static String formatTime(int n) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(14);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(14, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", formatType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(14, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(n);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType formatType() {
        return MethodType.methodType(String.class, new Class[]{Integer.TYPE});
    }

    /**
     * Slot 15, linked with (Object,Object)void. The target is invoked as a statement, so the
     * descriptor's return is void, matching sendType.
     */
    private static void sendMessage(Object object, Object object2) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(15);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(15, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", sendType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(15, null, linkageError);
            }
        }
        try {
            ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object, object2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType sendType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class});
    }

    /**
     * Slot 16, linked with (Object)Player.
     */
    private static Player getSender(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(16);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(16, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(16, null, linkageError);
            }
        }
        try {
            return (Player) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 17, linked with (Object,Object,Object)String.
     */
    private static String format(Object object, Object object2, Object object3) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(17);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(17, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", formatMessageType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(17, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object, object2, object3);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType formatMessageType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
    }

    /**
     * Slot 18, linked with the shared (Object)String type.
     */
    private static String translate(Object object) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(18);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(18, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(18, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    /**
     * Slot 19, linked with (Object,boolean)void; the boolean stays primitive in the call.
     */
    private static void setCancelled(Object object, boolean bl) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cache.get(19);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.store(19, (CallSite) CallSiteLinkage.link(findBootstrap(), MethodHandles.lookup(), "", cancelType()), null);
            } catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.store(19, null, linkageError);
            }
        }
        try {
            ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(object, bl);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType cancelType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Boolean.TYPE});
    }

    // Lazily linked call sites, cached per slot together with any linkage failure.
    private static final class CallSiteLinkage {

        /**
         * One slot per helper, indices 0 to 19, each used by exactly one method in this listener;
         * a new helper needs its own index and a larger array. A slot only goes from null to set
         * and is never cleared.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cache = new AtomicReferenceArray(20);
        /**
         * The linked CallSite, or for slot 1 the bootstrap MethodHandle; null when linking failed.
         */
        final Object value;
        /**
         * Null on success; otherwise the failure that get() rethrows on every call.
         */
        final LinkageError error;

        CallSiteLinkage(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        static CallSiteLinkage store(int n, Object object, LinkageError linkageError) {
            // compareAndSet writes only into an empty slot, and the slot is read back afterwards.
            // A thread that loses a race gets the winner's entry, which may hold a call site even
            // though this thread's link failed, or the reverse.
            CallSiteLinkage.cache.compareAndSet(n, null, new CallSiteLinkage(object, linkageError));
            return CallSiteLinkage.cache.get(n);
        }

        /**
         * Throws the same error instance each time, so its stack trace is the one from the first
         * failure.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Calls the bootstrap with the lookup, the empty name and the expected MethodType in that
         * order, so objectArray[2] is the type the result's target is compared against.
         */
        static Object link(MethodHandle methodHandle, Object... objectArray) {
            try {
                Object e = methodHandle.invokeWithArguments(objectArray);
                // A non-CallSite result and a type mismatch both end up wrapped in
                // BootstrapMethodError below, which is a LinkageError and is therefore cached by
                // the calling helper.
                if (!(e instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Exact equality is needed because callers use invokeExact. A target of
                // (Object)Object linked for stringType is rejected here once instead of failing on
                // each call.
                if (!((CallSite) e).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return e;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a handle with at least two parameters whose first is a Lookup. Its result
         * passes through an identity handle of the class in objectArray[2], and invoke adapts the
         * value to that class, so a value of the wrong type raises ClassCastException, which is
         * wrapped as BootstrapMethodError.
         */
        static Object constant(MethodHandle methodHandle, Object... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a reflective exception into a LinkageError so it can be cached. A LinkageError
         * cause is returned as it is; otherwise the error type follows the exception type, with
         * IncompatibleClassChangeError as the fallback, and keeps the message.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            IncompatibleClassChangeError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof IllegalAccessException) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            // The cause is the exception's own cause when present, else the exception itself. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        /**
         * The cast to T is erased, so the throwable is thrown as it is, checked or not, without
         * wrapping. The RuntimeException return type only lets callers write throw, so the
         * compiler treats the path as ending there.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

    }

}
