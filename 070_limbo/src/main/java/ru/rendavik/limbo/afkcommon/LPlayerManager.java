/*
 * Holds the live LPlayer objects in the static players map and offers refresh and remove to
 * create, update or drop a player's entry. It also provides decode, the memoized XOR decoder whose
 * output LPlayer passes to getString as a configuration path. Map reads, writes and removals, the
 * key derived from a player name, and the per-player update all go through private helpers. Each
 * helper links a CallSite through the bootstrap method on AFKListener$LPlayerManager on first use
 * and caches it in one of ten slots. refresh builds a new LPlayer only after its lookup returns
 * null, and that constructor links LPlayer's own call sites.
 */
package ru.rendavik.limbo.afkcommon;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

public class LPlayerManager
{
    /**
     * Memo for decode, keyed by the input string joined with the decimal key and valued by the
     * decoded string.
     */
    private static HashMap cache;
    static
    {
        cache = new HashMap();
    }

    private static void store(String key, String value)
    {
        cache.put(key, value);
    }

    private static String load(String key)
    {
        return (String) cache.get(key);
    }

    private static boolean contains(String key)
    {
        return cache.containsKey(key);
    }

    // XOR-decodes a string with the given key, memoizing the result
    public static String decode(String str, int ch)
    {
        // Memo key is str followed by ch written in decimal. For example, str "ab" with ch 7 gives
        // the key "ab7".
        String real = str + ch;
        if (contains(real)) return load(real);
        // Decodes one char at a time, so the output always has the same length as str.
        char[] data = str.toCharArray();
        StringBuilder decoded = new StringBuilder();
        for (int i = 0x0; i < data.length; i++)
        {
            // data[i] is widened to int for the XOR, then the cast to char keeps only the low 16
            // bits. For example, 'a' (0x61) with ch 0x20 gives 'A' (0x41), and applying the same
            // key again restores the input.
            char c = (char) (data[i] ^ ch);
            decoded.append(c);
        }
        String output = decoded.toString();
        // Stored after decoding, so a repeat call with the same pair returns the cached string
        // without looping.
        store(real, output);
        return output;
    }

    public LPlayerManager()
    {
    }

  // Never set; every method runs only while it stays false.
  private static boolean assertionsOff;

  /**
   * Maps each key from the key call sites to that player's LPlayer. It is public and static, so
   * other code can read it directly.
   */
  public static ConcurrentHashMap<String, LPlayer> players;

  static {
    // Created once during class initialization; remove and refresh pass this same map to every map
    // call site.
    if (!LPlayerManager.assertionsOff) { LPlayerManager.players = new ConcurrentHashMap<String, LPlayer>(); }
  }

  public static void remove(final String player) {
    if (LPlayerManager.assertionsOff) return;
    // Looks up first and returns early when there is no entry, so mapRemove is reached only for a
    // key that was present. Lookup and removal derive the key through slots 7 and 9. Those sites
    // share the type and trailing arguments but each has its own name string.
    final LPlayer lp = (LPlayer)mapGetForRemove((Object) LPlayerManager.players, (Object)keyOfForLookup((Object)player));
    if (lp == null) {
      return;
    }
    mapRemove((Object) LPlayerManager.players, (Object)keyOfForRemove((Object)player));
  }

  public static void refresh(final String player) {
    if (LPlayerManager.assertionsOff) return;
    // Lookup goes through slot 2 for the key and slot 0 for the read. A null result means the
    // player has no entry yet.
    final LPlayer lp = (LPlayer)mapGet((Object) LPlayerManager.players, (Object)keyOf((Object)player));
    if (lp == null) {
      // Only a missing entry gets a new LPlayer, whose constructor sets its deadline; it is stored
      // through slots 4 and 3. An existing entry goes to update in slot 5 instead, so the stored
      // object stays the same.
      final LPlayer newlp = new LPlayer(player);
      mapPut((Object) LPlayerManager.players, (Object)keyOfForPut((Object)player), (Object)newlp);
    }
    else update((Object) lp);
  }

  private static Object mapGet(final Object receiver, final Object key) {
    // Every helper here follows the same pattern: read the slot, link only while it is null, then
    // invoke the cached target with the exact types its type method gives. A cached LinkageError
    // is rethrown by get on each call.
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null) {
      try {
        // After the handle come lookup, a name string, the call-site type, the int 1 and three
        // strings. That is seven arguments, matching the seven parameters of $getBsmSignature.
        linkage = Linkage.keep(0, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u200a\u2001\u2005\u2001\u200b\u200e\u200c\u2006\u200f\u2006", (MethodType)$getCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bd6\u0bd4\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(0, null, e);
      }
    }
    try {
      return (Object)((CallSite)linkage.get()).getTarget().invokeExact(receiver, key);
    }
    catch (Throwable ex) {
      // $linkageFailure rethrows unchanged, so whatever the target throws reaches remove or
      // refresh as is.
      throw $linkageFailure(ex);
    }
  }
  
  private static MethodHandle $getBootstrapMethod() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null) {
      try {
        // Slot 1 holds the handle that every other slot is linked with. A failed findStatic is
        // cached as a LinkageError, so each helper then fails on its first use.
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic((Class)AFKListener$LPlayerManager.class, "_____6", (MethodType)$getBsmSignature()), null);
      }
      catch (ReflectiveOperationException ex) {
        linkage = Linkage.keep(1, null, Linkage.failure(ex));
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle)linkage.get();
  }
  
  private static MethodType $getBsmSignature() {
    return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
  }
  
  private static MethodType $getCallSiteType() {
    // Takes two Objects and returns Object; shared by the sites in slots 0, 6 and 8.
    return MethodType.methodType(Object.class, Object.class, Object.class);
  }
  
  private static String keyOf(final Object player) {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(2, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u2008\u2001\u2001\u2007\u200b\u2009\u200d\u200f\u200b\u2000", (MethodType)$getObfKeyCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(2, null, e);
      }
    }
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(player);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }
  
  private static MethodType $getObfKeyCallSiteType() {
    // Takes one Object and returns a String; shared by the four key sites in slots 2, 4, 7 and 9.
    return MethodType.methodType(String.class, Object.class);
  }

  private static Object mapPut(final Object receiver, final Object key, final Object value) {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(3, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u2001\u2004\u200d\u200f\u200d\u2000\u200a\u2009\u2003\u2003", (MethodType)$getPutCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bc1\u0bc4\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(3, null, e);
      }
    }
    try {
      // Called with the map, the key and the new LPlayer, in that order; refresh ignores the
      // returned Object.
      return (Object)((CallSite)linkage.get()).getTarget().invokeExact(receiver, key, value);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }

  private static MethodType $getPutCallSiteType() {
    // Three Object parameters, matching the map, key and value that refresh passes.
    return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
  }

  private static String keyOfForPut(final Object player) {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(4, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u2009\u2000\u2005\u2009\u200b\u2003\u2007\u200e\u2000\u2002", (MethodType)$getObfKeyCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(4, null, e);
      }
    }
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(player);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }
  
  private static void update(final Object receiver) {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(5, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u200a\u2006\u2001\u2000\u2003\u2004\u2001\u2004\u2008\u200e", (MethodType)$getUpdateCallSiteType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b2c\u0b2b\u0b26\u0b2e\u0b22\u0b20\u0b20\u0b22\u0b23\u0b63\u0b01\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc3\u0bd4\u0bd7\u0bc3\u0bd4\u0bc2\u0bd9", "\u209c\u209d\u20e2"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(5, null, e);
      }
    }
    // Used as a statement, invokeExact is typed as returning void, which matches
    // $getUpdateCallSiteType exactly.
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(receiver);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }
  
  private static MethodType $getUpdateCallSiteType() {
    // One Object parameter, the existing LPlayer, with no result.
    return MethodType.methodType(Void.TYPE, Object.class);
  }

  private static Object mapGetForRemove(final Object receiver, final Object key) {
    // Slot 6 is the lookup step of remove, linked apart from the slot-0 lookup that refresh uses.
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(6, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u200a\u200f\u2000\u2001\u2000\u2006\u2006\u2004\u200e\u2000", (MethodType)$getCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bd6\u0bd4\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(6, null, e);
      }
    }
    try {
      return (Object)((CallSite)linkage.get()).getTarget().invokeExact(receiver, key);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }

  private static String keyOfForLookup(final Object player) {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(7, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u2001\u2004\u2008\u2000\u2002\u2005\u2004\u2007\u200c\u200c", (MethodType)$getObfKeyCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(7, null, e);
      }
    }
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(player);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }

  private static Object mapRemove(final Object receiver, final Object key) {
    // Slot 8; remove ignores the value this returns.
    Linkage linkage = Linkage.cells.get(8);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(8, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u200e\u2008\u200b\u2007\u200b\u2005\u2006\u200f\u2000\u2002", (MethodType)$getCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(8, null, e);
      }
    }
    try {
      return (Object)((CallSite)linkage.get()).getTarget().invokeExact(receiver, key);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }

  private static String keyOfForRemove(final Object player) {
    Linkage linkage = Linkage.cells.get(9);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(9, Linkage.site($getBootstrapMethod(), MethodHandles.lookup(), "\u2003\u2002\u2006\u200c\u2001\u200c\u2000\u200a\u200e\u200b", (MethodType)$getObfKeyCallSiteType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
      }
      catch (LinkageError e) {
        linkage = Linkage.keep(9, null, e);
      }
    }
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(player);
    }
    catch (Throwable ex) {
      throw $linkageFailure(ex);
    }
  }
  
  // Rethrows the given throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException $linkageFailure(final Throwable cause) throws T {
    throw (T) cause;
  }

  // Caches the resolved call sites (or the linkage error) per slot.
  private static final class Linkage {
    /**
     * Ten slots, 0 to 9: slot 1 is the bootstrap handle and the rest hold call sites.
     */
    static final AtomicReferenceArray<Linkage> cells;
    final Object value;
    final LinkageError error;
    
    static {
      cells = new AtomicReferenceArray<Linkage>(10);
    }
    
    Linkage(final Object value, final LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    static Linkage keep(final int index, final Object value, final LinkageError error) {
      // Only the first entry stored in a slot is kept. A caller that lost a race gets the winner's
      // entry back, whether it holds a call site or an error.
      Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
      return Linkage.cells.get(index);
    }
    
    Object get() {
      if (this.error != null) {
        // Rethrown on every call, so a slot that failed to link never retries.
        throw this.error;
      }
      return this.value;
    }
    
    static Object site(final MethodHandle mh, final Object... args) {
      try {
        final Object cs = mh.invokeWithArguments(args);
        if (!(cs instanceof CallSite)) {
          throw new ClassCastException();
        }
        // args[2] is the MethodType the helper passes, so a call site of another type fails here
        // rather than at invokeExact.
        if (!((CallSite)cs).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return cs;
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        // Non-Error throwables become BootstrapMethodError, which the helpers' LinkageError catch
        // blocks then cache.
        throw new BootstrapMethodError(t);
      }
    }
    
    static Object constant(final MethodHandle mh, final Object... args) {
      try {
        if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class)args[2]).invoke(mh.invokeWithArguments(args));
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException e) {
        if (e.getCause() instanceof LinkageError)
            return (LinkageError) e.getCause();
        LinkageError le = new IncompatibleClassChangeError(e.getMessage());
        if (e instanceof IllegalAccessException)
            le = new IllegalAccessError(e.getMessage());
        if (e instanceof NoSuchMethodException)
            le = new NoSuchMethodError(e.getMessage());
        if (e instanceof NoSuchFieldException)
            le = new NoSuchFieldError(e.getMessage());
        // The cause is the original cause when present, otherwise the reflective exception itself.
        le.initCause(e.getCause() == null ? e : e.getCause());
        return le;
    }
  }
}
