/*
 * Defines a command that reads a target player and an amount from its arguments, hands both to a
 * payment call and reports the result to the sender. Most outside operations go through private
 * static helpers. Each helper links a CallSite on first use through a shared bootstrap handle
 * found on ResetCommand$Money, then calls the site's target with invokeExact. The nested Linkage
 * class keeps one stored result per helper in a fixed array of slots, so only the first stored
 * link is used, and a failed link is stored and thrown again on every later call. Its string
 * values come from MineBlockUpdate$MoveListener._____10, called with an empty string and a numeric
 * key.
 */
package ru.alvonor.wmines.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

import ru.alvonor.wmines.mines.MineBlockUpdate$MoveListener;

/**
 * The helpers are static and share state only through Linkage.cells, so one stored link serves
 * every instance of the command.
 */
public class TakeSalaryCommand extends Sub {
   @Override
   public String permission() {
      return MineBlockUpdate$MoveListener._____10("", -1825963527);
   }

   @Override
   public String[] aliases() {
      return null;
   }

   @Override
   public String description() {
      return translate(MineBlockUpdate$MoveListener._____10("", -1501075291));
   }

   @Override
   public boolean execute(Player sender, String[] args) {
      // args[0] is never read here; the target comes from args[1] and the amount from args[2], so
      // with fewer than three entries false is returned before any helper is linked or called.
      if (args.length < 3) {
         return false;
      } else {
         Player target = findPlayer(args[1]);
         // A null from findPlayer is the only case treated as a missing target; the sender gets a
         // message and true is returned, so no payment happens.
         if (target == null) {
            sendMessage(sender, color(MineBlockUpdate$MoveListener._____10("", -811867263)));
            return true;
         } else {
            double sum;
            // Any Exception from the linked target becomes an error message, checked ones
            // included, because pass throws them again unchanged; Errors such as a stored linking
            // failure are not caught and leave execute.
            try {
               sum = parseAmount(args[2]);
            } catch (Exception e) {
               sendError(sender, errorText(MineBlockUpdate$MoveListener._____10("", 1197112165)));
               return true;
            }

            // pay is reached only with a non-null target and a parsed sum; this method does no
            // range check, so zero or negative sums are passed on as well.
            pay(target, sum);
            // Java evaluates arguments left to right, so label, playerName, join, playerDisplay,
            // joinText and then sendMessageRaw run in that order, and the first successful reply
            // links slots 12, 13, 11, 14, 10 and 9 in that order.
            sendMessageRaw(sender, joinText(join(label(MineBlockUpdate$MoveListener._____10("", -817843263)),
                  MineBlockUpdate$MoveListener._____10("", 336066448), playerName(target)),
                  MineBlockUpdate$MoveListener._____10("", 802405352), playerDisplay(target)));
            return true;
         }
      }
   }

   @Override
   public String command() {
      return MineBlockUpdate$MoveListener._____10("", -672618600);
   }

   public TakeSalaryCommand() {
      super();
   }

   /**
    * Reads slot 6; if it is empty, links a site of type (Object,Object)void and stores either the
    * site or the LinkageError through keep. A LinkageError thrown by bootstrap() itself lands in
    * the same catch and is stored in slot 6.
    */
   private static void sendError(Object first, Object second) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      // invokeExact needs the static types at the call to equal voidTwoType exactly, which is why
      // both parameters are declared Object; any Throwable from the target leaves unchanged
      // through pass.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String translate(Object value) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // The Object argument and the (String) cast form the call type (Object)String, equal to
         // stringType(); changing either would make invokeExact throw WrongMethodTypeException.
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static double parseAmount(Object value) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", doubleType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         // The cast is to primitive double, not Double, so the call type is (Object)double as
         // doubleType() requests.
         return (double) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 7 is used only when parsing fails, so it is linked the first time an amount is rejected.
    */
   private static String errorText(Object value) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 14; its result is the last piece appended by joinText in the reply.
    */
   private static String playerDisplay(Object value) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 10; it combines the output of join with a text and playerDisplay's result.
    */
   private static String joinText(Object first, Object second, Object third) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", threeStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, second, third);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 11; it combines label's result, a text and playerName's result.
    */
   private static String join(Object first, Object second, Object third) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", threeStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, second, third);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 2; execute passes the String args[1] widened to Object, and the (Player) cast matches
    * playerType().
    */
   private static Player findPlayer(Object value) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", playerType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (Player) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 12; its input is a keyed text and its output opens the reply.
    */
   private static String label(Object value) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 4; it is reached only when the target is missing.
    */
   private static String color(Object value) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 9 is separate from sendMessage's slot 3 even though both use voidTwoType, so each helper
    * has its own call site.
    */
   private static void sendMessageRaw(Object first, Object second) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void sendMessage(Object first, Object second) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", voidTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 13; its value fills the middle argument of join.
    */
   private static String playerName(Object value) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 8 with type (Object,double)void; the amount stays a primitive double, so the call type
    * matches objectDoubleType().
    */
   private static void pay(Object target, double amount) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectDoubleType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, amount);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Resolves the shared bootstrap method once and caches it in cell 1.
   private static MethodHandle bootstrap() {
      // Slot 1 is shared by all fourteen helpers, so a failure stored here makes every helper's
      // linking fail as well.
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1,
                  MethodHandles.lookup().findStatic(ResetCommand$Money.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // failure turns the reflective exception into a LinkageError, so the stored entry and
            // every helper's catch deal only with LinkageError.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      // get() throws a stored failure here; the calling helper catches it as a LinkageError and
      // stores it in its own slot.
      return (MethodHandle) linked.get();
   }

   /**
    * These MethodType builders run only while a slot is still empty, that is, during linking.
    */
   private static MethodType doubleType() {
      return MethodType.methodType(double.class, new Class[]{Object.class});
   }

   private static MethodType voidTwoType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
   }

   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   private static MethodType playerType() {
      return MethodType.methodType(Player.class, new Class[]{Object.class});
   }

   /**
    * The three Object parameters take the three values that site passes: the lookup, the empty
    * name and the requested MethodType.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   private static MethodType objectDoubleType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, double.class});
   }

   private static MethodType threeStringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
   }

   // Per-call-site cache holding either the linked value or the error raised while linking it.
   private static final class Linkage {
      /**
       * Fifteen slots, indices 0 to 14, each used by exactly one helper or by bootstrap() in slot
       * 1.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet from null means the first stored entry wins; a thread that loses the race
       * gets back the winner's entry, so all callers see one value per slot.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * A stored failure is thrown on every call rather than linking again, so a slot that failed
       * once stays failed.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // arguments[2] is the MethodType the helper asked for; for example, translate asks for
            // stringType(), so a site whose target is (Object)Object fails here.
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

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         // A LinkageError cause is returned as it is. Otherwise the error type follows the
         // exception: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
         // cause is that exception.
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         // IncompatibleClassChangeError is the default for any reflective exception that none of
         // the three checks below matches.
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

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
