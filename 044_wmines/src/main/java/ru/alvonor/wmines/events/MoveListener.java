/*
 * Handles player movement by resolving each step through a call site linked on first use rather
 * than through direct calls. onMove passes the event to player, that result to location and that
 * result to test, and calls apply with the event's player only when test returns true. Every
 * helper links its site through the shared bootstrap handle, then keeps the site, or the
 * LinkageError raised while linking it, in its own slot of CallLinkage.cells. The first stored
 * result for a slot is reused by all later calls.
 */
package ru.alvonor.wmines.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import ru.alvonor.wmines.commands.ResetCommand$Money;

public class MoveListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {

		// Order matters: the player is taken from the event, then its location, and only that
		// location is passed to test.
		if (test(location(player(e)))) {

			// Runs only when test returned true; it takes the player from the event again through
			// its own call site rather than reusing the earlier result.
			apply(getPlayer(e));

		}

	}

	private static boolean test(Object location) {

		// Slot 0 is read first so linking happens at most until one result is stored; a concurrent
		// first call may link twice, but only the first stored result is kept.
		CallLinkage linked = CallLinkage.cells.get(0);
		if (linked == null) {
			try {
				// Resolving bootstrap() here means a failure cached in slot 1 is rethrown as a
				// LinkageError and so is caught below and cached for slot 0 as well.
				linked = CallLinkage.keep(0, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub253\ud6d4\ub250\u1bf6\ub24d\ud693\ub273\u1bfa\ub250\ud6d8\ub24d\u1baf\ub200\ud6da\ub25b\u1be7\ub273\ud6d4\ub250\u1bf6\ub202\ud683\ub20e\u1baf\ub200\ud695\ub272\u1bfc\ub24c\ud6da\ub211\u1bf1\ub24b\ud6d6\ub255\u1bfa\ub24a\ud692\ub272\u1bfc\ub25d\ud6dc\ub24a\u1bfa\ub251\ud6d3\ub205\u1bba\ub264", MethodType.methodType(boolean.class, Object.class)), null);
			}
			catch (LinkageError _ex) {
				// Caching the error means every later call rethrows this same error instead of
				// trying to link again.
				linked = CallLinkage.keep(0, null, _ex);
			}
		}
		try {
			// invokeExact needs the call shape to match the site type boolean(Object) exactly,
			// which is why the argument stays Object and the result is cast to primitive boolean.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(location);
		}
		catch (Throwable _ex) {
			// Rethrows whatever the target threw, checked or not, without wrapping it.
			throw CallLinkage.pass(_ex);
		}

	}

	// Bootstrap method shared by every call site in this class.
	private static MethodHandle bootstrap() {

		CallLinkage linked = CallLinkage.cells.get(1);
		if (linked == null) {
			try {
				// The handle is a static method on ResetCommand$Money taking three Objects,
				// matching the lookup, name and type passed by site.
				linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "_____4", MethodType.methodType(Object.class, Object.class, Object.class, Object.class)), null);
			}
			catch (ReflectiveOperationException _ex) {
				// Reflective failures are turned into the matching LinkageError so the stored
				// result always holds an Error.
				linked = CallLinkage.keep(1, null, CallLinkage.failure(_ex));
			}
			catch (LinkageError _ex) {
				linked = CallLinkage.keep(1, null, _ex);
			}
		}
		return (MethodHandle) linked.get();

	}

	private static Location location(Object player) {

		CallLinkage linked = CallLinkage.cells.get(2);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(2, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf6\ub250\ud6c9\ub257\u1be7\ub247\ud693\ub26e\u1bff\ub25f\ud6c4\ub25b\u1be1\ub202\ud683\ub259\u1bf6\ub24a\ud6f1\ub251\u1bf0\ub25f\ud6c9\ub257\u1bfc\ub250\ud681\ub200\u1ba2\ub202\ud683\ub216\u1bba\ub272\ud6d2\ub24c\u1bf4\ub211\ud6df\ub24b\u1bf8\ub255\ud6d4\ub24a\u1bbc\ub272\ud6d2\ub25d\u1bf2\ub24a\ud6d4\ub251\u1bfd\ub205", MethodType.methodType(Location.class, Object.class)), null);
			}
			catch (LinkageError _ex) {
				linked = CallLinkage.keep(2, null, _ex);
			}
		}
		try {
			// The cast to Location matches the site type Location(Object), as invokeExact
			// requires.
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player);
		}
		catch (Throwable _ex) {
			throw CallLinkage.pass(_ex);
		}

	}

	private static Player player(Object event) {

		// Uses its own slot, 3, even though getPlayer links with the same arguments in slot 5; the
		// two never share a stored site.
		CallLinkage linked = CallLinkage.cells.get(3);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(3, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf6\ub248\ud6d8\ub250\u1be7\ub210\ud6cd\ub252\u1bf2\ub247\ud6d8\ub24c\u1bbd\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub273\u1bfc\ub248\ud6d8\ub27b\u1be5\ub25b\ud6d3\ub24a\u1baf\ub200\ud6da\ub25b\u1be7\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub217\ud6f1\ub251\u1be1\ub259\ud692\ub25c\u1be6\ub255\ud6d6\ub257\u1be7\ub211\ud6d8\ub250\u1be7\ub257\ud6c9\ub247\u1bbc\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub205", MethodType.methodType(Player.class, Object.class)), null);
			}
			catch (LinkageError _ex) {
				linked = CallLinkage.keep(3, null, _ex);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(event);
		}
		catch (Throwable _ex) {
			throw CallLinkage.pass(_ex);
		}

	}

	private static void apply(Object player) {

		// A void site has no result, so the invocation statement needs no cast.
		CallLinkage linked = CallLinkage.cells.get(4);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(4, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "\ub24c\ud6c8\ub210\u1be4\ub257\ud6d3\ub252\u1bfc\ub25d\ud6d6\ub25b\u1be1\ub210\ud6ca\ub253\u1bfa\ub250\ud6d8\ub24d\u1bbd\ub27d\ud6d5\ub25b\u1bf0\ub255\ud6ce\ub202\u1bad\ub25d\ud6d5\ub25b\u1bf0\ub255\ud681\ub200\u1ba3\ub202\ud683\ub216\u1bdf\ub251\ud6cf\ub259\u1bbc\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub211\u1bf6\ub250\ud6c9\ub257\u1be7\ub247\ud692\ub26e\u1bff\ub25f\ud6c4\ub25b\u1be1\ub205\ud694\ub268", MethodType.methodType(void.class, Object.class)), null);
			}
			catch (LinkageError _ex) {
				linked = CallLinkage.keep(4, null, _ex);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(player);
		}
		catch (Throwable _ex) {
			throw CallLinkage.pass(_ex);
		}

	}

	private static Player getPlayer(Object event) {

		CallLinkage linked = CallLinkage.cells.get(5);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(5, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "\ub251\ud6cf\ub259\u1bbd\ub25c\ud6c8\ub255\u1bf8\ub257\ud6c9\ub210\u1bf6\ub248\ud6d8\ub250\u1be7\ub210\ud6cd\ub252\u1bf2\ub247\ud6d8\ub24c\u1bbd\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub273\u1bfc\ub248\ud6d8\ub27b\u1be5\ub25b\ud6d3\ub24a\u1baf\ub200\ud6da\ub25b\u1be7\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub202\u1bad\ub20f\ud681\ub200\u1bbb\ub217\ud6f1\ub251\u1be1\ub259\ud692\ub25c\u1be6\ub255\ud6d6\ub257\u1be7\ub211\ud6d8\ub250\u1be7\ub257\ud6c9\ub247\u1bbc\ub26e\ud6d1\ub25f\u1bea\ub25b\ud6cf\ub205", MethodType.methodType(Player.class, Object.class)), null);
			}
			catch (LinkageError _ex) {
				linked = CallLinkage.keep(5, null, _ex);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(event);
		}
		catch (Throwable _ex) {
			throw CallLinkage.pass(_ex);
		}

	}

	// Holds a lazily linked call site, or the error raised while linking it.
	private static final class CallLinkage {

		/**
		 * Six slots, one per helper: 0 test, 1 bootstrap, 2 location, 3 player, 4 apply, 5
		 * getPlayer.
		 */
		static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<CallLinkage>(6);
		final Object value;
		final LinkageError error;

		CallLinkage(Object value, LinkageError error) {

			this.value = value;
			this.error = error;

		}


		/**
		 * compareAndSet stores only into an empty slot; reading the slot back returns the winning
		 * entry, so a losing thread gets the other thread's result, not its own.
		 */
		static CallLinkage keep(int index, Object value, LinkageError error) {

			cells.compareAndSet(index, null, new CallLinkage(value, error));
			return cells.get(index);

		}

		Object get() {

			// An entry holds either a value or an error; the error is checked first and rethrown
			// on every call.
			if (error != null) {
				throw error;
			}
			else {
				return value;
			}

		}

		static Object site(MethodHandle bsm, Object... a) {

			Object result;
			try {
				// Arguments arrive as lookup, name, type, so a[2] is the MethodType the caller
				// expects.
				result = bsm.invokeWithArguments(a);
				if (result instanceof CallSite) {

					// Rejecting a target whose type differs keeps the later invokeExact from
					// failing with a harder-to-trace mismatch.
					if (((CallSite) result).getTarget().type().equals(a[2])) {
						return result;
					}
					else {
						throw new WrongMethodTypeException();
					}

				}
				else {
					throw new ClassCastException();
				}
			}
			catch (Error e) {
				throw e;
			}
			catch (Throwable _ex) {
				throw new BootstrapMethodError(_ex);
			}

		}

		static Object constant(MethodHandle bsm, Object... a) {

			try {

				if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				else {
					return MethodHandles.identity((Class) a[2]).invoke(bsm.invokeWithArguments(a));
				}

			}
			catch (Error e) {
				throw e;
			}
			catch (Throwable _ex) {
				throw new BootstrapMethodError(_ex);
			}

		}

		static LinkageError failure(ReflectiveOperationException e) {

			// A LinkageError cause is returned as is. Otherwise, for example, a
			// NoSuchMethodException with no cause becomes a NoSuchMethodError with the same
			// message, whose cause is the exception itself.
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			// IncompatibleClassChangeError is the fallback for reflective exceptions that match
			// none of the three checks below.
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				result = new IllegalAccessError(e.getMessage());
			}
			else {
				if (e instanceof NoSuchMethodException) {
					result = new NoSuchMethodError(e.getMessage());
				}
				else {
					if (e instanceof NoSuchFieldException) {
						result = new NoSuchFieldError(e.getMessage());
					}
				}
			}
			// The original cause is preferred; the exception itself becomes the cause only when it
			// has none.
			result.initCause((e.getCause() != null) ? e.getCause() : e);
			return result;

		}

		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {

			// The unchecked cast is erased, so the original throwable escapes unchanged; the
			// RuntimeException return type only lets callers write throw so the compiler sees the
			// path end.
			throw (T) e;

		}

	}

}
