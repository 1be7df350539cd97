/*
 * Check is a BukkitRunnable that holds one player name and drives a per-tick messaging loop, plus
 * ally, confess, ban and leave actions that call into a check manager and, for the last three, run
 * a list of console commands. Apart from cancel, which calls super directly, its calls to players,
 * the plugin, lists, iterators and strings go through private static helpers. On first use each
 * helper builds a CallSite by invoking a bootstrap method looked up in Utils$Config, stores it in
 * its own slot of the shared Linkage.cells array, and afterwards invokes the cached target with
 * invokeExact. A LinkageError raised while linking is stored in the slot too, so later calls
 * through that helper rethrow it instead of retrying. Instance state is the name, the cooldown
 * counter and the repeat value it is refilled from, and only run changes it.
 */
package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.universalcheck.tools.Utils$Config;

/**
 * Represents a check of a player and its timer.
 */
public class Check extends BukkitRunnable {

  /**
   * Player name of this check
   */
  private String playerName;
  
  /**
   * Runs left until the next periodic message
   */
  private int cooldown;

  /**
   * Value the cooldown is reset to after the periodic message
   */
  private int repeat = parseInt(UGuard$LogType$CommandAlly._____5("", -1309009977));
  
  /**
   * @param playerName name of the player who going for check
   */
  public Check(final String playerName) {
    // Field initializers run before this assignment, so constructing a Check evaluates the repeat
    // initializer. On the first construction that links slots 0 and 1, and if that linking cached
    // a LinkageError, every later construction throws it.
    this.playerName = playerName;
  }
  
  /**
   * Getter for player name.
   *
   * @return player name of the player with this check
   */
  public String getPlayerName() {
    return this.playerName;
  }
  
  public Player getPlayer() {
    // Nothing is kept on the instance; each call invokes the slot 2 call site again with the
    // stored name.
    return findPlayer(this.playerName);
  }
    
  @Override
  public synchronized void cancel() {
    // BukkitRunnable.cancel throws IllegalStateException when the task was never scheduled, and
    // this catch swallows that and any other Exception, so cancel can be called on a Check in any
    // scheduling state.
    try {
      super.cancel();
    } catch (Exception ignore) {
    }
  }

  /**
   * Marks the player as allied in the check manager and sends a message to the player.
   */
  public void ally() {
    // Java evaluates left to right, so the plugin is fetched and passed to getCheckManager before
    // playerOf(this) resolves the Player. That Player comes from slot 6, not from getPlayer, and
    // allyPlayer's boolean result is not read.
    allyPlayer(getCheckManager(getCheckPlugin()), playerOf(this));
    // The player is resolved a second time here through a separate slot (8), and the _____5 result
    // goes through translate before sendMessage receives it.
    sendMessage(playerOfSecond(this), translate(UGuard$LogType$CommandAlly._____5("", -1085686954)));
  }
  
  /**
   * Marks the player as confessed in the check manager and executes the configured
   * command list from the console.
   */
  public void confess() {
    
    // Same order as in ally, through slots 12, 11 and 13, and confessPlayer's boolean result is
    // not read.
    confessPlayer(getCheckManagerSecond(getCheckPluginSecond()), playerOfThird(this));
   
    // The command list comes from listOf applied to a _____5 result, and iteration goes through
    // the hasNext and next helpers. An empty list runs no commands.
    Iterator iterator = iteratorOf(listOf(UGuard$LogType$CommandAlly._____5("", 872458126)));
    while (hasNext(iterator)) {
      // Each element is cast to String, so a non-String element throws ClassCastException and the
      // remaining commands are not run. An exception from dispatch also ends the loop early.
      String command = (String) next(iterator);
      // replace substitutes the stored playerName field, not a name read from a Player, for the
      // target sequence in each command. consoleSender sits inside the argument list, so it is
      // invoked once per command.
      dispatchCommand(consoleSender(),
          replace(command, UGuard$LogType$CommandAlly._____5("", 1950671287), playerName));
    }
  
  }
    
  /**
   * Bans the player in the check manager and executes the configured command list
   * from the console.
   */
  public void ban() {
    
    // ban follows confess step for step but through its own slots: plugin 23, manager 22, player
    // 24, and banPlayer in slot 21.
    banPlayer(getCheckManagerThird(getCheckPluginThird()), playerOfFourth(this));
    
    // The list and iterator come from slots 26 and 25; an empty list means no commands are
    // dispatched.
    Iterator iterator = iteratorOfSecond(listOfSecond(UGuard$LogType$CommandAlly._____5("", -1610271574)));
    while (hasNextSecond(iterator)) {
      // A non-String element throws ClassCastException here and stops the rest of the ban
      // commands.
      String command = (String) nextSecond(iterator);
      // Console sender slot 30 and replace slot 31 are evaluated on every pass, and the dispatch
      // in slot 29 receives the rewritten command.
      dispatchCommandSecond(consoleSenderSecond(),
          replaceSecond(command, UGuard$LogType$CommandAlly._____5("", -1467196776), playerName));
    }
  
  }

  /**
   * Handles the player leaving during the check in the check manager and executes the
   * configured command list from the console.
   */
  public void leave() {
    
    // leave uses plugin slot 34, manager slot 33, player slot 35 and leavePlayer in slot 32, in
    // that evaluation order.
    leavePlayer(getCheckManagerFourth(getCheckPluginFourth()), playerOfFifth(this));
    
    // List slot 37 and iterator slot 36 feed the loop, which runs zero times for an empty list.
    Iterator iterator = iteratorOfThird(listOfThird(UGuard$LogType$CommandAlly._____5("", 2056070742)));
    while (hasNextThird(iterator)) {
      // The cast to String fails for any other element type and ends the loop at that element.
      String command = (String) nextThird(iterator);
      // Console sender slot 41, replace slot 42 and dispatch slot 40 handle each command, with
      // playerName as the replacement.
      dispatchCommandThird(consoleSenderThird(),
          replaceThird(command, UGuard$LogType$CommandAlly._____5("", -1817902551), playerName));
    }
    
  }
  
  /**
   * Called on every timer tick while the player is online.
   * Sends one message each time the cooldown runs out and another message on every tick.
   */
  @Override
  public void run() {
    
    // Only the result of playerOfSixth decides whether the tick does anything. The two sends below
    // resolve the player again through slots 45 and 48. A tick that fails this check leaves
    // cooldown untouched, which pauses the countdown.
    if (playerOfSixth(this) != null) {
      
      /* Cooldown ran out: send the periodic message and restart the cooldown */
      if (cooldown <= 0) {
        
        sendMessageSecond(playerOfSeventh(this),
            translateSecond(UGuard$LogType$CommandAlly._____5("", -2136543471)));
        // cooldown starts at 0, so the first active tick sends at once. With repeat = 3: tick 1
        // sends and sets 3, ticks 2 to 4 count down to 0, and tick 5 sends again. That gives one
        // periodic message every repeat + 1 active ticks, and with repeat at 0 or below it sends
        // on every active tick.
        cooldown = repeat;
        
      /* Otherwise count the cooldown down */
      } else {
        
        // Decrement happens only while cooldown is positive, so this step never takes it below
        // zero.
        cooldown--;
        
      }
      
      // This send runs on every tick that passes the null check. On a tick where the periodic
      // message also fires, the player receives the periodic text first and this one second.
      sendMessageThird(playerOfEighth(this),
          translateThird(UGuard$LogType$CommandAlly._____5("", -648682765)));
      
    }
        
  }
  
  /**
   * parseInt is the template every helper below follows. It reads its slot; if the slot is empty
   * it links a (String)int call site through Linkage.site, publishes it with keep, and then
   * invokes the target. The seven site arguments are this class's Lookup, a string, the requested
   * MethodType, an integer and three strings. The integer is 1 in each helper whose first
   * parameter is declared Object and 0 in the rest.
   */
  private static int parseInt(String text) {
    // A non-null slot is reused as is, even one holding an error. Two threads that both see null
    // may both run the bootstrap, and keep makes them agree on whichever entry was stored first.
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        // bootstrapHandle() is evaluated as an argument inside this try, so a failure cached in
        // slot 1 surfaces as a LinkageError here and gets stored in slot 0 as well.
        linked = Linkage.keep(
            0,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                parseIntType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        // Only LinkageError is cached. site turns non-Error failures into BootstrapMethodError, so
        // they land here, while other Errors propagate uncached and the next call links again.
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      // invokeExact compares the call's symbolic type, built from the static String argument and
      // the (int) cast, exactly against the target type. site already checked that type against
      // parseIntType, so the cast, the argument type and parseIntType must change together.
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
    } catch (Throwable result) {
      // pass rethrows whatever the target threw, checked or not, without wrapping; pass never
      // returns, and the throw keyword only satisfies the compiler.
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 1 holds the bootstrap MethodHandle that all other slots use. It is found once as a static
   * method of Utils$Config with the seven-Object signature from bootstrapType.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            1,
            MethodHandles.lookup()
                .findStatic(Utils$Config.class, "", bootstrapType()),
            null);
      } catch (ReflectiveOperationException error) {
        // findStatic reports problems as ReflectiveOperationException. failure converts it to a
        // LinkageError so it can be cached like a linking error.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    // Returns the cached handle, or rethrows the cached error on every call after a failed lookup.
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameters = {
      Object.class,
      Object.class,
      Object.class,
      Object.class,
      Object.class,
      Object.class,
      Object.class
    };
    // Seven Object parameters and an Object result, matching the seven values each helper passes
    // to site and the invokeWithArguments call there.
    return MethodType.methodType(
        Object.class,
        parameters);
  }

  private static MethodType parseIntType() {
    return MethodType.methodType(int.class, new Class[]{String.class});
  }

  /**
   * Slot 2 links a (String)Player call site and invokes it with the given name; the cast to Player
   * lets a null result through unchanged.
   */
  private static Player findPlayer(String name) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            2,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                findPlayerType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget().invokeExact(name);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType findPlayerType() {
    return MethodType.methodType(Player.class, new Class[]{String.class});
  }

  /**
   * Slot 3 uses the (Object, Player)boolean type it shares with confessPlayer, banPlayer and
   * leavePlayer. Each of the four links independently in its own slot, so the bootstrap runs once
   * per slot.
   */
  private static boolean allyPlayer(Object manager, Player player) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            3,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerBooleanType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType playerBooleanType() {
    Class<?>[] parameters = {Object.class, Player.class};
    return MethodType.methodType(
        boolean.class,
        parameters);
  }

  /**
   * Slot 4. The plugin is taken as Object so the symbolic type at invokeExact is
   * (Object)CheckManager, exactly checkManagerType.
   */
  private static CheckManager getCheckManager(Object plugin) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            4,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkManagerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      return (CheckManager) ((CallSite) linked.get()).getTarget()
          .invokeExact(plugin);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType checkManagerType() {
    return MethodType.methodType(CheckManager.class, new Class[]{Object.class});
  }

  /**
   * Slot 5 is a zero-argument site returning CheckPlugin. Plugin slots 5, 12, 23 and 34 serve
   * ally, confess, ban and leave respectively.
   */
  private static CheckPlugin getCheckPlugin() {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            5,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkPluginType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType checkPluginType() {
    return MethodType.methodType(CheckPlugin.class, new Class[]{});
  }

  /**
   * Slot 6 takes the Check as Object and returns Player. Eight variants share this type, in slots
   * 6, 8, 13, 24, 35, 43, 45 and 48, each linked separately.
   */
  private static Player playerOf(Object check) {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            6,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType playerType() {
    return MethodType.methodType(Player.class, new Class[]{Object.class});
  }

  /**
   * Slot 7 links a (CommandSender, String)void site that ally uses to send its message.
   */
  private static void sendMessage(CommandSender sender, String message) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            7,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                sendMessageType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    // invokeExact is used as a statement with no cast, which makes the expected return type void,
    // matching sendMessageType.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType sendMessageType() {
    Class<?>[] parameters = {
      CommandSender.class,
      String.class
    };
    return MethodType.methodType(void.class,
        parameters);
  }

  /**
   * Slot 8 resolves the Player that receives ally's message.
   */
  private static Player playerOfSecond(Object check) {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            8,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 9 is (String)String and is applied to text before it is sent. translateSecond and
   * translateThird use slots 46 and 49 with the same type.
   */
  private static String translate(String text) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            9,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                translateType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType translateType() {
    Class<?>[] parameters = {String.class};
    return MethodType.methodType(
        String.class,
        parameters);
  }

  /**
   * Slot 10 serves confess, which does not read the boolean result.
   */
  private static boolean confessPlayer(Object manager, Player player) {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            10,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerBooleanType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(10, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 11 serves confess; getCheckManagerThird and getCheckManagerFourth use slots 22 and 33 for
   * ban and leave.
   */
  private static CheckManager getCheckManagerSecond(Object plugin) {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            11,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkManagerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    }
    try {
      return (CheckManager) ((CallSite) linked.get()).getTarget()
          .invokeExact(plugin);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 12 is the plugin lookup used only by confess.
   */
  private static CheckPlugin getCheckPluginSecond() {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            12,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkPluginType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 13 supplies the Player passed to confessPlayer.
   */
  private static Player playerOfThird(Object check) {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            13,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 14 is (Object)Iterator and receives the List widened to Object. iteratorOfSecond and
   * iteratorOfThird use slots 25 and 36.
   */
  private static Iterator iteratorOf(Object list) {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            14,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                iteratorType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    }
    try {
      return (Iterator) ((CallSite) linked.get()).getTarget()
          .invokeExact(list);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType iteratorType() {
    return MethodType.methodType(
        Iterator.class, new Class[]{Object.class});
  }

  /**
   * Slot 15 is (String)List. Its elements are later cast to String one by one, so the list
   * contents decide whether confess's loop completes.
   */
  private static List listOf(String text) {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            15,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                listType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(15, null, error);
      }
    }
    try {
      return (List) ((CallSite) linked.get()).getTarget().invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType listType() {
    Class<?>[] parameters = {String.class};
    return MethodType.methodType(List.class,
        parameters);
  }

  /**
   * Slot 16 is (Object)boolean, and the confess loop stops on the first false it returns.
   */
  private static boolean hasNext(Object iterator) {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            16,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                hasNextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType hasNextType() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(
        boolean.class,
        parameters);
  }

  /**
   * Slot 17. The (Object) cast before invokeExact fixes the expected return type to Object so the
   * call matches nextType.
   */
  private static Object next(Object iterator) {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            17,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                nextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType nextType() {
    return MethodType.methodType(
        Object.class, new Class[]{Object.class});
  }

  /**
   * Slot 18 is (CommandSender, String)boolean. The ConsoleCommandSender argument is widened to
   * CommandSender to fit that type, and confess ignores the boolean.
   */
  private static boolean dispatchCommand(CommandSender sender, String command) {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            18,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                dispatchCommandType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(18, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget()
          .invokeExact(sender, command);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType dispatchCommandType() {
    Class<?>[] parameters = {
      CommandSender.class,
      String.class
    };
    return MethodType.methodType(
        boolean.class,
        parameters);
  }

  /**
   * Slot 19 is ()ConsoleCommandSender and is invoked once per command in confess's loop.
   */
  private static ConsoleCommandSender consoleSender() {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            19,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                consoleSenderType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    try {
      return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget()
          .invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType consoleSenderType() {
    Class<?>[] parameters = {};
    return MethodType.methodType(
        ConsoleCommandSender.class,
        parameters);
  }

  /**
   * Slot 20 is (Object, CharSequence, CharSequence)String. The command String arrives as Object
   * and the target and playerName as CharSequence, the exact static types replaceType lists.
   */
  private static String replace(Object text, CharSequence target,
      CharSequence replacement) {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            20,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                replaceType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text, target, replacement);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  private static MethodType replaceType() {
    Class<?>[] parameters = {
      Object.class,
      CharSequence.class,
      CharSequence.class
    };
    return MethodType.methodType(
        String.class,
        parameters);
  }

  /**
   * Slot 21 serves ban in the same way slot 3 serves ally.
   */
  private static boolean banPlayer(Object manager, Player player) {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            21,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerBooleanType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 22 is the manager lookup for ban, fed by the plugin from slot 23.
   */
  private static CheckManager getCheckManagerThird(Object plugin) {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            22,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkManagerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(22, null, error);
      }
    }
    try {
      return (CheckManager) ((CallSite) linked.get()).getTarget()
          .invokeExact(plugin);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 23 is the plugin lookup for ban.
   */
  private static CheckPlugin getCheckPluginThird() {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            23,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkPluginType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(23, null, error);
      }
    }
    try {
      return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 24 supplies the Player passed to banPlayer.
   */
  private static Player playerOfFourth(Object check) {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            24,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(24, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 25 turns ban's list into an Iterator.
   */
  private static Iterator iteratorOfSecond(Object list) {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            25,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                iteratorType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(25, null, error);
      }
    }
    try {
      return (Iterator) ((CallSite) linked.get()).getTarget()
          .invokeExact(list);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 26 produces ban's command list from a _____5 result.
   */
  private static List listOfSecond(String text) {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            26,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                listType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(26, null, error);
      }
    }
    try {
      return (List) ((CallSite) linked.get()).getTarget().invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 27 controls ban's loop condition.
   */
  private static boolean hasNextSecond(Object iterator) {
    Linkage linked = Linkage.cells.get(27);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            27,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                hasNextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(27, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 28 yields each element of ban's list before the String cast.
   */
  private static Object nextSecond(Object iterator) {
    Linkage linked = Linkage.cells.get(28);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            28,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                nextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(28, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 29 dispatches each ban command; its boolean is discarded by ban.
   */
  private static boolean dispatchCommandSecond(CommandSender sender,
      String command) {
    Linkage linked = Linkage.cells.get(29);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            29,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                dispatchCommandType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(29, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget()
          .invokeExact(sender, command);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 30 is the console sender for ban, fetched once per command.
   */
  private static ConsoleCommandSender consoleSenderSecond() {
    Linkage linked = Linkage.cells.get(30);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            30,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                consoleSenderType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(30, null, error);
      }
    }
    try {
      return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget()
          .invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 31 rewrites each ban command with playerName.
   */
  private static String replaceSecond(Object text, CharSequence target,
      CharSequence replacement) {
    Linkage linked = Linkage.cells.get(31);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            31,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                replaceType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(31, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text, target, replacement);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 32 serves leave with the shared (Object, Player)boolean type.
   */
  private static boolean leavePlayer(Object manager, Player player) {
    Linkage linked = Linkage.cells.get(32);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            32,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerBooleanType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(32, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 33 is the manager lookup for leave.
   */
  private static CheckManager getCheckManagerFourth(Object plugin) {
    Linkage linked = Linkage.cells.get(33);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            33,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkManagerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(33, null, error);
      }
    }
    try {
      return (CheckManager) ((CallSite) linked.get()).getTarget()
          .invokeExact(plugin);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 34 is the plugin lookup for leave.
   */
  private static CheckPlugin getCheckPluginFourth() {
    Linkage linked = Linkage.cells.get(34);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            34,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                checkPluginType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(34, null, error);
      }
    }
    try {
      return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 35 supplies the Player passed to leavePlayer.
   */
  private static Player playerOfFifth(Object check) {
    Linkage linked = Linkage.cells.get(35);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            35,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(35, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 36 turns leave's list into an Iterator.
   */
  private static Iterator iteratorOfThird(Object list) {
    Linkage linked = Linkage.cells.get(36);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            36,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                iteratorType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(36, null, error);
      }
    }
    try {
      return (Iterator) ((CallSite) linked.get()).getTarget()
          .invokeExact(list);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 37 produces leave's command list.
   */
  private static List listOfThird(String text) {
    Linkage linked = Linkage.cells.get(37);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            37,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                listType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(37, null, error);
      }
    }
    try {
      return (List) ((CallSite) linked.get()).getTarget().invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 38 controls leave's loop condition.
   */
  private static boolean hasNextThird(Object iterator) {
    Linkage linked = Linkage.cells.get(38);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            38,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                hasNextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(38, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 39 yields each element of leave's list before the String cast.
   */
  private static Object nextThird(Object iterator) {
    Linkage linked = Linkage.cells.get(39);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            39,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                nextType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(39, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 40 dispatches each leave command.
   */
  private static boolean dispatchCommandThird(CommandSender sender,
      String command) {
    Linkage linked = Linkage.cells.get(40);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            40,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                dispatchCommandType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(40, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget()
          .invokeExact(sender, command);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 41 is the console sender for leave, fetched once per command.
   */
  private static ConsoleCommandSender consoleSenderThird() {
    Linkage linked = Linkage.cells.get(41);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            41,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                consoleSenderType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(41, null, error);
      }
    }
    try {
      return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget()
          .invokeExact();
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 42 rewrites each leave command with playerName.
   */
  private static String replaceThird(Object text, CharSequence target,
      CharSequence replacement) {
    Linkage linked = Linkage.cells.get(42);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            42,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                replaceType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(42, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text, target, replacement);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 43 is the lookup whose null or non-null result gates each run tick.
   */
  private static Player playerOfSixth(Object check) {
    Linkage linked = Linkage.cells.get(43);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            43,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(43, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 44 sends the periodic message in run.
   */
  private static void sendMessageSecond(CommandSender sender, String message) {
    Linkage linked = Linkage.cells.get(44);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            44,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                sendMessageType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(44, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 45 resolves the recipient of the periodic message.
   */
  private static Player playerOfSeventh(Object check) {
    Linkage linked = Linkage.cells.get(45);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            45,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(45, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 46 translates the periodic message text.
   */
  private static String translateSecond(String text) {
    Linkage linked = Linkage.cells.get(46);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            46,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                translateType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(46, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 47 sends the every-tick message in run.
   */
  private static void sendMessageThird(CommandSender sender, String message) {
    Linkage linked = Linkage.cells.get(47);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            47,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                sendMessageType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(47, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 48 resolves the recipient of the every-tick message.
   */
  private static Player playerOfEighth(Object check) {
    Linkage linked = Linkage.cells.get(48);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            48,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                playerType(),
                1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(48, null, error);
      }
    }
    try {
      return (Player) ((CallSite) linked.get()).getTarget()
          .invokeExact(check);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Slot 49 is the highest index any helper uses, which is why cells has length 50.
   */
  private static String translateThird(String text) {
    Linkage linked = Linkage.cells.get(49);
    if (linked == null) {
      try {
        linked = Linkage.keep(
            49,
            Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                translateType(),
                0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep(49, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget()
          .invokeExact(text);
    } catch (Throwable result) {
      throw Linkage.pass(result);
    }
  }

  /**
   * Write-once cache entry for one slot, holding either a linked value or the LinkageError its
   * linking raised, together with the static routines that link, publish and rethrow.
   */
  private static final class Linkage {
    /**
     * Indices 0 to 49 each belong to exactly one helper. An index of 50 or more throws
     * IndexOutOfBoundsException, and sharing an index would hand one helper another's CallSite,
     * which fails at invokeExact when the types differ.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(50);

    /**
     * In every keep call one of value and error is null, so an entry is either a success or a
     * failure, never both.
     */
    final Object value;

    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet stores the entry only if the slot is still empty, and the method then returns
     * whatever the slot holds. A thread that loses the race discards its own result and uses the
     * winner's, and since nothing else writes cells, a filled slot is never replaced.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    Object get() {
      // The same stored error instance is thrown on every call, so a failed link fails the same
      // way each time without running the bootstrap again.
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Spreads the arguments into separate bootstrap parameters and accepts only a CallSite whose
     * target type equals arguments[2], the MethodType each helper passes third after the Lookup
     * and a string.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        // Checking the type here turns a mismatch into a BootstrapMethodError at link time, which
        // the caller caches, instead of a WrongMethodTypeException on every invokeExact.
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        // Errors, including LinkageErrors from the bootstrap itself, pass through unchanged;
        // everything else, such as the two exceptions above, is wrapped so callers only need to
        // catch LinkageError.
        throw error;
      } catch (Throwable result) {
        throw new BootstrapMethodError(result);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type()
                .parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) arguments[2])
            .invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable result) {
        throw new BootstrapMethodError(result);
      }
    }

    /**
     * A cause that is already a LinkageError is returned as is. Otherwise IllegalAccessException,
     * NoSuchMethodException and NoSuchFieldException map to IllegalAccessError, NoSuchMethodError
     * and NoSuchFieldError, and any other subtype maps to IncompatibleClassChangeError, each
     * keeping the original message.
     */
    static LinkageError failure(ReflectiveOperationException cause) {
      if (cause.getCause() instanceof LinkageError) {
        return (LinkageError) cause.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
      if (cause instanceof IllegalAccessException) {
        error = new IllegalAccessError(cause.getMessage());
      }
      if (cause instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(cause.getMessage());
      }
      if (cause instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(cause.getMessage());
      }
      // The new error's cause is the exception's own cause when it has one, otherwise the
      // exception itself, so the underlying stack trace stays reachable.
      error.initCause(cause.getCause() == null ? cause : cause.getCause());
      return error;
    }

    /**
     * T is inferred as RuntimeException at each call, so the unchecked cast lets any Throwable,
     * checked ones included, leave the helpers undeclared and unwrapped. The RuntimeException
     * return type lets callers write throw pass(x) even though the method never returns.
     */
    static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
      throw (T) error;
    }
  }
}
