/*
 * Runs as a scheduled task that reads one row and a list of strings from the database of the MySQL
 * object it was built with, then stores them as a new BPlayer in the static field
 * BPlayerManager.player. When a current name exists and differs from the name just read, it first
 * works on the static Manager.hologram, the NPC's SkinnableEntity and the console command
 * dispatcher. Every outside call goes through a private static helper. On first use, each helper
 * links its own call site through one shared bootstrap handle and then stores the site, or the
 * linkage error, in one of the 40 cells of Linkage. Any Exception thrown inside run goes to a
 * logging helper, while Errors leave run.
 */
package ru.rendavik.player;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.npc.skin.SkinPacketTracker;
import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;
import ru.rendavik.player.utils.BPlayer;
import ru.rendavik.player.utils.BPlayerManager;

/**
 * Each call of run reads fresh rows and replaces BPlayerManager.player; the only state kept
 * between calls is the final sql field and the static Linkage cells.
 */
class MySQL$1 extends BukkitRunnable {

   /**
    * Set once by the constructor; both Statements in run come from connections obtained from this
    * object.
    */
   final MySQL sql;


   MySQL$1(MySQL sql) {
      super();
      this.sql = sql;
   }

   /**
    * Only the first row of the first query is used; when that query returns no row, nothing is
    * published and only the first statement is closed.
    */
   public void run() {
      try {
         // The helpers are typed (Object)Connection and (Object)Statement, so the MySQL object and
         // the Connection pass as plain Objects.
         Statement statement = createStatement(getConnection(this.sql));
         // The query text is built at runtime by BInventory$InventoryHolder._____5 from an empty
         // string and a numeric key; the same call form supplies every column label, list key,
         // token and command string below.
         ResultSet db = executeQuery(statement, BInventory$InventoryHolder._____5("", 1689480480));
         // This is an if rather than a loop, so any second row of this result is ignored.
         if(next(db)) {
            // name is used in four places: the comparison, the hologram text, setSkinName and the
            // new BPlayer.
            String name = getString(db, BInventory$InventoryHolder._____5("", 980056743));
            long number = getLong(db, BInventory$InventoryHolder._____5("", 1462956365));
            Statement listStatement = createStatement2(getConnection2(this.sql));
            ResultSet listResult = executeQuery2(listStatement, BInventory$InventoryHolder._____5("", -954843238));
            // The list is a raw ArrayList from a no-argument call site; run fills it and then
            // hands it to the BPlayer constructor.
            ArrayList list = newArrayList();

            // Each row adds one string from one column, in ResultSet order, and duplicates are
            // kept. An empty result leaves the list empty, and the empty list is still published.
            while(next2(listResult)) {
               addToList(list, getString2(listResult, BInventory$InventoryHolder._____5("", 2023914624)));
            }

            // This close, and the one after the if block, run only when nothing earlier has
            // thrown; an exception jumps straight to the catch.
            listStatement.close();

            if(currentName() != null && !namesEqual(configuredName(), name)) {
               // The Manager returned here is discarded; the check on the next line reads the
               // static field Manager.hologram directly.
               getManager();
               if(Manager.hologram != null) {
                  getManager2();
                  // clearHologram is called on the hologram before the loop, so every
                  // appendTextLine call below comes after it.
                  clearHologram(Manager.hologram);
                  // The templates are a List fetched from a Manager by a key string. iteratorOf
                  // yields a raw Iterator, so each element is cast to String; a non-String entry
                  // throws ClassCastException, which ends run at the catch.
                  Iterator lines = iteratorOf(getList(getManager3(), BInventory$InventoryHolder._____5("", 492882563)));

                  while(hasNext(lines)) {
                     String line = (String)nextElement(lines);
                     getManager4();
                     // replace2 runs first and puts prefix(Manager, name) in place of the first
                     // token. replace then puts name in place of the second token in that result,
                     // so a second token inside the prefix output is replaced as well. With name
                     // "Ab", a template holding both tokens gets the prefix text and "Ab" in their
                     // places.
                     appendTextLine(Manager.hologram, replace(replace2(line, BInventory$InventoryHolder._____5("", 2116466575), prefix(getManager5(), name)), BInventory$InventoryHolder._____5("", 1405280755), name));
                  }
               }

               NPC npc = getNpc(getManager6());
               if(npc != null) {
                  // If the entity is not a SkinnableEntity, this cast throws ClassCastException.
                  // The catch logs it after the hologram work is done, and both the command and
                  // the BPlayer assignment are skipped.
                  SkinnableEntity skinnable = (SkinnableEntity)getEntity(npc);
                  if(skinnable != null) {
                     // The SkinPacketTracker from getSkinTracker is passed to resetSkinTracker
                     // before setSkinName receives the new name.
                     resetSkinTracker(getSkinTracker(skinnable));
                     setSkinName(skinnable, name);
                  }
               }

               // The console sender comes from its own call site, and the boolean returned by
               // dispatchCommand is ignored.
               dispatchCommand(getConsoleSender(), BInventory$InventoryHolder._____5("", 1646936725));
            }

            // This assignment runs whenever the first query has a row, whether or not the block
            // above ran; BPlayerManager.player is static, so other code sees the new value only
            // after this line.
            BPlayerManager.player = new BPlayer(name, number, list);
         }

         // Reached on the normal path whether or not a row was found.
         statement.close();

      } catch (Exception e) {
         // Only Exception subclasses land here, including checked exceptions rethrown unchanged by
         // Linkage.pass. Errors, such as a stored LinkageError, are not caught and leave run.
         logException(e);
      }
   }

   /**
    * Uses cell 0. A LinkageError raised while linking, including one rethrown from
    * bootstrapHandle, is caught and stored in this cell instead of a site.
    */
   private static ResultSet executeQuery(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(0);
      if(linked == null) {
         try {
            // The bootstrap receives seven arguments: a Lookup on this class, an empty name, the
            // expected MethodType, an int and three empty strings. Every helper whose first
            // parameter is Object passes 1, and the others pass 0.
            linked = Linkage.keep(0, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", sqlType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact requires the call's own type, (Object, String) returning ResultSet through
         // the cast, to equal sqlType exactly. Changing the cast or the argument types without
         // changing sqlType throws WrongMethodTypeException.
         return (ResultSet)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         // Whatever the target throws, checked or not, leaves unchanged. pass never returns, and
         // writing throw lets the method end without a return value.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 1 holds the bootstrap handle that all other cells use. If the handle failed to resolve,
    * get() throws the stored LinkageError into the calling helper, which then stores it in its own
    * cell as well.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = (Linkage)Linkage.cells.get(1);
      if(linked == null) {
         try {
            // findStatic looks up a static method with an empty name on InventoryBuilder$1$MySQL$1
            // that takes seven Objects and returns Object; failure() turns reflective lookup
            // exceptions into LinkageErrors.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", bootstrapArgsType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapArgsType() {
      // Seven parameters, one for each argument createSite forwards through invokeWithArguments.
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
   }

   private static MethodType sqlType() {
      // Shared by cell 0 and cell 7; the types must match the invokeExact calls in both helpers.
      return MethodType.methodType(ResultSet.class, new Class[]{Object.class, String.class});
   }

   /**
    * Uses cell 2, with the same lazy linking as executeQuery, typed (Object)Statement.
    */
   private static Statement createStatement(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(2);
      if(linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", statementType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (Statement)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cell 2 and cell 8.
    */
   private static MethodType statementType() {
      return MethodType.methodType(Statement.class, new Class[]{Object.class});
   }

   /**
    * Uses cell 3, typed (Object)Connection; cell 9 uses the same type for the second connection
    * call.
    */
   private static Connection getConnection(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(3);
      if(linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", connectionType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (Connection)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType connectionType() {
      return MethodType.methodType(Connection.class, new Class[]{Object.class});
   }

   /**
    * Uses cell 4. The return is a primitive boolean, so the type uses Boolean.TYPE; Boolean.class
    * would fail the type check in createSite.
    */
   private static boolean next(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(4);
      if(linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType booleanType() {
      // Shared by next, next2 and hasNext, which are cells 4, 11 and 23.
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
   }

   /**
    * Uses cell 5. getString2 (cell 13) and prefix (cell 29) have the same type but their own
    * sites.
    */
   private static String getString(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(5);
      if(linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, String.class});
   }

   /**
    * Uses cell 6; the primitive long return is typed with Long.TYPE to match the (long) cast on
    * invokeExact.
    */
   private static long getLong(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(6);
      if(linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", longType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return (long)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType longType() {
      return MethodType.methodType(Long.TYPE, new Class[]{Object.class, String.class});
   }

   /**
    * Uses cell 7. It is kept apart from cell 0 even though the type is the same, so the list query
    * has its own site.
    */
   private static ResultSet executeQuery2(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(7);
      if(linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", sqlType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      try {
         return (ResultSet)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 8, the Statement for the list query.
    */
   private static Statement createStatement2(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(8);
      if(linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", statementType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      try {
         return (Statement)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 9, the Connection for the list query's Statement.
    */
   private static Connection getConnection2(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(9);
      if(linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", connectionType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      try {
         return (Connection)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 10, with no arguments and flag 0; the site type returns ArrayList itself rather
    * than List.
    */
   private static ArrayList newArrayList() {
      Linkage linked = (Linkage)Linkage.cells.get(10);
      if(linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", arrayListType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      try {
         return (ArrayList)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType arrayListType() {
      return MethodType.methodType(ArrayList.class, new Class[0]);
   }

   /**
    * Uses cell 11, which drives the loop over the list ResultSet.
    */
   private static boolean next2(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(11);
      if(linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 12, typed (Object, Object)boolean; run ignores the boolean result.
    */
   private static boolean addToList(Object target, Object argument) {
      Linkage linked = (Linkage)Linkage.cells.get(12);
      if(linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectPairBooleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectPairBooleanType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Uses cell 13 and reads the string that each list row adds.
    */
   private static String getString2(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(13);
      if(linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 14, a no-argument site returning String; run skips the block when this returns
    * null.
    */
   private static String currentName() {
      Linkage linked = (Linkage)Linkage.cells.get(14);
      if(linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsStringType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgsStringType() {
      return MethodType.methodType(String.class, new Class[0]);
   }

   /**
    * Uses cell 15 and shares its type with addToList; run passes configuredName's result as the
    * first argument and the fetched name as the second.
    */
   private static boolean namesEqual(Object target, Object argument) {
      Linkage linked = (Linkage)Linkage.cells.get(15);
      if(linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectPairBooleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 16, a no-argument String site whose value is compared with the fetched name.
    */
   private static String configuredName() {
      Linkage linked = (Linkage)Linkage.cells.get(16);
      if(linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsStringType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cells 17, 18, 22, 25, 30 and 32 each link their own no-argument site returning Manager.
    */
   private static Manager getManager() {
      Linkage linked = (Linkage)Linkage.cells.get(17);
      if(linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgsManagerType() {
      return MethodType.methodType(Manager.class, new Class[0]);
   }

   private static Manager getManager2() {
      Linkage linked = (Linkage)Linkage.cells.get(18);
      if(linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 19. The target returns void, so invokeExact has no cast and its call type is
    * (Object)void, matching objectVoidType.
    */
   private static void clearHologram(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(19);
      if(linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectVoidType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class});
   }

   /**
    * Uses cell 20; it takes the List from getList and returns the raw Iterator.
    */
   private static Iterator iteratorOf(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(20);
      if(linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectIteratorType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      try {
         return (Iterator)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectIteratorType() {
      return MethodType.methodType(Iterator.class, new Class[]{Object.class});
   }

   /**
    * Uses cell 21, typed (Object, String)List.
    */
   private static List getList(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(21);
      if(linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringListType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectStringListType() {
      return MethodType.methodType(List.class, new Class[]{Object.class, String.class});
   }

   private static Manager getManager3() {
      Linkage linked = (Linkage)Linkage.cells.get(22);
      if(linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 23, which controls the template loop.
    */
   private static boolean hasNext(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(23);
      if(linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", booleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 24. The call has no cast, so its return type is Object, matching objectObjectType.
    */
   private static Object nextElement(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(24);
      if(linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }

      try {
         return ((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectObjectType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class});
   }

   private static Manager getManager4() {
      Linkage linked = (Linkage)Linkage.cells.get(25);
      if(linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 26; run ignores the TextLine it returns.
    */
   private static TextLine appendTextLine(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(26);
      if(linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringTextLineType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }

      try {
         return (TextLine)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectStringTextLineType() {
      return MethodType.methodType(TextLine.class, new Class[]{Object.class, String.class});
   }

   /**
    * Uses cell 27, a three-argument site; the two CharSequence parameters receive the token string
    * and its replacement.
    */
   private static String replace(Object target, CharSequence first, CharSequence second) {
      Linkage linked = (Linkage)Linkage.cells.get(27);
      if(linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", charSequencesType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(target, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType charSequencesType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
   }

   /**
    * Uses cell 28, the inner substitution applied before replace.
    */
   private static String replace2(Object target, CharSequence first, CharSequence second) {
      Linkage linked = (Linkage)Linkage.cells.get(28);
      if(linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", charSequencesType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(target, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 29; its result becomes the replacement for the first token.
    */
   private static String prefix(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(29);
      if(linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static Manager getManager5() {
      Linkage linked = (Linkage)Linkage.cells.get(30);
      if(linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 31; a null NPC makes run skip the skin step.
    */
   private static NPC getNpc(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(31);
      if(linked == null) {
         try {
            linked = Linkage.keep(31, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectNpcType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }

      try {
         return (NPC)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectNpcType() {
      return MethodType.methodType(NPC.class, new Class[]{Object.class});
   }

   private static Manager getManager6() {
      Linkage linked = (Linkage)Linkage.cells.get(32);
      if(linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 33; run casts the result to SkinnableEntity.
    */
   private static Entity getEntity(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(33);
      if(linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectEntityType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }

      try {
         return (Entity)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectEntityType() {
      return MethodType.methodType(Entity.class, new Class[]{Object.class});
   }

   /**
    * Uses cell 34 and receives the tracker from cell 35.
    */
   private static void resetSkinTracker(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(34);
      if(linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Uses cell 35, typed (Object)SkinPacketTracker.
    */
   private static SkinPacketTracker getSkinTracker(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(35);
      if(linked == null) {
         try {
            linked = Linkage.keep(35, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectSkinTrackerType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }

      try {
         return (SkinPacketTracker)((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectSkinTrackerType() {
      return MethodType.methodType(SkinPacketTracker.class, new Class[]{Object.class});
   }

   /**
    * Uses cell 36, typed (Object, String)void; run passes the fetched name.
    */
   private static void setSkinName(Object target, String argument) {
      Linkage linked = (Linkage)Linkage.cells.get(36);
      if(linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectStringVoidType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, String.class});
   }

   /**
    * Uses cell 37 with flag 0, and its first parameter is CommandSender rather than Object; run
    * passes the ConsoleCommandSender from cell 38.
    */
   private static boolean dispatchCommand(CommandSender sender, String command) {
      Linkage linked = (Linkage)Linkage.cells.get(37);
      if(linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", senderStringBooleanType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(sender, command);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType senderStringBooleanType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{CommandSender.class, String.class});
   }

   /**
    * Uses cell 38, a no-argument site returning ConsoleCommandSender.
    */
   private static ConsoleCommandSender getConsoleSender() {
      Linkage linked = (Linkage)Linkage.cells.get(38);
      if(linked == null) {
         try {
            linked = Linkage.keep(38, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgsConsoleSenderType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }

      try {
         return (ConsoleCommandSender)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgsConsoleSenderType() {
      return MethodType.methodType(ConsoleCommandSender.class, new Class[0]);
   }

   /**
    * Uses cell 39, the last of the 40 cells. It is called from the catch in run, so a failure to
    * link it throws out of that catch block.
    */
   private static void logException(Object target) {
      Linkage linked = (Linkage)Linkage.cells.get(39);
      if(linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.createSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Lazily linked call sites, one cell per helper; a failed link is cached and rethrown on every use.
   private static final class Linkage {

      /**
       * Holds the linked CallSite, or the MethodHandle for cell 1; it is null when error is set.
       */
      final Object value;
      final LinkageError error;
      /**
       * Indices 0 to 39, one for each helper plus the bootstrap handle at index 1; a new helper
       * needs an unused index, and the array must grow past 40.
       */
      static final AtomicReferenceArray cells = new AtomicReferenceArray(40);


      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet keeps the first Linkage written to a cell. When two threads link the same
       * cell at once, both return that stored entry, and the other thread's site or error is
       * dropped.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return (Linkage)cells.get(cell);
      }

      /**
       * Returns value only when no error is stored; callers cast it to CallSite, or to
       * MethodHandle for cell 1.
       */
      Object get() {
         if(this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments[2] is the expected MethodType, because every caller passes the Lookup, then the
       * name, then the type.
       */
      static Object createSite(MethodHandle bootstrap, Object ... arguments) {
         Object site;
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            // A result that is not a CallSite, or a target whose type differs from arguments[2],
            // throws a RuntimeException that the Throwable catch below wraps in
            // BootstrapMethodError.
            if(!(made instanceof CallSite)) {
               throw new ClassCastException();
            }

            if(!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }

            site = made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }

         return site;
      }

      /**
       * Requires a bootstrap with at least two parameters and a Lookup first, invokes it, and then
       * converts the result through an identity handle for the class in arguments[2]; invoke fails
       * if the value cannot be cast or unboxed to that class.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         Object result;
         try {
            if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }

            result = MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }

         return result;
      }

      /**
       * Returns a LinkageError cause as it is. Otherwise it maps IllegalAccessException,
       * NoSuchMethodException and NoSuchFieldException to the matching Error, and anything else to
       * IncompatibleClassChangeError. A NoSuchMethodException without a cause becomes a
       * NoSuchMethodError whose cause is that exception.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if(thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         }

         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if(thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }

         if(thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }

         if(thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }

         // initCause is allowed here because each error was made with the message-only constructor
         // and has no cause yet.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The cast to T is erased, so the original throwable is thrown as it is. The
         // RuntimeException return type lets callers write throw Linkage.pass(...).
         throw (T)thrown;
      }
   }
}
