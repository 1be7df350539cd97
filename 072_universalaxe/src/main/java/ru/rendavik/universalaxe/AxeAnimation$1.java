/*
 * Runs one step of an axe animation as a Bukkit task. Unless a check on the animation answers
 * true, it builds an AxeHitEvent from the animation's armor stand, that stand's location, the axe
 * and the shooter, passes it to the plugin manager and calls on the animation. In either case it
 * then calls on the task itself. Each outside call goes through a private static helper that links
 * a call site on first use through a bootstrap handle found on CommandGive$CommandGive, then
 * caches it in one of nine shared Linker slots. Later calls reuse the slot, and a linking failure
 * is cached and rethrown on every later call.
 */
package ru.rendavik.universalaxe;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.universalaxe.command.CommandGive$CommandGive;
import ru.rendavik.universalaxe.events.AxeHitEvent;

/**
 * Task for an AxeAnimation. Unless the animation's check holds, it fires an AxeHitEvent
 * for the axe and its shooter at the stand's location, then makes a final call on itself.
 * Every call goes through call sites linked lazily by CommandGive$CommandGive._____6.
 */
class AxeAnimation$1
extends BukkitRunnable {

  /**
   * Set once by the constructor and never checked for null here; run passes it straight into the
   * AxeHitEvent.
   */
  final Axe axe;
  final Player shooter;
  /**
   * Passed to every animation-side helper: the check, both stand lookups and the final call on the
   * animation.
   */
  final AxeAnimation animation;

  AxeAnimation$1(AxeAnimation animation, Axe axe, Player shooter) {
    super();
    this.animation = animation;
    this.axe = axe;
    this.shooter = shooter;
  }

  public void run() {
    // The event path runs only when the linked predicate in slot 0 returns false.
    if (!AxeAnimation$1.checkAnimation(this.animation)) {
      // The stand for the event and the stand whose location is read come from two separate slots
      // (2 and 4), each linked on its own, although both share the same AxeAnimation-to-ArmorStand
      // type.
      AxeHitEvent event = new AxeHitEvent(AxeAnimation$1.standOf(this.animation), this.axe, this.shooter, AxeAnimation$1.locationOf(AxeAnimation$1.standForLocation(this.animation)), null, null);
      // Java evaluates arguments left to right, so the plugin manager is fetched before the call
      // is made; the event object already exists by then.
      AxeAnimation$1.dispatch(AxeAnimation$1.pluginManager(), event);
      AxeAnimation$1.invokeOnAnimation(this.animation);
    }
    // Runs outside the if, so it happens whether or not the event was fired.
    AxeAnimation$1.invokeOnTask(this);
  }

  /**
   * Slot 0 caches the call site. The parameter is declared Object because invokeExact below must
   * match predicateType exactly, so narrowing it would make each call fail with a
   * WrongMethodTypeException.
   */
  private static boolean checkAnimation(Object animation) {
    Linker linked = Linker.cells.get(0);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        // Seven values, in the order lookup, name, expected type, an int flag and three strings,
        // matching the seven Object parameters of bootstrapType. They are spread by
        // invokeWithArguments in Linker.site.
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u2004\u2004\u200d\u2006\u200c\u200c\u200e\u200d\u2004\u200a", AxeAnimation$1.predicateType(), Integer.valueOf(1), "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2c\u0b35\u0b28\u0b63\u0b0c\u0b35\u0b28\u0b0c\u0b23\u0b24\u0b20\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd8\u0bc2\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5", "\u209c\u209d\u20ee"};
        // If another thread filled slot 0 first, keep returns that thread's entry and this freshly
        // linked site is dropped.
        linked = Linker.keep(0, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        // A failed link is stored as well, so every later call rethrows the same error without
        // trying to link again.
        linked = Linker.keep(0, null, error);
      }
    }
    try {
      // The cast to the primitive boolean gives invokeExact the return type boolean, which must
      // equal the site's (Object)boolean type.
      return (boolean)((CallSite)linked.get()).getTarget().invokeExact(animation);
    }
    catch (Throwable thrown) {
      // pass rethrows the throwable unchanged and unwrapped; the throw keyword only satisfies the
      // compiler, since pass never returns.
      throw Linker.pass(thrown);
    }
  }

  /**
   * Slot 1 holds the single bootstrap handle that every other helper in this class uses before it
   * links its own slot.
   */
  private static MethodHandle bootstrap() {
    Linker linked = Linker.cells.get(1);
    if (linked == null) {
      try {
        // findStatic needs the exact seven-Object-to-Object signature; a method with any other
        // signature is not found.
        linked = Linker.keep(1, MethodHandles.lookup().findStatic(CommandGive$CommandGive.class, "_____6", AxeAnimation$1.bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception) {
        // Converts the reflective exception to a LinkageError so it can be cached and rethrown
        // through Linker.get like the other failures.
        linked = Linker.keep(1, null, Linker.failure(exception));
      }
      catch (LinkageError error) {
        linked = Linker.keep(1, null, error);
      }
    }
    // Either returns the handle or throws the cached error.
    return (MethodHandle)linked.get();
  }

  private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
  }

  private static MethodType predicateType() {
    return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Object.class});
  }

  /**
   * Links and calls slot 2; its exact type is (AxeAnimation)ArmorStand, which matches the declared
   * parameter and the cast on the return.
   */
  private static ArmorStand standOf(AxeAnimation animation) {
    Linker linked = Linker.cells.get(2);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u2002\u2006\u2003\u200a\u2003\u200e\u2002\u2007\u200e\u2002", AxeAnimation$1.animationToStandType(), Integer.valueOf(0), "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2c\u0b35\u0b28\u0b63\u0b0c\u0b35\u0b28\u0b0c\u0b23\u0b24\u0b20\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd0\u0bd2\u0bd2\u0bd4\u0bc2\u0bc2\u0b95\u0b81\u0b81\u0b81", "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d5\u20cc\u20d1\u209b\u20f5\u20cc\u20d1\u20f5\u20da\u20dd\u20d9\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f5\u20c6\u20d9\u20db\u20c6\u20e7\u20c0\u20d5\u20da\u20d0\u208f"};
        linked = Linker.keep(2, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(2, null, error);
      }
    }
    try {
      return (ArmorStand)((CallSite)linked.get()).getTarget().invokeExact(animation);
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  private static MethodType animationToStandType() {
    return MethodType.methodType(ArmorStand.class, new Class<?>[]{AxeAnimation.class});
  }

  /**
   * Slot 3 uses an (Object)Location type, so the ArmorStand it receives is passed as a plain
   * Object and the result is cast to Location for invokeExact.
   */
  private static Location locationOf(Object object) {
    Linker linked = Linker.cells.get(3);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u2005\u200f\u2001\u200b\u2007\u200d\u2004\u2000\u200f\u2002", AxeAnimation$1.standToLocationType(), Integer.valueOf(1), "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b0c\u0b3f\u0b20\u0b22\u0b3f\u0b1e\u0b39\u0b2c\u0b23\u0b29", "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"};
        linked = Linker.keep(3, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(3, null, error);
      }
    }
    try {
      return (Location)((CallSite)linked.get()).getTarget().invokeExact(object);
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  private static MethodType standToLocationType() {
    return MethodType.methodType(Location.class, new Class<?>[]{Object.class});
  }

  /**
   * Same shape as standOf but cached in slot 4, so the two call sites can resolve and fail on
   * their own.
   */
  private static ArmorStand standForLocation(AxeAnimation animation) {
    Linker linked = Linker.cells.get(4);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u200c\u200b\u2007\u200b\u200e\u2001\u200f\u200a\u2000\u2009", AxeAnimation$1.animationToStandType(), Integer.valueOf(0), "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2c\u0b35\u0b28\u0b63\u0b0c\u0b35\u0b28\u0b0c\u0b23\u0b24\u0b20\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd0\u0bd2\u0bd2\u0bd4\u0bc2\u0bc2\u0b95\u0b81\u0b81\u0b81", "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d5\u20cc\u20d1\u209b\u20f5\u20cc\u20d1\u20f5\u20da\u20dd\u20d9\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f5\u20c6\u20d9\u20db\u20c6\u20e7\u20c0\u20d5\u20da\u20d0\u208f"};
        linked = Linker.keep(4, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(4, null, error);
      }
    }
    try {
      return (ArmorStand)((CallSite)linked.get()).getTarget().invokeExact(animation);
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  /**
   * Slot 5 has type (Object, Event)void; the plugin manager is passed as Object and the
   * AxeHitEvent as Event to match it exactly.
   */
  private static void dispatch(Object object, Event event) {
    Linker linked = Linker.cells.get(5);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u200a\u200e\u200c\u2000\u2009\u2008\u200b\u2001\u200a\u200c", AxeAnimation$1.eventCallType(), Integer.valueOf(1), "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd2\u0bd0\u0bdd\u0bdd\u0bf4\u0bc7\u0bd4\u0bdf\u0bc5", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20c2\u20d1\u20da\u20c0\u209b\u20f1\u20c2\u20d1\u20da\u20c0\u208f\u209d\u20e2"};
        linked = Linker.keep(5, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(5, null, error);
      }
    }
    // A void site is invoked without a cast; any return type but void would not match.
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(object, event);
      return;
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  private static MethodType eventCallType() {
    return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, Event.class});
  }

  /**
   * Slot 6 takes no arguments and returns a PluginManager, so each run asks the linked target for
   * it afresh rather than storing it in a field.
   */
  private static PluginManager pluginManager() {
    Linker linked = Linker.cells.get(6);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u2007\u200b\u2008\u200d\u200d\u2009\u2007\u200c\u200d\u2001", AxeAnimation$1.pluginManagerType(), Integer.valueOf(0), "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39", "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bc4\u0bd6\u0bd8\u0bdf\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"};
        linked = Linker.keep(6, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(6, null, error);
      }
    }
    try {
      return (PluginManager)((CallSite)linked.get()).getTarget().invokeExact();
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  private static MethodType pluginManagerType() {
    return MethodType.methodType(PluginManager.class, new Class<?>[]{});
  }

  /**
   * Slot 7 is a void call taking the animation as Object, made only on the event path.
   */
  private static void invokeOnAnimation(Object object) {
    Linker linked = Linker.cells.get(7);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u200c\u2003\u2003\u200d\u200c\u200f\u2007\u2006\u2001\u200c", AxeAnimation$1.voidObjectType(), Integer.valueOf(1), "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2c\u0b35\u0b28\u0b63\u0b0c\u0b35\u0b28\u0b0c\u0b23\u0b24\u0b20\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"};
        linked = Linker.keep(7, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(7, null, error);
      }
    }
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(object);
      return;
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  private static MethodType voidObjectType() {
    return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class});
  }

  /**
   * Slot 8 shares the void-Object type with slot 7, but it is linked with different arguments and
   * cached separately.
   */
  private static void invokeOnTask(Object object) {
    Linker linked = Linker.cells.get(8);
    if (linked == null) {
      try {
        MethodHandle handle = AxeAnimation$1.bootstrap();
        Object[] arguments = new Object[]{MethodHandles.lookup(), "\u2001\u2001\u2002\u2002\u200c\u2007\u2005\u2002\u2004\u200c", AxeAnimation$1.voidObjectType(), Integer.valueOf(1), "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2c\u0b35\u0b28\u0b63\u0b0c\u0b35\u0b28\u0b0c\u0b23\u0b24\u0b20\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b69\u0b7c", "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"};
        linked = Linker.keep(8, Linker.site(handle, arguments), null);
      }
      catch (LinkageError error) {
        linked = Linker.keep(8, null, error);
      }
    }
    try {
      ((CallSite)linked.get()).getTarget().invokeExact(object);
      return;
    }
    catch (Throwable thrown) {
      throw Linker.pass(thrown);
    }
  }

  /**
   * Holds each linked call site or handle, or the error met while linking it.
   */
  private static final class Linker {
    /**
     * Nine slots, indexed 0 to 8: the predicate, the bootstrap handle, two stand lookups,
     * location, dispatch, plugin manager, and the two void calls. A slot stays null until its
     * first use.
     */
    static final AtomicReferenceArray<Linker> cells;

    static {
      cells = new AtomicReferenceArray<>(9);
    }

    /**
     * Only one of error and value is meaningful. A non-null error wins in get even if a value is
     * present.
     */
    final LinkageError error;
    final Object value;

    Linker(Object object, LinkageError linkageError) {
      super();
      this.value = object;
      this.error = linkageError;
    }

    /**
     * compareAndSet only writes into an empty slot, so the first entry stored is permanent.
     * Reading the slot back hands every racing caller that same entry.
     */
    static Linker keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linker(value, error));
      return cells.get(cell);
    }

    /**
     * Throwing the stored error on each call makes one linking failure surface again on every
     * later use of that slot.
     */
    Object get() {
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    /**
     * Runs the bootstrap with all seven arguments and accepts only a CallSite whose target type
     * equals the expected MethodType in arguments[2].
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          // Thrown inside the try, so the Throwable clause below wraps it in a
          // BootstrapMethodError, which callers then cache as a LinkageError.
          throw new ClassCastException();
        }

        // For example, if checkAnimation's site came back typed (Object)Object rather than
        // (Object)boolean, the types would differ and linking would fail here instead of at
        // invokeExact.
        if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }

        return made;
      }
      catch (Error error) {
        // Errors, LinkageError included, pass through as they are; only other throwables are
        // wrapped.
        throw error;
      }
      catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if(bootstrap.type().parameterCount() < 2 ||
            bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {

          throw new BootstrapMethodError();
        }

        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));

      } catch (final Error e) {
        throw e;
      } catch (final Throwable e) {
        throw new BootstrapMethodError(e);
      }
    }

    /**
     * Returns the cause directly when it is already a LinkageError. Otherwise it maps the
     * exception to the nearest error, for example NoSuchMethodException to NoSuchMethodError, and
     * falls back to IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException exception) {
      if (exception.getCause() instanceof LinkageError) {
        return (LinkageError)exception.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
      if((exception instanceof IllegalAccessException)) {
        error = new IllegalAccessError(exception.getMessage());
      }

      if((exception instanceof NoSuchMethodException)) {
        error = new NoSuchMethodError(exception.getMessage());
      }

      if((exception instanceof NoSuchFieldException)) {
        error = new NoSuchFieldError(exception.getMessage());
      }

      // The new error's cause is the exception's own cause when there is one, or else the
      // exception itself, so the original failure stays on the chain.
      error.initCause(exception.getCause() ==  null ? exception :  exception.getCause());
      return error;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave methods that declare no checked
     * exceptions. The declared RuntimeException return type only lets callers write throw.
     */
    static <T extends Throwable> RuntimeException pass(Throwable exception) throws T { throw (T)exception; }
  }
}
