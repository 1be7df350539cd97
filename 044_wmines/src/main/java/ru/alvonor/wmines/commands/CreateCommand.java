/*
 * Runs a subcommand that creates a mine from the player's WorldEdit selection. With fewer than two
 * arguments it returns false. Otherwise it rejects a missing selection or a name already held by a
 * mine, creates the mine named args[1], and sends the player a message on each path. Each outside
 * call goes through a static helper that links a CallSite once through one shared bootstrap handle
 * and caches it in its own Linkage slot, so every call after the first reuses it. A linkage
 * failure is cached in the same way and thrown again on every later call.
 */
package ru.alvonor.wmines.commands;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;
import ru.alvonor.wmines.mines.MineInfo;

public class CreateCommand extends Sub {
	/**
	 * While this stays false, its default, every !disabled guard below passes. If it is set to
	 * true, execute returns true without doing anything, and the other overrides return null.
	 */
	public static boolean assertionsDisabled;

	public CreateCommand() {
	}

	@Override
	public boolean execute(Player player, String[] args) {
		boolean disabled = assertionsDisabled;
		// Copying the static into a local gives one consistent value for the whole call, and the
		// doubled test equals a single !disabled.
		if (!disabled && !disabled) {
			// 538562378 ^ 538562376 is 2, so a call with args ["create"] returns false (0 ^ 0 !=
			// 0) and creates nothing.
			if (args.length < (int) ((long) 538562378 ^ (long) 538562376) && !disabled) {
				if (!disabled)
					return ((long) 524866099 ^ (long) 524866099) != 0;
			} else if (!disabled) {
				// getWorldEdit runs first, and its result is passed straight to getSelection along
				// with the player.
				Selection selection = getSelection(getWorldEdit(), player);
				if (!disabled && !disabled) {
					// With no selection the player gets a message and execute returns true
					// (923662036 ^ 923662037 is 1), so no mine is looked up or created.
					if (selection == null) {
						if (!disabled && !disabled) {
							sendMessage(
									player,
									translate(MineBlockUpdate$MoveListener._____10(
											"",
											-455832567)));
							if (!disabled && !disabled)
								return ((long) 923662036 ^ (long) 923662037) != 0;
						}
					} else if (!disabled) {
						// The index works out to 1, so args[1] is the name. A non-null result
						// means that name is taken, and the method returns true after sending a
						// message.
						if (findMine(args[(int) ((long) 1120401413 ^ (long) 1120401412)]) != null) {
							if (!disabled && !disabled) {
								sendMessageTo(
										player,
										translateKey(MineBlockUpdate$MoveListener._____10(
												"",
												111702199)));
								if (!disabled && !disabled)
									return ((long) 1335416620 ^ (long) 1335416621) != 0;
							}
						} else if (!disabled) {
							// Reached only when the selection exists and findMine returned null
							// for args[1]. The message and the true return follow only if
							// createMine completes without throwing.
							createMine(args[(int) ((long) -1751124025 ^ (long) -1751124026)],
									selection);
							if (!disabled && !disabled) {
								sendMessageAgain(
										player,
										translateMessage(MineBlockUpdate$MoveListener._____10("",
												-139558368)));
								if (!disabled && !disabled)
									return ((long) 101699188 ^ (long) 101699189) != 0;
							}
						}
					}
				}
			}
		}
		// Reached only when assertionsDisabled is true, because every path taken while it is false
		// returns earlier.
		return true;
	}

	@Override
	public String description() {
		boolean disabled = assertionsDisabled;
		if (!disabled && !disabled) {
			return translateDescription(MineBlockUpdate$MoveListener._____10("",
					1323937915));
		}
		return null;
	}

	@Override
	public String[] aliases() {
		boolean disabled = assertionsDisabled;
		String[] names = null;
		if (!disabled && !disabled) {
			// -510535510 ^ -510535509 is 1, so the array holds one alias, stored at index 0 (a
			// value XORed with itself).
			names = new String[(int) ((long) -510535510 ^ (long) -510535509)];
			names[(int) ((long) -1309379650 ^ (long) -1309379650)] = MineBlockUpdate$MoveListener._____10(
					"", -1458171342);
			return names;
		}
		return names;
	}

	@Override
	public String permission() {
		boolean disabled = assertionsDisabled;
		if (!disabled && !disabled) {
			return MineBlockUpdate$MoveListener._____10("",
					981511471);
		}
		return null;
	}

	@Override
	public String command() {
		boolean disabled = assertionsDisabled;
		if (!disabled && !disabled) {
			return MineBlockUpdate$MoveListener._____10("",
					-1946631869);
		}
		return null;
	}

	/**
	 * Links, in cell 1, a static three-Object method on ResetCommand$Money. Every call-site helper
	 * uses it as its bootstrap.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage cell = Linkage.cells.get(1);
		if (cell == null)
			try {
				cell = Linkage
						.keep(1,
								MethodHandles
										.lookup()
										.findStatic(
												ResetCommand$Money.class,
												"",
												MethodType
														.methodType(
																Object.class,
																Object.class,
																Object.class,
																Object.class)),
								null);
			} catch (final ReflectiveOperationException thrown) {
				// A lookup failure is turned into a LinkageError and cached, so each later call
				// throws it instead of trying the lookup again.
				cell = Linkage.keep(1, null, Linkage.failure(thrown));
			} catch (final LinkageError error) {
				cell = Linkage.keep(1, null, error);
			}
		return ((MethodHandle) cell.get());
	}

	// Call sites are linked lazily, one cell per site; a linkage failure is kept and rethrown on every use.
	private static final class Linkage {
		/**
		 * Twelve slots, indexed 0 to 11, one for each helper method in the enclosing class. A slot
		 * stays null until it is first linked, and after that it never changes.
		 */
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;

		static {
			cells = new AtomicReferenceArray<>(12);
		}

		/**
		 * Throws the cached error if linking failed. Otherwise it returns the linked value, which
		 * is a CallSite or, in cell 1, a MethodHandle.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Runs the bootstrap and passes its result through an identity handle for the class in
		 * args[2], so a result of the wrong type fails there.
		 */
		static Object constant(final MethodHandle bootstrap,
				final Object... args) {
			try {
				final MethodType type = bootstrap.type();
				// The bootstrap must accept at least two parameters and take a Lookup first, or it
				// is rejected before it is invoked.
				if (type.parameterCount() < 2
						|| type.parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				final Object value = bootstrap.invokeWithArguments(args);
				return MethodHandles.identity((Class) args[2]).invoke(value);
			} catch (final Throwable thrown) {
				if (thrown instanceof Error)
					throw (Error) thrown;
				throw new BootstrapMethodError(thrown);
			}
		}

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Prefers a LinkageError already held as the cause. Otherwise it maps access, method and
		 * field errors to matching LinkageErrors, and any other exception to
		 * IncompatibleClassChangeError.
		 */
		static LinkageError failure(final ReflectiveOperationException roe) {
			LinkageError throwable = null;
			if (roe.getCause() instanceof LinkageError)
				return (LinkageError) roe.getCause();
			throwable = new IncompatibleClassChangeError(roe.getMessage());
			if (roe instanceof IllegalAccessException)
				throwable = new IllegalAccessError(roe.getMessage());
			if (roe instanceof NoSuchMethodException)
				throwable = new NoSuchMethodError(roe.getMessage());
			if (roe instanceof NoSuchFieldException)
				throwable = new NoSuchFieldError(roe.getMessage());
			// Keeps the root cause when there is one, and otherwise the reflective exception
			// itself, so the stack trace is not lost.
			throwable.initCause(roe.getCause() == null ? roe : roe.getCause());
			return throwable;
		}

		static Linkage keep(final int no, final Object value,
				final LinkageError error) {
			// compareAndSet means the first thread to link a slot wins. The slot is re-read so
			// that every racing caller returns the same cached entry.
			cells.compareAndSet(no, null, new Linkage(value, error));
			return cells.get(no);
		}

		/**
		 * Throws any Throwable, checked exceptions included, without wrapping it, through an
		 * unchecked generic cast. The RuntimeException return type lets callers write throw
		 * Linkage.pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable t)
				throws T {
			throw (T) t;
		}

		/**
		 * Invokes the bootstrap with lookup, name and type. It requires a CallSite whose target
		 * type equals the MethodType in args[2], because the invokeExact calls later need an exact
		 * match.
		 */
		static Object callSite(final MethodHandle bootstrap,
				final Object... args) {
			try {
				final Object ret = bootstrap.invokeWithArguments(args);
				if (!(ret instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) ret).getTarget().type()
						.equals(args[2]))
					throw new WrongMethodTypeException();
				return ret;
			} catch (final Throwable thrown) {
				// Errors pass through unchanged. Any other failure, including the
				// ClassCastException or WrongMethodTypeException thrown above, is wrapped in
				// BootstrapMethodError.
				if (thrown instanceof Error)
					throw (Error) thrown;
				throw new BootstrapMethodError(thrown);
			}
		}
	}

	/**
	 * Cell 0, type (Object, Object) to Selection. If bootstrapHandle itself fails, that error is
	 * caught here and cached in this cell as well.
	 */
	private static Selection getSelection(final Object worldEdit, final Object player) {
		Linkage cell = Linkage.cells.get(0);
		if (cell == null)
			try {
				cell = Linkage
						.keep(0,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(Selection.class,
														Object.class, Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(0, null, error);
			}
		// The cast to CallSite and invokeExact run on every call. Any exception from the target is
		// thrown again unwrapped through Linkage.pass.
		try {
			final Object site = cell.get();
			return (Selection) ((CallSite) site).getTarget().invokeExact(worldEdit,
					player);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 2, a no-argument site whose result is cast to WorldEditPlugin.
	 */
	private static WorldEditPlugin getWorldEdit() {
		Linkage cell = Linkage.cells.get(2);
		if (cell == null)
			try {
				cell = Linkage
						.keep(2,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(WorldEditPlugin.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(2, null, error);
			}
		try {
			final Object site = cell.get();
			return (WorldEditPlugin) ((CallSite) site).getTarget()
					.invokeExact();
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 3, two Object arguments and no result. It is used when the player has no selection.
	 */
	private static void sendMessage(final Object player, final Object message) {
		Linkage cell = Linkage.cells.get(3);
		if (cell == null)
			try {
				cell = Linkage
						.keep(3,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(Void.TYPE,
														Object.class, Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(3, null, error);
			}
		try {
			final Object site = cell.get();
			((CallSite) site).getTarget().invokeExact(player, message);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 4, one Object in and a String out. It handles the message sent when there is no
	 * selection.
	 */
	private static String translate(Object translate) {
		Linkage cell = Linkage.cells.get(4);
		if (cell == null)
			try {
				cell = Linkage
						.keep(4,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(String.class,
														Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(4, null, error);
			}
		try {
			final Object site = cell.get();
			return (String) ((CallSite) site).getTarget().invokeExact(
					translate);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5, one Object in and a MineInfo out. execute treats a non-null result as a name already
	 * in use.
	 */
	private static MineInfo findMine(final Object p) {
		Linkage cell = Linkage.cells.get(5);
		if (cell == null)
			try {
				cell = Linkage
						.keep(5,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(MineInfo.class,
														Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(5, null, error);
			}
		try {
			final Object site = cell.get();
			return (MineInfo) ((CallSite) site).getTarget().invokeExact(p);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8, which takes the name and the selection. Any failure reaches execute unwrapped,
	 * before the success message is sent.
	 */
	private static void createMine(final Object name, final Object selection) {
		Linkage cell = Linkage.cells.get(8);
		if (cell == null)
			try {
				cell = Linkage
						.keep(8,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(Void.TYPE,
														Object.class, Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(8, null, error);
			}
		try {
			final Object site = cell.get();
			((CallSite) site).getTarget().invokeExact(name, selection);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7, one Object in and a String out. It handles the message for a name already in use.
	 */
	private static String translateKey(Object translateKey) {
		Linkage cell = Linkage.cells.get(7);
		if (cell == null)
			try {
				cell = Linkage
						.keep(7,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(String.class,
														Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(7, null, error);
			}
		try {
			final Object site = cell.get();
			return (String) ((CallSite) site).getTarget().invokeExact(
					translateKey);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 6, same type as sendMessage but linked separately. It sends the message for a name
	 * already in use.
	 */
	private static void sendMessageTo(final Object to, final Object message) {
		Linkage cell = Linkage.cells.get(6);
		if (cell == null)
			try {
				cell = Linkage
						.keep(6,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(Void.TYPE,
														Object.class, Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(6, null, error);
			}
		try {
			final Object site = cell.get();
			((CallSite) site).getTarget().invokeExact(to, message);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10, one Object in and a String out. It handles the message sent after createMine.
	 */
	private static String translateMessage(Object translateKey) {
		Linkage cell = Linkage.cells.get(10);
		if (cell == null)
			try {
				cell = Linkage
						.keep(10,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(String.class,
														Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(10, null, error);
			}
		try {
			final Object site = cell.get();
			return (String) ((CallSite) site).getTarget().invokeExact(
					translateKey);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 11, one Object in and a String out, used only by description.
	 */
	private static String translateDescription(Object translateKey) {
		Linkage cell = Linkage.cells.get(11);
		if (cell == null)
			try {
				cell = Linkage
						.keep(11,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(String.class,
														Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(11, null, error);
			}
		try {
			final Object site = cell.get();
			return (String) ((CallSite) site).getTarget().invokeExact(
					translateKey);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9, same type as sendMessage, linked separately and used after a mine is created.
	 */
	private static void sendMessageAgain(Object to, Object message) {
		Linkage cell = Linkage.cells.get(9);
		if (cell == null)
			try {
				cell = Linkage
						.keep(9,
								Linkage.callSite(
										bootstrapHandle(),
										MethodHandles.lookup(),
										"",
										MethodType
												.methodType(Void.TYPE,
														Object.class, Object.class)),
								null);
			} catch (final LinkageError error) {
				cell = Linkage.keep(9, null, error);
			}
		try {
			final Object site = cell.get();
			((CallSite) site).getTarget().invokeExact(to, message);
		} catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
}
