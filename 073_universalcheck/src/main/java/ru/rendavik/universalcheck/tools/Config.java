/*
 * Loads and saves YAML configuration files for the plugin, routing every platform call through
 * call sites that are linked on first use instead of calling methods directly. getFile takes a
 * parent File obtained from the plugin, resolves fileName under it, and asks for a stream of the
 * same name. That stream picks the branch: with no stream it builds a configuration from the file
 * and passes it through configOf; with a stream it runs callWith when checkFile reports false,
 * then reads the file. save hands the configuration and target File to one call site and passes
 * any IOException to another. Each helper owns one slot of the shared Linkage.cells array, so slot
 * numbers must stay unique.
 */
package ru.rendavik.universalcheck.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
  /**
   * Returns the configuration for fileName, resolved against the parent File from
   * fileOf(pluginForFile()). The streamOf result decides which call sites run. A null stream leads
   * to yamlOf plus configOf, with no file check. A non-null stream leads to checkFile, then
   * possibly callWith, then yamlFrom. Each branch links its helpers lazily, so the first call on a
   * branch can throw a LinkageError that is then stored and thrown again on every later call.
   */
  public static FileConfiguration getFile(String fileName) {
    // The plugin object comes from its own call site in slot 2 rather than from a field, so each
    // call of getFile invokes that target again.
    File parent = fileOf(pluginForFile());

    File file = new File(parent, fileName);

    // A separate plugin getter in slot 4 supplies the object for the stream lookup; nothing here
    // ties its result to the plugin obtained from pluginForFile.
    InputStream stream = streamOf(pluginForStream(), fileName);
    // A null stream selects the branch that never consults checkFile or callWith.
    if (stream == null) {
      // The call site behind yamlOf is typed to return YamlConfiguration; the cast widens it to
      // the FileConfiguration parameter of configOf.
      FileConfiguration config = (FileConfiguration) yamlOf(file);

      // configOf receives the file name as its String argument, and its result, not config itself,
      // is what the caller of getFile receives.
      return configOf(config, fileName);
    }
    // Closing releases the stream before the file is read; an IOException on close is swallowed
    // and does not change the branch taken.
    try {
      stream.close();
    } catch (IOException e) {
      // The stream was only needed to see that the resource exists.
    }

    // callWith runs only when checkFile returns false for the resolved file; when it returns true,
    // the file is read as it stands.
    if (!checkFile(file)) {
      // The third argument is always false: -305968157 widened to long and XORed with itself gives
      // 0L, the int cast gives 0, and 0 != 0 is false.
      callWith(pluginForCall(), fileName, (int) ((long) -305968157 ^ -305968157) != 0);
    }
    // This branch reads through slot 10, a different call site from the slot 6 used on the
    // null-stream branch, even though both are linked with the same method type.
    return (FileConfiguration) yamlFrom(file);
  }

  /**
   * Writes cfg to fileName under the parent File from fileFor(pluginForSave()). The same cfg
   * object is returned whether or not the write succeeded, so callers cannot detect a failure from
   * the return value.
   */
  public static FileConfiguration save(FileConfiguration cfg, String fileName) {
    try {
      // An IOException thrown by the target of this call site reaches the catch below, because
      // Linkage.pass rethrows it unchanged even though it is a checked exception.
      callWithFile(cfg, new File(fileFor(pluginForSave()), fileName));
      return cfg;
    } catch (IOException e) {
      // onError receives the exception itself; any Throwable it throws, including a linking error,
      // propagates out of save instead of the return below.
      onError(e);

      return cfg;
    }
  }

  /**
   * Holds no state; all behaviour lives in static methods and in the shared Linkage.cells slots.
   */
  public Config() {
  }

  // Каждый вспомогательный метод ниже один раз связывает свой вызов через bootstrap()
  // и хранит результат (или ошибку связывания) в своей ячейке Linkage.
  private static final class Linkage {
    /**
     * Fifteen slots, indices 0 through 14, one for each helper below. A slot goes from null to a
     * filled Linkage once and is never cleared, so a failed link is not retried while the class
     * stays loaded.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);

    /**
     * The linked result: a CallSite for the call helpers, or the bootstrap MethodHandle in slot 1.
     * It is null whenever error is set.
     */
    final Object value;

    /**
     * Set instead of value when linking failed; get() rethrows this same instance on every call.
     */
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet fills only an empty slot. When two threads link the same slot at once, both
     * may run the bootstrap, but only the first stored Linkage survives, and both return that one
     * from cells.get.
     */
    static Linkage keep(int index, Object value, LinkageError error) {
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    /**
     * Rethrows the stored LinkageError rather than returning null, so the helpers never cast a
     * null value.
     */
    Object get() {
      if (error != null)
        throw error;
      else
        return value;
    }

    /**
     * args follows the bootstrap's seven Object parameters: the lookup, a name, the expected
     * MethodType at index 2, an int, and three strings. The result must be a CallSite whose target
     * type equals that MethodType exactly. Otherwise a ClassCastException or
     * WrongMethodTypeException is thrown here, caught below and wrapped in a BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object result = bootstrap.invokeWithArguments(args);
        if (!(result instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite) result).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return result;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        // BootstrapMethodError extends LinkageError, so the wrapped failure is still caught and
        // cached by the calling helper.
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        Object result = bootstrap.invokeWithArguments(args);
        return MethodHandles.identity((Class<?>) args[2]).invoke(result);
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Maps a reflective failure to the matching LinkageError. A LinkageError cause is returned as
     * is. Otherwise, for example, a NoSuchMethodException with no cause becomes a
     * NoSuchMethodError whose cause is that exception, and any type not listed becomes an
     * IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      LinkageError cause = (e.getCause() instanceof LinkageError)
          ? (LinkageError) e.getCause() : null;
      if (cause != null)
        return cause;

      LinkageError error = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException)
        error = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException)
        error = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException)
        error = new NoSuchFieldError(e.getMessage());
      // The cause is the wrapped exception's own cause when it has one, else the exception itself,
      // so the original stack trace stays reachable from the returned error.
      error.initCause(e.getCause() == null ? e : e.getCause());
      return error;
    }

    /**
     * Throws t as it is, without wrapping. The unchecked cast to T is erased, so checked
     * exceptions such as IOException leave the helper unchanged. The RuntimeException return type
     * only lets callers write throw pass(t); the method never returns.
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }

  /**
   * Links slot 0 on first use, then invokes its target with target and casts the result to File.
   * The call shape, (Object)File, must equal fileFromObjectType(), which site() checks at link
   * time. Changing the cast or the argument's static type would make invokeExact throw
   * WrongMethodTypeException. The same rule holds for every helper below.
   */
  private static File fileOf(Object target) {
    Linkage linkage = Linkage.cells.get(0);
    // A null slot means no link attempt has been stored yet; racing threads may both enter here,
    // and keep() decides which result is used.
    if (linkage == null) {
      try {
        // The fourth bootstrap argument is 1 here, as in every helper whose first parameter is a
        // plain Object, and 0 in the others; it is passed to the bootstrap unchanged.
        linkage =
            Linkage.keep(
                0,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2004\u200d\u2006\u2005\u200e\u200c\u2008\u200e\u2006\u2002",
                    fileFromObjectType(),
                    1,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                    "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
                    "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b"
                        + "\u20f2\u20dd\u20d8\u20d1\u208f"),
                null);
      } catch (LinkageError e) {
        // A failure that bootstrap() rethrows from slot 1 also lands here, so that failure is
        // copied into slot 0.
        linkage = Linkage.keep(0, null, e);
      }
    }
    try {
      // linkage.get() throws the cached error on every call after a failed link; otherwise
      // getTarget() is read on each call rather than being held locally.
      return (File) ((CallSite) linkage.get()).getTarget().invokeExact(target);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Resolves the static bootstrap method in Utils$Config once and caches its handle in slot 1,
   * which every call-site helper shares while linking its own slot.
   */
  private static MethodHandle bootstrap() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                1,
                MethodHandles.lookup().findStatic(Utils$Config.class, "_____6", bootstrapType()),
                null);
      } catch (ReflectiveOperationException e) {
        // Reflective failures are converted by failure() so the slot always holds a LinkageError,
        // which the helpers' LinkageError catches can then store in their own slots.
        linkage = Linkage.keep(1, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(1, null, e);
      }
    }
    // Returns the cached handle, or throws the cached LinkageError into the helper that is
    // linking.
    return (MethodHandle) linkage.get();
  }

  /**
   * Seven Object parameters returning Object. site() always passes exactly seven arguments, and
   * invokeWithArguments adapts the Lookup, the MethodType and the boxed int to these parameters.
   */
  private static MethodType bootstrapType() {
    Class<?>[] parameters = new Class[7];
    parameters[0] = Object.class;
    parameters[1] = Object.class;
    parameters[2] = Object.class;
    parameters[3] = Object.class;
    parameters[4] = Object.class;
    parameters[5] = Object.class;
    parameters[6] = Object.class;
    return MethodType.methodType(Object.class, parameters);
  }

  /**
   * The (Object)File shape shared by slots 0 and 12.
   */
  private static MethodType fileFromObjectType() {
    Class<?>[] parameters = new Class[1];
    parameters[0] = Object.class;
    return MethodType.methodType(File.class, parameters);
  }

  /**
   * Slot 2. Its call site takes no arguments, and its result is cast to JavaPlugin to match
   * pluginType().
   */
  private static JavaPlugin pluginForFile() {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                2,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200f\u2005\u2008\u2004\u2006\u2001\u200f\u200e\u2000\u200e",
                    pluginType(),
                    0,
                    "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f"
                        + "\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22"
                        + "\u0b22\u0b21\u0b3e\u0b63\u0b19\u0b22\u0b22\u0b21\u0b3e",
                    "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                    "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df"
                        + "\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20de\u20d5"
                        + "\u20c2\u20d5\u209b\u20fe\u20d5\u20c2\u20d5\u20e4\u20d8\u20c1\u20d3"
                        + "\u20dd\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        // Storing the error makes every later call throw that same error without linking again.
        linkage = Linkage.keep(2, null, e);
      }
    }
    try {
      return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * No parameters, returning JavaPlugin; shared by slots 2, 4, 9 and 13, each of which links its
   * own call site with it.
   */
  private static MethodType pluginType() {
    return MethodType.methodType(JavaPlugin.class, new Class[0]);
  }

  /**
   * Slot 3, with call shape (Object, String)InputStream. In getFile, target is the plugin object
   * and text is the file name, and a null result selects the no-stream branch there.
   */
  private static InputStream streamOf(Object target, String text) {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                3,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2005\u200e\u200a\u2000\u2006\u200f\u2006\u2002\u2006\u2001",
                    streamType(),
                    1,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b"
                        + "\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                    "\u0bd6\u0bd4\u0bc5\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                    "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b"
                        + "\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2"
                        + "\u20d5\u209b\u20dd\u20db\u209b\u20fd\u20da\u20c4\u20c1\u20c0\u20e7"
                        + "\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(3, null, e);
      }
    }
    try {
      return (InputStream) ((CallSite) linkage.get()).getTarget().invokeExact(target, text);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType streamType() {
    Class<?>[] parameters = new Class[2];
    parameters[0] = Object.class;
    parameters[1] = String.class;
    return MethodType.methodType(InputStream.class, parameters);
  }

  /**
   * Slot 4. It has the same call type as pluginForFile but its own call site, so it is linked, and
   * may fail, independently.
   */
  private static JavaPlugin pluginForStream() {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                4,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2001\u2009\u2005\u200e\u200d\u200a\u2003\u2007\u2001\u2007",
                    pluginType(),
                    0,
                    "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f"
                        + "\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22"
                        + "\u0b22\u0b21\u0b3e\u0b63\u0b19\u0b22\u0b22\u0b21\u0b3e",
                    "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                    "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df"
                        + "\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20de\u20d5"
                        + "\u20c2\u20d5\u209b\u20fe\u20d5\u20c2\u20d5\u20e4\u20d8\u20c1\u20d3"
                        + "\u20dd\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(4, null, e);
      }
    }
    try {
      return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Slot 5, with call shape (FileConfiguration, String)FileConfiguration; its bootstrap flag is 0
   * because its first parameter is not a plain Object.
   */
  private static FileConfiguration configOf(FileConfiguration cfg, String text) {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                5,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2008\u2007\u200c\u200e\u2000\u200a\u2008\u2004\u200c\u2002",
                    configType(),
                    0,
                    "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f"
                        + "\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22"
                        + "\u0b22\u0b21\u0b3e\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a",
                    "\u0bc2\u0bd0\u0bc7\u0bd4",
                    "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd"
                        + "\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5"
                        + "\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2"
                        + "\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6"
                        + "\u20d5\u20c0\u20dd\u20db\u20da\u208f\u20f8\u20de\u20d5\u20c2\u20d5"
                        + "\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da"
                        + "\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df"
                        + "\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1"
                        + "\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1"
                        + "\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3"
                        + "\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(5, null, e);
      }
    }
    try {
      // The argument static types and the cast must stay FileConfiguration and String to
      // FileConfiguration, matching configType(), for invokeExact to accept the call.
      return (FileConfiguration)
          ((CallSite) linkage.get()).getTarget().invokeExact(cfg, text);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType configType() {
    Class<?>[] parameters = new Class[2];
    parameters[0] = FileConfiguration.class;
    parameters[1] = String.class;
    return MethodType.methodType(FileConfiguration.class, parameters);
  }

  /**
   * Slot 6, with call shape (File)YamlConfiguration; it is used only on the null-stream path of
   * getFile.
   */
  private static YamlConfiguration yamlOf(File file) {
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                6,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200a\u200a\u2005\u2005\u200f\u2007\u2006\u200b\u2003\u2005",
                    yamlType(),
                    0,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b"
                        + "\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24"
                        + "\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24"
                        + "\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                    "\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3"
                        + "\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                    "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd"
                        + "\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1"
                        + "\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1"
                        + "\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b"
                        + "\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6"
                        + "\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(6, null, e);
      }
    }
    try {
      return (YamlConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(file);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Shared by slots 6 and 10.
   */
  private static MethodType yamlType() {
    Class<?>[] parameters = new Class[1];
    parameters[0] = File.class;
    return MethodType.methodType(YamlConfiguration.class, parameters);
  }

  /**
   * Slot 7, with call shape (Object)boolean; in getFile, its result decides whether callWith runs.
   */
  private static boolean checkFile(Object target) {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                7,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2007\u2009\u2004\u2006\u2001\u2009\u200a\u2001\u2006\u2009",
                    booleanType(),
                    1,
                    "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b0b\u0b24\u0b21\u0b28",
                    "\u0bd4\u0bc9\u0bd8\u0bc2\u0bc5\u0bc2",
                    "\u209c\u209d\u20ee"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(7, null, e);
      }
    }
    try {
      // The (boolean) cast makes the expected return type the primitive boolean; casting to
      // Boolean would break the exact type match.
      return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType booleanType() {
    Class<?>[] parameters = new Class[1];
    parameters[0] = Object.class;
    return MethodType.methodType(boolean.class, parameters);
  }

  /**
   * Slot 8, with call shape (Object, String, boolean)void. getFile passes the plugin from
   * pluginForCall, the file name and a constant false.
   */
  private static void callWith(Object target, String text, boolean flag) {
    Linkage linkage = Linkage.cells.get(8);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                8,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2008\u200e\u2000\u200b\u2007\u2000\u2009\u200a\u200c\u2004",
                    callType(),
                    1,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a"
                        + "\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c"
                        + "\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                    "\u0bc2\u0bd0\u0bc7\u0bd4\u0be3\u0bd4\u0bc2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                    "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b"
                        + "\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20ee\u209d\u20e2"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(8, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(target, text, flag);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType callType() {
    Class<?>[] parameters = new Class[3];
    parameters[0] = Object.class;
    parameters[1] = String.class;
    parameters[2] = boolean.class;
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Slot 9; reached only when checkFile has returned false.
   */
  private static JavaPlugin pluginForCall() {
    Linkage linkage = Linkage.cells.get(9);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                9,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2008\u2005\u2007\u2005\u2001\u2004\u200f\u200a\u200b\u200b",
                    pluginType(),
                    0,
                    "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29"
                        + "\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b"
                        + "\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39"
                        + "\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b19\u0b22"
                        + "\u0b22\u0b21\u0b3e",
                    "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                    "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd"
                        + "\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20de\u20d5\u20c2"
                        + "\u20d5\u209b\u20fe\u20d5\u20c2\u20d5\u20e4\u20d8\u20c1\u20d3\u20dd"
                        + "\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(9, null, e);
      }
    }
    try {
      return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Slot 10, the read used on the stream-present path of getFile. It uses the same method type as
   * yamlOf but keeps its own cell.
   */
  private static YamlConfiguration yamlFrom(File file) {
    Linkage linkage = Linkage.cells.get(10);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                10,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200d\u200e\u2008\u2009\u200d\u2003\u2009\u200c\u2008\u200f",
                    yamlType(),
                    0,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b"
                        + "\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24"
                        + "\u0b21\u0b28\u0b63\u0b14\u0b2c\u0b20\u0b21\u0b0e\u0b22\u0b23\u0b2b\u0b24"
                        + "\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                    "\u0bdd\u0bde\u0bd0\u0bd5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6\u0bc4\u0bc3\u0bd0"
                        + "\u0bc5\u0bd8\u0bde\u0bdf",
                    "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd"
                        + "\u20d8\u20d1\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1"
                        + "\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1"
                        + "\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b"
                        + "\u20ed\u20d5\u20d9\u20d8\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6"
                        + "\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(10, null, e);
      }
    }
    try {
      return (YamlConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(file);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Slot 11, with call shape (Object, File)void. The throws clause lets save catch an IOException,
   * which the target can raise and Linkage.pass rethrows unchanged.
   */
  private static void callWithFile(Object target, File file) throws IOException {
    Linkage linkage = Linkage.cells.get(11);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                11,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200c\u2001\u2004\u2008\u2004\u2005\u2009\u2009\u2008\u200e",
                    fileCallType(),
                    1,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22"
                        + "\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63"
                        + "\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23"
                        + "\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                    "\u0bc2\u0bd0\u0bc7\u0bd4",
                    "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2"
                        + "\u20dd\u20d8\u20d1\u208f\u209d\u20e2"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(11, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(target, file);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType fileCallType() {
    Class<?>[] parameters = new Class[2];
    parameters[0] = Object.class;
    parameters[1] = File.class;
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Slot 12. It has the same (Object)File shape as fileOf but its own call site; save uses its
   * result as the parent of the target File.
   */
  private static File fileFor(Object target) {
    Linkage linkage = Linkage.cells.get(12);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                12,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200e\u200a\u200b\u200b\u2004\u2004\u2008\u2009\u200c\u2000",
                    fileFromObjectType(),
                    1,
                    "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38"
                        + "\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b"
                        + "\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                    "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bc5\u0bd0\u0bf7\u0bde\u0bdd\u0bd5\u0bd4\u0bc3",
                    "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20dd\u20db\u209b\u20f2\u20dd"
                        + "\u20d8\u20d1\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(12, null, e);
      }
    }
    try {
      return (File) ((CallSite) linkage.get()).getTarget().invokeExact(target);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Slot 13; supplies the object that save passes to fileFor.
   */
  private static JavaPlugin pluginForSave() {
    Linkage linkage = Linkage.cells.get(13);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                13,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u2006\u2007\u200a\u2009\u2001\u2008\u2006\u200e\u2009\u2001",
                    pluginType(),
                    0,
                    "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38"
                        + "\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c"
                        + "\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21"
                        + "\u0b3e\u0b63\u0b19\u0b22\u0b22\u0b21\u0b3e",
                    "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                    "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd"
                        + "\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20de\u20d5\u20c2"
                        + "\u20d5\u209b\u20fe\u20d5\u20c2\u20d5\u20e4\u20d8\u20c1\u20d3\u20dd"
                        + "\u20da\u208f"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(13, null, e);
      }
    }
    try {
      return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Slot 14, with call shape (Object)void. save passes the caught IOException as target, and a
   * failure here escapes save.
   */
  private static void onError(Object target) {
    Linkage linkage = Linkage.cells.get(14);
    if (linkage == null) {
      try {
        linkage =
            Linkage.keep(
                14,
                Linkage.site(
                    bootstrap(),
                    MethodHandles.lookup(),
                    "\u200c\u2006\u2002\u200d\u200d\u200d\u200a\u2008\u200e\u200d",
                    voidFromObjectType(),
                    1,
                    "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b24\u0b22\u0b63\u0b04\u0b02\u0b08\u0b35\u0b2e\u0b28"
                        + "\u0b3d\u0b39\u0b24\u0b22\u0b23",
                    "\u0bc1\u0bc3\u0bd8\u0bdf\u0bc5\u0be2\u0bc5\u0bd0\u0bd2\u0bda\u0be5\u0bc3\u0bd0"
                        + "\u0bd2\u0bd4",
                    "\u209c\u209d\u20e2"),
                null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(14, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(target);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Used only by onError.
   */
  private static MethodType voidFromObjectType() {
    Class<?>[] parameters = new Class[1];
    parameters[0] = Object.class;
    return MethodType.methodType(void.class, parameters);
  }
}
