/*
 * Sends log lines to a console sender, with every step done through call sites that are linked on
 * first use. Each call site comes from invoking one static handle looked up on
 * TimeChatPlugin$Title, and is cached in its own slot of Linkage.cells together with either the
 * linked value or the LinkageError that linking raised. A slot is filled only once, so a failure
 * is thrown again on every later use instead of being retried. error, warn and info build a
 * StringBuilder from a decoded prefix, a plugin-name call, a second decoded string and the
 * message, and pass the result through two String-returning sites before sending; empty passes the
 * message through one.
 */
package ru.alvonor.wtimechat.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wtimechat.TimeChatPlayer$ActionBar;
import ru.alvonor.wtimechat.TimeChatPlugin$Title;

/**
 * Static-only holder; slots 0 and 2–3 serve empty, 1 holds the shared bootstrap handle, 4–12 serve
 * error, 13–21 warn and 22–30 info.
 */
public class Logger {  
  /**
   * Static field, so it starts false; while it is true every public method returns without linking
   * or sending anything.
   */
  private static boolean disabled;
  
  /**
   * Evaluates consoleSender() before text(s), so the sender slot links first; the message reaches
   * send only after going through the slot-3 site.
   */
  public static void empty(String s) {
    if (!disabled) 
      if (!disabled) 
        send(consoleSender(), text(s));  
  } 
  
  /**
   * Java evaluates consoleSender2() first, then the StringBuilder, plugin2, pluginName2 and
   * append4, then the second decoded string with append3, then s with append2; the built text goes
   * through toText2 and then colorize2 before send2.
   */
  public static void error(String s) {
    if (!disabled) 
      if (!disabled)
        send2(consoleSender2(), (colorize2(toText2(append2(append3(append4(new StringBuilder(TimeChatPlayer$ActionBar._____5("", 542551418)), 
                  pluginName2(plugin2())), TimeChatPlayer$ActionBar._____5("", 1111041132)), s)))));
  } 
  
  /**
   * Same chain as error but on slots 13–21 with its own decoded prefix and separator keys, so a
   * failed link here leaves the error and info paths unaffected.
   */
  public static void warn(String s) {
    if (!disabled) 
      if (!disabled) 
        send3(consoleSender3(), (colorize3(toText3(append5(append6(append7(new StringBuilder(TimeChatPlayer$ActionBar._____5("", -828484299)), 
                  pluginName3(plugin3())), TimeChatPlayer$ActionBar._____5("", -2053137053)), s)))));
  } 
  
  /**
   * Same chain again on slots 22–30; each level keeps separate slots, so linking cost is paid once
   * per level, not once per logger.
   */
  public static void info(String s) {
    if (!disabled) 
      if (!disabled) 
        send4(consoleSender4(), (colorize4(toText4(append8(append9(append10(new StringBuilder(TimeChatPlayer$ActionBar._____5("", 244839120)), 
                  pluginName4(plugin4())), TimeChatPlayer$ActionBar._____5("", -613766180)), s))))); 
  } 
  
  /**
   * Calls a site typed (Object, Object) void; the parameters are declared Object and the call is a
   * statement so the static call matches that type exactly, which invokeExact requires.
   */
  private static void send(Object sender, Object text) {
    // After the first link this plain atomic read is the whole fast path; a non-null slot is never
    // replaced.
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null)
      try {
        // Lookup, the empty name and the expected MethodType are the three arguments the bootstrap
        // handle takes; site checks the returned target against that MethodType.
        linkage = Linkage.keep(0, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              sendType()), null);
      } catch (LinkageError error) {
        // A failed link is stored as well, so the next call throws the same error from get()
        // without running the bootstrap again.
        linkage = Linkage.keep(0, null, error);
      }  
    // get() throws the stored LinkageError if linking failed, which escapes this try unchanged
    // through pass.
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(sender, text);
    } catch (Throwable throwable) {
      // Rethrows whatever the target threw, checked exceptions included, without wrapping; pass
      // never returns, so the throw keyword only satisfies the compiler.
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Every other slot calls this while linking; if slot 1 holds an error, get() throws it and the
   * caller's LinkageError catch stores the same error in the caller's slot too.
   */
  private static MethodHandle titleHandle() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null)
      try {
        // Resolves a static method with an empty name whose type is given by titleType; this
        // lookup runs at most until one result lands in slot 1.
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", 
              titleType()), null);
      } catch (ReflectiveOperationException exception) {
        // Reflection failures are checked exceptions, so they are turned into a matching
        // LinkageError before being cached.
        linkage = Linkage.keep(1, null, Linkage.failure(exception));
      } catch (LinkageError error) {
        linkage = Linkage.keep(1, null, error);
      }  
    // Either the handle or, for a cached failure, a thrown LinkageError.
    return (MethodHandle)linkage.get();
  } 
  
  /**
   * Three Object parameters matching the lookup, name and MethodType that site passes;
   * invokeWithArguments adapts the call to this type.
   */
  private static MethodType titleType() {
    Class[] arrayOfClass = { Object.class, Object.class, Object.class };
    return MethodType.methodType(Object.class, arrayOfClass);
  } 
  
  /**
   * Shared by send, send2, send3 and send4: two Object arguments, no result.
   */
  private static MethodType sendType() {
    Class[] arrayOfClass = { Object.class, Object.class };
    return MethodType.methodType(void.class, arrayOfClass);
  } 
  
  /**
   * Zero-argument site whose target must return ConsoleCommandSender exactly.
   */
  private static ConsoleCommandSender consoleSender() {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null)
      try {
        linkage = Linkage.keep(2, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              consoleSenderType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(2, null, error);
      }  
    try {
      // The cast makes the static return type ConsoleCommandSender, matching consoleSenderType;
      // without it invokeExact would expect an Object-returning target and throw.
      return (ConsoleCommandSender)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Empty parameter list; shared by all four console sender slots.
   */
  private static MethodType consoleSenderType() {
    Class[] arrayOfClass = new Class[0];
    return MethodType.methodType(ConsoleCommandSender.class, arrayOfClass);
  } 
  
  /**
   * One-argument site returning String; its result is what send receives as the text.
   */
  private static String text(Object o) {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null)
      try {
        linkage = Linkage.keep(3, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(3, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * (Object) String, shared by text, the colorize and toText variants and the pluginName variants.
   */
  private static MethodType textType() {
    Class[] arrayOfClass = { Object.class };
    return MethodType.methodType(String.class, arrayOfClass);
  } 
  
  /**
   * Same as send but on slot 4, so it links independently of the empty path.
   */
  private static void send2(Object sender, Object text) {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null)
      try {
        linkage = Linkage.keep(4, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              sendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(4, null, error);
      }  
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(sender, text);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 5; the error path links its own sender site even though the type equals slot 2's.
   */
  private static ConsoleCommandSender consoleSender2() {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null)
      try {
        linkage = Linkage.keep(5, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              consoleSenderType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(5, null, error);
      }  
    try {
      return (ConsoleCommandSender)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Takes the String from toText2 and returns the String that send2 receives.
   */
  private static String colorize2(Object o) {
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null)
      try {
        linkage = Linkage.keep(6, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(6, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Receives the finished StringBuilder from append2 as an Object and returns a String.
   */
  private static String toText2(Object o) {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null)
      try {
        linkage = Linkage.keep(7, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(7, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Last append of the error chain; its value argument is the caller's message s.
   */
  private static StringBuilder append2(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(8);
    if (linkage == null)
      try {
        linkage = Linkage.keep(8, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(8, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Both arguments are Object, so a StringBuilder, a String or a plugin name can be passed without
   * changing the site type; the result must be StringBuilder exactly.
   */
  private static MethodType appendType() {
    Class[] arrayOfClass = { Object.class, Object.class };
    return MethodType.methodType(StringBuilder.class, arrayOfClass);
  } 
  
  /**
   * Second append of the error chain; its value is the string decoded with key 1111041132.
   */
  private static StringBuilder append3(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(9);
    if (linkage == null)
      try {
        linkage = Linkage.keep(9, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(9, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * First append of the error chain; its builder starts with the string decoded with key 542551418
   * and its value is the pluginName2 result.
   */
  private static StringBuilder append4(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(10);
    if (linkage == null)
      try {
        linkage = Linkage.keep(10, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(10, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Receives the JavaPlugin from plugin2 as an Object and returns the String appended after the
   * prefix.
   */
  private static String pluginName2(Object o) {
    Linkage linkage = Linkage.cells.get(11);
    if (linkage == null)
      try {
        linkage = Linkage.keep(11, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(11, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Zero-argument site typed to return JavaPlugin; its result feeds only pluginName2.
   */
  private static JavaPlugin plugin2() {
    Linkage linkage = Linkage.cells.get(12);
    if (linkage == null)
      try {
        linkage = Linkage.keep(12, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              pluginType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(12, null, error);
      }  
    try {
      return (JavaPlugin)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Shared by plugin2, plugin3 and plugin4.
   */
  private static MethodType pluginType() {
    Class[] arrayOfClass = new Class[0];
    return MethodType.methodType(JavaPlugin.class, arrayOfClass);
  } 
  
  /**
   * Slot 13, the warn path's send.
   */
  private static void send3(Object sender, Object text) {
    Linkage linkage = Linkage.cells.get(13);
    if (linkage == null)
      try {
        linkage = Linkage.keep(13, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              sendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(13, null, error);
      }  
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(sender, text);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 14; evaluated before any of the warn text is built.
   */
  private static ConsoleCommandSender consoleSender3() {
    Linkage linkage = Linkage.cells.get(14);
    if (linkage == null)
      try {
        linkage = Linkage.keep(14, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              consoleSenderType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(14, null, error);
      }  
    try {
      return (ConsoleCommandSender)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 15; gets toText3's String and hands its result to send3.
   */
  private static String colorize3(Object o) {
    Linkage linkage = Linkage.cells.get(15);
    if (linkage == null)
      try {
        linkage = Linkage.keep(15, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(15, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 16; converts the finished warn builder to a String.
   */
  private static String toText3(Object o) {
    Linkage linkage = Linkage.cells.get(16);
    if (linkage == null)
      try {
        linkage = Linkage.keep(16, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(16, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 17; appends the message s last.
   */
  private static StringBuilder append5(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(17);
    if (linkage == null)
      try {
        linkage = Linkage.keep(17, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(17, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 18; appends the string decoded with key -2053137053.
   */
  private static StringBuilder append6(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(18);
    if (linkage == null)
      try {
        linkage = Linkage.keep(18, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(18, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 19; appends the pluginName3 result to the builder seeded with the string decoded with key
   * -828484299.
   */
  private static StringBuilder append7(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(19);
    if (linkage == null)
      try {
        linkage = Linkage.keep(19, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(19, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 20; name text for the warn prefix.
   */
  private static String pluginName3(Object o) {
    Linkage linkage = Linkage.cells.get(20);
    if (linkage == null)
      try {
        linkage = Linkage.keep(20, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(20, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 21; plugin object for pluginName3.
   */
  private static JavaPlugin plugin3() {
    Linkage linkage = Linkage.cells.get(21);
    if (linkage == null)
      try {
        linkage = Linkage.keep(21, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              pluginType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(21, null, error);
      }  
    try {
      return (JavaPlugin)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 22, the info path's send.
   */
  private static void send4(Object sender, Object text) {
    Linkage linkage = Linkage.cells.get(22);
    if (linkage == null)
      try {
        linkage = Linkage.keep(22, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              sendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(22, null, error);
      }  
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(sender, text);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 23; evaluated before the info text is built.
   */
  private static ConsoleCommandSender consoleSender4() {
    Linkage linkage = Linkage.cells.get(23);
    if (linkage == null)
      try {
        linkage = Linkage.keep(23, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              consoleSenderType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(23, null, error);
      }  
    try {
      return (ConsoleCommandSender)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 24; its String is what send4 receives.
   */
  private static String colorize4(Object o) {
    Linkage linkage = Linkage.cells.get(24);
    if (linkage == null)
      try {
        linkage = Linkage.keep(24, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(24, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 25; converts the finished info builder to a String.
   */
  private static String toText4(Object o) {
    Linkage linkage = Linkage.cells.get(25);
    if (linkage == null)
      try {
        linkage = Linkage.keep(25, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(25, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 26; appends the message s last.
   */
  private static StringBuilder append8(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(26);
    if (linkage == null)
      try {
        linkage = Linkage.keep(26, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(26, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 27; appends the string decoded with key -613766180.
   */
  private static StringBuilder append9(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(27);
    if (linkage == null)
      try {
        linkage = Linkage.keep(27, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(27, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 28; appends the pluginName4 result to the builder seeded with the string decoded with key
   * 244839120.
   */
  private static StringBuilder append10(Object builder, Object value) {
    Linkage linkage = Linkage.cells.get(28);
    if (linkage == null)
      try {
        linkage = Linkage.keep(28, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              appendType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(28, null, error);
      }  
    try {
      return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 29; name text for the info prefix.
   */
  private static String pluginName4(Object o) {
    Linkage linkage = Linkage.cells.get(29);
    if (linkage == null)
      try {
        linkage = Linkage.keep(29, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              textType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(29, null, error);
      }  
    try {
      return (String)((CallSite)linkage.get()).getTarget().invokeExact(o);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  /**
   * Slot 30, the highest index, which is why cells has exactly 31 entries; a new site needs a
   * larger array.
   */
  private static JavaPlugin plugin4() {
    Linkage linkage = Linkage.cells.get(30);
    if (linkage == null)
      try {
        linkage = Linkage.keep(30, Linkage.site(titleHandle(), MethodHandles.lookup(), "", 
              pluginType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(30, null, error);
      }  
    try {
      return (JavaPlugin)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    } 
  } 
  
  // Call sites linked on first use, one cached slot per index.
  private static final class Linkage {
    /**
     * Index i belongs to one fixed site; a null entry means not yet linked.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(31);
    
    /**
     * The linked CallSite or MethodHandle; null when error is set.
     */
    final Object value;
    
    /**
     * Set when linking failed; get() throws it in place of returning value.
     */
    final LinkageError error;
    
    /**
     * Exactly one of the two arguments is non-null at every call in this class.
     */
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    } static Linkage keep(int index, Object value, LinkageError tap) {
      // Only the first writer wins: if two threads both see slot 3 empty and both link, the second
      // compareAndSet fails and both return the first thread's entry, so every caller sees one
      // result per slot.
      cells.compareAndSet(index, null, new Linkage(value, tap));
      return cells.get(index);
    }
    
    /**
     * Rethrows the same error instance on every call after a failed link.
     */
    Object get() {
      if (this.error != null)
        throw this.error; 
      return this.value;
    } static Object site(MethodHandle bootstrap, Object... args) {
      // args are (lookup, name, MethodType); args[2] is the type every caller later uses with
      // invokeExact.
      try {
        Object call = bootstrap.invokeWithArguments(args);
        if (!(call instanceof CallSite))
          throw new ClassCastException(); 
        // An exact type check, so a target returning Object for a slot expecting String is
        // rejected here rather than at invokeExact.
        if (!((CallSite)call).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException(); 
        return call;
      } catch (Error e) {
        throw e;
      } catch (Throwable error) {
        throw new BootstrapMethodError(error);
      } 
    } static Object constant(MethodHandle bootstrap, Object... args) {
      // Requires a bootstrap whose first of at least two parameters is a Lookup, else fails before
      // invoking it.
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError(); 
        Object value = bootstrap.invokeWithArguments(args);
        // Here args[2] is a Class, not a MethodType; identity(type).invoke converts the bootstrap
        // result to that type, unboxing it when the Class is primitive.
        Class<?> type = (Class)args[2];
        return MethodHandles.identity(type).invoke(value);
      } catch (Error e) {
        throw e;
      } catch (Throwable error) {
        throw new BootstrapMethodError(error);
      } 
    }
    
    /**
     * Prefers an existing LinkageError cause so the first real failure is kept instead of a new
     * error.
     */
    static LinkageError failure(ReflectiveOperationException cause) {
      if (cause.getCause() instanceof LinkageError)
        return (LinkageError)cause.getCause(); 
      // IncompatibleClassChangeError is the default; the checks below pick a narrower error for
      // access, method and field failures.
      LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
      if (cause instanceof IllegalAccessException)
        error = new IllegalAccessError(cause.getMessage()); 
      if (cause instanceof NoSuchMethodException)
        error = new NoSuchMethodError(cause.getMessage()); 
      if (cause instanceof NoSuchFieldException)
        error = new NoSuchFieldError(cause.getMessage()); 
      // The inner cause if there is one, otherwise the reflective exception itself, so the stack
      // trace still shows the original failure.
      error.initCause((cause.getCause() == null) ? cause : cause.getCause());
      return error;
    }
    
    /**
     * T is inferred as RuntimeException at each call, so any Throwable, checked ones too, is
     * thrown as is; the RuntimeException return type only lets callers write throw pass(...).
     */
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
      throw (T) e;
    }
  }
}
