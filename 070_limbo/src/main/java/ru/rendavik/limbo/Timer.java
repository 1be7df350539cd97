package ru.rendavik.limbo;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

public class Timer {
   private static BukkitTask task;
   private static boolean $assertionsOff;

   public Timer() {
      boolean off = $assertionsOff;
      if (!off) {
         return;
      }
   }

   public static String color(String text) {
      boolean off = $assertionsOff;
      if (!off && !off) {
         return callColor((char) (int) ((long) -639054868 ^ -639054902), text);
      }
      return null;
   }

   public static void start() {
      boolean off = $assertionsOff;
      if (!off && !off) {
         task = startSite(new Timer$1(), managerSite(), 0x2c7ac0b42c1c2a25L ^ 0x2c7ac0b42c1c2a25L, 0x74e4b868982949a4L ^ 0x74e4b868982949abL);
         if (!off && !off) {
            return;
         }
      }
   }

   public static boolean hnxaz(String text) {
      boolean off = $assertionsOff;
      if (!off && !off) {
         return hnxazSite(text, LPlayer$AFKListener$LPlayerManager._____5("", 341009332));
      }
      return true;
   }

   private static String callColor(char key, String text) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(key, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[] {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
   }

   private static MethodType colorType() {
      return MethodType.methodType(String.class, new Class[] {Character.TYPE, String.class});
   }

   private static BukkitTask startSite(Object runnable, Plugin plugin, long delay, long period) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", startType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (BukkitTask)((CallSite)linked.get()).getTarget().invokeExact(runnable, plugin, delay, period);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType startType() {
      return MethodType.methodType(BukkitTask.class, new Class[] {Object.class, Plugin.class, Long.TYPE, Long.TYPE});
   }

   private static Manager managerSite() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType managerType() {
      return MethodType.methodType(Manager.class, new Class[0]);
   }

   private static boolean hnxazSite(Object first, Object second) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hnxazType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType hnxazType() {
      return MethodType.methodType(Boolean.TYPE, new Class[] {Object.class, Object.class});
   }

   // Lazily linked call sites, cached per cell together with any linkage failure.
   private static final class Linkage {
      static final AtomicReferenceArray<Timer.Linkage> cells = new AtomicReferenceArray<>(5);
      final Object value;
      final LinkageError error;

      private Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Timer.Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Timer.Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      private static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      private static Object constant(MethodHandle bootstrap, Object... arguments) {
         Object result;
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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

      private static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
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

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
