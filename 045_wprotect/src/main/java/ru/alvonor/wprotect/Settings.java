/*
 * Loads nine configuration constants when the class initializes, each by passing a key object to a
 * method handle target instead of a direct method call. Each link method fetches a call site from
 * its own slot of a shared ten-slot array. On first use it links that site by invoking a bootstrap
 * handle found in Tools$Utils, and that handle is itself cached in slot 1. Each linking result,
 * success or failure, is stored once with compare-and-set, so later calls see the same site or
 * rethrow the same error. The call site's exact type must match the cast each link method applies.
 */
package ru.alvonor.wprotect;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.alvonor.wprotect.tools.Tools$Utils;

public class Settings
{
  /**
   * Fields initialize in textual order, so PASSWORD links first; any throwable escaping a link
   * method aborts initialization of Settings and no later constant is set.
   */
  public static final String PASSWORD = linkPassword(DataManager$DataPlayer$Main._____7("", 867401992));
  public static final String COMMAND = linkCommand(DataManager$DataPlayer$Main._____7("", 1607687278));
  public static final int MESSAGE_DELAY = linkMessageDelay(DataManager$DataPlayer$Main._____7("", 1281238543));
  public static final int DELAY = linkDelay(DataManager$DataPlayer$Main._____7("", 1201044717));
  public static final List<String> DELAY_COMMANDS = linkDelayCommands(DataManager$DataPlayer$Main._____7("", 2085475515));
  public static final int ATTEMPTS = linkAttempts(DataManager$DataPlayer$Main._____7("", 1721330879));
  public static final List<String> ATTEMPTS_COMMANDS = linkAttemptsCommands(DataManager$DataPlayer$Main._____7("", 1994958575));
  public static final int MAX_WRONGS = linkMaxWrongs(DataManager$DataPlayer$Main._____7("", 656675519));
  public static final List<String> MAX_WRONGS_COMMANDS = linkMaxWrongsCommands(DataManager$DataPlayer$Main._____7("", -193583166));
  
  private static String linkPassword(Object key)
  {
    // Slot 0 is used here, and slot 1 is skipped by every call site because bootstrapHandle keeps
    // the bootstrap handle there.
    CallSite site=getSite (0, stringType());
    try
    {
      // invokeExact needs the call's static type to equal the target's, here (Object)String, which
      // site already checked against stringType; a mismatch would raise WrongMethodTypeException.
      return (String)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      // pass never returns normally; the throw only tells the compiler the method ends, while the
      // original throwable, checked or not, propagates unwrapped.
      throw Linkage.pass(thrown);
    }
  }
  
  private static String linkCommand(Object key)
  {
    CallSite site=getSite (2, stringType());
    try
    {
      return (String)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static int linkMessageDelay(Object key)
  {
    CallSite site=getSite (3, intType());
    try
    {
      // The (int) cast makes the call type (Object)int, matching intType; casting to Integer
      // instead would fail the exact match.
      return (int)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static int linkDelay(Object key)
  {
    CallSite site=getSite (4, intType());
    try
    {
      return (int)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static List linkDelayCommands(Object key)
  {
    CallSite site=getSite (5, listType());
    try
    {
      // The raw List cast matches listType, whose return type is the List class itself.
      return (List)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static int linkAttempts(Object key)
  {
    CallSite site=getSite (6, intType());
    try
    {
      return (int)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static List linkAttemptsCommands(Object key)
  {
    CallSite site=getSite (7, listType());
    try
    {
      return (List)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static int linkMaxWrongs(Object key)
  {
    CallSite site=getSite (8, intType());
    try
    {
      return (int)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static List linkMaxWrongsCommands(Object key)
  {
    CallSite site=getSite (9, listType());
    try
    {
      return (List)site.getTarget().invokeExact(key);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }

  // Links the call site kept in the given cell on first use; a linkage failure is kept and rethrown on every use
  private static CallSite getSite(final int n, MethodType type) 
  {
    Linkage site=Linkage.cells.get(n);
    if (site==null)
    {
      try
      {
        // The bootstrap receives this class's lookup, the name argument and the wanted type; site
        // uses that third argument to check the returned target.
        site=Linkage.keep(n,Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type),null);
      }
      catch (LinkageError error)
      {
        // A failure is stored like a success, so every later call for this slot rethrows the same
        // error without retrying the link.
        site=Linkage.keep(n,null,error);
      }
    }
    return (CallSite)site.get();
  }

  private static MethodHandle bootstrapHandle()
  {
    Linkage sites=Linkage.cells.get(1);
    if (sites==null)
    {
      try
      {
        // The bootstrap must be a static method of Tools$Utils taking three Objects and returning
        // Object, as bootstrapType describes.
        sites=Linkage.keep(1,MethodHandles.lookup().findStatic(Tools$Utils.class,"",bootstrapType()),null);
      }
      catch (ReflectiveOperationException error)
      {
        // Reflective exceptions are turned into a LinkageError by failure so the cell can hold
        // them.
        sites=Linkage.keep(1,null,Linkage.failure(error));
      }
      catch (LinkageError error)
      {
        sites=Linkage.keep(1,null,error);
      }
    }
    return (MethodHandle)sites.get();
  }

  private static MethodType bootstrapType()
  {
    Class[] parameters=new Class[]{Object.class,Object.class,Object.class};
    return MethodType.methodType(Object.class,parameters);
  }

  private static MethodType stringType()
  {
    Class[] parameters=new Class[]{Object.class};
    return MethodType.methodType(String.class,parameters);
  }
  
  private static MethodType intType()
  {
    Class[] parameters=new Class[]{Object.class};
    return MethodType.methodType(int.class,parameters);
  }
  
  private static MethodType listType()
  {
    Class[] parameters=new Class[]{Object.class};
    return MethodType.methodType(List.class,parameters);
  }
  
  public Settings() {}
  
  private static final class Linkage
  {
    final Object value;
    final LinkageError error;
    /**
     * Ten slots: indices 0 and 2 to 9 hold call sites and index 1 the bootstrap handle; an index
     * of 10 or more would throw IndexOutOfBoundsException.
     */
    static final AtomicReferenceArray<Linkage> cells=new AtomicReferenceArray(10);

    Linkage(Object value, LinkageError error)
    {
      this.value=value;
      this.error=error;
    }

    static Linkage keep(int cell,Object instance,LinkageError error)
    {
      // When two threads link the same slot at once, only the first stored Linkage stays; the
      // other result is dropped and both callers get the stored one.
      cells.compareAndSet(cell,null,new Linkage(instance,error));
      return cells.get(cell);
    }

    /**
     * Returns the linked object, or throws the stored error in its place.
     */
    Object get()
    {
      if (error!=null)
      {
        throw error;
      }
      return value;
    }

    static Object site(MethodHandle bootstrap,Object... args)
    {
      try
      {
        Object site=bootstrap.invokeWithArguments(args);
        // Checks run in order: a result that is not a CallSite raises ClassCastException, then a
        // target whose type differs from args[2] raises WrongMethodTypeException; both are wrapped
        // in BootstrapMethodError by the handler below.
        if (!(site instanceof CallSite))
        {
          throw new ClassCastException();
        }
        if (!((CallSite)site).getTarget().type().equals(args[2]))
        {
          throw new WrongMethodTypeException();
        }
        return site;
      }
      catch (Error target)
      {
        // Errors, including LinkageError, pass through unchanged; any other throwable becomes the
        // cause of a new BootstrapMethodError.
        throw target;
      }
      catch (Throwable target)
      {
        throw new BootstrapMethodError(target);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... args)
    {
      try
      {
        if (bootstrap.type().parameterCount()<2
            || bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class)
        {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity(((Class)args[2])).invoke(bootstrap.invokeWithArguments(args));
      }
      catch (Error target)
      {
        throw target;
      }
      catch (Throwable target)
      {
        throw new BootstrapMethodError(target);
      }
    }

    static LinkageError failure(ReflectiveOperationException error)
    {
      // An existing LinkageError cause is returned as is; otherwise the exception's type picks the
      // error, defaulting to IncompatibleClassChangeError.
      if (error.getCause() instanceof LinkageError)
      {
        return (LinkageError)error.getCause();
      }
      LinkageError target=new IncompatibleClassChangeError(error.getMessage());
      if (error instanceof IllegalAccessException)
      {
        target=new IllegalAccessError(error.getMessage());
      }
      if (error instanceof NoSuchMethodException)
      {
        target=new NoSuchMethodError(error.getMessage());
      }
      if (error instanceof NoSuchFieldException)
      {
        target=new NoSuchFieldError(error.getMessage());
      }
      // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the same
      // message and that exception as its cause.
      target.initCause(error.getCause()==null ? error : error.getCause());
      return target;
    }

    // Rethrows any throwable without having to declare it
    static <T extends Throwable> RuntimeException pass(Throwable target)
      throws T
    {
      // The unchecked cast to T is erased at runtime, so target is thrown as it is while the
      // compiler treats it as T.
      throw (T)target;
    }
  }
}
