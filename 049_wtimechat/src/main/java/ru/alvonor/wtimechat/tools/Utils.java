/*
 * Static helpers for a Bukkit plugin: reading values from a FileConfiguration, coloring text,
 * formatting an int duration as text, checking a sender's permission, and sending a multi-part
 * message to a CommandSender. The public methods reach configuration, text and messaging
 * operations only through private helpers. Each helper lazily resolves a CallSite by calling a
 * bootstrap method looked up on TimeChatPlugin$Title, then invokes that site's target. Resolved
 * sites, or the LinkageError a resolution failed with, are kept in the static Linkage.cells array,
 * one fixed index per helper, so only the first call of a helper pays for linking. The only other
 * shared state is the static disabled flag, which the public methods re-read between steps.
 */
package ru.alvonor.wtimechat.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.alvonor.wtimechat.TimeChatPlayer$ActionBar;
import ru.alvonor.wtimechat.TimeChatPlugin$Title;

/**
 * A holder of static methods only; the constructor keeps no state, so creating an instance gives
 * nothing the static calls do not already provide.
 */
public class Utils {

   // Never set, so every path guarded by it is skipped.
   private static boolean disabled;
   private static FileConfiguration config;

   /**
    * Reads disabled and returns on either branch, so construction has no observable effect.
    */
   public Utils() {
      boolean off = disabled;
      if (!off) {
         return;
      }
   }

   /**
    * Returns a configuration in one of two ways. When currentConfig() yields a non-null value, the
    * result comes from the separate loadedConfig() call site. Otherwise a new configuration is
    * built by createConfig, handed to storeConfig, and that same object is returned. The double
    * !off test is equivalent to a single one.
    */
   public static FileConfiguration getConfig() {
      boolean off = disabled;
      if (!off && !off) {
         // The null check decides whether a configuration already exists; only the null case
         // creates and stores one.
         if (currentConfig() != null) {
            if (!off) {
               return loadedConfig();
            }
         } else if (!off) {
            // The argument comes from TimeChatPlayer$ActionBar._____5, and storeConfig runs before
            // the return, so the caller receives the object that was just passed on.
            FileConfiguration loaded = createConfig(TimeChatPlayer$ActionBar._____5("", -517752894));
            storeConfig(loaded);
            return loaded;
         }
      }
      // Both inner branches return, so control reaches here only when disabled is true.
      return null;
   }

   /**
    * Builds a message by seeding a StringBuilder with a value from
    * TimeChatPlayer$ActionBar._____5, appending the given text through appendText, and turning it
    * into a String through toText. That string and the configuration from messageSource go to
    * joinText, whose result is returned.
    */
   public static String getMessage(String message) {
      boolean off = disabled;
      // Evaluated before the builder expression, so on a first call the messageSource site (cell
      // 6) is linked before cells 8, 7 and 5.
      FileConfiguration config = messageSource();
      // The arguments are evaluated inner to outer: appendText first, then toText, then joinText
      // with the configuration as the first argument.
      return off ? null : joinText(config, toText(appendText(new StringBuilder(TimeChatPlayer$ActionBar._____5("", -308232464)), message)));
   }

   /**
    * Splits the message into parts and handles each part in order. Every part first has a
    * placeholder replaced with the result of senderName(sender). A part is then sent by one of
    * three routes: through sendActionBar when startsWithPrefix accepts it, through sendTitle when
    * startsWithTitle accepts it, and otherwise through sendPlain after plainText.
    */
   public static void sendMessage(CommandSender sender, String message) {
      boolean off = disabled;
      // The separator passed to splitText comes from TimeChatPlayer$ActionBar._____5; the split
      // result decides how many iterations the loop below runs.
      String[] parts = (String[])splitText(message, TimeChatPlayer$ActionBar._____5("", 582982613));
      int length = parts.length;

      // The loop has no condition. It leaves normally through the return once index reaches
      // length, and through break only when disabled reads true.
      for(int index = 0;; ++index) {
         if (off) {
            break;
         }

         // Covers the end of the parts and also an empty split result: with length 0 the first
         // pass returns at once and nothing is sent.
         if (index >= length) {
            off = disabled;
            if (off) {
               break;
            }

            off = disabled;
            if (off) {
               break;
            }

            return;
         }

         // Reassigned below, so the prefix tests see the text after replacement, not the raw part.
         String line = parts[index];
         off = disabled;
         if (off) {
            break;
         }

         // Replacement happens for every part before routing, so a placeholder inside a prefixed
         // part is replaced as well.
         line = replacePlaceholders(line, TimeChatPlayer$ActionBar._____5("", 1242658770), senderName(sender));
         off = disabled;
         if (off) {
            break;
         }

         // The startsWithPrefix test is checked before the startsWithTitle test. A part that both
         // tests would accept is therefore sent as an action bar and never as a title.
         if (startsWithPrefix(line, TimeChatPlayer$ActionBar._____5("", -1904674206))) {
            off = disabled;
            if (off) {
               break;
            }

            // A sender that is not a Player sends nothing for this part: the line is not passed on
            // to sendPlain instead.
            if (sender instanceof Player) {
               off = disabled;
               if (off) {
                  break;
               }

               // splitArgs splits the line again with a second separator, and one element is taken
               // at the index given by the constant XOR expression. The line must split into more
               // pieces than that index, or the array access throws
               // ArrayIndexOutOfBoundsException.
               sendActionBar((Player)sender, ((String[])splitArgs(line, TimeChatPlayer$ActionBar._____5("", -2052484936)))[(int)(274791447L ^ 274791446L)]);
               off = disabled;
               if (off) {
                  break;
               }

               off = disabled;
               if (off) {
                  break;
               }
            }
         } else {
            off = disabled;
            if (off) {
               break;
            }

            // Reached only for parts the action-bar test rejected; parts that this test also
            // rejects fall through to sendPlain.
            if (startsWithTitle(line, TimeChatPlayer$ActionBar._____5("", 1797502150))) {
               off = disabled;
               if (off) {
                  break;
               }

               // As in the action-bar route, a non-Player sender gets nothing for a title part.
               if (sender instanceof Player) {
                  off = disabled;
                  if (off) {
                     break;
                  }

                  // Only one element of the splitTitleArgs result is passed on, not the whole
                  // array, even though the parameter of sendTitle is named args. The same rule on
                  // piece count holds as for the action-bar index.
                  sendTitle((Player)sender, ((String[])splitTitleArgs(line, TimeChatPlayer$ActionBar._____5("", -2098748843)))[(int)(-550832794L ^ -550832793L)]);
                  off = disabled;
                  if (off) {
                     break;
                  }

                  off = disabled;
                  if (off) {
                     break;
                  }
               }
            } else {
               off = disabled;
               if (off) {
                  break;
               }

               // Used for every non-Player sender and for every part neither prefix test accepted;
               // plainText runs on the line before it is sent.
               sendPlain(sender, plainText(line));
               off = disabled;
               if (off) {
                  break;
               }
            }
         }

         off = disabled;
         if (off) {
            break;
         }
      }

   }

   /**
    * Breaks time into four components, each found by integer arithmetic on time with constant
    * divisors and moduli. For each component that is non-zero, a labelled piece is appended to one
    * shared builder, in the order days, hours, minutes, seconds. If the finished text is blank
    * after trimText, a default from defaultText is returned instead.
    */
   public static String format(int time) {
      boolean off = disabled;
      // Java int division truncates toward zero, so a negative time gives a component of zero or
      // less, never a positive one.
      int days = time / (int)(-961671042L ^ -961592834L);
      off = disabled;
      if (!off) {
         // Takes the remainder by one constant, then divides by another; the remainder keeps the
         // sign of time, so the same negative-input rule holds for this and the two components
         // below.
         int hours = time % (int)(1952168656L ^ 1952115536L) / (int)(-1819327264L ^ -1819325712L);
         off = disabled;
         if (!off) {
            int minutes = time % (int)(-1941300746L ^ -1941301274L) / (int)(800534127L ^ 800534099L);
            off = disabled;
            if (!off) {
               // Only a remainder, with no division after it; the sign follows time.
               int seconds = time % (int)(-1786016553L ^ -1786016533L);
               off = disabled;
               if (!off) {
                  // The shared output builder. Each unit below appends to it only when the unit is
                  // non-zero, so its contents depend on which components are zero.
                  StringBuilder out = new StringBuilder();

                  // Only a zero value skips its piece; a negative component is non-zero and is
                  // still written.
                  if (days != 0) {
                     off = disabled;
                     if (off) {
                        return null;
                     }

                     // The number is turned into text through appendIntFirst on a fresh
                     // StringBuilder and then stringFirst. joinFirstUnit combines wrapFirst of one
                     // ._____5 value, a second ._____5 value and that number text. The combined
                     // text goes to appendFirstText with out, and appendFirstUnit receives
                     // whatever appendFirstText returned together with a third ._____5 value.
                     appendFirstUnit(appendFirstText(out, joinFirstUnit(wrapFirst(TimeChatPlayer$ActionBar._____5("", 1148646975)), TimeChatPlayer$ActionBar._____5("", 763683555), stringFirst(appendIntFirst(new StringBuilder(), days)))), TimeChatPlayer$ActionBar._____5("", -105397425));
                     off = disabled;
                     if (off) {
                        return null;
                     }
                  }

                  off = disabled;
                  if (!off) {
                     if (hours != 0) {
                        off = disabled;
                        if (off) {
                           return null;
                        }

                        // The same chain as for the first unit, using the Second helpers (cells 26
                        // to 31) and their own ._____5 values, so each unit can carry a different
                        // label.
                        appendSecondUnit(appendSecondText(out, joinSecondUnit(wrapSecond(TimeChatPlayer$ActionBar._____5("", 1559040981)), TimeChatPlayer$ActionBar._____5("", -712964744), stringSecond(appendIntSecond(new StringBuilder(), hours)))), TimeChatPlayer$ActionBar._____5("", -684442329));
                        off = disabled;
                        if (off) {
                           return null;
                        }
                     }

                     off = disabled;
                     if (!off) {
                        if (minutes != 0) {
                           off = disabled;
                           if (off) {
                              return null;
                           }

                           // The third unit follows the same chain through cells 32 to 37.
                           appendThirdUnit(appendThirdText(out, joinThirdUnit(wrapThird(TimeChatPlayer$ActionBar._____5("", -73074701)), TimeChatPlayer$ActionBar._____5("", 1322465655), stringThird(appendIntThird(new StringBuilder(), minutes)))), TimeChatPlayer$ActionBar._____5("", -1421316636));
                           off = disabled;
                           if (off) {
                              return null;
                           }
                        }

                        off = disabled;
                        if (!off) {
                           if (seconds != 0) {
                              off = disabled;
                              if (off) {
                                 return null;
                              }

                              // The last unit uses cells 38 to 43. Because each unit has its own
                              // helpers, changing the pieces for one unit leaves the others alone.
                              appendFourthUnit(appendFourthText(out, joinFourthUnit(wrapFourth(TimeChatPlayer$ActionBar._____5("", 950812438)), TimeChatPlayer$ActionBar._____5("", 1191372723), stringFourth(appendIntFourth(new StringBuilder(), seconds)))), TimeChatPlayer$ActionBar._____5("", -24082655));
                              off = disabled;
                              if (off) {
                                 return null;
                              }
                           }

                           off = disabled;
                           if (!off) {
                              String result;
                              // The builder text is read through builderText, passed through
                              // trimText and then to isBlank. When all four components are zero
                              // nothing was appended, so this test decides whether the fallback is
                              // used.
                              if (!isBlank(trimText(builderText(out)))) {
                                 off = disabled;
                                 if (off) {
                                    return null;
                                 }

                                 // The output comes from a second read of the builder, through
                                 // builderText2, not from the trimmed text checked above, and then
                                 // passes through finalText.
                                 result = finalText(builderText2(out));
                                 off = disabled;
                                 if (off) {
                                    throw null;
                                 }
                              } else {
                                 // Taken for example when time is 0: all four components are 0, no
                                 // piece is appended, and defaultText supplies the returned text.
                                 result = defaultText(TimeChatPlayer$ActionBar._____5("", 409426780));
                              }

                              String out2 = result;
                              return out2;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every nested branch returns before this point unless disabled reads true.
      return null;
   }

   /**
    * Loads a configuration through loadConfig, whose argument comes from
    * TimeChatPlayer$ActionBar._____5, then passes the result to reloadConfigFile. The load runs
    * first, so if it throws, reloadConfigFile is never called.
    */
   public static void reloadConfig() {
      boolean off = disabled;
      FileConfiguration loaded = loadConfig(TimeChatPlayer$ActionBar._____5("", 999400954));
      off = disabled;
      // Called whatever disabled holds; the checks after it only choose between two ways of
      // returning.
      reloadConfigFile(loaded);
      off = disabled;
      if (!off) {
         off = disabled;
         if (!off) {
            return;
         }
      }

   }

   /**
    * Builds a fresh ArrayList and hands the input list and a consumer to forEachColor. The
    * consumer runs colorize on each element it receives and adds the result to the new list, so
    * the returned list holds only what forEachColor fed to the consumer. The input list itself is
    * not changed here.
    */
   public static List<String> color(List<String> list) {
      boolean off = disabled;
      List out = new ArrayList();
      off = disabled;
      // The lambda captures out, which must stay effectively final; the list is filled only while
      // forEachColor runs.
      forEachColor(list, (Consumer<String>) (text) -> {
         boolean skip = disabled;
         if (!skip) {
            skip = disabled;
            // addTo returns a boolean that is ignored, so a false result does not stop the
            // remaining elements.
            addTo(out, colorize(text));
         }

      });
      off = disabled;
      if (!off) {
         off = disabled;
         if (!off) {
            // The list is returned after forEachColor has finished, so any elements added later by
            // the consumer would still appear in the same object.
            return out;
         }
      }

      return null;
   }

   /**
    * Reads a double at path from the configuration supplied by currentConfig2 (cell 56), not from
    * getConfig, so it never creates or stores a configuration. It returns 0.0 only when disabled
    * is true.
    */
   public static double getDouble(String path) {
      boolean off = disabled;
      return off ? 0.0D : getDoubleFromConfig(currentConfig2(), path);
   }

   /**
    * Returns whether the sender passes hasPerm for perm. On failure it first sends the sender a
    * message built by messageText from the configuration of configForHas and a key from ._____5,
    * then returns false.
    */
   public static boolean has(CommandSender sender, String perm) {
      boolean off = disabled;
      // The message is sent only on the failing branch, so a successful check has no side effect.
      if (!hasPerm(sender, perm)) {
         off = disabled;
         if (!off) {
            off = disabled;
            if (!off) {
               // The configuration and key are resolved on every failed check, so a later change
               // to the configuration shows up in the next denial message.
               sendMessageToSender(sender, messageText(configForHas(), TimeChatPlayer$ActionBar._____5("", -2019220900)));
               off = disabled;
               if (!off) {
                  off = disabled;
                  if (!off) {
                     return false;
                  }
               }
            }
         }
      } else {
         off = disabled;
         if (!off) {
            off = disabled;
            if (!off) {
               // Unboxes to false ^ true, which is true, so a sender that passes the check gets
               // true.
               return Boolean.FALSE ^ Boolean.TRUE;
            }
         }
      }

      // Both branches return earlier, so this line is reached only when disabled is true.
      return true;
   }

   /**
    * Passes a fixed char, built by a cast from a constant expression, and the message to
    * colorChar, and returns its result. It returns null only when disabled is true.
    */
   public static String color(String message) {
      boolean off = disabled;
      return off ? null : colorChar((char)(788860392L ^ 788860366L), message);
   }

   /**
    * Reads an int at path through getIntFromConfig on the configuration from configForInt. When
    * disabled is true it returns the fixed constant instead.
    */
   public static int getInt(String path) {
      boolean off = disabled;
      return off ? 1303958645 : getIntFromConfig(configForInt(), path);
   }

   /**
    * Reads a String at path from the configuration supplied by configForString; a null result here
    * may come either from disabled or from the call site.
    */
   public static String getString(String path) {
      boolean off = disabled;
      return off ? null : getStringFromConfig(configForString(), path);
   }

   /**
    * Reads a list at path from the configuration of configForList; the raw List returned by the
    * helper is passed back as List<String> without checking its elements.
    */
   public static List<String> getStringList(String path) {
      boolean off = disabled;
      return off ? null : getStringListFromConfig(configForList(), path);
   }

   /**
    * The first of the linking helpers; every private helper below that reads Linkage.cells follows
    * this pattern. On the first call the cell is empty, so a CallSite is resolved through
    * bootstrapHandle with MethodHandles.lookup(), an empty name and this helper's MethodType, and
    * the result is stored with keep. Later calls read the stored entry directly. This helper owns
    * cell 0.
    */
   private static FileConfiguration currentConfig() {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // keep returns whatever is in the cell after its compare-and-set. If another thread
            // stored first, that thread's entry is used and the CallSite built here is discarded.
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            // A failed link is stored too, so every later call rethrows the same error from get()
            // instead of trying to link again. Errors that are not LinkageError are not caught
            // here and leave the cell empty.
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact takes its descriptor from the static types at this call, here no arguments
         // and a FileConfiguration result. That descriptor must equal the target's type, which
         // site() has already checked against fileConfigNoArgsType. Changing the cast or a
         // declared parameter type would make the call fail with WrongMethodTypeException.
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         // pass rethrows the original Throwable unchanged, including checked exceptions from the
         // target and the LinkageError from get(). The throw keyword only satisfies the compiler,
         // because pass never returns.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Looks up a static method with the empty name and the type from bootstrapType on
    * TimeChatPlugin$Title, and caches it in cell 1. Every other helper calls this before linking.
    * If this lookup fails, its stored error is rethrown into each helper's LinkageError catch, and
    * that helper's own cell keeps the failure too.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            // Uses this class's own lookup, so the target must be accessible from Utils.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // findStatic reports problems as checked ReflectiveOperationExceptions; failure turns
            // them into a LinkageError so they can be stored and rethrown like any other link
            // error.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      // Throws the stored LinkageError when the lookup failed, otherwise returns the handle.
      return (MethodHandle)linked.get();
   }

   /**
    * Three Object parameters and an Object result. site() calls the handle with exactly three
    * arguments, a lookup, a name and a MethodType, which invokeWithArguments adapts to this type.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * The type for call sites that take nothing and return a FileConfiguration; cells 0, 2, 6, 56,
    * 60, 63, 65 and 67 link with it.
    */
   private static MethodType fileConfigNoArgsType() {
      return MethodType.methodType(FileConfiguration.class, new Class[0]);
   }

   /**
    * Owns cell 2. It has the same type as currentConfig but its own cell, so the two are linked
    * separately and the bootstrap may give them different targets.
    */
   private static FileConfiguration loadedConfig() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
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
    * Owns cell 3. The argument is declared as Object so that the invokeExact descriptor,
    * (Object)FileConfiguration, equals fileConfigFromObjectType.
    */
   private static FileConfiguration createConfig(Object plugin) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         // The plugin argument is passed as it is; what the target does with it depends on the
         // site the bootstrap returned.
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by createConfig (cell 3) and loadConfig (cell 51).
    */
   private static MethodType fileConfigFromObjectType() {
      return MethodType.methodType(FileConfiguration.class, new Class[]{Object.class});
   }

   /**
    * Owns cell 4. Unlike most helpers its parameter is typed FileConfiguration, which matches
    * voidFileConfigType, and the invokeExact call is written as a statement so the expected result
    * is void.
    */
   private static void storeConfig(FileConfiguration config) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFileConfigType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(config);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by storeConfig and reloadConfigFile; the FileConfiguration parameter here must stay in
    * step with the declared parameter of both.
    */
   private static MethodType voidFileConfigType() {
      return MethodType.methodType(Void.TYPE, new Class[]{FileConfiguration.class});
   }

   /**
    * Owns cell 5. Both arguments are declared as Object so the descriptor matches
    * stringFromTwoObjectsType; getMessage passes the configuration first and the built text
    * second.
    */
   private static String joinText(Object prefix, Object value) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromTwoObjectsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(prefix, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by joinText, messageText and getStringFromConfig, each of which has its own cell.
    */
   private static MethodType stringFromTwoObjectsType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 6 and supplies the configuration used only by getMessage.
    */
   private static FileConfiguration messageSource() {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 7. It receives the StringBuilder that appendText returned and must give back a
    * String for joinText.
    */
   private static String toText(Object builder) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The most shared type here: one Object in, String out. It is used by twenty helpers, each
    * still holding its own cell.
    */
   private static MethodType stringFromObjectType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   /**
    * Owns cell 8. Its result is passed straight to toText, so the target has to return a
    * StringBuilder for the cast to succeed.
    */
   private static StringBuilder appendText(Object builder, Object value) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by appendText and by the eight unit-append helpers in format.
    */
   private static MethodType stringBuilderFromTwoType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 9. A null array from the target would make the parts.length read in sendMessage
    * throw NullPointerException.
    */
   private static String[] splitText(Object value, Object regex) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringArrayFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(value, regex);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by splitText, splitArgs and splitTitleArgs.
    */
   private static MethodType stringArrayFromTwoType() {
      return MethodType.methodType(String[].class, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 10. sendMessage passes the current part, a key from ._____5 and the result of
    * senderName, in that order.
    */
   private static String replacePlaceholders(Object text, Object key, Object value) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromThreeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text, key, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Three Object parameters and a String result; used by replacePlaceholders and the four
    * joinUnit helpers.
    */
   private static MethodType stringFromThreeType() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * Owns cell 11. It is called once per part in sendMessage, not once per message, so a sender
    * whose name changes during the loop could give different replacements.
    */
   private static String senderName(Object sender) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(sender);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 12. Its boolean alone chooses the action-bar route in sendMessage.
    */
   private static boolean startsWithPrefix(Object value, Object prefix) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(value, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * A primitive boolean result; invokeExact needs the (boolean) cast at each call to produce
    * exactly this descriptor.
    */
   private static MethodType booleanFromTwoType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 13. It receives the Player as an Object and one piece of the line split by
    * splitArgs.
    */
   private static void sendActionBar(Object player, Object message) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Object parameters and a void result. It is shared by the four send helpers and
    * forEachColor, and each call is written as a statement so that invokeExact expects void.
    */
   private static MethodType voidFromTwoType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 14, separate from splitText, so the separators used to split the message and to
    * split an action-bar line are linked independently.
    */
   private static String[] splitArgs(Object value, Object regex) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringArrayFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(value, regex);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 15. It is consulted only after startsWithPrefix has rejected the line.
    */
   private static boolean startsWithTitle(Object value, Object prefix) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(value, prefix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 16. Despite the parameter name, sendMessage passes one String element here, not the
    * split array.
    */
   private static void sendTitle(Object player, Object args) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, args);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 17 and splits title lines; its result is indexed by the constant expression in
    * sendMessage.
    */
   private static String[] splitTitleArgs(Object value, Object regex) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringArrayFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(value, regex);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 18. It is the only send route that accepts any CommandSender, because no Player
    * check guards it.
    */
   private static void sendPlain(Object sender, Object message) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 19. Its result is what sendPlain delivers, so plain parts are changed only by this
    * step and the earlier placeholder replacement.
    */
   private static String plainText(Object text) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 20. In format it is called on the result of appendFirstText, not directly on out,
    * together with a third ._____5 value.
    */
   private static StringBuilder appendFirstUnit(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 21. This is the step that receives the shared output builder of format, together
    * with the joined unit text.
    */
   private static StringBuilder appendFirstText(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 22. It takes the wrapped first value, a second ._____5 value and the number text,
    * in that order, and returns one String.
    */
   private static String joinFirstUnit(Object prefix, Object value, Object suffix) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromThreeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(prefix, value, suffix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 23. It is applied only to the first ._____5 value of the days piece.
    */
   private static String wrapFirst(Object value) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 24. It turns the temporary builder holding the day count into the String given to
    * joinFirstUnit.
    */
   private static String stringFirst(Object builder) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 25. It takes a primitive int, so the day count goes through without boxing and
    * matches stringBuilderFromObjectAndIntType.
    */
   private static StringBuilder appendIntFirst(Object builder, int value) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromObjectAndIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         // The int parameter must stay primitive: declaring it as Integer would change the
         // descriptor and break the exact match.
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and int parameters with a StringBuilder result; used by the four appendInt helpers,
    * cells 25, 31, 37 and 43.
    */
   private static MethodType stringBuilderFromObjectAndIntType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Integer.TYPE});
   }

   /**
    * Owns cell 26. It is the final append of the hours piece and receives whatever
    * appendSecondText returned.
    */
   private static StringBuilder appendSecondUnit(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 27. It appends the joined hours text to the shared builder of format.
    */
   private static StringBuilder appendSecondText(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 28. It combines the wrapped label, the middle ._____5 value and the hours text.
    */
   private static String joinSecondUnit(Object prefix, Object value, Object suffix) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromThreeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(prefix, value, suffix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 29. It receives the first ._____5 value of the hours piece.
    */
   private static String wrapSecond(Object value) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 30. It turns the temporary builder holding the hour count into a String.
    */
   private static String stringSecond(Object builder) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 31. The hour count goes through as a primitive int, matching the shared int-append
    * type.
    */
   private static StringBuilder appendIntSecond(Object builder, int value) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromObjectAndIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 32. It finishes the minutes piece on the result of appendThirdText.
    */
   private static StringBuilder appendThirdUnit(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 33. It appends the joined minutes text to the shared output builder.
    */
   private static StringBuilder appendThirdText(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 34. It is the join step of the minutes piece, with the same argument order as the
    * other joinUnit helpers.
    */
   private static String joinThirdUnit(Object prefix, Object value, Object suffix) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromThreeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(prefix, value, suffix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 35. It is applied to the first ._____5 value of the minutes piece.
    */
   private static String wrapThird(Object value) {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 36. It reads the minute count back out of its temporary builder.
    */
   private static String stringThird(Object builder) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 37. It appends the minute count to a fresh builder created in format.
    */
   private static StringBuilder appendIntThird(Object builder, int value) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromObjectAndIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 38. It finishes the seconds piece, the last piece format appends.
    */
   private static StringBuilder appendFourthUnit(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 39. It appends the joined seconds text to the shared builder.
    */
   private static StringBuilder appendFourthText(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 40. It is the join step of the seconds piece.
    */
   private static String joinFourthUnit(Object prefix, Object value, Object suffix) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromThreeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(prefix, value, suffix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 41. It is applied to the first ._____5 value of the seconds piece.
    */
   private static String wrapFourth(Object value) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 42. It reads the second count back out of its temporary builder.
    */
   private static String stringFourth(Object builder) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 43, the last of the per-unit cells. It takes the second count as a primitive int.
    */
   private static StringBuilder appendIntFourth(Object builder, int value) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderFromObjectAndIntType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }
      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 44. Its answer, taken on the trimmed text, decides between the built text and the
    * default in format.
    */
   private static boolean isBlank(Object value) {
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) {
         try {
            linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * One Object in, a primitive boolean out; isBlank is the only helper that uses it.
    */
   private static MethodType booleanFromObjectType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
   }

   /**
    * Owns cell 45. Its output is used only for the blank test; the returned text in format is read
    * again, not taken from this result.
    */
   private static String trimText(Object value) {
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) {
         try {
            linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 46. It reads the builder for the blank test, separately from builderText2.
    */
   private static String builderText(Object builder) {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
         try {
            linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 47. It processes the second read of the builder before format returns it.
    */
   private static String finalText(Object builder) {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
         try {
            linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 48. It is a second read of the same builder, linked through its own cell so it can
    * resolve differently from builderText.
    */
   private static String builderText2(Object builder) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
         try {
            linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 49. It produces the text format returns when nothing non-blank was built.
    */
   private static String defaultText(Object text) {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
         try {
            linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 50. It receives the configuration just returned by loadConfig in reloadConfig.
    */
   private static void reloadConfigFile(FileConfiguration config) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
         try {
            linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFileConfigType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(config);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 51. It has the same type as createConfig but its own cell, so reloadConfig and
    * getConfig link separately.
    */
   private static FileConfiguration loadConfig(Object plugin) {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
         try {
            linked = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 52. It receives the caller's list and the consumer as Objects, so any list type and
    * any Consumer pass the exact descriptor.
    */
   private static void forEachColor(Object list, Object consumer) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
         try {
            linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(list, consumer);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 53. It is called from inside the consumer, so on a first call it may be linked
    * while forEachColor is still running.
    */
   private static boolean addTo(Object list, Object value) {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
         try {
            linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 54. It is applied to each element handed to the consumer, and its result is what
    * goes into the new list.
    */
   private static String colorize(Object text) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
         try {
            linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 55. The double result is unboxed by the (double) cast so the descriptor matches
    * doubleFromTwoType.
    */
   private static double getDoubleFromConfig(Object config, Object path) {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
         try {
            linked = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }
      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Object parameters and a primitive double result; only getDoubleFromConfig uses it.
    */
   private static MethodType doubleFromTwoType() {
      return MethodType.methodType(Double.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 56 and supplies the configuration read by getDouble.
    */
   private static FileConfiguration currentConfig2() {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
         try {
            linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 57. Its boolean alone decides whether has sends the denial message.
    */
   private static boolean hasPerm(Object sender, Object perm) {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
         try {
            linked = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(sender, perm);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 58. In has it runs only after messageText has produced the text.
    */
   private static void sendMessageToSender(Object sender, Object message) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
         try {
            linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(sender, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 59. It takes the configuration first and the key second, the same order as
    * getStringFromConfig.
    */
   private static String messageText(Object config, Object key) {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
         try {
            linked = Linkage.keep(59, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromTwoObjectsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(config, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 60. It is resolved again on each failed permission check, so it supplies the
    * configuration current at that moment.
    */
   private static FileConfiguration configForHas() {
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
         try {
            linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(60, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 61. It is the only helper with a char parameter, which must stay primitive to match
    * charFromObjectType.
    */
   private static String colorChar(char code, Object message) {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
         try {
            linked = Linkage.keep(61, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", charFromObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(61, null, error);
         }
      }
      try {
         // The char argument comes first, so the order must match the MethodType exactly; swapping
         // the arguments would fail the exact invocation.
         return (String)((CallSite)linked.get()).getTarget().invokeExact(code, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Despite its name this type returns a String and takes a char followed by an Object.
    */
   private static MethodType charFromObjectType() {
      return MethodType.methodType(String.class, new Class[]{Character.TYPE, Object.class});
   }

   /**
    * Owns cell 62. The (int) cast unboxes to the primitive that intFromTwoType requires.
    */
   private static int getIntFromConfig(Object config, Object key) {
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
         try {
            linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(62, null, error);
         }
      }
      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(config, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Object parameters and a primitive int result; used only by getIntFromConfig.
    */
   private static MethodType intFromTwoType() {
      return MethodType.methodType(Integer.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 63 and supplies the configuration read by getInt.
    */
   private static FileConfiguration configForInt() {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
         try {
            linked = Linkage.keep(63, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(63, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 64. Its result is returned from getString as it is.
    */
   private static String getStringFromConfig(Object config, Object key) {
      Linkage linked = Linkage.cells.get(64);
      if (linked == null) {
         try {
            linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringFromTwoObjectsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(64, null, error);
         }
      }
      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(config, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 65 and supplies the configuration read by getString.
    */
   private static FileConfiguration configForString() {
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
         try {
            linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(65, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Owns cell 66. It returns a raw List, so element types are not checked on the way out.
    */
   private static List getStringListFromConfig(Object config, Object key) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listFromTwoType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(66, null, error);
         }
      }
      try {
         return (List)((CallSite)linked.get()).getTarget().invokeExact(config, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two Object parameters and a List result; used only by getStringListFromConfig.
    */
   private static MethodType listFromTwoType() {
      return MethodType.methodType(List.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Owns cell 67, the last index; the array in Linkage is sized to hold cells 0 through 67.
    */
   private static FileConfiguration configForList() {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileConfigNoArgsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(67, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Links each call site once and caches either the result or the linkage error.
   private static final class Linkage {
      /**
       * One slot per helper, indexes 0 to 67, each used by exactly one method. Giving two methods
       * the same index would make them share whichever target was stored first.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(68);
      /**
       * Holds a CallSite or a MethodHandle, depending on the cell; callers cast it to what they
       * expect.
       */
      final Object value;
      /**
       * Non-null only for a cell whose linking failed; when it is set, value is ignored.
       */
      final LinkageError error;

      /**
       * Entries are never changed after construction; a cell is filled at most once, by
       * compareAndSet.
       */
      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * Tries to store a new entry only when the cell is still empty, then reads the cell again.
       * All racing callers therefore end up with the same stored entry, even the ones whose entry
       * was not kept.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         // The result of compareAndSet is ignored on purpose: losing the race is handled by the
         // read that follows.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * Rethrows the same stored error object on every call, so a failed cell fails in the same
       * way each time.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs the bootstrap with a lookup, a name and a MethodType, in that order, and accepts the
       * result only if it is a CallSite whose target type equals that MethodType. Any failure that
       * is not an Error comes out as BootstrapMethodError, which is a LinkageError, so the
       * callers' catch can store it.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            // invokeWithArguments spreads the array and adapts the values to the three Object
            // parameters of the bootstrap.
            Object result = bootstrap.invokeWithArguments(arguments);
            if (result instanceof CallSite) {
               // Requires arguments[2] to be the MethodType the caller asked for. Requiring an
               // exact match is what later lets the invokeExact calls succeed.
               if (!((CallSite)result).getTarget().type().equals(arguments[2])) {
                  throw new WrongMethodTypeException();
               } else {
                  return result;
               }
            } else {
               // This exception, and the WrongMethodTypeException above, are thrown inside the
               // try, so the catch below wraps them in BootstrapMethodError.
               throw new ClassCastException();
            }
         } catch (Error error) {
            // Errors, LinkageErrors among them, pass through unwrapped and keep their own type.
            throw error;
         } catch (Throwable thrown) {
            // Checked exceptions and runtime exceptions from the bootstrap are wrapped here so
            // that the caller sees a LinkageError.
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Resolves a constant instead of a call site. The bootstrap must take at least two
       * parameters with MethodHandles.Lookup first, and the value it returns is passed through
       * identity for the class in arguments[2].
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            // Both parts of the test must hold; a bootstrap that fails either one gets a
            // BootstrapMethodError with no cause.
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               // MethodHandles.identity for the requested class, called with invoke, converts the
               // bootstrap result to that class, and a value of the wrong type fails the
               // conversion.
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
       * Maps a reflective lookup failure onto the matching LinkageError so that it can be stored
       * in a cell.
       */
      static LinkageError failure(ReflectiveOperationException error) {
         // When the cause is already a LinkageError, that cause is returned as it is, without a
         // new wrapper.
         if (error.getCause() instanceof LinkageError) {
            return (LinkageError)error.getCause();
         } else {
            // IncompatibleClassChangeError is the default. The three instanceof tests below
            // replace it for their exception types, and since those types are distinct classes, at
            // most one test applies.
            Object result = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
               result = new IllegalAccessError(error.getMessage());
            }

            if (error instanceof NoSuchMethodException) {
               result = new NoSuchMethodError(error.getMessage());
            }

            if (error instanceof NoSuchFieldException) {
               result = new NoSuchFieldError(error.getMessage());
            }

            ((LinkageError)result).initCause(error.getCause() == null ? error : error.getCause());
            // Before returning, the new error has been given the cause of the original exception
            // when there was one, and the original exception otherwise, so the stack trace still
            // leads to the reflective failure.
            return (LinkageError)result;
         }
      }

      /**
       * Throws any Throwable without a throws clause. Each call site infers T as RuntimeException,
       * and the cast to T is erased at run time. The RuntimeException return type exists only so
       * callers can write throw pass(e); the method never returns.
       */
      static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
         // The cast is unchecked and is not checked at run time, so a checked exception leaves
         // this method under its real type.
         throw (T) error;
      }
   }
}
