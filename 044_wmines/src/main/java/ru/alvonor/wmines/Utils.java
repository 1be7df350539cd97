/*
 * Routes every operation through call sites that are linked on first use and cached in a 24-slot
 * array. Each private helper reads its own slot. If the slot is empty, it links a site by passing
 * this class's lookup, an empty name and the helper's MethodType to a bootstrap handle (slot 1), a
 * static method of ResetCommand$Money. It then invokes the site's target exactly. The public
 * methods color, getConfig, sendMessage and getMessage only combine these helpers. A linkage
 * failure is cached like a site and rethrown on every later call.
 */
package ru.alvonor.wmines;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.alvonor.wmines.commands.ResetCommand$Money;
import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

public class Utils {
   private static FileConfiguration config;

   /**
    * Passes the fixed character '&' and the text to colorize; the result is whatever the slot-0
    * target returns for that pair.
    */
   public static String color(String text) {
      return colorize('&', text);
   }

   /**
    * Shows the pattern every slot helper repeats: read the slot, link and store it if empty, then
    * call the target. Only the slot index and MethodType differ between helpers.
    */
   private static String colorize(char colorChar, Object text) {
      Linkage linked = Linkage.cells.get(0);
      // An empty slot means no thread has linked this site yet; a stored failure is not null, so
      // it is never retried.
      if (linked == null) {
         try {
            // createSite turns any bootstrap problem into a LinkageError, and bootstrapHandle
            // throws its own cached LinkageError, so this catch covers both cases.
            linked = Linkage.keep(0, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", bootstrapTypeColor()), null);
         } catch (LinkageError error) {
            // Caching the error means later calls rethrow it from get() instead of running the
            // bootstrap again.
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the static types here to match the site type exactly. The char
         // argument, Object argument and String cast match (char,Object)String. Declaring text as
         // String instead would make the call throw WrongMethodTypeException.
         return (String)((CallSite)linked.get()).getTarget().invokeExact(colorChar, text);
      } catch (Throwable thrown) {
         // pass rethrows the throwable unchanged, including checked ones; the throw keyword only
         // tells the compiler this path ends.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Caches a MethodHandle rather than a CallSite in slot 1. Every other helper calls this only
    * while its own slot is still empty.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(
               1,
               MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapType()),
               null
            );
         } catch (ReflectiveOperationException error) {
            // Lookup failures such as a missing method are converted into the matching
            // LinkageError before caching, so callers only ever catch LinkageError.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      // Throws the cached LinkageError if the lookup failed; inside a helper's linking block that
      // error is then stored in the helper's slot too.
      return (MethodHandle)linked.get();
   }

   /**
    * The three parameters match the three values createSite passes: a lookup, a name and a
    * MethodType. invokeWithArguments adapts them to Object.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * Type of the slot-0 site: one char and one Object in, String out.
    */
   private static MethodType bootstrapTypeColor() {
      return MethodType.methodType(String.class, new Class[]{char.class, Object.class});
   }

   /**
    * Slot 2 takes no arguments and returns a FileConfiguration, which getConfig tests for null.
    */
   private static FileConfiguration currentConfig() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by slots 2, 3 and 21; the same type still gives three independently linked sites.
    */
   private static MethodType configType() {
      return MethodType.methodType(FileConfiguration.class, new Class[0]);
   }

   /**
    * Uses slot 3, a separate site from slot 2 even though the type is the same, so its target may
    * differ from currentConfig's.
    */
   private static FileConfiguration cachedConfig() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * If the slot-2 call gives a non-null value, returns the slot-3 result. Otherwise it loads a
    * configuration through slot 4, passes it to slot 5, and returns the loaded object.
    */
   public static FileConfiguration getConfig() {
      if (currentConfig() != null) {
         return cachedConfig();
      } else {
         // The argument is the string returned by MineBlockUpdate$MoveListener._____10 for this
         // key.
         FileConfiguration configuration = loadConfig(MineBlockUpdate$MoveListener._____10("", -768855749));
         // Called before returning, so the value is handed to slot 5 even though the caller also
         // receives it directly.
         storeConfig(configuration);
         return configuration;
      }
   }

   /**
    * Slot 4 takes one Object and returns a FileConfiguration.
    */
   private static FileConfiguration loadConfig(Object name) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", loadConfigType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(name);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType loadConfigType() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class});
   }

   /**
    * With no cast on the call, the site type must return void. Its target therefore has to be of
    * type (FileConfiguration)void.
    */
   private static void storeConfig(FileConfiguration configuration) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", storeConfigType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(configuration);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType storeConfigType() {
      return MethodType.methodType(void.class, new Class[]{FileConfiguration.class});
   }

   /**
    * Does nothing when text is null. Otherwise it splits text through slot 6 and handles each part
    * in order. Each part is sent through one of three sender sites or skipped.
    */
   public static void sendMessage(Player player, String text) {
      if (text != null) {
         String[] lines;
         // The split result is read once into lines, and count holds its length, so the loop runs
         // over a fixed array.
         int count = (lines = splitMessage(text, MineBlockUpdate$MoveListener._____10("", 285480463))).length;

         for (int i = 0; i < count; i++) {
            String line = lines[i];
            // Tests are ordered: the slot-7 test wins over the slot-10 test, and the plain branch
            // runs only when neither matches.
            if (isFirstPrefix(line, MineBlockUpdate$MoveListener._____10("", 1581668819))) {
               // Takes element 1 of the slot-9 split. A split with fewer than two elements throws
               // ArrayIndexOutOfBoundsException here.
               sendFirst(player, splitFirst(line, MineBlockUpdate$MoveListener._____10("", -1460672974))[1]);
            } else if (isSecondPrefix(line, MineBlockUpdate$MoveListener._____10("", 1500289349))) {
               sendSecond(player, splitSecond(line, MineBlockUpdate$MoveListener._____10("", -117367397))[1]);
            } else if (!isBlank(line)) {
               // Evaluated inside out: slot 19, then slot 18, then a new StringBuilder, then slot
               // 17 adds the line. Slot 16 then gives a String, which slot 15 converts before slot
               // 14 sends it.
               sendPlain(player, toText(build(append(new StringBuilder(trimmed(literalText(MineBlockUpdate$MoveListener._____10("", 1118398721)))), line))));
            }
         }
      }
   }

   /**
    * Java evaluates arguments left to right, so slot 21 runs before the key is built. The key is a
    * new StringBuilder seeded with a _____10 string, extended with path by slot 23, and turned
    * into a String by slot 22. Slot 20 then looks up that key.
    */
   public static String getMessage(String path) {
      return getString(getMessageConfig(), buildKey(appendKey(new StringBuilder(MineBlockUpdate$MoveListener._____10("", 1850554899)), path)));
   }

   /**
    * Slots 6, 9 and 12 share splitType but each links its own site.
    */
   private static String[] splitMessage(Object text, Object regex) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", splitType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(text, regex);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType splitType() {
      return MethodType.methodType(String[].class, new Class[]{Object.class, Object.class});
   }

   /**
    * Slot 7 returns a primitive boolean, so the (boolean) cast must stay primitive for invokeExact
    * to match.
    */
   private static boolean isFirstPrefix(Object line, Object prefix) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", testType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(line, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType testType() {
      return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Slots 8, 11 and 14 all have type (Object,Object)void but are linked separately.
    */
   private static void sendFirst(Object player, Object message) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType sendType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Its array is indexed at 1 by sendMessage, so the target's result must have at least two
    * elements.
    */
   private static String[] splitFirst(Object line, Object prefix) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", splitType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(line, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static boolean isSecondPrefix(Object line, Object prefix) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", testType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(line, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void sendSecond(Object player, Object message) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String[] splitSecond(Object line, Object prefix) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", splitType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(line, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Single-argument boolean test in slot 13; true makes sendMessage skip the part.
    */
   private static boolean isBlank(Object value) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", blankType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType blankType() {
      return MethodType.methodType(boolean.class, new Class[]{Object.class});
   }

   private static void sendPlain(Object player, Object message) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", sendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 15; shares stringType with slots 16, 18, 19 and 22.
    */
   private static String toText(Object builder) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   /**
    * Receives the StringBuilder from append and returns a String that toText then receives.
    */
   private static String build(Object builder) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Returns the StringBuilder type, so the result can be passed on as a builder.
    */
   private static StringBuilder append(Object builder, Object value) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType appendType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
   }

   private static String trimmed(Object value) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String literalText(Object value) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Despite its name, concatType is only the shape (Object,Object)String; here the two arguments
    * are the configuration and the key.
    */
   private static String getString(Object configuration, Object path) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", concatType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(configuration, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType concatType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Slot 21 has the same no-argument type as slots 2 and 3 but its own linked site.
    */
   private static FileConfiguration getMessageConfig() {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", configType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String buildKey(Object builder) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses the same appendType as slot 17 in a separate slot.
    */
   private static StringBuilder appendKey(Object builder, Object key) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Caches one linked call site (or its linkage failure) per slot, created through the bootstrap handle.
   private static final class Linkage {
      /**
       * Indices 0 to 23 are each taken by one helper, so a new helper needs a larger array.
       * compareAndSet lets threads race to fill a slot without locking.
       */
      static final AtomicReferenceArray<Utils.Linkage> cells = new AtomicReferenceArray<>(24);
      final Object value;
      final LinkageError error;

      /**
       * Linking code builds entries with a value and a null error, or a null value and an error.
       */
      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * Only the first store into a slot succeeds. Rereading the slot makes every racing thread
       * use that one entry, even if its own attempt lost.
       */
      static Utils.Linkage keep(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, null, new Utils.Linkage(value, error));
         return cells.get(index);
      }

      /**
       * A stored error is thrown again as the same object on each call; otherwise the cached value
       * is returned.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Calls the bootstrap handle with lookup, name and type, then checks that the result is a
       * CallSite whose target type equals the requested type.
       */
      static Object createSite(MethodHandle factory, Object... arguments) {
         Object site;
         try {
            site = factory.invokeWithArguments(arguments);
            if (!(site instanceof CallSite)) {
               throw new ClassCastException();
            }

            // This check matters because callers use invokeExact. A target of type (Object)String
            // in a slot that expects (Object,Object)String would otherwise fail only at call time.
            if (!((CallSite)site).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }

         return site;
      }

      /**
       * Runs a factory and passes its result through an identity handle for arguments[2]. Here
       * arguments[2] must be a Class, not a MethodType as in createSite.
       */
      static Object constant(MethodHandle factory, Object... arguments) {
         try {
            // Rejects factories that take fewer than two parameters or whose first parameter is
            // not a Lookup.
            if (factory.type().parameterCount() < 2 || factory.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }

            // invoke, unlike invokeExact, converts the factory's Object result to the class in
            // arguments[2]; an incompatible value fails with ClassCastException, which becomes
            // BootstrapMethodError.
            return MethodHandles.identity((Class<?>)arguments[2]).invoke(factory.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * If the reflective exception already wraps a LinkageError, that error is returned.
       * Otherwise it is mapped by kind, falling back to IncompatibleClassChangeError. For example,
       * a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
       * exception.
       */
      static LinkageError failure(ReflectiveOperationException cause) {
         if (cause.getCause() instanceof LinkageError) {
            return (LinkageError)cause.getCause();
         } else {
            LinkageError result = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
               result = new IllegalAccessError(cause.getMessage());
            }

            if (cause instanceof NoSuchMethodException) {
               result = new NoSuchMethodError(cause.getMessage());
            }

            if (cause instanceof NoSuchFieldException) {
               result = new NoSuchFieldError(cause.getMessage());
            }

            // The underlying cause is attached when one exists, otherwise the reflective exception
            // itself.
            result.initCause(cause.getCause() == null ? cause : cause.getCause());
            return result;
         }
      }

      /**
       * The cast to T is erased, so any throwable, checked or not, is rethrown unchanged. This
       * method never returns normally, so the declared return type only lets callers write throw
       * in front of it.
       */
      static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
         throw (T)error;
      }
   }
}
