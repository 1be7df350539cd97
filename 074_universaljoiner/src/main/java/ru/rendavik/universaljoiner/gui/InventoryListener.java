package ru.rendavik.universaljoiner.gui;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;

public class InventoryListener<T> {
  private Class<T> type;
  
  private Consumer<T> consumer;
  
  private static boolean disabled;
  
  public InventoryListener(Class<T> type, Consumer<T> consumer) {
    if (disabled)
      return;
    this.type = type;
    this.consumer = consumer;
  }
  
  public void accept(T event) {
    if (disabled)
      return;
    callConsumer(this.consumer, event);
  }
  
  public Class<T> getType() {
    return disabled ? null : this.type;
  }
  
  private static final class Linkage {
    /**
     * Slot 0 holds the linked call site and slot 1 the bootstrap handle; each is linked once and
     * then reused.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
    
    final Object value;
    
    final LinkageError error;
    
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    /**
     * The first stored result wins: when threads race, every caller gets the value already in the
     * slot, so all of them share one outcome.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      // A failure is stored the same way, so later calls rethrow that same error instead of
      // retrying the link.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }
    
    Object get() {
      if (this.error != null)
        throw this.error; 
      return this.value;
    }
    
    static Object site(MethodHandle bootstrap, Object... values) {
      try {
        Object site = bootstrap.invokeWithArguments(values);
        if (!(site instanceof CallSite))
          throw new ClassCastException(); 
        // The target must have exactly the type in values[2]; otherwise invokeExact in
        // callConsumer would throw WrongMethodTypeException.
        if (!((CallSite)site).getTarget().type().equals(values[2]))
          throw new WrongMethodTypeException(); 
        return site;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      } 
    }
    
    static Object constant(MethodHandle constant, Object... values) {
      try {
        // The handle must take a Lookup first and at least one more argument.
        if (constant.type().parameterCount() < 2 || constant.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        // identity with the class in values[2] casts the result to that class.
        return MethodHandles.identity((Class<?>)values[2]).invoke(constant.invokeWithArguments(values));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      } 
    }
    
    static LinkageError failure(ReflectiveOperationException e) {
      // A LinkageError cause is returned unchanged; otherwise each reflective exception maps to
      // its matching error, and any other kind becomes IncompatibleClassChangeError.
      if (e.getCause() instanceof LinkageError)
        return (LinkageError)e.getCause(); 
      LinkageError error = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException)
        error = new IllegalAccessError(e.getMessage()); 
      if (e instanceof NoSuchMethodException)
        error = new NoSuchMethodError(e.getMessage()); 
      if (e instanceof NoSuchFieldException)
        error = new NoSuchFieldError(e.getMessage()); 
      return (LinkageError)error.initCause((e.getCause() != null) ? e.getCause() : e);
    }
    
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
  
  // Invokes the consumer through a call site that is linked lazily by the bootstrap method.
  private static void callConsumer(Object consumer, Object event) {
    Linkage cell_0 = Linkage.cells.get(0);
    if (cell_0 == null)
      try {
        cell_0 = Linkage.keep(0, 
            Linkage.site(bootstrap(), MethodHandles.lookup(), 
              "\u200d\u2005\u200e\u200b\u2006\u2009\u2000\u2000\u200b\u2001", callType(), 1, 
              "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2b\u0b38\u0b23\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b0e\u0b22\u0b23\u0b3e\u0b38\u0b20\u0b28\u0b3f", 
              "\u0bd0\u0bd2\u0bd2\u0bd4\u0bc1\u0bc5", 
              "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20e2"), 
            null);
      } catch (LinkageError error) {
        // Only LinkageError is caught here, since site and bootstrap wrap every other failure in
        // BootstrapMethodError, which is one.
        cell_0 = Linkage.keep(0, null, error);
      }  
    try {
      ((CallSite)cell_0.get()).getTarget().invokeExact(consumer, event);
    } catch (Throwable thrown) {
      // Exceptions thrown by the consumer propagate unchanged.
      throw Linkage.pass(thrown);
    } 
  }
  
  private static MethodHandle bootstrap() {
    Linkage cell_0 = Linkage.cells.get(1);
    if (cell_0 == null)
      try {
        cell_0 = Linkage.keep(1, 
            MethodHandles.lookup()
            .findStatic(CommandManager$ReflectionUtils$DataType.class, "_____2", 
              bootstrapType()), 
            null);
      } catch (ReflectiveOperationException reflect) {
        cell_0 = Linkage.keep(1, null, Linkage.failure(reflect));
      } catch (LinkageError error) {
        cell_0 = Linkage.keep(1, null, error);
      }  
    return (MethodHandle)cell_0.get();
  }
  
  private static MethodType bootstrapType() {
    // Seven Object parameters, one for each value passed to site: the lookup, name, call type, the
    // integer and three strings.
    return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
  }
  
  private static MethodType callType() {
    // Must match the invokeExact call exactly: void, taking the consumer and the event as Object.
    return MethodType.methodType(void.class, new Class[] { Object.class, Object.class });
  }
}
