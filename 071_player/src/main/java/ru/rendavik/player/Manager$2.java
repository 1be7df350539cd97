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

class Manager$2 extends BukkitRunnable
{
	boolean sneaking;
	final Manager outer;
	private static boolean assertionsOff;
	
	Manager$2(Manager paramManager)
	{
		this.outer = paramManager;
		if ((!assertionsOff) && (!assertionsOff)) {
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
							moveHologram(Manager.hologram,
									offsetLocation(getLocation(Manager.hologram), 0.0D,
											readDouble(getConfig(this.outer),
													BInventory$InventoryHolder._____5("", 1735009763)), 0.0D));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
							playAnimation(PlayerAnimation.SNEAK, (Player)getEntity(findNpcSneak(this.outer)));
							if ((assertionsOff) || (assertionsOff)) {
								return;
							}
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
							this.sneaking = ((-1441508534L ^ -1441508533L) != 0L);
							if (assertionsOff) {
								return;
							}
						}
					}
					catch (Exception localException)
					{
						if ((!assertionsOff) && (!assertionsOff)) {
							if ((this.sneaking) && (!assertionsOff)) {
								if (!assertionsOff) {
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
	
	private static NPC findNpc(Manager paramManager)
	{
		int i = 0;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError1)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError1);
			}
		}
		try
		{
			return (NPC)((CallSite)localLinkage.get()).getTarget().invokeExact(paramManager);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodHandle bootstrapHandle()
	{
		int i = 1;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, MethodHandles.lookup()
						.findStatic(InventoryBuilder$1$MySQL$1.class, "", sevenArgsType()),
						null);
			}
			catch (ReflectiveOperationException localReflectiveOperationException)
			{
				localLinkage = Linkage.keep(i, null, Linkage.failure(localReflectiveOperationException));
			}
			catch (LinkageError localLinkageError2)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError2);
			}
		}
		return (MethodHandle)localLinkage.get();
	}
	
	private static MethodType sevenArgsType()
	{
		Class[] arrayOfClass = { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class };
		return MethodType.methodType(Object.class, arrayOfClass);
	}
	
	private static MethodType managerToNpcType()
	{
		Class[] arrayOfClass = { Manager.class };
		return MethodType.methodType(NPC.class, arrayOfClass);
	}
	
	private static void moveHologram(Object paramObject, Location paramLocation)
	{
		int i = 2;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError5)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError5);
			}
		}
		try
		{
			((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLocation);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType voidLocationType()
	{
		Class[] arrayOfClass = { Object.class, Location.class };
		return MethodType.methodType(Void.TYPE, arrayOfClass);
	}
	
	private static Location offsetLocation(Object paramObject, double paramDouble1, double paramDouble2,
			double paramDouble3)
	{
		int i = 3;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError6)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError6);
			}
		}
		try
		{
			return (Location)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramDouble1,
					paramDouble2, paramDouble3);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType locationType()
	{
		Class[] arrayOfClass = { Object.class, Double.TYPE, Double.TYPE, Double.TYPE };
		return MethodType.methodType(Location.class, arrayOfClass);
	}
	
	private static Location getLocation(Object paramObject)
	{
		int i = 4;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError7)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError7);
			}
		}
		try
		{
			return (Location)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType objectToLocationType()
	{
		Class[] arrayOfClass = { Object.class };
		return MethodType.methodType(Location.class, arrayOfClass);
	}
	
	private static double readDouble(Object paramObject, String paramString)
	{
		int i = 5;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError8)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError8);
			}
		}
		try
		{
			return (double)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramString);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType doubleType()
	{
		Class[] arrayOfClass = { Object.class, String.class };
		return MethodType.methodType(Double.TYPE, arrayOfClass);
	}
	
	private static FileConfiguration getConfig(Manager paramManager)
	{
		int i = 6;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToConfigType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError3)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError3);
			}
		}
		try
		{
			return (FileConfiguration)((CallSite)localLinkage.get()).getTarget().invokeExact(paramManager);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType managerToConfigType()
	{
		Class[] arrayOfClass = { Manager.class };
		return MethodType.methodType(FileConfiguration.class, arrayOfClass);
	}
	
	private static void playAnimation(Object paramObject, Player paramPlayer)
	{
		int i = 7;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerVoidType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError9)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError9);
			}
		}
		try
		{
			((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramPlayer);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType playerVoidType()
	{
		Class[] arrayOfClass = { Object.class, Player.class };
		return MethodType.methodType(Void.TYPE, arrayOfClass);
	}
	
	private static Entity getEntity(Object paramObject)
	{
		int i = 8;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToEntityType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError10)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError10);
			}
		}
		try
		{
			return (Entity)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static MethodType objectToEntityType()
	{
		Class[] arrayOfClass = { Object.class };
		return MethodType.methodType(Entity.class, arrayOfClass);
	}
	
	private static NPC findNpcSneak(Manager paramManager)
	{
		int i = 9;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError11)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError11);
			}
		}
		try
		{
			return (NPC)((CallSite)localLinkage.get()).getTarget().invokeExact(paramManager);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static void moveHologramStop(Object paramObject, Location paramLocation)
	{
		int i = 10;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError1)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError1);
			}
		}
		try
		{
			((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramLocation);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static Location offsetLocationStop(Object paramObject, double paramDouble1, double paramDouble2,
			double paramDouble3)
	{
		int i = 11;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError6)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError6);
			}
		}
		try
		{
			return (Location)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramDouble1,
					paramDouble2, paramDouble3);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static Location getLocationStop(Object paramObject)
	{
		int i = 12;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLocationType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError7)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError7);
			}
		}
		try
		{
			return (Location)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static double readDoubleStop(Object paramObject, String paramString)
	{
		int i = 13;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError8)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError8);
			}
		}
		try
		{
			return (double)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramString);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static FileConfiguration getConfigStop(Manager paramManager)
	{
		int i = 14;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToConfigType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError3)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError3);
			}
		}
		try
		{
			return (FileConfiguration)((CallSite)localLinkage.get()).getTarget().invokeExact(paramManager);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static void playAnimationStop(Object paramObject, Player paramPlayer)
	{
		int i = 15;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerVoidType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError9)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError9);
			}
		}
		try
		{
			((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramPlayer);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static Entity getEntityStop(Object paramObject)
	{
		int i = 16;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToEntityType(), 1,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError10)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError10);
			}
		}
		try
		{
			return (Entity)((CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	private static NPC findNpcStop(Manager paramManager)
	{
		int i = 17;
		AtomicReferenceArray localAtomicReferenceArray = Linkage.cells;
		Linkage localLinkage = (Linkage)localAtomicReferenceArray.get(i);
		if (localLinkage == null) {
			try
			{
				localLinkage = Linkage.keep(i, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerToNpcType(), 0,
						"", "", ""), null);
			}
			catch (LinkageError localLinkageError11)
			{
				localLinkage = Linkage.keep(i, null, localLinkageError11);
			}
		}
		try
		{
			return (NPC)((CallSite)localLinkage.get()).getTarget().invokeExact(paramManager);
		}
		catch (Throwable localThrowable)
		{
			throw Linkage.pass(localThrowable);
		}
	}
	
	// Lazily resolved call sites, one cell per site; a linkage failure is kept and rethrown on each use.
	private static final class Linkage
	{
		static final AtomicReferenceArray cells = new AtomicReferenceArray(18);
		final Object value;
		final LinkageError error;
		
		Linkage(Object paramObject, LinkageError paramLinkageError)
		{
			this.value = paramObject;
			this.error = paramLinkageError;
		}
		
		static Linkage keep(int paramInt, Object paramObject, LinkageError paramLinkageError)
		{
			cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramLinkageError));
			return (Linkage)cells.get(paramInt);
		}
		
		Object get()
		{
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		static Object site(MethodHandle paramMethodHandle, Object... paramVarArgs)
		{
			try
			{
				Object localObject = paramMethodHandle.invokeWithArguments(paramVarArgs);
				if (!(localObject instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)localObject).getTarget().type().equals(paramVarArgs[2])) {
					throw new WrongMethodTypeException();
				}
				return localObject;
			}
			catch (Error localError)
			{
				throw localError;
			}
			catch (Throwable localThrowable)
			{
				throw new BootstrapMethodError(localThrowable);
			}
		}
		
		static Object constant(MethodHandle paramMethodHandle, Object... paramVarArgs)
		{
			try
			{
				if ((paramMethodHandle.type().parameterCount() < 2) || (paramMethodHandle.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class)paramVarArgs[2]).invoke(paramMethodHandle.invokeWithArguments(paramVarArgs));
			}
			catch (Error localError)
			{
				throw localError;
			}
			catch (Throwable localThrowable)
			{
				throw new BootstrapMethodError(localThrowable);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException)
		{
			if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) {
				return (LinkageError)paramReflectiveOperationException.getCause();
			}
			LinkageError localLinkageError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
			if ((paramReflectiveOperationException instanceof IllegalAccessException)) {
				localLinkageError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
			}
			if ((paramReflectiveOperationException instanceof NoSuchMethodException)) {
				localLinkageError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
			}
			if ((paramReflectiveOperationException instanceof NoSuchFieldException)) {
				localLinkageError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
			}
			localLinkageError.initCause(
					paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException
							: paramReflectiveOperationException.getCause());
			return localLinkageError;
		}
		
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable paramThrowable)
				throws T
		{
			throw (T)paramThrowable;
		}
	}
}
