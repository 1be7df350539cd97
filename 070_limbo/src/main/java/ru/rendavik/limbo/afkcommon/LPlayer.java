/*
 * Keeps a per-player deadline as a long: the constructor and refresh set time to a value from a
 * no-argument call site, plus a configured number of seconds times 1000. getLeftTime and
 * isLeftTime then measure what remains. Every outside value comes from a private static helper:
 * the clock readings, the manager, its configuration, the string lookup and the parse to long.
 * Each helper links a CallSite through the bootstrap handle on first use and caches it in its own
 * slot of Linkage.cells. The constructor uses slots 0 and 2 to 5 and refresh uses 6 to 10, so each
 * path links its own call sites.
 */
package ru.rendavik.limbo.afkcommon;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;

import ru.rendavik.limbo.Manager;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

public class LPlayer
{
	/**
	 * Set only by the constructor; the class exposes it through getName.
	 */
	private String playerName;
	/**
	 * Deadline: the long returned by a clock call site, plus configured seconds multiplied by
	 * 1000.
	 */
	private long time = 0;

	public LPlayer(String playerName)
	{
		this.playerName = playerName;
		// Evaluated innermost first: getManager, getConfig on that manager, getString with the
		// decoded path, then toLong. A parsed value of 30 therefore adds 30000 to the result of
		// currentTime().
		this.time = currentTime() + toLong(getString(getConfig(getManager()), LPlayerManager.decode("", 416331835))) * 1000L;
	}

	public String getName()
	{
		return this.playerName;
	}

	public void refresh()
	{
		// Same arithmetic as the constructor, but through slots 6 to 10. For example, with
		// currentMillis returning 1000000 and a configured 60, time becomes 1060000.
		this.time = currentMillis() + toLong2(getString2(getConfig2(getManager2()), LPlayerManager.decode("", 1547470742))) * 1000L;
	}

	public long getLeftTime()
	{
		// Negative once the deadline has passed. For example, time 1060000 and currentClock
		// 1059500 give 500.
		return this.time - currentClock();
	}

	public boolean isLeftTime()
	{
		// Passes this to the slot-12 call site and compares its long with 1000. Exactly 1000, and
		// any negative value, both give true.
		return leftTime(this) <= 1000L;
	}

	private static long currentTime()
	{
		// Every helper below follows this pattern. It reads its slot, links a call site only while
		// the slot is null, stores the result through keep, then invokes the cached target. A
		// LinkageError from linking is stored as well, so get rethrows it on this call and on
		// every later one instead of linking again.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longNoArgType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// invokeExact needs an exact type match, here () returning long. site already checked
			// that the target type equals longNoArgType, so the two agree.
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			// pass rethrows the throwable unchanged, so checked exceptions from the target reach
			// the caller unwrapped. The throw statement only lets the method end without a return
			// value.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 1 is shared by every helper: it holds the static method on AFKListener$LPlayerManager
	 * with seven Object parameters. A ReflectiveOperationException from findStatic is turned by
	 * failure into the matching LinkageError before it is cached.
	 */
	private static MethodHandle bootstrapHandle()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType()
	{
		// Seven parameters, one for each argument that site forwards: lookup, name, call-site
		// type, an int and three strings.
		return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, 
				Object.class, Object.class });
	}

	private static MethodType longNoArgType()
	{
		return MethodType.methodType(Long.TYPE, new Class[0]);
	}

	private static long toLong(String text)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToLongType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType stringToLongType()
	{
		return MethodType.methodType(Long.TYPE, new Class[] { String.class });
	}

	private static String getString(Object config, String path)
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				// The int argument is 1 for helpers whose first parameter is an Object (getString,
				// getConfig, leftTime). It is 0 for the others (currentTime, toLong, getManager
				// and their refresh copies).
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectStringToStringType()
	{
		return MethodType.methodType(String.class, new Class[] { Object.class, String.class });
	}

	private static FileConfiguration getConfig(Object manager)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToConfigType(), 1, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		try
		{
			return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectToConfigType()
	{
		return MethodType.methodType(FileConfiguration.class, new Class[] { Object.class });
	}

	private static Manager getManager()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		try
		{
			return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType managerType()
	{
		return MethodType.methodType(Manager.class, new Class[0]);
	}

	private static long currentMillis()
	{
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longNoArgType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		}
		try
		{
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * toLong2, getString2, getConfig2 and getManager2 repeat the constructor's helpers with
	 * identical types, but use slots 7, 8, 9 and 10, so their call sites are linked separately.
	 */
	private static long toLong2(String text)
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToLongType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		}
		try
		{
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(text);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String getString2(Object config, String path)
	{
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static FileConfiguration getConfig2(Object manager)
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToConfigType(), 1, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		}
		try
		{
			return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static Manager getManager2()
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		}
		try
		{
			return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static long currentClock()
	{
		// Slot 11. getLeftTime compares the deadline with this value, not with currentTime or
		// currentMillis.
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longNoArgType(), 0, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(11, null, error);
			}
		}
		try
		{
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static long leftTime(Object player)
	{
		// Slot 12 takes the player as an Object and returns a long. isLeftTime is the only caller.
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), 1, "", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(12, null, error);
			}
		}
		try
		{
			return (long) ((CallSite) linked.get()).getTarget().invokeExact(player);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectToLongType()
	{
		return MethodType.methodType(Long.TYPE, new Class[] { Object.class });
	}

	// Call sites and handles resolved on first use, cached per slot
	private static final class Linkage
	{
		/**
		 * Thirteen slots, indexes 0 to 12: one per helper, with slot 1 for the bootstrap handle. A
		 * slot stays null until its first use.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(13);
		final Object value;
		final LinkageError error;

		Linkage(Object v, LinkageError e)
		{
			this.value = v;
			this.error = e;
		}

		static Linkage keep(int slot, Object v, LinkageError e) {
			// compareAndSet succeeds only while the slot is null. If two threads link at once, the
			// first entry wins and both return it; the other result, even a successful one, is
			// dropped.
			cells.compareAndSet(slot, null, new Linkage(v, e));
			return (Linkage)cells.get(slot);
		}

		/**
		 * A stored failure is thrown again on every call, so a helper that failed to link keeps
		 * failing.
		 */
		Object get() { if (this.error != null) throw this.error;
		return this.value;
		}

		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object res = bootstrap.invokeWithArguments(args);
				if (!(res instanceof CallSite)) throw new ClassCastException();
				// args[2] is the MethodType each helper passes. A bootstrap that returns a call
				// site of another type is rejected here, before invokeExact ever sees it.
				if (!((CallSite)res).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return res;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				// Errors pass through with their own type. Any other throwable is wrapped in
				// BootstrapMethodError, a LinkageError, which the helpers' catch blocks then cache
				// in the slot.
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) throw new BootstrapMethodError();
				return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			// A cause that is already a LinkageError is returned as is. Otherwise the exception
			// type picks the error: IllegalAccessException, NoSuchMethodException and
			// NoSuchFieldException map to their Error counterparts, and anything else becomes
			// IncompatibleClassChangeError.
			if ((e.getCause() instanceof LinkageError)) return (LinkageError)e.getCause();
			LinkageError r = new IncompatibleClassChangeError(e.getMessage());
			if ((e instanceof IllegalAccessException)) r = new IllegalAccessError(e.getMessage());
			if ((e instanceof NoSuchMethodException)) r = new NoSuchMethodError(e.getMessage());
			if ((e instanceof NoSuchFieldException)) r = new NoSuchFieldError(e.getMessage());
			// The new error's cause is the original cause when there is one, else the exception
			// itself.
			r.initCause(e.getCause() == null ? e : e.getCause());
			return r;
		}
		/**
		 * The unchecked cast lets any throwable leave without being declared. The method never
		 * returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw ((T)e);
		}
	};
}
