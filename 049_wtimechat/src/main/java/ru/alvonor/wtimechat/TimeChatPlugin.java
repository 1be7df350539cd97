/*
 * Starts and stops a Bukkit plugin whose calls into its own classes and into the server go through
 * lazily linked call sites rather than direct invocations. onEnable runs a fixed sequence of
 * static helpers, and each helper owns one slot of Linkage.cells. On first use a helper links its
 * slot through the bootstrap in TimeChatPlugin$Title, which resolves a member and a call kind from
 * the site name; it then calls the target with invokeExact. Each slot caches either the linked
 * site or the linkage error, so a site that failed to link fails the same way on every later call.
 */
package ru.alvonor.wtimechat;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TimeChatPlugin
  extends JavaPlugin {
  // Read and written through the linked call sites.
  private TimeChatManager timeChatManager;

  /**
   * No statement in this class assigns this field; getInstance returns the result of site 21 and
   * does not read it directly.
   */
  private static TimeChatPlugin instance;

  /**
   * Gets a TimeChatManager through site 2 and passes it to site 0; if either site failed to link,
   * its cached LinkageError is thrown here.
   */
  public void onDisable()
  {
    disable(managerFrom(this));
  }

  /**
   * Goes through site 3, typed (Object)TimeChatManager, instead of reading the field.
   */
  public TimeChatManager getTimeChatManager()
  {
    return getManager(this);
  }

  /**
   * The steps run strictly in order: data, language, type registration and config come before the
   * manager is created, so none of them can reach it through site 8's assignment. Players already
   * online are added only after the manager is assigned and the listener registered, so they get
   * an entry too.
   */
  public void onEnable()
  {
    loadData(this);
    loadLanguage(this);
    // Passes the Class object itself, which the helper's Object parameter accepts, matching the
    // site's (Object)void type.
    registerType(TimeChatPlayer.class);
    // The returned FileConfiguration is not used.
    config();

    // Site 8 takes this plugin and the new manager and returns nothing.
    assignManager(this, new TimeChatManager());
    // Site 11 yields a Server from this plugin, and site 10 yields that server's PluginManager.
    // Site 9 then receives the manager, a new TimeChatListener and this plugin.
    registerListener(pluginManager(server(this)), new TimeChatListener(), this);
    // Iterates the collection from site 13 through the iterator from site 12, with hasNext and
    // next as sites 14 and 17. Any element that is not a Player makes the cast throw
    // ClassCastException.
    for (Iterator iterator = iteratorOf(onlinePlayers()); hasNext(iterator);) { Player player = (Player)next(iterator);
      // For each player, site 20 gives a name and site 19 gives a manager, and both go to site 18.
      // The TimeChatPlayer it returns is ignored.
      addPlayer(currentManager(this), playerName(player)); }
    // The message text comes from TimeChatPlayer$ActionBar._____5. Site 16 supplies a Logger, and
    // site 15 receives the logger and the text.
    sendMessage(logger(this), TimeChatPlayer$ActionBar._____5("", 1179029156));

    // Finds the plugin that provides this class and sends a line containing its name to the
    // console sender.
    String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
    Bukkit.getConsoleSender()
      .sendMessage(new StringBuffer().append("").append(name)
      .append("").toString());
    // Repeats the same lookup and console message a second time.
    String secondName = JavaPlugin.getProvidingPlugin(getClass()).getName();
    Bukkit.getConsoleSender()
      .sendMessage(new StringBuffer().append("").append(secondName)
      .append("").toString());
  }

  /**
   * Delegates to site 21, which takes no arguments and returns a TimeChatPlugin.
   */
  public static TimeChatPlugin getInstance()
  {
    return instance();
  }

  public TimeChatPlugin() {}

  /**
   * Every helper below follows this pattern with its own fixed cell index: read the cell, link it
   * on first use, then call invokeExact. invokeExact needs the static argument and return types of
   * the call to equal the site type exactly. Here the parameter must stay declared as Object to
   * match objectVoidType; otherwise the call throws WrongMethodTypeException.
   */
  private static void disable(Object value)
  {
    Linkage linked = Linkage.cells.get(0);
    // Two threads may both see null and both link; keep installs only the first result, and both
    // then use it.
    if (linked == null) {
      try {
        linked = Linkage.keep(0,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType()), null);
      } catch (LinkageError error) {
        // Caching the error makes later calls rethrow it from get instead of running the bootstrap
        // again.
        linked = Linkage.keep(0, null, error);
      }
    }
    // Used as a plain statement, invokeExact has a void return type, which matches this void site
    // type. Exceptions from the target, checked or not, propagate unchanged through pass.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 1 holds the handle of the bootstrap method itself. Its type, three Objects returning
   * Object, matches the bootstrap in TimeChatPlugin$Title, and every other helper links through
   * it.
   */
  private static MethodHandle bootstrapHandle()
  {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1,
          MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        // A missing or inaccessible bootstrap is turned into the matching LinkageError by failure.
        // Every site linked afterwards therefore fails with that same cached error.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType()
  {
    return MethodType.methodType(Object.class, new Class[]{ Object.class, Object.class, Object.class });
  }

  private static MethodType objectVoidType()
  {
    return MethodType.methodType(void.class, new Class[]{ Object.class });
  }

  private static TimeChatManager managerFrom(Object value)
  {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      // The cast fixes the call's return type as TimeChatManager to match managerType; another
      // cast type would change the call type and fail at invocation.
      return (TimeChatManager) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType managerType()
  {
    return MethodType.methodType(TimeChatManager.class, new Class[]{ Object.class });
  }

  private static TimeChatManager getManager(Object value)
  {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      return (TimeChatManager) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Unlike most helpers, this parameter is declared TimeChatPlugin, because the site type is
   * pluginVoidType and invokeExact needs that exact argument type.
   */
  private static void loadData(TimeChatPlugin plugin)
  {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginVoidType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(plugin);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType pluginVoidType()
  {
    return MethodType.methodType(void.class, new Class[]{ TimeChatPlugin.class });
  }

  private static void loadLanguage(Object value)
  {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void registerType(Object value)
  {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static FileConfiguration config()
  {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", configType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    try {
      // The site type has no parameters, so the bootstrap's asType can only fit a static method or
      // static getter, kinds 0 or 3. An instance target has a receiver parameter that cannot be
      // dropped.
      return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType configType()
  {
    return MethodType.methodType(FileConfiguration.class, new Class[]{});
  }

  private static void assignManager(Object value, TimeChatManager manager)
  {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", assignManagerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(value, manager);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType assignManagerType()
  {
    return MethodType.methodType(void.class, new Class[]{ Object.class, TimeChatManager.class });
  }

  private static void registerListener(Object first, Object second, Object third)
  {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(9,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerListenerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType registerListenerType()
  {
    return MethodType.methodType(void.class, new Class[]{ Object.class, Object.class, Object.class });
  }

  private static PluginManager pluginManager(Object value)
  {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(10,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginManagerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(10, null, error);
      }
    }
    try {
      return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType pluginManagerType()
  {
    return MethodType.methodType(PluginManager.class, new Class[]{ Object.class });
  }

  private static Server server(Object value)
  {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(11,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", serverType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    }
    try {
      return (Server) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType serverType()
  {
    return MethodType.methodType(Server.class, new Class[]{ Object.class });
  }

  private static Iterator iteratorOf(Object value)
  {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(12,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType iteratorType()
  {
    return MethodType.methodType(Iterator.class, new Class[]{ Object.class });
  }

  private static Collection onlinePlayers()
  {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
      try {
        linked = Linkage.keep(13,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", onlinePlayersType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    try {
      // Takes no arguments, so as with config the target must be static.
      return (Collection) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType onlinePlayersType()
  {
    return MethodType.methodType(Collection.class, new Class[]{});
  }

  private static boolean hasNext(Object value)
  {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
      try {
        linked = Linkage.keep(14,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    }
    try {
      // The boolean cast makes the expected return type the primitive boolean, as in hasNextType.
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType hasNextType()
  {
    return MethodType.methodType(boolean.class, new Class[]{ Object.class });
  }

  private static void sendMessage(Object first, Object second)
  {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
      try {
        linked = Linkage.keep(15,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(15, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(first, second);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType sendMessageType()
  {
    return MethodType.methodType(void.class, new Class[]{ Object.class, Object.class });
  }

  private static Logger logger(Object value)
  {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
      try {
        linked = Linkage.keep(16,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    }
    try {
      return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType loggerType()
  {
    return MethodType.methodType(Logger.class, new Class[]{ Object.class });
  }

  private static Object next(Object value)
  {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
      try {
        linked = Linkage.keep(17,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nextType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try {
      // The return type is Object, matching nextType, so the caller must cast the element itself.
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType nextType()
  {
    return MethodType.methodType(Object.class, new Class[]{ Object.class });
  }

  private static TimeChatPlayer addPlayer(Object first, Object second)
  {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
      try {
        linked = Linkage.keep(18,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", addPlayerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(18, null, error);
      }
    }
    try {
      return (TimeChatPlayer) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType addPlayerType()
  {
    return MethodType.methodType(TimeChatPlayer.class, new Class[]{ Object.class, Object.class });
  }

  private static TimeChatManager currentManager(Object value)
  {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
      try {
        linked = Linkage.keep(19,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    try {
      return (TimeChatManager) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String playerName(Object value)
  {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
      try {
        linked = Linkage.keep(20,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nameType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType nameType()
  {
    return MethodType.methodType(String.class, new Class[]{ Object.class });
  }

  private static TimeChatPlugin instance()
  {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
      try {
        linked = Linkage.keep(21,
          Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", instanceType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      // Takes no arguments, so the target must be a static method or static getter.
      return (TimeChatPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType instanceType()
  {
    return MethodType.methodType(TimeChatPlugin.class, new Class[]{});
  }

  // Links each call site once through the bootstrap and caches either the result or the linkage error.
  private static final class Linkage
  {
    /**
     * There is one cell per helper, indices 0 through 21, and cell 1 is the bootstrap handle. A
     * new helper needs an unused index and a longer array.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(22);
    /**
     * At most one of value and error is relevant; get checks error first.
     */
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error)
    {
      // compareAndSet only fills an empty cell, so the first result stored wins and a later
      // attempt returns that first result instead of its own.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    /**
     * Rethrows the cached error on every call, so a site that failed once never retries linking.
     */
    Object get()
    {
      if (error != null) {
        throw error;
      }
      return value;
    }

    // arguments are the lookup, the site name and the expected site type
    static Object site(MethodHandle bootstrap, Object... arguments)
    {
      try {
        // The bootstrap in TimeChatPlugin$Title prints the stack trace and returns null when
        // resolution throws. That includes an unknown kind, which leaves the handle null. The null
        // fails the instanceof test below and ends up wrapped in a BootstrapMethodError.
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        // Compares the linked target's type with the expected type passed as the third argument,
        // which is the same type the helper's invokeExact uses.
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * Maps a reflective exception to the matching LinkageError. A NoSuchMethodException without a
     * cause becomes a NoSuchMethodError with its message and the exception itself as cause. A
     * cause that is already a LinkageError is returned as is.
     */
    static LinkageError failure(ReflectiveOperationException thrown)
    {
      if (thrown.getCause() instanceof LinkageError) {
        return (LinkageError) thrown.getCause();
      }
      // IncompatibleClassChangeError is the default when none of the three checks below matches;
      // each check that matches replaces it.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException) {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    // Rethrows any throwable unchecked.
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
    {
      // T is inferred as RuntimeException where pass is called, so checked throwables escape with
      // no throws clause. The declared return value is never produced; it exists so callers can
      // write throw pass(...) and the compiler sees the method end.
      throw (T) thrown;
    }
  }
}
