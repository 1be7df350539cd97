package ru.sytelio;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.entity.Player;

import ru.sytelio.tree.TreeBlock$RegionMgr;

public class Placeholder
  extends PlaceholderHook
{
  public Placeholder() {}
  
  public String onPlaceholderRequest(Player player, String identifier)
  {
    if (matchesRequest(identifier, TreeBlock$RegionMgr._____11("", 1038990575))) {
      return formatDouble(playerValue(player));
    }
    if (matchesOther(identifier, TreeBlock$RegionMgr._____11("", 1219004534))) {
      return formatInt(playerNumber(player));
    }
    return null;
  }
  
  private static boolean matchesRequest(Object token, Object expected)
  {
    Linkage keep = Linkage.cells.get(0);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", matchType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(0, null, e);
      }
    }
    try
    {
      return (boolean)((CallSite)keep.get()).getTarget().invokeExact(token, expected);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static MethodHandle bootstrapHandle()
  {
    Linkage keep2 = (Linkage)Linkage.cells.get(1);
    if (keep2 == null) {
      try
      {
        keep2 = Linkage.keep(1, MethodHandles.lookup().findStatic(EventListener$Execute.class, "", linkType()), null);
      }
      catch (ReflectiveOperationException e2)
      {
        keep2 = Linkage.keep(1, null, Linkage.failure(e2));
      }
      catch (LinkageError e)
      {
        keep2 = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle)keep2.get();
  }
  
  private static MethodType linkType()
  {
    return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class });
  }
  
  private static MethodType matchType()
  {
    return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Object.class });
  }
  
  private static String formatDouble(double number)
  {
    Linkage keep = Linkage.cells.get(2);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleToStringType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(2, null, e);
      }
    }
    try
    {
      return (String)((CallSite)keep.get()).getTarget().invokeExact(number);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static MethodType doubleToStringType()
  {
    return MethodType.methodType(String.class, new Class[] { Double.TYPE });
  }
  
  private static double playerValue(Object player)
  {
    Linkage keep = Linkage.cells.get(3);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToDoubleType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(3, null, e);
      }
    }
    try
    {
      return (double)((CallSite)keep.get()).getTarget().invokeExact(player);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static MethodType objectToDoubleType()
  {
    return MethodType.methodType(Double.TYPE, new Class[] { Object.class });
  }
  
  private static boolean matchesOther(Object token, Object expected)
  {
    Linkage keep = Linkage.cells.get(4);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", matchType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(4, null, e);
      }
    }
    try
    {
      return (boolean)((CallSite)keep.get()).getTarget().invokeExact(token, expected);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static String formatInt(int value)
  {
    Linkage keep = Linkage.cells.get(5);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intToStringType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(5, null, e);
      }
    }
    try
    {
      return (String)((CallSite)keep.get()).getTarget().invokeExact(value);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static MethodType intToStringType()
  {
    return MethodType.methodType(String.class, new Class[] { Integer.TYPE });
  }
  
  private static int playerNumber(Object player)
  {
    Linkage keep = Linkage.cells.get(6);
    if (keep == null) {
      try
      {
        keep = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()), null);
      }
      catch (LinkageError e)
      {
        keep = Linkage.keep(6, null, e);
      }
    }
    try
    {
      return (int)((CallSite)keep.get()).getTarget().invokeExact(player);
    }
    catch (Throwable t)
    {
      throw Linkage.pass(t);
    }
  }
  
  private static MethodType objectToIntType()
  {
    return MethodType.methodType(Integer.TYPE, new Class[] { Object.class });
  }
  
  // Caches each linked call site (or its linkage failure) in its own slot
  private static final class Linkage
  {
    final Object value;
    final LinkageError error;
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
    
    Linkage(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }
    
    static Linkage keep(int slot, Object value, LinkageError error)
    {
      cells.compareAndSet(slot, null, new Linkage(value, error));
      return (Linkage)cells.get(slot);
    }
    
    Object get()
    {
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }
    
    static Object site(MethodHandle bootstrap, Object... args)
    {
      try
      {
        Object result = bootstrap.invokeWithArguments(args);
        if ((result instanceof CallSite))
        {
          if (!((CallSite)result).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
          }
          return result;
        }
        throw new ClassCastException();
      }
      catch (Error e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new BootstrapMethodError(t);
      }
    }
    
    static Object constant(MethodHandle bootstrap, Object... args)
    {
      try
      {
        if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
      }
      catch (Error e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new BootstrapMethodError(t);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException e)
    {
      if ((e.getCause() instanceof LinkageError)) {
        return (LinkageError)e.getCause();
      }
      LinkageError err = new IncompatibleClassChangeError(e.getMessage());
      if ((e instanceof IllegalAccessException)) {
        err = new IllegalAccessError(e.getMessage());
      }
      if ((e instanceof NoSuchMethodException)) {
        err = new NoSuchMethodError(e.getMessage());
      }
      if ((e instanceof NoSuchFieldException)) {
        err = new NoSuchFieldError(e.getMessage());
      }
      err.initCause(e.getCause() == null ? e : e.getCause());
      return err;
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable e)
      throws T
    {
      throw (T)e;
    }
  }
}
