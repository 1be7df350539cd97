/*
 * Holds a mine block's material, money amount, update time and prefix, and sends every getter and
 * setter through a private static helper that invokes a lazily linked CallSite instead of touching
 * the fields directly. Each helper owns one slot in Linkage.cells. On first use it gets a
 * bootstrap MethodHandle from a static method of ResetCommand$Money, calls it with a Lookup, a
 * name and an expected MethodType, and caches either the resulting site or the LinkageError
 * raised. Later calls reuse that slot, so a failed link is rethrown on every call and never
 * retried.
 */
package ru.alvonor.wmines.mines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

import ru.alvonor.wmines.commands.ResetCommand$Money;

/**
 * Only the four-argument constructor writes the fields directly; after construction, state is read
 * and written through the call-site helpers below.
 */
public class MineBlock {

	private String prefix;
	private Material block;
	private double money;
	private int update;
	
	public MineBlock() {}
	
	/**
	 * Plain field assignment, so building an instance never triggers any linking.
	 */
	public MineBlock(Material block, double money, int time, String prefix) {
		this.block = block;
		this.money = money;
		this.update = time;
		this.prefix = prefix;
	}
	
	public String getPrefix() {
		return invokeGetPrefix(this);
	}
	
	public Material getBlock() {
		return invokeGetBlock(this);
	}
	
	public String getMoneyFormat() {
		// Creates a new DecimalFormat on each call from the pattern returned by
		// MineBlockUpdate$MoveListener._____10. The number comes from slot 9, a separate site from
		// getMoney's slot 0, and the formatting itself goes through slot 8.
		return invokeFormatMoney(new DecimalFormat(MineBlockUpdate$MoveListener._____10("", 2021767364)), invokeMoneyValue(this));
	}
	
	public double getMoney() {
		return invokeGetMoney(this);
	}
	
	public int getUpdate() {
		return invokeGetUpdate(this);
	}
	
	public void setBlock(Material block) {
		invokeSetBlock(this, block);
	}
	
	public void setMoney(double money) {
		invokeSetMoney(this, money);
	}
	
	public void setPrefix(String value) {
		invokeSetPrefix(this, value);
	}
	
	public void setUpdate(int value) {
		invokeSetUpdate(this, value);
	}

	/**
	 * Uses slot 0. If the slot is empty, it links a site of type (Object)double and caches it.
	 * invokeExact needs the call shape to match exactly, which is why the argument is typed Object
	 * and the result is cast to double.
	 */
	private static double invokeGetMoney(Object mineBlock) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// keep may hand back an entry stored first by another thread, and that entry is
				// the one used.
				linkage = Linkage.keep(0, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.doubleGetterType()), null);
			} catch (LinkageError error) {
				// Caching the error means Linkage.get rethrows it on this call and on every later
				// one.
				linkage = Linkage.keep(0, null, error);
			}
		}
		try {
			return (double)((CallSite)linkage.get()).getTarget().invokeExact(mineBlock);
		} catch (Throwable throwable) {
			// pass rethrows the original throwable unchanged, checked or not; the throw keyword
			// only satisfies the compiler, since pass never returns.
			throw Linkage.pass(throwable);
		}
	}
	
	/**
	 * Slot 1 caches the shared bootstrap handle. A ReflectiveOperationException is turned into a
	 * LinkageError by failure, so the cached error always has the type that get throws.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", MineBlock.bootstrapType()), null);
			} catch (ReflectiveOperationException exception) {
				linkage = Linkage.keep(1, null, Linkage.failure(exception));
			} catch (LinkageError error) {
				linkage = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linkage.get();
	}
	
	private static MethodType bootstrapType() {
		// The three Object parameters receive the Lookup, the name and the MethodType that each
		// helper passes to Linkage.site.
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	}
	
	private static MethodType doubleGetterType() {
		return MethodType.methodType(Double.TYPE, new Class[]{Object.class});
	}
	
	/**
	 * Same pattern on slot 2, linking against (Object)String.
	 */
	private static String invokeGetPrefix(Object mineBlock) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(2, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.stringGetterType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(2, null, error);
			}
		}
		try {
			return (String)((CallSite)linkage.get()).getTarget().invokeExact(mineBlock);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType stringGetterType() {
		return MethodType.methodType(String.class, new Class[]{Object.class});
	}
	
	/**
	 * Slot 3. Calling invokeExact as a bare statement gives it a void return, which matches
	 * setUpdateType's (Object,int)void.
	 */
	private static void invokeSetUpdate(Object mineBlock, int update) {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(3, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.setUpdateType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite)linkage.get()).getTarget().invokeExact(mineBlock, update);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType setUpdateType() {
		return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Integer.TYPE});
	}
	
	/**
	 * Slot 4, linking against (Object,String)void.
	 */
	private static void invokeSetPrefix(Object mineBlock, String prefix) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.setPrefixType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(4, null, error);
			}
		}
		try {
			((CallSite)linkage.get()).getTarget().invokeExact(mineBlock, prefix);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType setPrefixType() {
		return MethodType.methodType(Void.TYPE, new Class[]{Object.class, String.class});
	}
	
	/**
	 * Slot 5, linking against (Object,Material)void.
	 */
	private static void invokeSetBlock(Object mineBlock, Material material) {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(5, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.setBlockType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(5, null, error);
			}
		}
		try {
			((CallSite)linkage.get()).getTarget().invokeExact(mineBlock, material);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType setBlockType() {
		return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Material.class});
	}
	
	/**
	 * Slot 6; the double argument must stay primitive to match (Object,double)void.
	 */
	private static void invokeSetMoney(Object mineBlock, double value) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.setMoneyType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(6, null, error);
			}
		}
		try {
			((CallSite)linkage.get()).getTarget().invokeExact(mineBlock, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType setMoneyType() {
		return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Double.TYPE});
	}
	
	/**
	 * Slot 7, linking against (Object)int.
	 */
	private static int invokeGetUpdate(Object mineBlock) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(7, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.intGetterType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(7, null, error);
			}
		}
		try {
			return (int)((CallSite)linkage.get()).getTarget().invokeExact(mineBlock);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType intGetterType() {
		return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
	}
	
	/**
	 * Slot 8. The DecimalFormat is passed as Object so that the call matches the site type
	 * (Object,double)String.
	 */
	private static String invokeFormatMoney(Object format, double value) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(8, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.formatMoneyType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(8, null, error);
			}
		}
		try {
			return (String)((CallSite)linkage.get()).getTarget().invokeExact(format, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType formatMoneyType() {
		return MethodType.methodType(String.class, new Class[]{Object.class, Double.TYPE});
	}
	
	/**
	 * Slot 9 uses the same type as slot 0 but keeps its own cache entry, because each helper links
	 * its own site.
	 */
	private static double invokeMoneyValue(Object mineBlock) {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(9, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.doubleGetterType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(9, null, error);
			}
		}
		try {
			return (double)((CallSite)linkage.get()).getTarget().invokeExact(mineBlock);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	/**
	 * Slot 10 is the highest index, so the cells array needs length 11.
	 */
	private static Material invokeGetBlock(Object mineBlock) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(10, Linkage.site(MineBlock.bootstrapHandle(), MethodHandles.lookup(), "", MineBlock.materialGetterType()), null);
			} catch (LinkageError error) {
				linkage = Linkage.keep(10, null, error);
			}
		}
		try {
			return (Material)((CallSite)linkage.get()).getTarget().invokeExact(mineBlock);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	
	private static MethodType materialGetterType() {
		return MethodType.methodType(Material.class, new Class[]{Object.class});
	}

	// Caches each lazily linked call site (or its linkage failure) by slot.
	private static final class Linkage {
		/**
		 * There is one entry per helper, at indices 0 to 10; an entry stays null until that helper
		 * first runs.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(11);
		/**
		 * Each helper stores either a value with a null error or a null value with an error.
		 */
		final Object value;
		final LinkageError error;
		
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		/**
		 * Expects arguments to be Lookup, name and expected MethodType. A result that is not a
		 * CallSite, or whose target type differs from arguments[2], throws a runtime exception
		 * that is then wrapped in BootstrapMethodError. Because that is a LinkageError, the helper
		 * caches it.
		 */
		static Object site(MethodHandle methodHandle, Object ... arguments) {
			try {
				Object callSite = methodHandle.invokeWithArguments(arguments);
				if (!(callSite instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)callSite).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return callSite;
			}catch (Error error) {
				throw error;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}
		
		/**
		 * Requires a handle with at least two parameters, the first of them a Lookup. The handle's
		 * result goes through an identity handle for the class in arguments[2], so a value of the
		 * wrong type fails there and ends up wrapped in BootstrapMethodError.
		 */
		static Object constant(MethodHandle methodHandle, Object ... arguments) {
			try {
				if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class)arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
			}catch (Error error) {
				throw error;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}
		
		/**
		 * compareAndSet only succeeds from null, so the first entry stored wins. The method
		 * returns whatever the slot holds afterwards, which may not be the entry built here.
		 */
		static Linkage keep(int index, Object value, LinkageError error) {
			Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
			return Linkage.cells.get(index);
		}
		
		/**
		 * Throws the same cached error instance on every call.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		/**
		 * A LinkageError cause is returned as it is. Otherwise IllegalAccessException maps to
		 * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
		 * NoSuchFieldError, and any other exception to IncompatibleClassChangeError. For example,
		 * a NoSuchMethodException without a cause becomes a NoSuchMethodError whose cause is that
		 * exception.
		 */
		static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
			if (reflectiveOperationException.getCause() instanceof LinkageError) {
				return (LinkageError)reflectiveOperationException.getCause();
			}
			LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
			if (reflectiveOperationException instanceof IllegalAccessException) {
				linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
			}
			if (reflectiveOperationException instanceof NoSuchMethodException) {
				linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
			}
			if (reflectiveOperationException instanceof NoSuchFieldException) {
				linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
			}
			linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
			return linkageError;
		}
		
		/**
		 * The cast to T is erased, so the throwable is thrown unchanged. At the call sites T is
		 * inferred as RuntimeException, so the callers need no throws clause.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
}
