/*
 * Holds a mine's name, two corner locations and its world, but the public accessors never read or
 * write those fields directly. Each accessor calls a static link method. On first use that method
 * calls a bootstrap method, the static _____4 on ResetCommand$Money. It passes this class's
 * lookup, an encoded string and a MethodType, and stores the returned CallSite in one cell of
 * Linkage.cells. Every call after that runs the stored target with invokeExact. A linking failure
 * is stored in the cell in place of a call site and is thrown again on every later call.
 */
package ru.alvonor.wmines.mines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.World;

import ru.alvonor.wmines.commands.ResetCommand$Money;

public class MineInfo
{
  private String name;
  private Location min;
  private Location max;
  private World world;

  public MineInfo(String name, Location min, Location max, World world)
  {
    this.name = name;
    this.min = min;
    this.max = max;
    this.world = world;
  }

  public void setName(String name) {
    linkSetName(this, name);
  }
  public String getName() {
    return linkGetName(this);
  }
  public void setMin(Location min) {
    linkSetMin(this, min);
  }
  public Location getMin() {
    return linkGetMin(this);
  }
  public void setMax(Location max) {
    linkSetMax(this, max);
  }
  public Location getMax() {
    return linkGetMax(this);
  }
  public void setWorld(World world) {
    linkSetWorld(this, world);
  }
  public World getWorld() {
    return linkGetWorld(this);
  }
  /**
   * Cell 1 holds the bootstrap handle that all eight link methods share. If findStatic fails, its
   * exception is turned into a LinkageError and stored there.
   */
  private static MethodHandle bootstrapHandle() {
	Linkage linked = Linkage.cells.get(1);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(1,
						MethodHandles.lookup().findStatic(
							ResetCommand$Money.class,
							"_____4",
							bootstrapType()), null);
		} catch (ReflectiveOperationException error) {
		linked = Linkage.keep(1, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(1, null, error);
		}
	}
	return (MethodHandle)linked.get();
}
/**
 * The bootstrap receives the lookup, the encoded string and the requested MethodType, each typed
 * as Object.
 */
private static MethodType bootstrapType() {
	return MethodType.methodType(
			Object.class,
			new Class<?>[] {Object.class, Object.class, Object.class});
}
private static MethodType setWorldType() {
	return MethodType.methodType(
			void.class,
			new Class<?>[] {Object.class, World.class});
}
/**
 * Cell 0 holds the setWorld call site. A LinkageError from bootstrapHandle or from site is caught
 * here and stored in this cell as well.
 */
private static void linkSetWorld(Object mineInfo,World world) {
	Linkage linked = Linkage.cells.get(0);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(0,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB249\uD6D2\uB24C\u1BFF\uB25A\uD681\uB200\u1BA5",
							setWorldType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(0, null, error);
		}
	}
	// The (Object) cast makes the call's symbolic type (Object, World)void. invokeExact needs that
	// type to equal the target's type exactly.
	try {
		((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo,world);
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
/**
 * Used by both getMax (cell 2) and getMin (cell 7).
 */
private static MethodType locationGetterType() {
	return MethodType.methodType(
			Location.class,
			new Class<?>[] {Object.class});
}
/**
 * The cast on the result matters as much as the argument cast: both must match locationGetterType
 * for invokeExact to succeed.
 */
private static Location linkGetMax(Object mineInfo) {
	Linkage linked = Linkage.cells.get(2);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(2,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB253\uD6DC\uB246\u1BAF\uB200\uD689",
							locationGetterType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(2, null, error);
		}
	}
	try {
		 return ((Location)((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo));
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
private static MethodType setNameType() {
	return MethodType.methodType(
			void.class,
			new Class<?>[] {Object.class, String.class});
}
/**
 * Cell 3 holds the setName call site. The linking is built the same way as in linkSetWorld, but it
 * takes a String argument.
 */
private static void linkSetName(Object mineInfo,String name) {
	Linkage linked = Linkage.cells.get(3);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(3,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB250\uD6DC\uB253\u1BF6\uB202\uD683\uB208",
							setNameType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(3, null, error);
		}
	}
	try {
		((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo,name);
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
private static MethodType stringGetterType() {
	return MethodType.methodType(
			String.class,
			new Class<?>[] {Object.class});
}
/**
 * Cell 4 holds the setMax call site. setMin uses the same MethodType in cell 8, but with its own
 * string and cell.
 */
private static void linkSetMax(Object mineInfo,Location max) {
	Linkage linked = Linkage.cells.get(4);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(4,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB253\uD6DC\uB246\u1BAF\uB200\uD68B",
							setLocationType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(4, null, error);
		}
	}
	try {
		((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo,max);
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
private static MethodType worldGetterType() {
	return MethodType.methodType(
			World.class,
			new Class<?>[] {Object.class});
}
private static MethodType setLocationType() {
	return MethodType.methodType(
			void.class,
			new Class<?>[] {Object.class, Location.class});
}
/**
 * Cell 5 holds the getName call site. The cast to String keeps the exact type (Object)String.
 */
private static String linkGetName(Object mineInfo) {
	Linkage linked = Linkage.cells.get(5);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(5,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB250\uD6DC\uB253\u1BF6\uB202\uD683\uB20A",
							stringGetterType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(5, null, error);
		}
	}
	try {
		return ((String)((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo));
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
/**
 * Cell 6 holds the getWorld call site.
 */
private static World linkGetWorld(Object mineInfo) {
	Linkage linked = Linkage.cells.get(6);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(6,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB249\uD6D2\uB24C\u1BFF\uB25A\uD681\uB200\u1BA7",
							worldGetterType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(6, null, error);
		}
	}
	try {
		return ((World)((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo));
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
/**
 * Cell 7 holds the getMin call site.
 */
private static Location linkGetMin(Object mineInfo) {
	Linkage linked = Linkage.cells.get(7);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(7,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB253\uD6D4\uB250\u1BAF\uB200\uD689",
							locationGetterType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(7, null, error);
		}
	}
	try {
		return ((Location)((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo));
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
/**
 * Cell 8 holds the setMin call site.
 */
private static void linkSetMin(Object mineInfo,Location min) {
	Linkage linked = Linkage.cells.get(8);
	if (linked == null) {
		try {
			linked =
					Linkage.keep(8,
						Linkage.site(bootstrapHandle(),
							MethodHandles.lookup(),
							"\uB24C\uD6C8\uB210\u1BE4\uB257\uD6D3\uB252\u1BFC\uB25D\uD6D6\uB25B\u1BE1\uB210\uD6CA\uB253\u1BFA\uB250\uD6D8\uB24D\u1BBD\uB253\uD6D4\uB250\u1BF6\uB24D\uD693\uB273\u1BFA\uB250\uD6D8\uB277\u1BFD\uB258\uD6D2\uB202\u1BAD\uB253\uD6D4\uB250\u1BAF\uB200\uD68B",
							setLocationType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(8, null, error);
		}
	}
	try {
		((CallSite)linked.get()).getTarget().invokeExact((Object)mineInfo,min);
	} catch (Throwable throwable) {
		throw Linkage.pass(throwable);
	}
}
/**
 * Leaves all four fields null.
 */
public MineInfo()
{
}
/**
 * Each Linkage is immutable and holds either a resolved value or the error that linking raised.
 */
private static final class Linkage
{
	/**
	 * One slot per linked item, indexes 0 to 8, each filled at most once.
	 */
	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(9);
	final Object value;
	final LinkageError error;

	static Linkage keep(int index, Object value, LinkageError error)
	{
		// Under a race only the first Linkage is stored. Returning the cell's content makes every
		// thread use that winner, even if its own attempt failed or succeeded differently.
		cells.compareAndSet(index, null, new Linkage(value, error));
		return cells.get(index);
	}

	/**
	 * A stored error is thrown on each call, so a failed link keeps failing the same way.
	 */
	Object get() {
		if (this.error != null) {
			throw this.error;
		}
		return this.value;
	}

	Linkage(Object value, LinkageError error) {
		this.value = value;
		this.error = error;
	}
	/**
	 * Calls the bootstrap as (caller, name, type) and accepts only a CallSite whose target type
	 * equals the requested type. Without the equality check, the later invokeExact could fail with
	 * a less direct error.
	 */
	static Object site(MethodHandle bsm, Object caller, Object name, Object type) {
		try {
			Object res = bsm.invokeWithArguments(
					new Object[] { caller, name, type });

			if (!(res instanceof CallSite)) {
				throw new ClassCastException();
			}
			if (!((CallSite)res).getTarget().type().equals(type)) {
				throw new WrongMethodTypeException();
			}
			return res;
		} catch (Error err) {
			// Errors, including BootstrapMethodError, pass through unchanged. The callers catch
			// and store only the LinkageError ones.
			throw err;
		} catch (Throwable thr) {
			// Checked and runtime exceptions from the bootstrap are wrapped, so linking fails only
			// with an Error.
			throw new BootstrapMethodError(thr);
		}
	}
	static Object constant(MethodHandle bsm, Object caller,Object clazz, Object clue) {
		try {
			if (bsm.type().parameterCount() < 2 ||
				bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
				throw new BootstrapMethodError();
			}
			Object mh = bsm.invokeWithArguments(
					new Object[] { caller, clazz, clue });
			return MethodHandles.identity((Class<?>)clue).invoke(mh);
		} catch (Error err) {
			throw err;
		} catch (Throwable thr) {
			throw new BootstrapMethodError(thr);
		}
	}
	/**
	 * Maps a reflective lookup failure to the matching linkage error. If the cause is already a
	 * LinkageError, that cause is returned as is. IllegalAccessException becomes
	 * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
	 * becomes NoSuchFieldError, and any other failure becomes IncompatibleClassChangeError.
	 */
	@SuppressWarnings("all")
	static LinkageError failure(ReflectiveOperationException fail) {
		if (fail.getCause() instanceof LinkageError) {
			return (LinkageError)fail.getCause();
		}
		LinkageError error = new IncompatibleClassChangeError(
				fail.getMessage());
		if (fail instanceof IllegalAccessException) {
			error = new IllegalAccessError(fail.getMessage());
		}
		if (fail instanceof NoSuchMethodException) {
			error = new NoSuchMethodError(fail.getMessage());
		}
		if (fail instanceof NoSuchFieldException) {
			error = new NoSuchFieldError(fail.getMessage());
		}
		// The new error's cause is the original cause when there is one, and otherwise the
		// reflective exception itself.
		error.initCause(fail.getCause() == null ? fail : fail.getCause());
		return error;
	}
	/**
	 * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked exceptions
	 * get past the compiler. It never returns. Its RuntimeException return type only lets callers
	 * write throw pass(t).
	 */
	static <T extends Throwable> RuntimeException pass(Throwable fail) throws T {
		throw (T) fail;
	}
}
}
