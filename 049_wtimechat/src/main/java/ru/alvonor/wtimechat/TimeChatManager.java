/*
 * Keeps a list of TimeChatPlayer entries loaded from and saved to a FileConfiguration, and returns
 * one entry per name, creating it on first request. Each public method does its work only through
 * private static helpers. On first use, each helper links a call site by invoking a static
 * bootstrap method of TimeChatPlugin$Title, then calls the site's target with invokeExact. The
 * linked sites, or the LinkageError raised while linking one, are cached in the shared
 * CallLinkage.cells array, one slot per helper, so a failure is rethrown on every later call
 * instead of linking again. The constructor loads the configuration and the list before any lookup
 * or save.
 */
package ru.alvonor.wtimechat;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;

public class TimeChatManager {
   /**
    * Entries searched by getPlayer. The field starts empty, then the constructor replaces it with
    * the list read from the configuration, cast without element checks.
    */
   private List<TimeChatPlayer> players;
   /**
    * Configuration loaded once in the constructor. saveData does not read this field directly; it
    * passes this manager to readData and readDataForSave.
    */
   private FileConfiguration data;

   public TimeChatManager() {
      this.players = new ArrayList();
      // The argument is a string produced from a numeric key by TimeChatPlayer$ActionBar. Loading
      // must happen before the next step, which reads the player list from this configuration.
      this.data = this.loadConfig(TimeChatPlayer$ActionBar._____5("", 616923684));
      // The empty list assigned above is replaced by the result of configGet, which receives the
      // configuration, a key string and a fresh empty list. The result is cast to a raw List, so
      // element types are not checked here.
      this.players = (List)this.configGet(this.data, TimeChatPlayer$ActionBar._____5("", -1562829360), new ArrayList());
   }

   public TimeChatPlayer getPlayer(String playerName) {
      // Chains linked calls on this manager: a list obtained through playersOf is passed to
      // streamOf, filtered with the predicate, reduced to an Optional, and unwrapped by
      // optionalOrElse with null as the second argument. The predicate hands equalsName the
      // entry's name from playerName and the requested name.
      TimeChatPlayer player = (TimeChatPlayer)this.optionalOrElse(this.findFirst(this.filterPlayers(this.streamOf(this.playersOf(this)), (Predicate<TimeChatPlayer>) (p) -> {
         return equalsName(playerName(p), playerName);
      })), null);
      // A non-null result is an existing entry, so no new player is created.
      if (player != null) {
         return player;
      }

      // Nothing matched, so a new TimeChatPlayer is made for the name and handed to addPlayer with
      // the list from playerList. The boolean returned by addPlayer is ignored, and the new object
      // is returned either way.
      player = new TimeChatPlayer(playerName);
      this.addPlayer(this.playerList(this), player);
      return player;
   }

   public List<TimeChatPlayer> getPlayers() {
      // Delegates to the private static getPlayers helper with this manager as its argument. The
      // linked target, not this method, decides which list comes back.
      return this.getPlayers(this);
   }

   public void saveData() {
      // Stores the value from playersForSave under a key string in the configuration returned by
      // readData. This set runs before saveConfig below, so the value is already in place when the
      // save is requested.
      this.configSet(this.readData(this), TimeChatPlayer$ActionBar._____5("", -503847543), this.playersForSave(this));
      // Hands the configuration from readDataForSave and a second key string to saveConfig. The
      // FileConfiguration it returns is discarded.
      this.saveConfig(this.readDataForSave(this), TimeChatPlayer$ActionBar._____5("", -521631903));
   }

   /**
    * Slot 0: takes two Object arguments and returns an Object; getPlayer passes the search result
    * and null. Any throwable from the target, or the cached linkage error, is rethrown unchanged
    * by pass.
    */
   private static Object optionalOrElse(Object first, Object second) {
      CallLinkage linked = CallLinkage.cells.get(0);
      if (linked == null) {
         try {
            // site calls the bootstrap handle with this class's lookup, a name and type1. If
            // linking throws a LinkageError, that error is stored in the slot instead, so later
            // calls fail at once with the same error without relinking.
            linked = CallLinkage.keep(0, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact requires the symbolic type built from the casts and arguments to equal the
         // target's type exactly. Because site already checked the target against type1, a
         // mismatch surfaces while linking rather than here.
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Resolves, once, the static bootstrap method of TimeChatPlugin$Title with type0, shared by
    * every other helper. failure turns a ReflectiveOperationException into a LinkageError, so a
    * failed lookup surfaces in each helper's LinkageError catch and is cached in that helper's own
    * slot too.
    */
   private static MethodHandle bootstrap() {
      CallLinkage linked = CallLinkage.cells.get(1);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", type0()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(1, null, error);
         } catch (ReflectiveOperationException error) {
            linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
         }
      }

      // Throws the cached LinkageError if resolving failed. Every helper calls this inside a try
      // that catches LinkageError.
      return (MethodHandle)linked.get();
   }

   /**
    * Serves both as the bootstrap method's own type and as the call-site type for configGet.
    */
   private static MethodType type0() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   private static MethodType type1() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
   }

   private static Optional findFirst(Object first) {
      CallLinkage linked = CallLinkage.cells.get(2);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(2, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(2, null, error);
         }
      }

      try {
         return (Optional)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static MethodType type2() {
      return MethodType.methodType(Optional.class, new Class[]{Object.class});
   }

   /**
    * Slot 3: takes two Objects and returns a Stream, as type3 declares.
    */
   private static Stream filterPlayers(Object first, Object second) {
      CallLinkage linked = CallLinkage.cells.get(3);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(3, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(3, null, error);
         }
      }

      try {
         return (Stream)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static MethodType type3() {
      return MethodType.methodType(Stream.class, new Class[]{Object.class, Object.class});
   }

   private static Stream streamOf(Object first) {
      CallLinkage linked = CallLinkage.cells.get(4);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(4, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(4, null, error);
         }
      }

      try {
         return (Stream)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static MethodType type4() {
      return MethodType.methodType(Stream.class, new Class[]{Object.class});
   }

   private static List playersOf(Object first) {
      CallLinkage linked = CallLinkage.cells.get(5);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(5, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(5, null, error);
         }
      }

      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Shared by playersOf, playerList, getPlayers and playersForSave, which each take one Object
    * and return a List.
    */
   private static MethodType type5() {
      return MethodType.methodType(List.class, new Class[]{Object.class});
   }

   /**
    * Slot 6: the (boolean) cast makes the call's return type primitive boolean, matching type6, so
    * invokeExact accepts it.
    */
   private static boolean addPlayer(Object first, Object second) {
      CallLinkage linked = CallLinkage.cells.get(6);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(6, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(6, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Shared by addPlayer and equalsName. The return is primitive boolean, so a target returning
    * Boolean would fail the type check in site.
    */
   private static MethodType type6() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
   }

   private static List playerList(Object first) {
      CallLinkage linked = CallLinkage.cells.get(7);
      if (linked == null) {
         try {
            // Uses type5 like playersOf but keeps its own slot 7, so the two are linked and cached
            // separately.
            linked = CallLinkage.keep(7, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(7, null, error);
         }
      }

      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static FileConfiguration loadConfig(Object first) {
      CallLinkage linked = CallLinkage.cells.get(8);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(8, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(8, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Shared by loadConfig, readData and readDataForSave.
    */
   private static MethodType type7() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class});
   }

   /**
    * Slot 9, with three Object arguments; the constructor reads the player list through it.
    */
   private static Object configGet(Object first, Object second, Object third) {
      CallLinkage linked = CallLinkage.cells.get(9);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(9, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type0()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(9, null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static boolean equalsName(Object first, Object second) {
      CallLinkage linked = CallLinkage.cells.get(10);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(10, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(10, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static String playerName(Object first) {
      CallLinkage linked = CallLinkage.cells.get(11);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(11, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type8()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(11, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static MethodType type8() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   private static List getPlayers(Object first) {
      CallLinkage linked = CallLinkage.cells.get(12);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(12, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(12, null, error);
         }
      }

      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Slot 13: the target's return type is void, so the call is a plain statement and nothing is
    * returned.
    */
   private static void configSet(Object first, Object second, Object third) {
      CallLinkage linked = CallLinkage.cells.get(13);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(13, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type9()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(13, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   /**
    * Void.TYPE gives a void return, matching the statement call in configSet that uses no result.
    */
   private static MethodType type9() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class, Object.class});
   }

   private static FileConfiguration readData(Object first) {
      CallLinkage linked = CallLinkage.cells.get(14);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(14, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(14, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static List playersForSave(Object first) {
      CallLinkage linked = CallLinkage.cells.get(15);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(15, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(15, null, error);
         }
      }

      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static FileConfiguration saveConfig(Object first, Object second) {
      CallLinkage linked = CallLinkage.cells.get(16);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(16, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(16, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   private static MethodType type10() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Slot 17, the last of the 18 cells. It is linked apart from readData even though both use
    * type7.
    */
   private static FileConfiguration readDataForSave(Object first) {
      CallLinkage linked = CallLinkage.cells.get(17);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(17, CallLinkage.site(bootstrap(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(17, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(first);
      } catch (Throwable thrown) {
         throw CallLinkage.pass(thrown);
      }
   }

   // Lazily linked call sites, cached once per index together with any linkage failure.
   private static final class CallLinkage {
      /**
       * A CallSite for the helpers or a MethodHandle for bootstrap; null when linking failed.
       */
      final Object value;
      /**
       * Set only when linking failed; get rethrows this same object on every call.
       */
      final LinkageError error;
      /**
       * One slot per helper, indices 0 to 17, each used by exactly one method. A null slot means
       * not yet linked.
       */
      static final AtomicReferenceArray<TimeChatManager.CallLinkage> cells = new AtomicReferenceArray(18);

      CallLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet stores the new entry only into an empty slot, and the slot is then reread.
       * If two threads link at once, both continue with whichever entry was stored first, and the
       * other result is dropped.
       */
      static TimeChatManager.CallLinkage keep(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, null, new TimeChatManager.CallLinkage(value, error));
         return cells.get(index);
      }

      /**
       * Either rethrows the cached error or returns the linked value; a failed slot is never
       * retried.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * The arguments are the lookup, a name and the expected MethodType, so arguments[2] is the
       * type the target must have. The ClassCastException and WrongMethodTypeException thrown
       * inside the try reach the Throwable branch and become a BootstrapMethodError, a
       * LinkageError that the helpers cache; an Error from the bootstrap passes through as is. For
       * example, a site whose target takes (Object) when type1 asks for (Object, Object) leaves
       * the caller caching a BootstrapMethodError that wraps a WrongMethodTypeException.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object value = bootstrap.invokeWithArguments(arguments);
            if (!(value instanceof CallSite)) {
               throw new ClassCastException();
            } else if (((CallSite)value).getTarget().type().equals(arguments[2])) {
               return value;
            } else {
               throw new WrongMethodTypeException();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Requires the bootstrap to take at least two parameters, the first a Lookup. It then calls
       * the bootstrap and passes the result through an identity handle of the class in
       * arguments[2], which casts to that class. A wrong class gives a ClassCastException, wrapped
       * as BootstrapMethodError.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * A reflective exception that already wraps a LinkageError yields that cause as is.
       * Otherwise the default IncompatibleClassChangeError is replaced by a more specific error
       * for access, missing-method and missing-field cases. For example, a NoSuchMethodException
       * with no cause becomes a NoSuchMethodError with the same message and the exception itself
       * as its cause.
       */
      static LinkageError failure(ReflectiveOperationException ex) {
         if (ex.getCause() instanceof LinkageError) {
            return (LinkageError)ex.getCause();
         } else {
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

            // The new error was built without a cause, so initCause can still be called once here;
            // the original cause is preferred over the wrapper.
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
         }
      }

      /**
       * The cast to T is erased, so any throwable, checked ones included, is thrown unchanged
       * without wrapping. The RuntimeException return type only lets callers write throw pass(...)
       * so the compiler sees the branch end; nothing is ever returned.
       */
      static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
         throw (T) ex;
      }
   }
}
