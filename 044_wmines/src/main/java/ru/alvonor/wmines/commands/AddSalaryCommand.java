/*
 * Implements a command that resolves a target Player from args[1], parses a double from args[2],
 * passes both to addSalary and sends the caller a message built from looked-up text with two
 * values filled in. Its command name, description text and permission come from
 * MineBlockUpdate$MoveListener._____10 calls. Each helper runs through a call site linked on first
 * use by invoking a static bootstrap handle found in ResetCommand$Money. Each link result, success
 * or failure, is cached in one slot of Linkage.cells and reused by later calls; slot 1 holds the
 * bootstrap handle and slots 0 and 2 to 14 hold one call site per helper.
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

public class AddSalaryCommand extends Sub {
	/**
	 * When true, every override here returns early: the string getters return null and execute
	 * returns true without reading args.
	 */
	public static boolean $assertionsDisabled$$;

	@Override
	public String command() {
		boolean disabled = $assertionsDisabled$$;
		if (disabled)
			return null;
		return MineBlockUpdate$MoveListener._____10("", -327948213);
	}

	@Override
	public String[] aliases() {
		boolean disabled = $assertionsDisabled$$;
		if (disabled)
			return null;
		// Both paths return null, so no alias array is offered.
		return null;
	}

	@Override
	public String description() {
		boolean disabled = $assertionsDisabled$$;
		if (disabled)
			return null;

		// The looked-up text goes through translateDescription, whose linked target decides the
		// returned string.
		return translateDescription(MineBlockUpdate$MoveListener._____10("", -479945947));
	}

	@Override
	public String permission() {
		boolean disabled = $assertionsDisabled$$;
		if (disabled)
			return null;
		return MineBlockUpdate$MoveListener._____10("", -335370500);
	}

	public AddSalaryCommand() {
		super();
	}

	@Override
	public boolean execute(Player player, String[] args) {
		boolean disabled = $assertionsDisabled$$;
		if (disabled)
			return true;
		// Three entries are needed because args[1] and args[2] are read; args[0] is not read here.
		// With {"a","b"} the length is 2, so execute returns false before any lookup.
		if (args.length < 3) {
			return false;
		}

		Player target = findPlayer(args[1]);

		// A null from findPlayer ends the command after a message, still returning true, so only
		// the too-few-arguments case yields false.
		if (target == null) {
			sendMissingPlayer(player, translateMissingPlayer(MineBlockUpdate$MoveListener._____10("", -1205824178)));
			return true;
		}

		double money;
		// Only Exception subclasses are caught, so a parse failure from the linked target becomes
		// a message, including a checked one rethrown through Linkage.pass. A LinkageError from a
		// failed link is an Error and escapes.
		try {
			money = parseAmount(args[2]);
		} catch (Exception ex) {
			sendBadAmount(player, translateBadAmount(MineBlockUpdate$MoveListener._____10("", 1639063741)));
			return true;
		}

		// Runs only once both the target and the parsed amount are in hand; the amount is passed
		// on exactly as parsed.
		addSalary(target, money);

		// The message is built inside out: translateResult first, then fillFirst inserts
		// nameOf(target), then fillSecond inserts salaryOf(target), which is read after addSalary
		// has run.
		sendResult(player,
				fillSecond(fillFirst(translateResult(MineBlockUpdate$MoveListener._____10("", -56410408)),
						MineBlockUpdate$MoveListener._____10("", 1906876542), nameOf(target)),
						MineBlockUpdate$MoveListener._____10("", 591762875), salaryOf(target)));
		return true;
	}

	// Each call below goes through a lazily linked call site whose bootstrap
	// method is resolved once and cached in its own cell.

	private static String translateDescription(Object text) {
		// When the slot is empty this thread links the site. keep stores only the first result, so
		// a racing thread's site is dropped and both threads use the same one.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// The bootstrap receives this class's lookup, an empty name and the (Object)String
				// type. site rejects any site whose target type differs, because invokeExact below
				// needs that exact type.
				linked = Linkage.keep(0,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				// A failed link is cached too, so every later call throws the same LinkageError
				// without retrying.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// The String cast and the Object argument give this call the type (Object)String,
			// exactly matching the linked type as invokeExact requires.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			// Linkage.pass rethrows the throwable unchanged, checked or not; the throw keyword
			// only satisfies the compiler.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves the static method with an empty name and type (Object,Object,Object)Object in
	 * ResetCommand$Money and caches it in slot 1. Every helper calls this before linking its own
	 * site.
	 */
	private static MethodHandle bootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// Reflection failures are turned into the matching LinkageError so that get can
				// rethrow the cached error.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		// Throws the cached error if resolving failed, on this call and on every later one.
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	}

	private static MethodType objectToString() {
		return MethodType.methodType(String.class, new Class[]{Object.class});
	}

	private static Player findPlayer(Object name) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToPlayer()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectToPlayer() {
		return MethodType.methodType(Player.class, new Class[]{Object.class});
	}

	private static void sendMissingPlayer(Object player, Object message) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", twoObjectsToVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(player, message);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType twoObjectsToVoid() {
		return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
	}

	private static String translateMissingPlayer(Object text) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double parseAmount(Object text) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToDouble()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			// The primitive double cast keeps the call type (Object)double; casting to Double
			// would not match the linked type, and invokeExact would throw.
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectToDouble() {
		return MethodType.methodType(double.class, new Class[]{Object.class});
	}

	private static void sendBadAmount(Object player, Object message) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", twoObjectsToVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(player, message);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String translateBadAmount(Object text) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * amount stays a primitive double so the call type is (Object,double)void, matching
	 * objectAndDoubleToVoid.
	 */
	private static void addSalary(Object player, double amount) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectAndDoubleToVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(player, amount);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType objectAndDoubleToVoid() {
		return MethodType.methodType(void.class, new Class[]{Object.class, double.class});
	}

	private static void sendResult(Object player, Object message) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", twoObjectsToVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(player, message);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses slot 10 and returns a String from three Objects; execute applies it as the outer of the
	 * two fill steps.
	 */
	private static String fillSecond(Object text, Object placeholder, Object value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", threeObjectsToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, placeholder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType threeObjectsToString() {
		return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
	}

	/**
	 * Uses slot 11; execute applies it first, to the translated text.
	 */
	private static String fillFirst(Object text, Object placeholder, Object value) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", threeObjectsToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, placeholder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String translateResult(Object text) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String nameOf(Object player) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses slot 14. Its String result goes straight into the message, so any number formatting is
	 * done by the linked target.
	 */
	private static String salaryOf(Object player) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static final class Linkage {
		/**
		 * Fifteen slots, indices 0 to 14, one per helper plus slot 1 for the bootstrap handle; a
		 * null slot means not linked yet.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
		/**
		 * get returns value only when error is null; otherwise it throws error.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		// Stores the first result for a cell; later racers get the stored one.
		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet succeeds only while the slot is null, so the first stored Linkage wins
			// and later results are discarded. Reading the slot back returns that winner.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// invokeWithArguments adapts the Lookup, String and MethodType arguments to the
				// bootstrap's (Object,Object,Object)Object type.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// arguments[2] is the MethodType the caller will use with invokeExact. A mismatch
				// is reported here as WrongMethodTypeException, which the catch below wraps in
				// BootstrapMethodError.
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
		 * Produces a plain value rather than a call site. The bootstrap must take at least two
		 * parameters with a Lookup first. Its result then goes through an identity handle for the
		 * class in arguments[2], which casts it to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as is, without wrapping.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Starts as IncompatibleClassChangeError and then narrows by exception kind; for
			// example, a NoSuchMethodException becomes a NoSuchMethodError carrying the same
			// message.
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
			// The new error's cause is the original cause when there is one, otherwise the
			// reflective exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// T is inferred as RuntimeException at each call, so checked exceptions leave without
			// a throws clause. The RuntimeException return type lets callers write throw
			// pass(...).
			throw (T) thrown;
		}
	}

}
