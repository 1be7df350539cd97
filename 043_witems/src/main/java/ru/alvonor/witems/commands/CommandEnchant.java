/*
 * Implements a player subcommand that adds an enchantment at a chosen level to the item returned
 * from the player's inventory, and offers tab completions for its arguments. Nearly every
 * operation goes through a private static helper that links a CallSite the first time it runs and
 * then calls its target. To link, the helper invokes a bootstrap handle found on
 * CommandGive$ItemArrow. The result, or the LinkageError raised while linking, is stored in its
 * own slot of the shared Linkage.cells array. Text keys are produced by
 * EventListener$4$CommandReload._____7 from integer keys.
 */
package ru.alvonor.witems.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import ru.alvonor.witems.EventListener$4$CommandReload;

/**
 * The class has no instance fields; all shared state is the static Linkage.cells array, so every
 * instance uses the same linked call sites.
 */
public class CommandEnchant implements CommandSub {

  @Override
  public String permission() {
    // Each of the three getters calls EventListener$4$CommandReload._____7 with the same first
    // argument, and they differ only in the integer key.
    return EventListener$4$CommandReload._____7("", -781414256);
  }

  @Override
  public String description() {
    // Unlike permission and command, the looked-up text is also passed through formatText, which
    // is linked in slot 3.
    return formatText(EventListener$4$CommandReload._____7("", 1568212195));
  }

  @Override
  public String command() {
    return EventListener$4$CommandReload._____7("", -2095869611);
  }

  @Override
  public List<String> tab(CommandSender sender, String[] args) {
    // With two arguments the candidates come from allEnchantments(). The array is wrapped as a
    // List and streamed, each Enchantment is mapped through nameOf and then formatName, and the
    // results are gathered with the Collector from toList(). Each of these stages is its own call
    // site.
    if (args.length == 2) {
      return (List) collect(mapStream(toStream(wrapArray(allEnchantments())),
          (Function<Enchantment, String>) enchantment -> formatName(nameOf(enchantment))), toList());
    } else if (args.length == 3) {
      // With three arguments there is one suggestion: a looked-up string goes through toInt and
      // then back through intToString, and the result is wrapped in a one-element list.
      return listOfArray(new String[]{
          intToString(toInt(EventListener$4$CommandReload._____7("", 1054001126)))
      });
    }
    // Any other argument count returns null, not an empty list.
    return null;
  }

  @Override
  public boolean onlyPlayers() {
    // execute casts the sender to Player without an instanceof check; this method reports that the
    // command is for players.
    return true;
  }

  @Override
  public boolean execute(CommandSender sender, String[] args) {
    // With fewer than two arguments the method returns false and changes nothing. Otherwise
    // args[0] names the enchantment and args[1] gives the level.
    if (args.length < 2) {
      return false;
    }
    // This cast throws ClassCastException if sender is not a Player.
    Player player = (Player) sender;

    // This ItemStack object is the one that is later enchanted and passed to setItem.
    ItemStack item = heldItem(inventoryOf(player));
    // typeOf's result is compared by identity with Material.AIR. On a match the command replies
    // through sendMessage and returns true, so no enchantment is looked up.
    if (typeOf(item) == Material.AIR) {
      sendMessage(player, message(EventListener$4$CommandReload._____7("", -1283385504)));
      return true;
    }

    // args[0] goes through normalize before the lookup. A null result ends the command with a
    // usage reply and a return of true.
    Enchantment enchantment = enchantmentByName(normalize(args[0]));
    if (enchantment == null) {
      sendUsage(player, usageMessage(EventListener$4$CommandReload._____7("", 1098530660)));
      return true;
    }

    int level;
    // A parse failure and a non-positive level share one error path. For example "0" or "-2" throw
    // the bare Exception below, and any Exception thrown by parseInt is caught the same way.
    // Errors and other non-Exception throwables are not caught here.
    try {
      level = parseInt(args[1]);
      if (level <= 0) {
        throw new Exception();
      }
    } catch (Exception e) {
      sendError(player, errorMessage(EventListener$4$CommandReload._____7("", 2088934369)));
      return true;
    }

    // The steps run in this order: enchant the item, store it with setItem on the playerInventory
    // result, call updateInventory on the player, then reply. Each step is a separately linked
    // call site.
    addEnchantment(item, enchantment, level);

    setItem(playerInventory(player), item);

    updateInventory(player);

    sendFeedback(player, feedbackMessage(EventListener$4$CommandReload._____7("", 919554952)));

    // Every path after the argument-count check returns true.
    return true;
  }

  @Override
  public List<String> aliases() {
    // The command declares no aliases and returns null, not an empty list.
    return null;
  }

  // Caches the bootstrapped call sites, one slot per call site.
  private static final class Linkage {
    /**
     * In the shown uses exactly one of these is non-null. value holds a linked CallSite, or in
     * slot 1 the bootstrap MethodHandle; error holds the LinkageError from linking.
     */
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * There are 31 slots, indices 0 to 30, and each one is used by exactly one helper. Slot 1
     * holds the bootstrap handle, and every other slot holds a call site.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(31);

    static Linkage keep(int i, Object value, LinkageError error) {
      // compareAndSet installs the new Linkage only if the slot is still empty. If two threads
      // link the same slot at once, the first stored Linkage wins, and both callers get it back
      // from cells.get; the other result is dropped.
      cells.compareAndSet(i, null, new Linkage(value, error));
      return cells.get(i);
    }

    Object get() {
      // Failures are cached as well: once a slot stores an error, every later call through that
      // slot throws the same LinkageError and does not retry the bootstrap.
      if (this.error != null) throw this.error;
      return this.value;
    }

    /**
     * Invokes the bootstrap with (lookup, name, MethodType). The result must be a CallSite whose
     * target type equals args[2], the requested MethodType, so the invokeExact in each helper
     * matches. Errors pass through unchanged; any other throwable, including the
     * ClassCastException and WrongMethodTypeException thrown here, is wrapped in
     * BootstrapMethodError.
     */
    static Object site(MethodHandle bsm, Object... args) {
      try {
        Object r = bsm.invokeWithArguments(args);
        if (!(r instanceof CallSite)) throw new ClassCastException();
        if (!((CallSite) r).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
        return r;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle bsm, Object... args) {
      try {
        if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();

        return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Turns a reflective failure into a LinkageError. A LinkageError cause is returned as is.
     * Otherwise IncompatibleClassChangeError is the default, replaced by the matching error for
     * the exception type. Example: a NoSuchMethodException with no cause becomes a
     * NoSuchMethodError whose cause is that exception.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      LinkageError error = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
      error.initCause(e.getCause() == null ? e : e.getCause());
      return error;
    }

    /**
     * Rethrows any Throwable unwrapped. The unchecked generic cast lets checked exceptions escape
     * without being declared. No value is ever returned; the RuntimeException return type lets
     * callers write "throw Linkage.pass(t)" so the compiler treats the statement as ending the
     * method.
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }

  /**
   * Uses slot 0. On first use it links by calling the bootstrap handle with this class's lookup
   * and type (Object)String, then caches either the site or the LinkageError. The Object parameter
   * and the String cast give invokeExact the symbolic type (Object)String, which must equal
   * objectToStringType() exactly.
   */
  private static String formatName(Object p1) {
    Linkage c = Linkage.cells.get(0);
    if (c == null) {
      try {
        c = Linkage.keep(0,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(0, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      // Any throwable from the target, checked or not, reaches the caller unchanged through pass.
      throw Linkage.pass(t);
    }
  }

  /**
   * Resolved once into slot 1 with findStatic. Every other helper calls this while linking its own
   * slot. If it fails, c.get() throws the cached LinkageError, which that helper catches and
   * stores in its own slot.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage c = Linkage.cells.get(1);
    if (c == null) {
      try {
        c = Linkage.keep(1,
            MethodHandles.lookup().findStatic(CommandGive$ItemArrow.class, "", bootstrapMethodType()),
            null);
      } catch (ReflectiveOperationException e) {
        // A ReflectiveOperationException is converted through failure; a LinkageError is stored as
        // is.
        c = Linkage.keep(1, null, Linkage.failure(e));
      } catch (LinkageError e) {
        c = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle) c.get();
  }

  private static MethodType bootstrapMethodType() {
    // The three Object parameters match the three arguments that site() passes: the lookup, a name
    // and the MethodType.
    return MethodType.methodType(Object.class,
        new Class<?>[]{Object.class, Object.class, Object.class});
  }

  private static MethodType objectToStringType() {
    // Eight helpers share this type (slots 0, 2, 3, 17, 19, 21, 24 and 30), but each still links
    // and caches its own call site.
    return MethodType.methodType(String.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 2. In tab it is applied to each Enchantment before formatName.
   */
  private static String nameOf(Object p1) {
    Linkage c = Linkage.cells.get(2);
    if (c == null) {
      try {
        c = Linkage.keep(2,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(2, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 3, with the same linking and calling steps as formatName but an independent cache
   * entry.
   */
  private static String formatText(Object p1) {
    Linkage c = Linkage.cells.get(3);
    if (c == null) {
      try {
        c = Linkage.keep(3,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(3, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 4 with type (Object,Object)Object. tab casts the raw result to List.
   */
  private static Object collect(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(4);
    if (c == null) {
      try {
        c = Linkage.keep(4,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(4, null, e);
      }
    }
    try {
      return (Object) ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectPairType() {
    return MethodType.methodType(Object.class,
        new Class<?>[]{Object.class, Object.class});
  }

  /**
   * Uses slot 5. The lambda reaches the target as a plain Object, and the Stream cast sets the
   * return type to Stream.
   */
  private static Stream mapStream(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(5);
    if (c == null) {
      try {
        c = Linkage.keep(5,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToStreamType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(5, null, e);
      }
    }
    try {
      return (Stream) ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType pairToStreamType() {
    return MethodType.methodType(Stream.class,
        new Class<?>[]{Object.class, Object.class});
  }

  /**
   * Uses slot 6 and takes the List produced by wrapArray as an Object.
   */
  private static Stream toStream(Object p1) {
    Linkage c = Linkage.cells.get(6);
    if (c == null) {
      try {
        c = Linkage.keep(6,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStreamType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(6, null, e);
      }
    }
    try {
      return (Stream) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToStreamType() {
    return MethodType.methodType(Stream.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 7. Because the parameter is Object[], an Enchantment[] can be passed through array
   * covariance while the symbolic type stays (Object[])List.
   */
  private static List wrapArray(Object[] p1) {
    Linkage c = Linkage.cells.get(7);
    if (c == null) {
      try {
        c = Linkage.keep(7,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", arrayToListType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(7, null, e);
      }
    }
    try {
      return (List) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType arrayToListType() {
    return MethodType.methodType(List.class,
        new Class<?>[]{Object[].class});
  }

  /**
   * Uses slot 8 and takes no arguments, so invokeExact() with the array cast gives the type
   * ()Enchantment[].
   */
  private static Enchantment[] allEnchantments() {
    Linkage c = Linkage.cells.get(8);
    if (c == null) {
      try {
        c = Linkage.keep(8,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", enchantmentArrayType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(8, null, e);
      }
    }
    try {
      return (Enchantment[]) ((CallSite) c.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType enchantmentArrayType() {
    return MethodType.methodType(Enchantment[].class,
        new Class<?>[]{});
  }

  /**
   * Uses slot 9 with type ()Collector, raw and without a type argument.
   */
  private static Collector toList() {
    Linkage c = Linkage.cells.get(9);
    if (c == null) {
      try {
        c = Linkage.keep(9,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", collectorType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(9, null, e);
      }
    }
    try {
      return (Collector) ((CallSite) c.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType collectorType() {
    return MethodType.methodType(Collector.class,
        new Class<?>[]{});
  }

  /**
   * Uses slot 10. The parameter is a primitive int, so the symbolic type is (int)String; an
   * Integer argument would not match exactly.
   */
  private static String intToString(int p1) {
    Linkage c = Linkage.cells.get(10);
    if (c == null) {
      try {
        c = Linkage.keep(10,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(10, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType intToStringType() {
    return MethodType.methodType(String.class,
        new Class<?>[]{int.class});
  }

  /**
   * Uses slot 11. The (int) cast on invokeExact makes the return type int, matching
   * objectToIntType.
   */
  private static int toInt(Object p1) {
    Linkage c = Linkage.cells.get(11);
    if (c == null) {
      try {
        c = Linkage.keep(11,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(11, null, e);
      }
    }
    try {
      return (int) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToIntType() {
    return MethodType.methodType(int.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 12 with the same type as wrapArray, but it is a separate slot, so it is linked
   * independently.
   */
  private static List listOfArray(Object[] p1) {
    Linkage c = Linkage.cells.get(12);
    if (c == null) {
      try {
        c = Linkage.keep(12,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", arrayToListType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(12, null, e);
      }
    }
    try {
      return (List) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 13. Its result is the item that execute checks and then changes.
   */
  private static ItemStack heldItem(Object p1) {
    Linkage c = Linkage.cells.get(13);
    if (c == null) {
      try {
        c = Linkage.keep(13,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToItemStackType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(13, null, e);
      }
    }
    try {
      return (ItemStack) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToItemStackType() {
    return MethodType.methodType(ItemStack.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 14; playerInventory in slot 27 has the same type but is linked separately.
   */
  private static PlayerInventory inventoryOf(Object p1) {
    Linkage c = Linkage.cells.get(14);
    if (c == null) {
      try {
        c = Linkage.keep(14,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInventoryType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(14, null, e);
      }
    }
    try {
      return (PlayerInventory) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToInventoryType() {
    return MethodType.methodType(PlayerInventory.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 15 with type (Object)Material.
   */
  private static Material typeOf(Object p1) {
    Linkage c = Linkage.cells.get(15);
    if (c == null) {
      try {
        c = Linkage.keep(15,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToMaterialType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(15, null, e);
      }
    }
    try {
      return (Material) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToMaterialType() {
    return MethodType.methodType(Material.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 16. With no cast on invokeExact the symbolic return type is void, which matches
   * pairToVoidType.
   */
  private static void sendMessage(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(16);
    if (c == null) {
      try {
        c = Linkage.keep(16,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(16, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType pairToVoidType() {
    return MethodType.methodType(void.class,
        new Class<?>[]{Object.class, Object.class});
  }

  /**
   * Uses slot 17. Its result is passed as the second argument of sendMessage.
   */
  private static String message(Object p1) {
    Linkage c = Linkage.cells.get(17);
    if (c == null) {
      try {
        c = Linkage.keep(17,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(17, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 18. A null return is allowed, and execute handles it.
   */
  private static Enchantment enchantmentByName(Object p1) {
    Linkage c = Linkage.cells.get(18);
    if (c == null) {
      try {
        c = Linkage.keep(18,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToEnchantmentType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(18, null, e);
      }
    }
    try {
      return (Enchantment) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToEnchantmentType() {
    return MethodType.methodType(Enchantment.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 19. It is applied to args[0] before enchantmentByName.
   */
  private static String normalize(Object p1) {
    Linkage c = Linkage.cells.get(19);
    if (c == null) {
      try {
        c = Linkage.keep(19,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(19, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 20 with type (Object,Object)void.
   */
  private static void sendUsage(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(20);
    if (c == null) {
      try {
        c = Linkage.keep(20,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(20, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 21. Its result becomes the second argument of sendUsage.
   */
  private static String usageMessage(Object p1) {
    Linkage c = Linkage.cells.get(21);
    if (c == null) {
      try {
        c = Linkage.keep(21,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(21, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 22 and shares its type with toInt. Throwables from the target pass through
   * unwrapped, so execute's catch sees the exception itself.
   */
  private static int parseInt(Object p1) {
    Linkage c = Linkage.cells.get(22);
    if (c == null) {
      try {
        c = Linkage.keep(22,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(22, null, e);
      }
    }
    try {
      return (int) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 23 with the same shape as sendMessage and sendUsage.
   */
  private static void sendError(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(23);
    if (c == null) {
      try {
        c = Linkage.keep(23,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(23, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 24. Its result is passed to sendError.
   */
  private static String errorMessage(Object p1) {
    Linkage c = Linkage.cells.get(24);
    if (c == null) {
      try {
        c = Linkage.keep(24,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(24, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 25. The third parameter stays a primitive int, giving the exact type
   * (Object,Object,int)void.
   */
  private static void addEnchantment(Object p1, Object p2, int p3) {
    Linkage c = Linkage.cells.get(25);
    if (c == null) {
      try {
        c = Linkage.keep(25,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairIntToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(25, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2, p3);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectPairIntToVoidType() {
    return MethodType.methodType(void.class,
        new Class<?>[]{Object.class, Object.class, int.class});
  }

  /**
   * Uses slot 26. It receives the inventory first and the item second.
   */
  private static void setItem(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(26);
    if (c == null) {
      try {
        c = Linkage.keep(26,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(26, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 27. It is called again in execute, after the enchantment, to get the inventory for
   * setItem.
   */
  private static PlayerInventory playerInventory(Object p1) {
    Linkage c = Linkage.cells.get(27);
    if (c == null) {
      try {
        c = Linkage.keep(27,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToInventoryType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(27, null, e);
      }
    }
    try {
      return (PlayerInventory) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 28 with type (Object)void.
   */
  private static void updateInventory(Object p1) {
    Linkage c = Linkage.cells.get(28);
    if (c == null) {
      try {
        c = Linkage.keep(28,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(28, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType objectToVoidType() {
    return MethodType.methodType(void.class,
        new Class<?>[]{Object.class});
  }

  /**
   * Uses slot 29. In execute it is the final step, after updateInventory.
   */
  private static void sendFeedback(Object p1, Object p2) {
    Linkage c = Linkage.cells.get(29);
    if (c == null) {
      try {
        c = Linkage.keep(29,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairToVoidType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(29, null, e);
      }
    }
    try {
      ((CallSite) c.get()).getTarget().invokeExact(p1, p2);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Uses slot 30, the last index of the 31-slot array.
   */
  private static String feedbackMessage(Object p1) {
    Linkage c = Linkage.cells.get(30);
    if (c == null) {
      try {
        c = Linkage.keep(30,
            Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()),
            null);
      } catch (LinkageError e) {
        c = Linkage.keep(30, null, e);
      }
    }
    try {
      return (String) ((CallSite) c.get()).getTarget().invokeExact(p1);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }
}
