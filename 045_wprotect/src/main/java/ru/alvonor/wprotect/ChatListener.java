/*
 * Handles player command pre-processing events by sending every operation through call sites
 * linked lazily at runtime. onCommand passes values from DataManager$DataPlayer$Main._____7 and
 * from the event into private helpers. On first use each helper links its site through the handle
 * from bootstrapHandle, caches it in a Linkage slot, then invokes the site's target with exact
 * types. When both checks pass, the event's player and a computed value go to dispatch, and the
 * event is then marked cancelled. Slot 1 holds the bootstrap handle and slots 0 and 2 to 8 hold
 * call sites.
 */
package ru.alvonor.wprotect;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.alvonor.wprotect.tools.Tools$Utils;

public class ChatListener
  implements Listener
{
  @EventHandler
  public void onCommand(PlayerCommandPreprocessEvent e)
  {
    if (test(DataManager$DataPlayer$Main._____7("", -705454116))) {
      // Only element [0] of the split result is compared, so an empty array from split would throw
      // ArrayIndexOutOfBoundsException here.
      if (test2(split(getMessage(e), DataManager$DataPlayer$Main._____7("", -2136087210))[0], DataManager$DataPlayer$Main._____7("", 79935317))) {
        dispatch(getPlayer(e), label(DataManager$DataPlayer$Main._____7("", -641110277)));
        // Cancelling comes after dispatch returns, so if dispatch throws, the event is left
        // uncancelled.
        setCancelled(e, true);
      }
    }
  }
  /**
   * Each helper works the same way: read its slot, link and store it if the slot is empty, then
   * invoke it. Because invokeExact is used, the declared MethodType must equal this helper's own
   * signature, here (Object)boolean.
   */
  private static boolean test(Object first) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        // The lookup of this class, the empty name and the expected type become the three Object
        // arguments of the bootstrap call.
        linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanOfObject()), null);
      }
      catch (LinkageError error) {
        // The error is stored instead of retried, so every later call to this helper rethrows the
        // same LinkageError from Linkage.get.
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      return (boolean)((CallSite)linked.get()).getTarget().invokeExact(first);
    }
    catch (Throwable t) {
      // pass rethrows checked and unchecked throwables unchanged. Its declared return is never
      // reached, and the throw statement only satisfies the compiler.
      throw Linkage.pass(t);
    }
  }
  // Bootstrap method in Tools$Utils that resolves every call site of this class.
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        // Finds a static method with an empty name and type (Object,Object,Object)Object in
        // Tools$Utils.
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException e) {
        // Turns the reflective exception into a matching LinkageError so it can be cached like the
        // other failures.
        linked = Linkage.keep(1, null, Linkage.failure(e));
      }
      catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
  }
  private static MethodType booleanOfObject() {
    return MethodType.methodType(boolean.class, new Class[]{Object.class});
  }
  private static boolean test2(Object first, Object second) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanOfTwoObjects()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      return (boolean)((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType booleanOfTwoObjects() {
    return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
  }
  private static String[] split(Object first, Object second) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringArrayOfTwoObjects()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      return (String[])((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType stringArrayOfTwoObjects() {
    return MethodType.methodType(String[].class, new Class[]{Object.class, Object.class});
  }
  private static String getMessage(Object first) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObject()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType stringOfObject() {
    return MethodType.methodType(String.class, new Class[]{Object.class});
  }
  private static void dispatch(Object first, Object second) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidOfTwoObjects()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType voidOfTwoObjects() {
    return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
  }
  private static Player getPlayer(Object first) {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerOfObject()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      return (Player)((CallSite)linked.get()).getTarget().invokeExact(first);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType playerOfObject() {
    return MethodType.methodType(Player.class, new Class[]{Object.class});
  }
  private static String label(Object first) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        // Shares the stringOfObject type with getMessage but keeps its own slot 7, so the two
        // sites are linked and cached separately.
        linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringOfObject()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    try {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static void setCancelled(Object first, boolean second) {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidOfObjectAndBoolean()), null);
      }
      catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
  private static MethodType voidOfObjectAndBoolean() {
    // The primitive boolean parameter has to match setCancelled's signature exactly, or
    // invokeExact would fail.
    return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
  }
  // Caches each linked call site (or its linkage failure) once per slot.
  private static final class Linkage {
    final Object value;
    final LinkageError error;
    /**
     * Nine slots, indexes 0 to 8, one for each helper plus the bootstrap handle.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    static Linkage keep(int index, Object value, LinkageError error) {
      // If two threads link the same slot at once, only the first stored result is kept and both
      // return it. The bootstrap may still run more than once.
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }
    Object get() {
      if (this.error != null) {
        // A cached failure is thrown again on every call, never cleared.
        throw this.error;
      }
      return this.value;
    }
    static Object site(MethodHandle handle, Object... args) {
      try {
        Object callSite = handle.invokeWithArguments(args);
        // A non-CallSite result and a type mismatch both throw runtime exceptions. The Throwable
        // catch below then wraps them in BootstrapMethodError, a LinkageError that callers cache.
        if (!(callSite instanceof CallSite)) {
          throw new ClassCastException();
        }
        // args[2] is the MethodType the caller passed. For example, a site typed (Object)String
        // requested as (Object)boolean fails here.
        if (!(((CallSite)callSite).getTarget().type().equals(args[2]))) {
          throw new WrongMethodTypeException();
        }
        return callSite;
      }
      catch (Error e) {
        // Errors, LinkageErrors included, pass through unwrapped so callers can catch and cache
        // them.
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    static Object constant(MethodHandle handle, Object... args) {
      try {
        if ((handle.type().parameterCount() < 2) || (!(handle.type().parameterType(0).equals(MethodHandles.Lookup.class)))) {
          throw new BootstrapMethodError();
        }
        MethodHandle identity = MethodHandles.identity((Class<?>)args[2]);
        Object result = handle.invokeWithArguments(args);
        return identity.invoke(result);
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    static LinkageError failure(ReflectiveOperationException ex) {
      // An existing LinkageError cause is returned as is. Otherwise IllegalAccessException becomes
      // IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
      // becomes NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
      if (ex.getCause() instanceof LinkageError) {
        return (LinkageError)ex.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
      if (ex instanceof IllegalAccessException) {
        error = new IllegalAccessError(ex.getMessage());
      }
      if (ex instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(ex.getMessage());
      }
      if (ex instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(ex.getMessage());
      }
      // The cause chain keeps the underlying cause if there is one, otherwise the reflective
      // exception itself.
      error.initCause((ex.getCause() == null) ? ex : ex.getCause());
      return error;
    }
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      // The cast to T is erased, so the throwable is rethrown exactly as received, without
      // wrapping.
      throw (T)t;
    }
  }
}
