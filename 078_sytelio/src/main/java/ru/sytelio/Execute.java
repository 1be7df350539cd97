/*
 * Runs a plugin command by branching on the first argument, and hands every real action to static
 * helpers that reach their targets through call sites built by a bootstrap method. Each helper
 * reads its own slot in the shared Linkage.cells array. On first use it links that slot through
 * the bootstrap handle looked up on EventListener$Execute, then calls the call site's target with
 * invokeExact. A linking result, success or failure, is cached per slot, so later calls reuse it.
 * Every path through onCommand returns true.
 */
package ru.sytelio;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.sytelio.tree.TreeBlock$RegionMgr;

/**
 * All command logic sits in onCommand; each static helper below does nothing beyond linking and
 * invoking one call site.
 */
public class Execute
  implements CommandExecutor {
  
  /**
   * Checks run in order: empty arguments, then the first text match, then the two-way second
   * match, then a fallback warning. The first branch that applies ends the call, and because true
   * is always returned, Bukkit never prints the command's usage text.
   */
  public boolean onCommand(CommandSender paramCommandSender, Command paramCommand, String paramString, String[] paramArrayOfString) {
    // This test must come first, since every later branch reads paramArrayOfString[0], which
    // throws ArrayIndexOutOfBoundsException on an empty array.
    if (paramArrayOfString.length == 0)
    {
      // Texts come from TreeBlock$RegionMgr._____11, chosen by the int argument; each one passes
      // through its own helper before it is used.
      dispatchVoidPair(paramCommandSender, toStringValue(TreeBlock$RegionMgr._____11("", 838603371)));
      return true;
    }
    // The first argument is compared with the resolved text through the call site in cell 3, not
    // through String.equals directly.
    if (isMatch(paramArrayOfString[0], TreeBlock$RegionMgr._____11("", -200337889)))
    {
      // Senders that are not players stop here, because the rest of this branch casts to Player
      // and acts on per-player values.
      if (!(paramCommandSender instanceof Player)) {
        sendMessage(paramCommandSender, formatHelp(TreeBlock$RegionMgr._____11("", 1732998408)));
        return true;
      }
      Player localPlayer = (Player)paramCommandSender;
      // When this check fails the method returns with no message sent to the player.
      if (!hasPermission(localPlayer, TreeBlock$RegionMgr._____11("", -631390893))) {
        return true;
      }
      // The comparison is exact, so any non-zero result falls through to the reset below,
      // including 0.0001 or a negative value. NaN also falls through, since NaN == 0.0 is false.
      if (getBalance(localPlayer) == 0.0)
      {
        applyTransfer(localPlayer, formatText(TreeBlock$RegionMgr._____11("", 1117677501)));
        return true;
      }
      // getPoints is read here, before setPoints overwrites it, so the message carries the value
      // from before the reset.
      notifyPlayer(localPlayer, formatMessage(describe(TreeBlock$RegionMgr._____11("", 1706085808)), TreeBlock$RegionMgr._____11("", 719189315), formatAmount(getPoints(localPlayer))));
      // The order of steps matters: getLimit must be read before setLimit zeroes it. With limit
      // 5.0 and points 2.0, points become 5.0, limit becomes 0.0 and count becomes 0; swapping the
      // two setters would store 0.0 as points.
      setPoints(localPlayer, getLimit(localPlayer));
      setLimit(localPlayer, 0.0);
      setCount(localPlayer, 0);
      return true;
    }
    // Either of two texts selects this branch, each tested through a separate call site (cells 19
    // and 20). The || short-circuits, so isAmount runs only when isFlag returns false.
    if ((isFlag(paramArrayOfString[0], TreeBlock$RegionMgr._____11("", 1443862630))) || (isAmount(paramArrayOfString[0], TreeBlock$RegionMgr._____11("", 2124613541))))
    {
      // Without access the branch still returns true and sends nothing; with access the broadcast
      // is sent before reload runs.
      if (hasAccess(paramCommandSender, TreeBlock$RegionMgr._____11("", 1604827011))) {
        broadcast(paramCommandSender, formatBroadcast(TreeBlock$RegionMgr._____11("", -1890052949)));
        reload();
      }
      return true;
    }
    // Reached by any first argument that matched neither branch above.
    warn(paramCommandSender, formatWarning(TreeBlock$RegionMgr._____11("", -841850589)));
    return true;
  }
  
  // Lazily linked call sites, one cell per site; a link failure is kept and rethrown on every use.
  private static final class Linkage
  {
    /**
     * Holds 27 slots, indexed 0 to 26, and each helper uses one fixed index. A new helper needs an
     * unused index and a larger array. Sharing an index would hand one helper a call site linked
     * for another method type, and invokeExact would then fail.
     */
    static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray(27);
    /**
     * The linked object (a CallSite, or the MethodHandle in cell 1); meaningful only when error is
     * null.
     */
    final Object value;
    /**
     * When non-null, get() throws this same instance on every call, so one linking failure is
     * never retried for that slot.
     */
    final LinkageError error;
    
    Linkage(Object paramObject, LinkageError paramLinkageError) {
      value = paramObject;
      error = paramLinkageError; }
    
    /**
     * compareAndSet stores only into an empty slot, and the slot is then read back. If two threads
     * link at once, both end up with whichever Linkage was stored first, and the other result is
     * dropped.
     */
    static Linkage keep(int paramInt, Object paramObject, LinkageError paramLinkageError) { cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramLinkageError));
      return (Linkage)cells.get(paramInt); }
    
    /**
     * Hands back the cached value, or throws the cached error. Callers cast the value to CallSite
     * or MethodHandle according to the slot.
     */
    Object get() { if (error != null) throw error;
      return value;
    }
    
    /**
     * paramVarArgs is expected to be (Lookup, name, MethodType), matching how the helpers call it;
     * index 2 is the type the returned call site must have.
     */
    static Object site(java.lang.invoke.MethodHandle paramMethodHandle, Object... paramVarArgs) { try {
        Object localObject1 = paramMethodHandle.invokeWithArguments(paramVarArgs);
        // A bootstrap result that is not a CallSite is rejected, so every helper can cast the
        // slot's value to CallSite without a check.
        if (!(localObject1 instanceof java.lang.invoke.CallSite)) throw new ClassCastException();
        // The target's type must equal the requested MethodType exactly; otherwise a later
        // invokeExact at that slot would fail with a type mismatch.
        if (!((java.lang.invoke.CallSite)localObject1).getTarget().type().equals(paramVarArgs[2])) throw new java.lang.invoke.WrongMethodTypeException();
        return localObject1;
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }
    
    /**
     * Invokes a bootstrap that takes a Lookup first and at least one more parameter, and returns
     * its result checked against the Class at paramVarArgs[2].
     */
    static Object constant(java.lang.invoke.MethodHandle paramMethodHandle, Object... paramVarArgs) { try {
        // Refuses a bootstrap whose first parameter is not MethodHandles.Lookup, or one with fewer
        // than two parameters.
        if ((paramMethodHandle.type().parameterCount() < 2) || (paramMethodHandle.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class))
          throw new BootstrapMethodError();
        // MethodHandles.identity for the Class in paramVarArgs[2] casts the bootstrap result to
        // that class, so a result of the wrong class raises ClassCastException, which is then
        // wrapped.
        return java.lang.invoke.MethodHandles.identity((Class)paramVarArgs[2]).invoke(paramMethodHandle.invokeWithArguments(paramVarArgs));
      } catch (Error localError) {
        throw localError;
      } catch (Throwable localThrowable) {
        throw new BootstrapMethodError(localThrowable);
      }
    }
    
    /**
     * Turns a reflective failure from findStatic into the LinkageError that the cache can hold and
     * rethrow.
     */
    static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException) {
      // A cause that is already a LinkageError is returned as it is, without a new wrapper.
      if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) return (LinkageError)paramReflectiveOperationException.getCause();
      // IncompatibleClassChangeError is the default; the three checks below are sibling exception
      // types, so at most one of them replaces it.
      LinkageError localLinkageError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof IllegalAccessException)) localLinkageError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchMethodException)) localLinkageError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
      if ((paramReflectiveOperationException instanceof NoSuchFieldException)) localLinkageError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
      // The cause is set to the underlying cause when there is one, or else to the reflective
      // exception itself, so the original stack trace is kept.
      localLinkageError.initCause(paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException : paramReflectiveOperationException.getCause()); return localLinkageError;
    }
    
    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type is never produced; it lets callers write throw
     * Linkage.pass(...) so the compiler treats the catch block as ending there.
     */
    static <T extends Throwable> RuntimeException pass(Throwable paramThrowable) throws T { throw (T) paramThrowable; }
  }
  
  /**
   * Template for every helper: read the slot, link it on first use, cache success or failure, then
   * call the target with invokeExact.
   */
  private static void dispatchVoidPair(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(0);
    if (localLinkage == null) {
      // A failure cached in cell 1 by bootstrapHandle is thrown as a LinkageError here and is
      // cached again in cell 0.
      try { localLinkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(0, null, localLinkageError1);
      }
    }
    // invokeExact needs the static argument and return types to match the call site's type
    // exactly: here (Object,Object)void. Declaring the parameters as Player or String instead of
    // Object would make every call throw WrongMethodTypeException.
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      // The target's exception is rethrown unchanged rather than wrapped, so callers see the
      // original exception type.
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Caches the bootstrap MethodHandle itself in cell 1, so all other slots share one lookup of it.
   */
  private static java.lang.invoke.MethodHandle bootstrapHandle() { Linkage localLinkage = (Linkage)Linkage.cells.get(1);
    if (localLinkage == null) {
      // findStatic throws the checked ReflectiveOperationException subtypes; these are converted
      // by Linkage.failure before caching, while LinkageError thrown during class loading is
      // cached directly.
      try { localLinkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(EventListener$Execute.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException localReflectiveOperationException) { localLinkage = Linkage.keep(1, null, Linkage.failure(localReflectiveOperationException));
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(1, null, localLinkageError1);
      }
    }
    return (java.lang.invoke.MethodHandle)localLinkage.get(); }
  
  /**
   * Three Object parameters accept the Lookup, the name String and the MethodType that site passes
   * in, and the Object return allows any CallSite subtype.
   */
  private static java.lang.invoke.MethodType bootstrapType() {
    return java.lang.invoke.MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class });
  }
  
  /**
   * Shared by cells 0, 6, 8, 17, 21 and 24; all those helpers take two objects and return nothing.
   */
  private static java.lang.invoke.MethodType voidTwoObjectsType() {
    return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[] { Object.class, Object.class });
  }
  
  /**
   * Cell 2 is linked with type (Object)String; the cast on the result must stay String for
   * invokeExact to match.
   */
  private static String toStringValue(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(2);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(2, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Shared by cells 2, 7, 10, 18, 22 and 25.
   */
  private static java.lang.invoke.MethodType stringObjectType() {
    return java.lang.invoke.MethodType.methodType(String.class, new Class[] { Object.class });
  }
  
  /**
   * Cell 3 uses (Object,Object)boolean; the result is cast to the primitive boolean, not Boolean,
   * because invokeExact does not box.
   */
  private static boolean isMatch(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(3);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(3, null, localLinkageError1);
      }
    }
    try {
      return (boolean)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Shared by cells 3, 4, 19, 20 and 23.
   */
  private static java.lang.invoke.MethodType booleanTwoObjectsType() {
    return java.lang.invoke.MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Object.class });
  }
  
  /**
   * Same linkage as isMatch, but in cell 4, so its target is bound on its own.
   */
  private static boolean hasPermission(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(4);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(4, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(4, null, localLinkageError1);
      }
    }
    try {
      return (boolean)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 5 returns a primitive double; the cast to (double) keeps the call type at (Object)double.
   */
  private static double getBalance(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(5);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", doubleObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(5, null, localLinkageError1);
      }
    }
    try {
      return (double)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Shared by cells 5, 12 and 14.
   */
  private static java.lang.invoke.MethodType doubleObjectType() {
    return java.lang.invoke.MethodType.methodType(Double.TYPE, new Class[] { Object.class });
  }
  
  /**
   * Cell 6, with the same two-object void type as cell 0.
   */
  private static void applyTransfer(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(6);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(6, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(6, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 7, type (Object)String.
   */
  private static String formatText(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(7);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(7, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 8; receives the player and the text built by formatMessage.
   */
  private static void notifyPlayer(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(8);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(8, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(8, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * The only three-argument slot (cell 9); all three arguments stay typed Object to match
   * stringThreeObjectsType.
   */
  private static String formatMessage(Object paramObject1, Object paramObject2, Object paramObject3) { Linkage localLinkage = (Linkage)Linkage.cells.get(9);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringThreeObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(9, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2, paramObject3);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  private static java.lang.invoke.MethodType stringThreeObjectsType() {
    return java.lang.invoke.MethodType.methodType(String.class, new Class[] { Object.class, Object.class, Object.class });
  }
  
  /**
   * Cell 10, type (Object)String; its result becomes the first argument of formatMessage.
   */
  private static String describe(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(10);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(10, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(10, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Takes a primitive double, so the call type is (double)String. Changing the parameter to Double
   * would box the value and break invokeExact.
   */
  private static String formatAmount(double paramDouble) { Linkage localLinkage = (Linkage)Linkage.cells.get(11);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(11, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringDoubleType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(11, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramDouble);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Used only by cell 11.
   */
  private static java.lang.invoke.MethodType stringDoubleType() {
    return java.lang.invoke.MethodType.methodType(String.class, new Class[] { Double.TYPE });
  }
  
  /**
   * Cell 12, type (Object)double; onCommand reads it before setPoints changes the value.
   */
  private static double getPoints(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(12);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(12, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", doubleObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(12, null, localLinkageError1);
      }
    }
    try {
      return (double)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 13, type (Object,double)void; the double stays primitive to match voidObjectDoubleType.
   */
  private static void setPoints(Object paramObject, double paramDouble) { Linkage localLinkage = (Linkage)Linkage.cells.get(13);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(13, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidObjectDoubleType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(13, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramDouble);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Shared by cells 13 and 15.
   */
  private static java.lang.invoke.MethodType voidObjectDoubleType() {
    return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[] { Object.class, Double.TYPE });
  }
  
  /**
   * Cell 14, type (Object)double; read in onCommand before setLimit writes 0.0.
   */
  private static double getLimit(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(14);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(14, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", doubleObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(14, null, localLinkageError1);
      }
    }
    try {
      return (double)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 15, with the same type as setPoints.
   */
  private static void setLimit(Object paramObject, double paramDouble) { Linkage localLinkage = (Linkage)Linkage.cells.get(15);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(15, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidObjectDoubleType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(15, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramDouble);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 16; the second argument is a primitive int, matching voidObjectIntType.
   */
  private static void setCount(Object paramObject, int paramInt) { Linkage localLinkage = (Linkage)Linkage.cells.get(16);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(16, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidObjectIntType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(16, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject, paramInt);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Used only by cell 16.
   */
  private static java.lang.invoke.MethodType voidObjectIntType() {
    return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[] { Object.class, Integer.TYPE });
  }
  
  /**
   * Cell 17, reached only when the sender is not a Player.
   */
  private static void sendMessage(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(17);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(17, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(17, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 18, type (Object)String.
   */
  private static String formatHelp(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(18);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(18, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(18, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 19, one of the two alternatives tested for the second branch.
   */
  private static boolean isFlag(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(19);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(19, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(19, null, localLinkageError1);
      }
    }
    try {
      return (boolean)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 20, evaluated only when isFlag returned false.
   */
  private static boolean isAmount(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(20);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(20, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(20, null, localLinkageError1);
      }
    }
    try {
      return (boolean)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 21, the fallback for an unmatched first argument.
   */
  private static void warn(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(21);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(21, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(21, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 22, type (Object)String.
   */
  private static String formatWarning(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(22);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(22, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(22, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 23; its result decides whether the broadcast and reload run.
   */
  private static boolean hasAccess(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(23);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(23, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", booleanTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(23, null, localLinkageError1);
      }
    }
    try {
      return (boolean)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 24, called before reload so the text goes out first.
   */
  private static void broadcast(Object paramObject1, Object paramObject2) { Linkage localLinkage = (Linkage)Linkage.cells.get(24);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(24, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidTwoObjectsType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(24, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject1, paramObject2);
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 25, type (Object)String.
   */
  private static String formatBroadcast(Object paramObject) { Linkage localLinkage = (Linkage)Linkage.cells.get(25);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(25, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringObjectType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(25, null, localLinkageError1);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact(paramObject);
    } catch (Throwable localThrowable) { throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Cell 26 is the last slot in the 27-element array, and its target takes no arguments and
   * returns nothing.
   */
  private static void reload() { Linkage localLinkage = (Linkage)Linkage.cells.get(26);
    if (localLinkage == null) {
      try { localLinkage = Linkage.keep(26, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "", voidNoArgType()), null);
      } catch (LinkageError localLinkageError1) { localLinkage = Linkage.keep(26, null, localLinkageError1);
      }
    }
    try {
      ((java.lang.invoke.CallSite)localLinkage.get()).getTarget().invokeExact();
    } catch (Throwable localThrowable) {
      throw Linkage.pass(localThrowable);
    }
  }
  
  /**
   * Used only by cell 26; the empty Class array gives a ()void type.
   */
  private static java.lang.invoke.MethodType voidNoArgType() {
    return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[0]);
  }
}
