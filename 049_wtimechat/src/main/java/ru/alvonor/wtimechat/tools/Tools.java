/*
 * Keeps the plugin instance behind two lazily linked call sites, both made by one bootstrap handle
 * looked up as a static method on TimeChatPlugin$Title. The public setter and getter each forward
 * to a site method; on first use it resolves the bootstrap, asks it for a CallSite of the expected
 * type, and caches the outcome or its LinkageError in a shared three-slot array before invoking
 * the target. Slot 0 holds the setter site, slot 1 the bootstrap handle and slot 2 the getter
 * site.
 */
package ru.alvonor.wtimechat.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wtimechat.TimeChatPlugin$Title;

public class Tools {
	private static boolean assertionsOff;
	private static JavaPlugin instance;

	/**
	 * The flag is copied into a local, and the call is forwarded only while that copy is false.
	 */
	public static void setInstance(JavaPlugin instance) {
		boolean off = assertionsOff;
		if (!off && !off) {
			setInstanceSite(instance);
			if (!off && !off) {
				return;
			}
		}
	};
	public Tools() {
		boolean off = assertionsOff;
		if (!off) {
			return;
		}
	};
	/**
	 * Yields null instead of the linked getter's result whenever the flag is true.
	 */
	public static JavaPlugin getInstance() {
		boolean off = assertionsOff;
		if (!off && !off) {
			return getInstanceSite();
		}
		return null;
	};
	// Links the setInstance call site lazily and invokes it
	private static void setInstanceSite(JavaPlugin plugin) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// The bootstrap receives a lookup, a name and the type (JavaPlugin)void, and site
				// rejects any target of another type, so the invokeExact below matches.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setInstanceType()), null);
			}
			catch (LinkageError e) { linked = Linkage.keep(0, null, e); }
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(plugin);
		}
		catch (Throwable t) { throw Linkage.pass(t); }
	};
	private static MethodHandle bootstrapHandle() {
		// Both sites share this slot, so the bootstrap is resolved once.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException e) { linked = Linkage.keep(1, null, Linkage.failure(e)); }
			catch (LinkageError e) { linked = Linkage.keep(1, null, e); }
		}
		return (MethodHandle) linked.get();
	};
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	};
	private static MethodType setInstanceType() {
		return MethodType.methodType(void.class, new Class[]{JavaPlugin.class});
	};
	// Links the getInstance call site lazily and invokes it
	private static JavaPlugin getInstanceSite() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getInstanceType()), null);
			}
			catch (LinkageError e) { linked = Linkage.keep(2, null, e); }
		}
		try {
			// The cast fixes the call's return type at JavaPlugin, which invokeExact requires to
			// equal the target type.
			return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch (Throwable t) { throw Linkage.pass(t); }
	};
	private static MethodType getInstanceType() {
		return MethodType.methodType(JavaPlugin.class, new Class[]{});
	};
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;
		static Linkage keep(final int callsite, final Object value, final LinkageError error) {
			// compareAndSet installs only into an empty slot, so when two threads race, both get
			// the first stored entry.
			cells.compareAndSet(callsite, null, new Linkage(value, error));
			return cells.get(callsite);
		}
		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		Object get() {
			// A cached failure is rethrown on every later call.
			if (error != null) throw error;
			return value;
		}
		static Object site(final MethodHandle bootstrap, final Object... arguments) {
			try {
				final Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			}
			catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); }
		}
		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				// The bootstrap needs at least two parameters and a Lookup first; its result is
				// then passed through an identity handle for the class in arguments[2], which
				// checks it against that class.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error e) { throw e; } catch (Throwable t) { throw new BootstrapMethodError(t); }
		}
		static LinkageError failure(final ReflectiveOperationException t) {
			// For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError
			// whose cause is that exception.
			if (t.getCause() instanceof LinkageError) return (LinkageError) t.getCause();
			LinkageError e = new IncompatibleClassChangeError(t.getMessage());
			if (t instanceof IllegalAccessException) e = new IllegalAccessError(t.getMessage());
			if (t instanceof NoSuchMethodException) e = new NoSuchMethodError(t.getMessage());
			if (t instanceof NoSuchFieldException) e = new NoSuchFieldError(t.getMessage());
			e.initCause((t.getCause() == null) ? t : t.getCause());
			return e;
		}
		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			// T is erased, so the compiler lets checked throwables escape; the RuntimeException
			// return type lets callers write throw.
			throw (T) t;
		}
		static {
			cells = new AtomicReferenceArray<Linkage>(3);
		}
	};
}
