/*
 * Runs a per-player countdown as a BukkitRunnable whose counter starts from a configured integer
 * and drops by one on every run. While the counter is above zero, each run shows the player a
 * title and subtitle whose configured text gets the current count spliced in. When the counter
 * reaches zero, the run passes the task to cancelTask and sends the player a configured message
 * instead. Every outside call goes through a private static helper that links a CallSite once,
 * caches it in its own Linkage slot, and then calls it with invokeExact. The helpers share only
 * that slot table.
 */
package ru.rendavik.limbo.listeners;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.limbo.Manager;
import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;

/**
 * One instance exists per countdown, bound to a single player and the listener that created it;
 * its state is only the counter, so a separate countdown needs a separate instance.
 */
class LimboListener$1 extends BukkitRunnable {
   /**
    * Player who receives every title and the final message of this countdown.
    */
   final Player player;
   /**
    * Listener passed as the receiver of getString2 and getString4, which turn the raw title and
    * subtitle text into what is displayed.
    */
   final LimboListener listener;
   /**
    * Remaining count, read at the start of each run and decremented at its end; zero selects the
    * final branch.
    */
   int counter;

   LimboListener$1(LimboListener listener, Player player) {
      this.listener = listener;
      this.player = player;
      // The start value comes from lookupInt on the manager's FileConfiguration, using a key
      // produced by _____5; it is read once here, so later config changes do not affect a running
      // countdown.
      this.counter = lookupInt(getConfig(getManager()), LPlayer$AFKListener$LPlayerManager._____5("", -572300536));
   }

   /**
    * For a start value N of zero or more, runs see N, N-1, ..., 1 and show a title each time, then
    * the run that sees 0 takes the final branch; N=3 gives three titles and the message on the
    * fourth run.
    */
   public void run() {
      if (this.counter == 0) {
         // The task goes to cancelTask before the message is sent, so the message step runs after
         // that hand-off within the same run.
         cancelTask(this);
         // The message text is read from the configuration through getString, with a key from
         // _____5, and is sent through sendMessage with the manager and this player.
         sendMessage(getManager2(), this.player, getString(getConfig2(getManager3()), LPlayer$AFKListener$LPlayerManager._____5("", 2016924234)));
      } else {
         // The three integers are XORs of literal pairs: 161603487 ^ 161603482 = 5, 1867047820 ^
         // 1867047832 = 20 and 459874974 ^ 459874971 = 5. Title and subtitle are each built the
         // same way: configured text, a placeholder replaced by count + fixed text + one of three
         // strings chosen by pick from the count, then passed through the listener.
         showTitle(this.player, boxInt((int)(161603487L ^ 161603482L)), boxInt2((int)(1867047820L ^ 1867047832L)), boxInt3((int)(459874974L ^ 459874971L)), getString2(this.listener, replace(getString3(getConfig3(getManager4()), LPlayer$AFKListener$LPlayerManager._____5("", -1941636894)), LPlayer$AFKListener$LPlayerManager._____5("", -673577275), stringOf(append(append2(appendInt(new StringBuilder(), this.counter), LPlayer$AFKListener$LPlayerManager._____5("", -180633764)), pick(this.counter, LPlayer$AFKListener$LPlayerManager._____5("", -242795600), LPlayer$AFKListener$LPlayerManager._____5("", -845016862), LPlayer$AFKListener$LPlayerManager._____5("", 654236034)))))), getString4(this.listener, replace2(getString5(getConfig4(getManager5()), LPlayer$AFKListener$LPlayerManager._____5("", -601061683)), LPlayer$AFKListener$LPlayerManager._____5("", -1920706574), stringOf2(append3(append4(appendInt2(new StringBuilder(), this.counter), LPlayer$AFKListener$LPlayerManager._____5("", 2055085763)), pick2(this.counter, LPlayer$AFKListener$LPlayerManager._____5("", -701200035), LPlayer$AFKListener$LPlayerManager._____5("", 1715931728), LPlayer$AFKListener$LPlayerManager._____5("", 947551419)))))));
      }

      // Runs after either branch, so the counter also moves below zero after the final run.
      --this.counter;
   }

   /**
    * Slot 0 holds the linked site for reading an int from a configuration object at a path. The
    * site type (Object,String)int must match this invokeExact exactly, or the call throws
    * WrongMethodTypeException.
    */
   private static int lookupInt(Object config, String path) {
      // A null slot means nothing has been linked yet. After the first store the slot never
      // changes, because store only replaces null.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // The bootstrap gets a lookup for this class, an empty name, the expected MethodType,
            // the number 1 and three empty strings. callSite checks the result before it is
            // cached.
            linked = Linkage.store(0, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", lookupIntType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            // A link failure is cached as well, so every later call rethrows the same error
            // instead of trying to link again.
            linked = Linkage.store(0, null, error);
         }
      }

      try {
         // linked.get() throws the cached LinkageError if linking failed; otherwise the cast to
         // CallSite is safe because callSite only returns CallSite instances.
         return (int)((CallSite)linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         // Anything thrown by the target, checked exceptions included, escapes unchanged through
         // pass; the throw keyword is only there to satisfy the compiler.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 1 caches the bootstrap handle itself, a static method named "" on
    * LPlayer$AFKListener$LPlayerManager with seven Object parameters and an Object result. Every
    * other helper calls this first when it links.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            // findStatic needs an exact type match, so bootstrapType must keep seven Object
            // parameters and an Object return.
            linked = Linkage.store(1, MethodHandles.lookup().findStatic(LPlayer$AFKListener$LPlayerManager.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // Reflective failures such as no such method or no access are turned into the matching
            // LinkageError by failure, so the cached entry always holds a LinkageError.
            linked = Linkage.store(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.store(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Bootstrap type with seven Object parameters, covering lookup, name, type, the number and the
    * three strings passed by every linking call.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
   }

   /**
    * Shape of the slot 0 site: an int result from an Object and a String.
    */
   private static MethodType lookupIntType() {
      return MethodType.methodType(Integer.TYPE, new Class[]{Object.class, String.class});
   }

   /**
    * Slot 2 returns a FileConfiguration from the object given, used with the manager from
    * getManager in the constructor.
    */
   private static FileConfiguration getConfig(Object manager) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.store(2, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", configType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(2, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by all four getConfig helpers: one Object in, a FileConfiguration out.
    */
   private static MethodType configType() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class});
   }

   /**
    * Slot 3 takes no arguments and returns a Manager; linked with the number 0 rather than 1.
    */
   private static Manager getManager() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.store(3, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(3, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by the five getManager helpers: no parameters, a Manager result.
    */
   private static MethodType managerType() {
      return MethodType.methodType(Manager.class, new Class[0]);
   }

   /**
    * Slot 4 takes the task as an Object and returns nothing; run calls it only when the counter is
    * zero.
    */
   private static void cancelTask(Object task) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.store(4, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", cancelTaskType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(4, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(task);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Void result with one Object parameter, matching the single argument passed in cancelTask.
    */
   private static MethodType cancelTaskType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class});
   }

   /**
    * Slot 5 takes the manager, the player and the message text and returns nothing.
    */
   private static void sendMessage(Object manager, Player player, String message) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.store(5, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(5, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(manager, player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Parameter order here fixes the argument order of the invokeExact in sendMessage: manager,
    * then player, then message.
    */
   private static MethodType sendMessageType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Player.class, String.class});
   }

   /**
    * Slot 6 has the same shape as slot 3 but its own cell, so it is linked and cached on its own.
    */
   private static Manager getManager2() {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.store(6, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(6, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 7 returns a String from a receiver and a String; in run it reads the final message text
    * from the configuration.
    */
   private static String getString(Object receiver, String text) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.store(7, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(7, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by getString through getString5: an Object receiver and a String key in, a
    * String out.
    */
   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, String.class});
   }

   /**
    * Slot 8 supplies the configuration read by getString in the zero branch.
    */
   private static FileConfiguration getConfig2(Object manager) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.store(8, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", configType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(8, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 9 supplies the manager for getConfig2.
    */
   private static Manager getManager3() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.store(9, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(9, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 10 takes the player, three boxed integers and two strings; in run the integers are 5, 20
    * and 5, and the strings are the finished title and subtitle.
    */
   private static void showTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.store(10, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", showTitleType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(10, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, fadeIn, stay, fadeOut, title, subtitle);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Boxed Integer parameters mean the three ints must go through boxInt, boxInt2 and boxInt3
    * before invokeExact will accept them.
    */
   private static MethodType showTitleType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Player.class, Integer.class, Integer.class, Integer.class, String.class, String.class});
   }

   /**
    * Slot 11 turns the int into an Integer; with 5 as input it feeds the first integer of
    * showTitle.
    */
   private static Integer boxInt(int value) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.store(11, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(11, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by the three boxInt helpers: a primitive int in, an Integer out.
    */
   private static MethodType boxIntType() {
      return MethodType.methodType(Integer.class, new Class[]{Integer.TYPE});
   }

   /**
    * Slot 12 boxes the second showTitle integer, 20 in run.
    */
   private static Integer boxInt2(int value) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.store(12, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(12, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 13 boxes the third showTitle integer, 5 in run.
    */
   private static Integer boxInt3(int value) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.store(13, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(13, null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 14 passes the title text, with the count already filled in, through the listener.
    */
   private static String getString2(Object receiver, String text) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.store(14, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(14, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 15 substitutes the replacement text for a target in the title text. The String result is
    * passed straight to getString2.
    */
   private static String replace(Object text, CharSequence target, CharSequence replacement) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.store(15, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(15, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by replace and replace2: an Object text and two CharSequences in, a String out.
    */
   private static MethodType replaceType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
   }

   /**
    * Slot 16 reads the raw title text from the configuration under a key from _____5.
    */
   private static String getString3(Object receiver, String text) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.store(16, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(16, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 17 supplies the configuration for getString3.
    */
   private static FileConfiguration getConfig3(Object manager) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.store(17, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", configType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(17, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 18 supplies the manager for getConfig3.
    */
   private static Manager getManager4() {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.store(18, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(18, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 19 turns the StringBuilder holding count + fixed text + chosen word into the String used
    * as the replacement.
    */
   private static String stringOf(Object value) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.store(19, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringOfType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(19, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * One Object in, a String out; this is why stringOf accepts the builder without a cast.
    */
   private static MethodType stringOfType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   /**
    * Slot 20 appends the word chosen by pick as the last piece of the title replacement.
    */
   private static StringBuilder append(Object builder, String text) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.store(20, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(20, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by the four append helpers: an Object builder and a String in, a StringBuilder
    * out.
    */
   private static MethodType appendType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
   }

   /**
    * Slot 21 appends the fixed text that sits between the count and the chosen word.
    */
   private static StringBuilder append2(Object builder, String text) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.store(21, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(21, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 22 appends the current counter to an empty builder, so with counter 7 the replacement
    * starts with "7".
    */
   private static StringBuilder appendInt(Object builder, int value) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.store(22, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(22, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Primitive int parameter, so the counter is passed without boxing.
    */
   private static MethodType appendIntType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Integer.TYPE});
   }

   /**
    * Slot 23 returns one of three strings depending on the count; the int counter widens to long
    * to fit the (long,String,String,String) shape. Linked with the number 0.
    */
   private static String pick(long count, String first, String second, String third) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.store(23, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", pickType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(23, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(count, first, second, third);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shape shared by pick and pick2.
    */
   private static MethodType pickType() {
      return MethodType.methodType(String.class, new Class[]{Long.TYPE, String.class, String.class, String.class});
   }

   /**
    * Slot 24 passes the subtitle text, with the count filled in, through the listener.
    */
   private static String getString4(Object receiver, String text) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.store(24, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(24, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 25 fills the subtitle placeholder. It has the same shape as replace but is cached apart
    * from it.
    */
   private static String replace2(Object text, CharSequence target, CharSequence replacement) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.store(25, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(25, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 26 reads the raw subtitle text from the configuration.
    */
   private static String getString5(Object receiver, String text) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.store(26, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(26, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 27 supplies the configuration for getString5.
    */
   private static FileConfiguration getConfig4(Object manager) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.store(27, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", configType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(27, null, error);
         }
      }

      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 28 supplies the manager for getConfig4.
    */
   private static Manager getManager5() {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.store(28, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(28, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 29 turns the subtitle builder into its String replacement.
    */
   private static String stringOf2(Object value) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.store(29, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", stringOfType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(29, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 30 appends the word chosen by pick2 to the subtitle builder.
    */
   private static StringBuilder append3(Object builder, String text) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.store(30, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(30, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 31 appends the fixed text that follows the count in the subtitle.
    */
   private static StringBuilder append4(Object builder, String text) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.store(31, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(31, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 32 appends the counter to the subtitle builder.
    */
   private static StringBuilder appendInt2(Object builder, int value) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.store(32, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(32, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 33, the last of the 34 cells, chooses the subtitle word from the count in the same way
    * as pick.
    */
   private static String pick2(long count, String first, String second, String third) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.store(33, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", pickType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.store(33, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(count, first, second, third);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Caches each resolved call site (or the error from resolving it) per slot.
   private static final class Linkage {
      /**
       * One cell per helper, indexes 0 to 33. A cell starts null and is written once, so each
       * helper links at most once successfully.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
      /**
       * The linked CallSite, or for cell 1 the bootstrap MethodHandle; null when error is set.
       */
      final Object value;
      /**
       * Non-null when linking failed; get() then throws it on every call.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet keeps whichever entry arrives first, so threads that link the same cell at
       * once all go on with the winner's entry, read back by the get that follows.
       */
      static Linkage store(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * Either rethrows the stored error or returns the value. A cell never yields a half-linked
       * result.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments[2] is the expected MethodType passed by each helper. Comparing the target type
       * to it means a mismatched site fails here, as WrongMethodTypeException wrapped in
       * BootstrapMethodError, and never reaches the cache as a working entry.
       */
      static Object callSite(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors such as a LinkageError from the bootstrap pass through unwrapped, so they
            // reach the LinkageError catch in the helper.
            throw error;
         } catch (Throwable thrown) {
            // Any other throwable, including the ClassCastException and WrongMethodTypeException
            // thrown above, is wrapped. BootstrapMethodError is a LinkageError, so the helper
            // caches it as a failure.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Turns a reflective failure into a LinkageError. A LinkageError cause is returned as is;
       * otherwise the more specific error wins, and the cause chain points at the original cause,
       * or at the exception itself when it has none.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            // IncompatibleClassChangeError is the default, used when the exception is none of the
            // three specific kinds checked below.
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
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The unchecked cast is never checked at runtime, so the original throwable propagates
         // unchanged; the method never returns normally.
         throw (T)thrown;
      }
   }
}
