/*
 * Alternates an NPC reached through Manager between the SNEAK and STOP_SNEAKING player animations,
 * each step also moving Manager.hologram vertically by an amount read from the plugin
 * configuration. run first looks up the NPC, then takes one of two mirrored branches chosen by the
 * sneaking flag and flips the flag afterwards, also when a step throws. Every outside call goes
 * through a private static helper that links a CallSite on first use, through a bootstrap method
 * in InventoryBuilder$1$MySQL$1, and caches it in Linkage.cells. Cell 0 holds the NPC lookup and
 * cell 1 the bootstrap handle. Cells 2 to 9 serve the sneak branch and cells 10 to 17 the stop
 * branch.
 */
package ru.rendavik.player;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.util.PlayerAnimation;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

/**
 * Holds the toggle state for one Manager; the outer reference is the receiver for the NPC and
 * configuration lookups on every run.
 */
class Manager$2 extends BukkitRunnable
{
	/**
	 * Chooses the branch for the next run: true plays SNEAK and moves by the first configured
	 * offset, false plays STOP_SNEAKING and moves by the second.
	 */
	boolean sneaking;
	final Manager outer;
	/**
	 * Read by every guard in the constructor and in run. Nothing in this class assigns it, so it
	 * keeps its default of false and each guard lets execution continue to the next step.
	 */
	private static boolean assertionsOff;
	
	Manager$2(Manager manager)
	{
		this.outer = manager;
		if ((!assertionsOff) && (!assertionsOff)) {
			// The two literals differ only in their lowest bit, so the XOR is 1 and sneaking
			// starts true; the first run therefore takes the sneak branch.
			this.sneaking = ((-1131113333L ^ -1131113334L) != 0L);
			if (!assertionsOff) {
				return;
			}
		}
	}
	
	// Toggles the NPC between sneaking and standing, moving the hologram by a configured offset each time.
	public void run()
	{
		if ((!assertionsOff) && (!assertionsOff)) {
			done: {
				// The lookup sits outside the try, so an exception from it is not handled by the
				// catch below and leaves run. A null result skips the whole step and leaves
				// sneaking unchanged.
				if (findNpc(this.outer) != null) {
					try
					{
						if ((assertionsOff) || (assertionsOff)) {
							return;
						}
						if ((this.sneaking) && (!assertionsOff)) {
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							if (assertionsOff) {
								return;
							}
							// Calls run from the inside out: read the configuration, read a double
							// from it at the path returned by _____5, read the hologram's current
							// location, offset it by (0, y, 0), then move the hologram there. A
							// failure at any of these points reaches the catch before the flag
							// changes.
							moveHologram(Manager.hologram,
									offsetLocation(getLocation(Manager.hologram), 0.0D,
											readDouble(getConfig(this.outer),
													BInventory$InventoryHolder._____5("", 1735009763)), 0.0D));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							// The NPC's entity is cast to Player. If it is not a Player, the
							// ClassCastException is handled by the catch below, which still flips
							// the flag.
							playAnimation(PlayerAnimation.SNEAK, (Player)getEntity(findNpcSneak(this.outer)));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							// XOR of two equal literals is 0, so the flag becomes false, but only
							// once both the move and the animation have returned.
							this.sneaking = ((1539981623L ^ 1539981623L) != 0L);
							if (assertionsOff) {
								return;
							}
							if (assertionsOff) {
								throw null;
							}
						} else {
							if (assertionsOff) {
								return;
							}
							// Mirrors the sneak branch through its own helpers in cells 10 to 14
							// and its own _____5 call for the configuration path. Each direction
							// therefore links and caches its call sites separately.
							moveHologramStop(Manager.hologram,
									offsetLocationStop(getLocationStop(Manager.hologram), 0.0D,
											readDoubleStop(getConfigStop(this.outer),
													BInventory$InventoryHolder._____5("", -1921330547)), 0.0D));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							playAnimationStop(PlayerAnimation.STOP_SNEAKING, (Player)getEntityStop(findNpcStop(this.outer)));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							// These literals differ only in bit 0, so the XOR is 1 and the flag
							// becomes true for the next run.
							this.sneaking = ((-1441508534L ^ -1441508533L) != 0L);
							if (assertionsOff) {
								return;
							}
						}
					}
					catch (Exception exception)
					{
						// Linkage.pass rethrows checked throwables from the call targets
						// unchanged, so they arrive here as Exception. Errors, including a
						// LinkageError stored in a cell, are not Exceptions and pass out of run.
						if ((!assertionsOff) && (!assertionsOff)) {
							if ((this.sneaking) && (!assertionsOff)) {
								if (!assertionsOff) {
									// On failure the flag is flipped exactly as on success, so the
									// next run tries the opposite animation. Here true becomes
									// false because the two literals are equal.
									this.sneaking = ((-1007102015L ^ -1007102015L) != 0L);
									if (!assertionsOff) {
										if (assertionsOff) {
											throw null;
										}
										break done;
									}
								}
								return;
							}
							if (!assertionsOff) {
								// false becomes true: the literals differ in bit 0, so the XOR is
								// 1.
								this.sneaking = ((-618991590L ^ -618991589L) != 0L);
								if (!assertionsOff) {
									break done;
								}
								return;
							}
						}
						return;
					}
					if (assertionsOff) {
						return;
					}
					if (assertionsOff) {
						throw null;
					}
				}
			}
			if (!assertionsOff) {
				return;
			}
		}
	}
	
	private static NPC findNpc(Manager manager)
	{
		int i = 0;
		// Each helper hard-codes its own cell index; 0 is this site. A null cell means the site
		// has not been linked yet.
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				// The seven values after the bootstrap handle match sevenArgsType. The third
				// value, managerToNpcType, is also the type that site checks the returned target
				// against. If bootstrapHandle throws a LinkageError, it is stored in this cell as
				// well.
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			// invokeExact needs the call's static types to match the target type exactly,
			// (Manager)NPC here, which the cast on the result supplies. Any mismatch throws
			// WrongMethodTypeException.
			return (NPC)((CallSite)linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			// pass itself throws; the throw keyword only tells the compiler that this path ends.
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodHandle bootstrapHandle()
	{
		int i = 1;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				// Looked up once and kept in cell 1, so every site shares the same bootstrap
				// handle and the same cached lookup failure, if any.
				linked = Linkage.keep(i, MethodHandles.lookup()
						.findStatic(InventoryBuilder$1$MySQL$1.class, "", sevenArgsType()),
						null);
			}
			catch (ReflectiveOperationException exception)
			{
				// findStatic reports failures as ReflectiveOperationException; failure turns them
				// into a LinkageError so the cell keeps a single error type.
				linked = Linkage.keep(i, null, Linkage.failure(exception));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		// When cell 1 holds an error, get throws it. The calling helper's LinkageError catch then
		// stores that error in its own cell.
		return (MethodHandle)linked.get();
	}
	
	private static MethodType sevenArgsType()
	{
		// Seven Object parameters, one for each value a helper passes to Linkage.site: lookup,
		// name, type, int flag and three strings.
		return MethodType.methodType(Object.class, new Class[]{ Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class });
	}
	
	private static MethodType managerToNpcType()
	{
		return MethodType.methodType(NPC.class, new Class[]{ Manager.class });
	}
	
	private static void moveHologram(Object target, Location location)
	{
		int i = 2;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				// Sites whose receiver is typed Object pass 1 as the fourth bootstrap argument,
				// while the Manager-typed sites pass 0.
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			((CallSite)linked.get()).getTarget().invokeExact(target, location);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType voidLocationType()
	{
		return MethodType.methodType(Void.TYPE, new Class[]{ Object.class, Location.class });
	}
	
	private static Location offsetLocation(Object target, double x, double y,
			double z)
	{
		int i = 3;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			// x, y and z stay primitive doubles to match locationType exactly. Boxed values would
			// fail invokeExact.
			return (Location)((CallSite)linked.get()).getTarget().invokeExact(target, x,
					y, z);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType locationType()
	{
		return MethodType.methodType(Location.class, new Class[]{ Object.class, Double.TYPE, Double.TYPE, Double.TYPE });
	}
	
	private static Location getLocation(Object target)
	{
		int i = 4;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (Location)((CallSite)linked.get()).getTarget().invokeExact(target);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType objectToLocationType()
	{
		return MethodType.methodType(Location.class, new Class[]{ Object.class });
	}
	
	private static double readDouble(Object target, String path)
	{
		int i = 5;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			// The (double) cast gives invokeExact a primitive double return type that matches
			// doubleType. Without it, the call's return type would not match.
			return (double)((CallSite)linked.get()).getTarget().invokeExact(target, path);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType doubleType()
	{
		return MethodType.methodType(Double.TYPE, new Class[]{ Object.class, String.class });
	}
	
	private static FileConfiguration getConfig(Manager manager)
	{
		int i = 6;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToConfigType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType managerToConfigType()
	{
		return MethodType.methodType(FileConfiguration.class, new Class[]{ Manager.class });
	}
	
	private static void playAnimation(Object target, Player player)
	{
		int i = 7;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerVoidType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			((CallSite)linked.get()).getTarget().invokeExact(target, player);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType playerVoidType()
	{
		return MethodType.methodType(Void.TYPE, new Class[]{ Object.class, Player.class });
	}
	
	private static Entity getEntity(Object target)
	{
		int i = 8;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToEntityType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (Entity)((CallSite)linked.get()).getTarget().invokeExact(target);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodType objectToEntityType()
	{
		return MethodType.methodType(Entity.class, new Class[]{ Object.class });
	}
	
	private static NPC findNpcSneak(Manager manager)
	{
		int i = 9;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				// Same type as the site in cell 0 but linked separately in cell 9, so the
				// bootstrap method runs again for this site.
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (NPC)((CallSite)linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static void moveHologramStop(Object target, Location location)
	{
		int i = 10;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			((CallSite)linked.get()).getTarget().invokeExact(target, location);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static Location offsetLocationStop(Object target, double x, double y,
			double z)
	{
		int i = 11;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (Location)((CallSite)linked.get()).getTarget().invokeExact(target, x,
					y, z);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static Location getLocationStop(Object target)
	{
		int i = 12;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (Location)((CallSite)linked.get()).getTarget().invokeExact(target);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static double readDoubleStop(Object target, String path)
	{
		int i = 13;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (double)((CallSite)linked.get()).getTarget().invokeExact(target, path);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static FileConfiguration getConfigStop(Manager manager)
	{
		int i = 14;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToConfigType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static void playAnimationStop(Object target, Player player)
	{
		int i = 15;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerVoidType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			((CallSite)linked.get()).getTarget().invokeExact(target, player);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static Entity getEntityStop(Object target)
	{
		int i = 16;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToEntityType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (Entity)((CallSite)linked.get()).getTarget().invokeExact(target);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	private static NPC findNpcStop(Manager manager)
	{
		int i = 17;
		Linkage linked = (Linkage)Linkage.cells.get(i);
		if (linked == null) {
			try
			{
				linked = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(i, null, error);
			}
		}
		try
		{
			return (NPC)((CallSite)linked.get()).getTarget().invokeExact(manager);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	// Lazily resolved call sites, one cell per site; a linkage failure is kept and rethrown on each use.
	private static final class Linkage
	{
		/**
		 * Eighteen cells: indexes 0 to 17, one for each helper in the enclosing class.
		 */
		static final AtomicReferenceArray cells = new AtomicReferenceArray(18);
		final Object value;
		final LinkageError error;
		
		/**
		 * Every caller passes either a value with a null error or a null value with an error.
		 */
		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}
		
		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// compareAndSet only fills an empty cell. When two threads link the same site at once,
			// the first store wins and the re-read hands that winner to both, so all callers share
			// one CallSite or one error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return (Linkage)cells.get(cell);
		}
		
		Object get()
		{
			// Because keep never replaces a filled cell, a site that failed once is never linked
			// again while this class is loaded.
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// invokeWithArguments spreads the array as the bootstrap method's seven
				// parameters.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// arguments[2] is the MethodType the helper passed. Checking it here makes a wrong
				// target fail at link time and be cached, instead of failing at invokeExact on
				// every call.
				if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error)
			{
				// Errors, including every LinkageError subtype, pass through unchanged. Anything
				// else is wrapped in BootstrapMethodError, itself a LinkageError, so the helper's
				// catch stores it in the cell.
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}
		
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException exception)
		{
			// A cause that is already a LinkageError is returned as is.
			if ((exception.getCause() instanceof LinkageError)) {
				return (LinkageError)exception.getCause();
			}
			// IncompatibleClassChangeError is the fallback; each later check replaces it with a
			// more specific subtype. For example, a NoSuchMethodException from findStatic becomes
			// a NoSuchMethodError carrying the same message.
			LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
			if ((exception instanceof IllegalAccessException)) {
				error = new IllegalAccessError(exception.getMessage());
			}
			if ((exception instanceof NoSuchMethodException)) {
				error = new NoSuchMethodError(exception.getMessage());
			}
			if ((exception instanceof NoSuchFieldException)) {
				error = new NoSuchFieldError(exception.getMessage());
			}
			// The new error's cause is the underlying cause when there is one, otherwise the
			// reflective exception itself.
			error.initCause(
					exception.getCause() == null ? exception
							: exception.getCause());
			return error;
		}
		
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown)
				throws T
		{
			// The cast to T is erased at run time, so any Throwable, checked or not, is thrown as
			// it is without wrapping. The RuntimeException return type only lets callers write
			// throw pass(...).
			throw (T)thrown;
		}
	}
}
