/*
 * Reacts to player move, join and quit events by checking and updating one shared static list of
 * strings, and on a move it can also schedule a task. Each handler takes the player out of its
 * event and derives a key from that player through two chained lookups. It tests the key against
 * the list and, depending on the result, applies a second key derived the same way. The
 * twenty-five helpers that hold slots 0 and 2 to 25 each reach their target through a call site
 * built on first use by a static bootstrap method found on AFKListener$LPlayerManager. The linked
 * site, or the LinkageError raised while linking it, is stored in that helper's own slot of
 * Linkage.cells and reused on every later call.
 */
package ru.rendavik.limbo.listeners;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.rendavik.limbo.Manager;

public class LimboListener implements Listener {
	
	/**
	 * Shared by every LimboListener instance. createList fills it during class initialization, and
	 * it is passed, typed as Object, to each check and apply helper.
	 */
	private static ArrayList<String> list;
	// Never assigned, so it always stays false
	private static boolean disabled;
	
    static {
        boolean off = LimboListener.disabled;
        if (!off && !off) {
            // Runs during class initialization, before any event handler can run. A linking
            // failure or exception here makes loading LimboListener fail, rather than showing up
            // on a later event.
            LimboListener.list = createList();
        }
    }
    
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		// Because off is false, these guards let the handler run through, and its work depends
		// only on the result of moveListCheck.
		boolean off = LimboListener.disabled;
		if (!off && !off) {
			// The event is passed as an Object to the call site in slot 2, whose type
			// (Object)Player is fixed by playerFromObjectType.
			Player player = movePlayer(event);
            if (!off && !off) {
                // The key checked is transformMoveKey applied to moveKeyOf(player). The scheduling
                // and apply steps below run only when moveListCheck returns false, the reverse of
                // onJoin and onQuit, which act when their check returns true.
                if (!moveListCheck(LimboListener.list, transformMoveKey(moveKeyOf(player))) && !off) {
                    if (off || off) {
                        return;
                    }
                    // Both XORs reduce to plain numbers. The first pair is identical and gives 0;
                    // the second pair differs only in its low byte, 0xa7 ^ 0xb3 = 0x14, so the
                    // call passes first = 0 and second = 20. The task object carries this listener
                    // and the player, and the plugin comes from getManager.
                    scheduleTask(new LimboListener$1(this, player), getManager(), 0xf9e5e022ef1a4a1aL ^ 0xf9e5e022ef1a4a1aL, 0x48164463dcf2c3a7L ^ 0x48164463dcf2c3b3L);
                    if (off || off) {
                        return;
                    }
                    // Runs only after scheduleTask has returned, so if scheduling throws, the list
                    // is left as it was. The key here comes from a separate pair of lookups (slots
                    // 10 and 9) rather than reusing the checked key.
                    moveListApply(LimboListener.list, transformMoveApplyKey(moveApplyKeyOf(player)));
                    if (off) {
                        return;
                    }
                }
                if (!off) {
                    return;
                }
            }
        }
	}
	
	/**
	 * Passes str, together with a fixed character, to the call site in slot 11 and returns that
	 * site's result.
	 */
	public String color(String str) {
        boolean off = LimboListener.disabled;
        if (!off && !off) {
            // The two negative ints share every bit except the low byte (0xd8 and 0xfe), so the
            // XOR gives 38, the character '&', which applyColor receives as its code argument.
            return applyColor((char)(int)((long)-388393768 ^ -388393730), str);
        }
        return null;
    }
	
	/**
	 * Mirrors onMove without the scheduled task. The key from joinKeyOf, passed through
	 * transformJoinKey, is tested with joinListCheck, and only a true result leads to
	 * joinListApply with a key from the second pair of lookups.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		boolean off = LimboListener.disabled;
		if (!off && !off) {
			Player player = joinPlayer(event);
            if (!off && !off) {
                if (joinListCheck(LimboListener.list, transformJoinKey(joinKeyOf(player))) && !off) {
                    if (off || off) {
                        return;
                    }
                    joinListApply(LimboListener.list, transformJoinApplyKey(joinApplyKeyOf(player)));
                    if (off) {
                        return;
                    }
                }
                if (!off) {
                    return;
                }
            }
        }
	}
	
	/**
	 * Same shape as onJoin but through the quit slots 19 to 25. A true result from quitListCheck
	 * leads to quitListApply; a false one leaves the list untouched.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		boolean off = LimboListener.disabled;
		if (!off && !off) {
			Player player = quitPlayer(event);
            if (!off && !off) {
                if (quitListCheck(LimboListener.list, transformQuitKey(quitKeyOf(player))) && !off) {
                    if (off || off) {
                        return;
                    }
                    quitListApply(LimboListener.list, transformQuitApplyKey(quitApplyKeyOf(player)));
                    if (off) {
                        return;
                    }
                }
                if (!off) {
                    return;
                }
            }
        }
	}
	
	/**
	 * Builds the shared list through the call site in slot 0, whose type ()ArrayList comes from
	 * createListType. Like every call-site helper below, it links on the first call and reuses the
	 * stored Linkage afterwards. The two invokeExact calls are the same: one serves a freshly
	 * linked slot and the other a slot that was already filled.
	 */
	private static ArrayList createList() {
        // A null cell means no thread has linked slot 0 yet. A non-null cell holds either the
        // CallSite or the error from an earlier attempt.
        Linkage linked = Linkage.cells.get(0);
        resolve: {
            if (linked == null) {
                try {
                    // The seven arguments are the lookup, a name, the expected MethodType and four
                    // more values, matching the seven Object parameters of bootstrapType. keep
                    // stores the result only if the cell is still empty, so when two threads link
                    // at once, both get the first stored Linkage.
                    linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2001\u2003\u200b\u2004\u200e\u2002\u200b\u200e\u2008\u200c", createListType(), 0, "\u0b2e\u0b22\u0b20\u0b63\u0b2a\u0b22\u0b22\u0b2a\u0b21\u0b28\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b22\u0b23\u0b63\u0b2e\u0b22\u0b21\u0b21\u0b28\u0b2e\u0b39\u0b63\u0b01\u0b24\u0b3e\u0b39\u0b3e", "\u0bdf\u0bd4\u0bc6\u0bf0\u0bc3\u0bc3\u0bd0\u0bc8\u0bfd\u0bd8\u0bc2\u0bc5", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f5\u20c6\u20c6\u20d5\u20cd\u20f8\u20dd\u20c7\u20c0\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    // Caching the failure means every later call rethrows the same LinkageError
                    // from linked.get() instead of running the bootstrap again. A
                    // BootstrapMethodError from site lands here, as does any LinkageError raised
                    // while resolving the bootstrap handle itself.
                    linked = Linkage.keep(0, null, failure);
                }
                break resolve;
            }
            // Reached only when the cell was already filled on entry. linked.get() throws the
            // cached error if linking failed earlier.
            try {
                // invokeExact needs the call's static types to match the target type exactly. The
                // result must therefore be cast to ArrayList with no arguments passed; changing
                // createListType without this line would throw WrongMethodTypeException.
                return (ArrayList)((CallSite)linked.get()).getTarget().invokeExact();
            }
            catch (Throwable throwable) {
                // pass rethrows the Throwable unchanged and unwrapped, so exceptions from the
                // target, checked or not, reach the caller as they were thrown.
                throw Linkage.pass(throwable);
            }
        }
        // Reached after a fresh link or after a failed one. In the failed case, get() throws the
        // error just stored.
        try {
            return (ArrayList)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
	
	/**
	 * Resolves, once, the static method named _____6 on AFKListener$LPlayerManager with the type
	 * from bootstrapType, and caches the handle itself in slot 1 rather than a call site. Every
	 * call-site helper calls this while linking its own slot. An error cached here is rethrown by
	 * get(), caught by that helper's LinkageError handler and cached in that helper's slot too.
	 */
	private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        resolve: {
            if (linked == null) {
                try {
                    // findStatic requires a static method with exactly the Object-returning,
                    // seven-Object-parameter type; a method with any other signature raises
                    // NoSuchMethodException.
                    linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "_____6", bootstrapType()), null);
                    break resolve;
                }
                catch (IllegalAccessException denied) {
                    // failure converts the reflective exception into the matching LinkageError, so
                    // it can be cached like any other linking error. For example, an
                    // IllegalAccessException with no cause becomes an IllegalAccessError carrying
                    // the same message, with the exception as its cause.
                    linked = Linkage.keep(1, null, Linkage.failure(denied));
                }
                catch (NoSuchMethodException missing) {
                    linked = Linkage.keep(1, null, Linkage.failure(missing));
                }
                catch (LinkageError error) {
                    // Errors thrown during the lookup are cached as they are, without conversion.
                    linked = Linkage.keep(1, null, error);
                }
            }
        }
        // Throws the cached error if resolution failed; otherwise returns the same handle on every
        // call.
        return (MethodHandle)linked.get();
    }
	
	/**
	 * Seven Object parameters and an Object result, matching the seven arguments each helper
	 * passes to Linkage.site through invokeWithArguments.
	 */
	private static MethodType bootstrapType() {
        final Class<?>[] ptypes = { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, ptypes);
    }
	
	/**
	 * An empty parameter list returning ArrayList, the exact type that createList's invokeExact
	 * calls use.
	 */
	private static MethodType createListType() {
        final Class<?>[] ptypes = new Class[0];
        return MethodType.methodType(ArrayList.class, ptypes);
    }
	
	/**
	 * Returns the player of an event through the call site in slot 2. joinPlayer and quitPlayer
	 * follow the same steps in slots 12 and 19, with the same (Object)Player type.
	 */
	private static Player movePlayer(Object event) {
        Linkage linked = Linkage.cells.get(2);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u200b\u200e\u2007\u200e\u200a\u200c\u2004\u2005\u200a", playerFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39", "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(2, null, failure);
                }
                break resolve;
            }
            try {
                return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
	/**
	 * Shared by movePlayer, joinPlayer and quitPlayer. The event is typed as Object, so one type
	 * serves all three event classes.
	 */
	private static MethodType playerFromObjectType() {
        final Class<?>[] ptypes = { Object.class };
        return MethodType.methodType(Player.class, ptypes);
    }
    
	/**
	 * Passes the list and a key to the call site in slot 3 and returns its boolean. joinListCheck
	 * and quitListCheck use slots 13 and 20 with the same type and follow the same steps.
	 */
	private static boolean moveListCheck(Object list, Object key) {
        Linkage linked = Linkage.cells.get(3);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2006\u2004\u200c\u2009\u2008\u2004\u2001\u2005\u2006\u2001", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(3, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Used by the six check and apply helpers. Both parameters are Object, so those helpers must
     * keep their own parameters typed Object for invokeExact to match.
     */
    private static MethodType booleanFromTwoObjectsType() {
        final Class<?>[] ptypes = { Object.class, Object.class };
        return MethodType.methodType(Boolean.TYPE, ptypes);
    }
    
    /**
     * Maps one value to a string through the call site in slot 4. onMove feeds it the result of
     * moveKeyOf, and the join, quit and apply variants repeat this in their own slots.
     */
    private static String transformMoveKey(Object key) {
        Linkage linked = Linkage.cells.get(4);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2007\u200f\u2009\u200c\u200f\u2006\u2003\u200b\u2002\u200e", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(4, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Type (Object)String, shared by all twelve key helpers: the six key lookups and the six
     * transforms.
     */
    private static MethodType stringFromObjectType() {
        final Class<?>[] ptypes = { Object.class };
        return MethodType.methodType(String.class, ptypes);
    }
    
    /**
     * Takes the player typed as Object, so the call matches (Object)String, and returns a string
     * from the call site in slot 5. moveApplyKeyOf does the same in slot 10.
     */
    private static String moveKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(5);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200e\u200d\u2006\u2002\u2009\u2002\u2000\u200e\u2003\u200c", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(5, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Links slot 6 with type (Object, Plugin, long, long)BukkitTask and returns the task the
     * target produces. onMove is its only caller here and passes 0 and 20 as first and second.
     */
    private static BukkitTask scheduleTask(Object task, Plugin plugin, long first, long second) {
        Linkage linked = Linkage.cells.get(6);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u2008\u2006\u2002\u2000\u200a\u200c\u200a\u2008\u2007", scheduleTaskType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b21\u0b24\u0b3e\u0b39\u0b28\u0b23\u0b28\u0b3f\u0b3e\u0b63\u0b01\u0b24\u0b20\u0b2f\u0b22\u0b01\u0b24\u0b3e\u0b39\u0b28\u0b23\u0b28\u0b3f\u0b69\u0b7c", "\u0bc3\u0bc4\u0bdf\u0be5\u0bd0\u0bc2\u0bda\u0be5\u0bd8\u0bdc\u0bd4\u0bc3", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f\u20fe\u20fe\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c7\u20d7\u20dc\u20d1\u20d0\u20c1\u20d8\u20d1\u20c6\u209b\u20f6\u20c1\u20df\u20df\u20dd\u20c0\u20e0\u20d5\u20c7\u20df\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(6, null, failure);
                }
                break resolve;
            }
            try {
                // The task is passed with static type Object and the longs as primitives, so the
                // call matches scheduleTaskType exactly. Boxing the longs or narrowing the task
                // parameter to a specific class would make invokeExact fail.
                return (BukkitTask)((CallSite)linked.get()).getTarget().invokeExact(task, plugin, first, second);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (BukkitTask)((CallSite)linked.get()).getTarget().invokeExact(task, plugin, first, second);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    private static MethodType scheduleTaskType() {
        final Class<?>[] ptypes = { Object.class, Plugin.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(BukkitTask.class, ptypes);
    }
    
    /**
     * Returns a Manager from the zero-argument call site in slot 7. onMove requests it each time
     * it schedules and passes it as the Plugin argument, which compiles only because Manager is
     * assignable to Plugin.
     */
    private static Manager getManager() {
        Linkage linked = Linkage.cells.get(7);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200b\u2000\u2007\u200c\u2007\u200d\u2006\u200d\u200d\u200b", getManagerType(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20d8\u20dd\u20d9\u20d6\u20db\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(7, null, failure);
                }
                break resolve;
            }
            try {
                return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    private static MethodType getManagerType() {
        final Class<?>[] ptypes = new Class[0];
        return MethodType.methodType(Manager.class, ptypes);
    }
    
    /**
     * Passes the list and the apply key to slot 8; onMove reaches it only after a false check and
     * ignores its boolean result. joinListApply and quitListApply, in slots 16 and 23, have the
     * same shape, and their handlers ignore their results too.
     */
    private static boolean moveListApply(Object list, Object key) {
        Linkage linked = Linkage.cells.get(8);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2006\u2005\u200c\u2006\u2008\u200f\u2005\u2001\u200f\u200e", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bd0\u0bd5\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(8, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Transforms the apply key through slot 9. This slot is separate from transformMoveKey's slot
     * 4, so the two are linked and cached independently.
     */
    private static String transformMoveApplyKey(Object name) {
        Linkage linked = Linkage.cells.get(9);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200f\u200e\u2006\u2000\u200d\u200c\u2008\u2003\u2009\u2004", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(9, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Supplies the key for moveListApply from slot 10. onMove calls it again after scheduling
     * rather than reusing the value it checked.
     */
    private static String moveApplyKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(10);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200e\u2007\u2001\u200c\u200c\u200f\u200e\u2006\u2007\u2008", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(10, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Takes a primitive char and a String to match colorizeType exactly. color is its only caller
     * and always passes 38.
     */
    private static String applyColor(char code, String text) {
        Linkage linked = Linkage.cells.get(11);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2003\u200f\u200e\u2006\u2009\u200c\u2004\u2008\u200c", colorizeType(), 0, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0e\u0b25\u0b2c\u0b39\u0b0e\u0b22\u0b21\u0b22\u0b3f", "\u0bc5\u0bc3\u0bd0\u0bdf\u0bc2\u0bdd\u0bd0\u0bc5\u0bd4\u0bf0\u0bdd\u0bc5\u0bd4\u0bc3\u0bdf\u0bd0\u0bc5\u0bd4\u0bf2\u0bde\u0bdd\u0bde\u0bc3\u0bf2\u0bde\u0bd5\u0bd4\u0bc2", "\u209c\u20f7\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(11, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(code, text);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(code, text);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Type (char, String)String. Keeping the char primitive matters, since a Character argument
     * would not match under invokeExact.
     */
    private static MethodType colorizeType() {
        final Class<?>[] ptypes = { Character.TYPE, String.class };
        return MethodType.methodType(String.class, ptypes);
    }
    
    /**
     * Slot 12 counterpart of movePlayer, used by onJoin.
     */
    private static Player joinPlayer(Object event) {
        Linkage linked = Linkage.cells.get(12);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u200a\u200b\u200d\u2008\u2008\u2007\u2000\u2004\u200d", playerFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b07\u0b22\u0b24\u0b23\u0b08\u0b3b\u0b28\u0b23\u0b39", "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(12, null, failure);
                }
                break resolve;
            }
            try {
                return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 13 check for onJoin. Unlike in onMove, a true result here is what triggers the apply
     * step.
     */
    private static boolean joinListCheck(Object list, Object key) {
        Linkage linked = Linkage.cells.get(13);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2004\u2007\u2004\u2000\u200b\u200a\u200e\u2007\u200a\u2005", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(13, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 14 transform of the key that joinKeyOf returns.
     */
    private static String transformJoinKey(Object key) {
        Linkage linked = Linkage.cells.get(14);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2000\u200a\u2002\u2006\u2007\u200f\u2000\u2002\u2003\u200e", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(14, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 15 key lookup from the joining player, feeding transformJoinKey.
     */
    private static String joinKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(15);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200e\u2003\u200b\u2002\u200e\u200e\u2005\u2004\u2004\u2003", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(15, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 16 apply step for onJoin, reached only after joinListCheck returned true.
     */
    private static boolean joinListApply(Object list, Object key) {
        Linkage linked = Linkage.cells.get(16);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u2008\u200d\u2001\u200f\u200c\u2009\u2000\u2009\u200c", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(16, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 17 transform of the apply key that joinApplyKeyOf returns.
     */
    private static String transformJoinApplyKey(Object name) {
        Linkage linked = Linkage.cells.get(17);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200d\u2007\u200d\u200d\u2009\u200a\u200b\u200b\u200e\u200c", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(17, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 18 key lookup for the apply step in onJoin, computed separately from the checked key.
     */
    private static String joinApplyKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(18);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2009\u200b\u2005\u2003\u2000\u2000\u2001\u200e\u2006\u2003", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(18, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 19 counterpart of movePlayer, used by onQuit.
     */
    private static Player quitPlayer(Object event) {
        Linkage linked = Linkage.cells.get(19);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u200e\u200d\u200c\u200f\u2002\u2008\u200e\u200b\u2002", playerFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b1c\u0b38\u0b24\u0b39\u0b08\u0b3b\u0b28\u0b23\u0b39", "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(19, null, failure);
                }
                break resolve;
            }
            try {
                return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (Player)((CallSite)linked.get()).getTarget().invokeExact(event);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 20 check for onQuit. A false result ends the handler without touching the list.
     */
    private static boolean quitListCheck(Object list, Object key) {
        Linkage linked = Linkage.cells.get(20);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2004\u200e\u200f\u200b\u2006\u200a\u2009\u2006\u2006\u2000", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(20, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 21 transform of the key that quitKeyOf returns.
     */
    private static String transformQuitKey(Object key) {
        Linkage linked = Linkage.cells.get(21);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u2001\u200d\u200f\u200d\u200f\u2004\u2007\u2007\u2005", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(21, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 22 key lookup from the quitting player, feeding transformQuitKey.
     */
    private static String quitKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(22);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2008\u2004\u2003\u2004\u2000\u200b\u2006\u2005\u200c\u2005", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(22, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 23 apply step for onQuit, reached only after quitListCheck returned true.
     */
    private static boolean quitListApply(Object list, Object key) {
        Linkage linked = Linkage.cells.get(23);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u200c\u2004\u200f\u2001\u2007\u200f\u2006\u2000\u200d", booleanFromTwoObjectsType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b01\u0b24\u0b3e\u0b39", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(23, null, failure);
                }
                break resolve;
            }
            try {
                return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, key);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Slot 24 transform of the apply key that quitApplyKeyOf returns.
     */
    private static String transformQuitApplyKey(Object name) {
        Linkage linked = Linkage.cells.get(24);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200b\u2007\u200f\u2008\u2002\u200c\u2007\u200d\u2004\u200b", stringFromObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(24, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(name);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    /**
     * Uses slot 25, the highest index in cells, which is why the array is sized 26.
     */
    private static String quitApplyKeyOf(Object player) {
        Linkage linked = Linkage.cells.get(25);
        resolve: {
            if (linked == null) {
                try {
                    linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2003\u2003\u200d\u2001\u2004\u200b\u2005\u2002\u200c", stringFromObjectType(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                    break resolve;
                }
                catch (LinkageError failure) {
                    linked = Linkage.keep(25, null, failure);
                }
                break resolve;
            }
            try {
                return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
            }
            catch (Throwable throwable) {
                throw Linkage.pass(throwable);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    
    // Per-slot cache of lazily linked call sites or the error raised while linking them
    private static final class Linkage
    {
        /**
         * Holds one slot per call-site helper plus slot 1 for the bootstrap handle, indexed 0 to
         * 25. Each slot is written at most once through keep, so a new helper needs an unused
         * index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The CallSite, or for slot 1 the bootstrap MethodHandle; null when linking failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed, which is why get() checks it before returning value.
         */
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet only replaces null, so the first Linkage stored in a cell stays for good.
         * Later callers, even those with a different outcome, get that first one back from
         * cells.get.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        
        /**
         * For a failed slot, throws the stored LinkageError directly and unwrapped on every call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Runs the bootstrap handle with the given arguments and checks the result: it must be a
         * CallSite whose target type equals args[2], the MethodType the helper will invoke with.
         * ClassCastException and WrongMethodTypeException are not Errors, so the handler below
         * wraps them in BootstrapMethodError, which the helpers then catch as a LinkageError and
         * cache.
         */
        static Object site(final MethodHandle boot, final Object... args) {
            try {
                // invokeWithArguments spreads the array over the handle's seven Object parameters.
                // A mismatched count fails here and is wrapped below.
                final Object callSite = boot.invokeWithArguments(args);
                // A null result also fails this instanceof test.
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Comparing with args[2] ties this check to the argument order every helper uses:
                // lookup, then name, then MethodType.
                if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }
        
        static Object constant(final MethodHandle boot, final Object... args) {
            try {
                if (boot.type().parameterCount() >= 2 && boot.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>)args[2]).invoke(boot.invokeWithArguments(args));
                }
                throw new BootstrapMethodError();
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }
        
        /**
         * Maps a reflective exception to a LinkageError, so that bootstrapHandle can cache it
         * alongside genuine linking errors.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            // A LinkageError cause is returned as it is, so that exact error is rethrown rather
            // than a new one.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // IncompatibleClassChangeError is the fallback, and each later test can replace it.
            // The three exception types checked are unrelated classes, so at most one matches; for
            // example, NoSuchFieldException("x") becomes NoSuchFieldError("x").
            LinkageError derived = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                derived = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                derived = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                derived = new NoSuchFieldError(ex.getMessage());
            }
            // The cause is the exception's own cause when it has one, otherwise the exception
            // itself, so the reflective stack trace is kept.
            derived.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return derived;
        }
        
        /**
         * Throws any Throwable without a checked-exception declaration. The cast to T is
         * unchecked, and at call sites with no throws clause, T is inferred as RuntimeException.
         * It never returns normally; the return type only lets callers write throw before the call
         * so the compiler treats that branch as ending.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
            throw (T)throwable;
        }
        
        static {
            // Size 26 covers slots 0 to 25. An index outside that range would make cells.get throw
            // IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<Linkage>(26);
        }
    }
}
