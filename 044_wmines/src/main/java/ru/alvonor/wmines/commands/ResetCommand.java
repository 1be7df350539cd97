/*
 * Implements a subcommand whose action, message sending and text lookups go through call sites
 * linked lazily at run time. On first use, each invoke helper links its site through the bootstrap
 * in ResetCommand$Money, obtained via bootstrapHandle. The result, or the failure, is cached in a
 * Linkage slot, and the helper then calls the site's target with invokeExact. Slots 0, 2, 3 and 4
 * hold sites, and slot 1 holds the bootstrap handle they share.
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

public class ResetCommand extends Sub {

	@Override
	public boolean execute(Player sender, String[] args) {
		invokeAction();
		invokeMessage(sender, invokeText(MineBlockUpdate$MoveListener._____10("", 1309270773)));
		return true;
	}

	@Override
	public String permission() {
		return MineBlockUpdate$MoveListener._____10("", 2066526827);
	}

	@Override
	public String command() {
		return MineBlockUpdate$MoveListener._____10("", 1347973396);
	}

	@Override
	public String description() {
		return invokeDescription(MineBlockUpdate$MoveListener._____10("", 97047906));
	}

	@Override
	public String[] aliases() {
		return null;
	};

	// Each call site is linked once through the bootstrap method and cached in its own slot.
	private static void invokeAction() {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		// invokeExact needs the target type to be exactly ()void, which site has already checked;
		// any exception from the target, checked or not, is rethrown unchanged through pass.
		try {
			((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Resolved once and stored in slot 1. A failed lookup is turned into the matching
				// LinkageError, so every later call rethrows that same error.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	}

	private static MethodType noArgType() {
		return MethodType.methodType(void.class, new Class[]{});
	}

	private static void invokeMessage(Object first, Object second) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoArgType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType twoArgType() {
		return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
	}

	private static String invokeText(Object argument) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", oneArgType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			// The (String) cast and the Object argument give the call the type (Object)String,
			// which must equal oneArgType or invokeExact throws WrongMethodTypeException.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType oneArgType() {
		return MethodType.methodType(String.class, new Class[]{Object.class});
	}

	private static String invokeDescription(Object argument) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				// Uses its own slot even though its type matches invokeText, so the two sites are
				// bootstrapped separately and may bind to different targets.
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", oneArgType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Holds one slot's outcome: either the linked value or the LinkageError raised while linking
	 * it; get returns the value or rethrows the stored error.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet lets only the first thread store a result. A thread that lost the race
			// gets back the winner's entry, so all callers of a slot share one call site.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments are the lookup, the name and the expected MethodType, in the order bootstrap
		 * receives them. A null or non-CallSite result, or a target whose type differs from
		 * arguments[2], is reported as a BootstrapMethodError; Errors pass through unwrapped.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective exception to the LinkageError of the same kind, e.g.
		 * NoSuchMethodException to NoSuchMethodError, and falls back to
		 * IncompatibleClassChangeError. A cause that is already a LinkageError is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
