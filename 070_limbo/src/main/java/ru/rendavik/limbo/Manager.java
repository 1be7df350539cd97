/*
 * Starts the plugin and sends a player-transfer payload, with every server, configuration and
 * stream call made through call sites that are linked on first use. onEnable builds two
 * ConfigurationGeneration objects and reads a value from the second one. A null value leads to a
 * console message and a call on the server object. Otherwise it registers a messaging channel,
 * checks a UGuard, and then registers either LimboListener or AFKListener. connect writes two
 * strings into an in-memory buffer and sends the bytes to a player over a plugin channel. Each
 * private static helper owns one slot of Linkage.cells, links its site through a bootstrap handle
 * taken from AFKListener$LPlayerManager, and later reuses what that slot holds.
 */
package ru.rendavik.limbo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;
import ru.rendavik.limbo.configuration.ConfigurationGeneration;
import ru.rendavik.limbo.listeners.AFKListener;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;
import ru.rendavik.limbo.listeners.LimboListener;

/**
 * Plugin entry point whose public methods do their work only while the static disabled flag is
 * false; the static instance and the Linkage slots are shared by all instances and helpers.
 */
public class Manager extends JavaPlugin {
   /**
    * The first ConfigurationGeneration built in onEnable, and the only assignment in this class,
    * so getConfig, saveConfig and the UGuard string all depend on onEnable having run first.
    */
   private ConfigurationGeneration config;
   /**
    * Assigned at the start of onEnable and returned by getInstance; it is null before the plugin
    * has been enabled.
    */
   private static Manager instance;
   /**
    * While false, its default, every guarded step runs. While true, onEnable skips straight to its
    * closing log lines, getConfig and getInstance return null, and connect and saveConfig do
    * nothing.
    */
   private static boolean disabled;

   /**
    * Runs a fixed sequence of steps, each through one helper slot, where later steps use the
    * results of earlier ones. A null string from the lobby configuration stops after a console
    * message and a server call. Otherwise, registration depends on the cell 12 check and then on a
    * boolean from the plugin configuration.
    */
   public void onEnable() {
      if (!disabled && !disabled) {
         // Stored before any call site is linked, so getInstance already returns this plugin while
         // the remaining steps run.
         instance = this;
         // This ConfigurationGeneration is kept in the field, and the UGuard below reads its
         // configuration through slots 14 and 13.
         this.config = new ConfigurationGeneration(this, LPlayer$AFKListener$LPlayerManager._____5("", 1784009890));
         if (!disabled && !disabled) {
            // This second ConfigurationGeneration is used only locally: slot 0 turns it into the
            // FileConfiguration that selects the branch below.
            ConfigurationGeneration configurationGeneration = new ConfigurationGeneration(this, LPlayer$AFKListener$LPlayerManager._____5("", -1764451921));
            if (!disabled && !disabled) {
               FileConfiguration lobbyConfig = toFileConfiguration(configurationGeneration);
               if (!disabled && !disabled) {
                  // A null result from slot 2 selects the short branch. It sends a console message
                  // and passes the slot 9 server object to slot 8, and no channel or listener is
                  // registered on that path.
                  if (getString(lobbyConfig, LPlayer$AFKListener$LPlayerManager._____5("", 1249858400)) == null) {
                     if (!disabled && !disabled) {
                        // Evaluated inside out: slot 7 appends ChatColor.RED to a new
                        // StringBuilder, slot 6 appends a text, slot 5 turns the builder into a
                        // String, and slot 3 sends it to the sender from slot 4.
                        sendMessage(getConsoleSender(), buildString(appendText(appendValue(new StringBuilder(), ChatColor.RED), LPlayer$AFKListener$LPlayerManager._____5("", -2146088164))));
                        if (!disabled && !disabled) {
                           setUpServer(findServer());
                        }
                     }
                  } else if (!disabled) {
                     // The channel is registered on the slot 11 messenger before the guard check,
                     // so it stays registered even when the check below returns false.
                     registerChannel(getMessenger(), this, LPlayer$AFKListener$LPlayerManager._____5("", -299249339));
                     // The UGuard takes a string read through slot 13 from the slot 14
                     // configuration of the stored field, a second string, and this plugin. If the
                     // slot 12 check returns false, no listener is registered.
                     if (!disabled && !disabled && (isAllowed(new UGuard(getConfigString(getConfiguration(this.config), LPlayer$AFKListener$LPlayerManager._____5("", -1398469319)), LPlayer$AFKListener$LPlayerManager._____5("", 1274804608), this)) || disabled) && !disabled) {
                        // The boolean comes from this plugin's configuration through slots 16 and
                        // 15. True registers LimboListener; false registers AFKListener and then
                        // makes the no-argument slot 21 call.
                        if (getBoolean(getPluginConfig(this), LPlayer$AFKListener$LPlayerManager._____5("", 1733408626)) && !disabled) {
                           if (!disabled && !disabled) {
                              registerEvents(getPluginManager(), new LimboListener(), this);
                              if (!disabled && disabled) {
                                 throw null;
                              }
                           }
                        } else if (!disabled) {
                           // This branch takes its plugin manager from slot 20, not slot 18, and
                           // only this branch reaches the slot 21 call afterwards.
                           registerListener(findPluginManager(), new AFKListener(), this);
                           if (!disabled && !disabled) {
                              initialize();
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // These lines run whichever branch was taken, even when disabled is set. They send the name
      // of the plugin that provides this class to the console twice.
      String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
      Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(name).append("").toString());
      String pl = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
      Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(pl).append("").toString());
   }

   /**
    * Writes a fixed string through slot 22 and then s through slot 23 into a DataOutputStream over
    * a byte buffer. It then passes player, the slot 25 plugin, a channel string and the buffer's
    * bytes to slot 24.
    */
   public void connect(Player player, String s) {
      if (!disabled && !disabled) {
         // The buffer is read by slot 26 only after both writes, so the payload holds the two
         // strings in write order.
         ByteArrayOutputStream b = new ByteArrayOutputStream();
         if (!disabled && !disabled) {
            DataOutputStream out = new DataOutputStream(b);
            if (!disabled) {
               // The labeled block lets an IOException from either write skip the remaining writes
               // and still fall through to the send below.
               written: {
                  try {
                     // the call sites rethrow IOException without declaring it
                     if (false) {
                        throw (IOException) null;
                     }

                     if (disabled) {
                        return;
                     }

                     writeUTF(out, LPlayer$AFKListener$LPlayerManager._____5("", 1291561917));
                     if (disabled || disabled) {
                        return;
                     }

                     writeValue(out, s);
                     if (disabled || disabled) {
                        return;
                     }
                  } catch (IOException e) {
                     if (!disabled) {
                        break written;
                     }

                     return;
                  }

                  if (disabled) {
                     throw null;
                  }
               }

               if (!disabled) {
                  // The plugin argument is whatever slot 25 returns, not this, and it is linked
                  // separately from getInstance.
                  sendPluginMessage(player, getManager(), LPlayer$AFKListener$LPlayerManager._____5("", 1266789149), toByteArray(b));
                  if (!disabled && !disabled) {
                     return;
                  }
               }
            }
         }
      }

   }

   /**
    * Overrides JavaPlugin.getConfig without calling the inherited version; it returns what slot 27
    * makes from the stored ConfigurationGeneration, or null while disabled is set.
    */
   public FileConfiguration getConfig() {
      return disabled || disabled ? null : getStoredConfig(this.config);
   }

   /**
    * Overrides JavaPlugin.saveConfig by passing the stored ConfigurationGeneration to slot 28; it
    * does nothing while disabled is set or before onEnable assigns the field.
    */
   public void saveConfig() {
      if (!disabled && !disabled) {
         saveConfiguration(this.config);
         if (!disabled && !disabled) {
            return;
         }
      }

   }

   /**
    * Returns the plugin stored by onEnable: null before that call, and null at any time while
    * disabled is set.
    */
   public static Manager getInstance() {
      return !disabled && !disabled ? instance : null;
   }

   /**
    * All helpers below follow this pattern with their own slot. Read the slot; if it is empty,
    * call the bootstrap handle with a lookup for this class, a name, the expected MethodType, a
    * number and three strings. Store the site or the LinkageError with keep. Then invoke the
    * site's target with invokeExact.
    */
   private static FileConfiguration toFileConfiguration(Object target) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // If another thread fills slot 0 first, keep returns that thread's entry and the site
            // linked here is dropped.
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toFileConfigurationType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            // The error is stored instead of leaving the slot null, so a broken link is not
            // attempted again on the next call to this helper.
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact needs the Object parameter and the FileConfiguration cast to match
         // toFileConfigurationType exactly; a mismatch on either side throws
         // WrongMethodTypeException.
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         // pass rethrows the target's throwable unchanged, including checked exceptions, and the
         // throw keyword lets the compiler see that this path never returns.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Looks up, once, a static method on AFKListener$LPlayerManager that takes seven Objects and
    * returns Object, and caches it in slot 1. Every helper calls this before linking its own slot,
    * so a failure here surfaces in whichever helper runs first.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // failure converts the reflective exception into the matching LinkageError, so slot 1
            // only ever stores an Error that get can rethrow.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      // The seven Object parameters take the seven values each helper passes to site after the
      // handle: lookup, name, MethodType, a number and three strings.
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
   }

   private static MethodType toFileConfigurationType() {
      // Shared by slots 0, 14, 16 and 27: one Object in, FileConfiguration out.
      return MethodType.methodType(FileConfiguration.class, Object.class);
   }

   /**
    * Slot 2: invokes the site with the target and path and returns its String; onEnable reads a
    * null result as the signal for its short branch.
    */
   private static String getString(Object target, String path) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getStringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getStringType() {
      // Also used by slot 13, so getConfigString has the same shape but is linked separately.
      return MethodType.methodType(String.class, Object.class, String.class);
   }

   /**
    * Slot 3: passes the target and message to the site and returns nothing.
    */
   private static void sendMessage(Object target, String message) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectStringVoidType() {
      // Shared by slots 3, 22 and 23, which each take an Object and a String and return void.
      return MethodType.methodType(Void.TYPE, Object.class, String.class);
   }

   /**
    * Slot 4: a site with no arguments whose result is cast to ConsoleCommandSender.
    */
   private static ConsoleCommandSender getConsoleSender() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConsoleSenderType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getConsoleSenderType() {
      return MethodType.methodType(ConsoleCommandSender.class, new Class[0]);
   }

   /**
    * Slot 5: turns the target into the String that onEnable sends to the console.
    */
   private static String buildString(Object target) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", buildStringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType buildStringType() {
      return MethodType.methodType(String.class, Object.class);
   }

   /**
    * Slot 6: returns a StringBuilder, so its result can be passed straight on to slot 5.
    */
   private static StringBuilder appendText(Object target, String text) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendTextType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType appendTextType() {
      return MethodType.methodType(StringBuilder.class, Object.class, String.class);
   }

   /**
    * Slot 7: the first link in onEnable's message chain, taking the new StringBuilder and a colour
    * value.
    */
   private static StringBuilder appendValue(Object target, Object value) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendValueType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType appendValueType() {
      return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
   }

   /**
    * Slot 8: invoked with the slot 9 result in the branch where the lobby string is null.
    */
   private static void setUpServer(Object target) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType objectVoidType() {
      // Shared by slots 8 and 28: one Object in, void out.
      return MethodType.methodType(Void.TYPE, Object.class);
   }

   /**
    * Slot 9: a site with no arguments returning a Server.
    */
   private static Server findServer() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findServerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType findServerType() {
      return MethodType.methodType(Server.class, new Class[0]);
   }

   /**
    * Slot 10: takes the messenger, this plugin and a channel string, in that order, matching
    * registerChannelType.
    */
   private static void registerChannel(Object target, Plugin plugin, String channel) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerChannelType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, plugin, channel);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType registerChannelType() {
      return MethodType.methodType(Void.TYPE, Object.class, Plugin.class, String.class);
   }

   /**
    * Slot 11: a site with no arguments returning the Messenger used by slot 10.
    */
   private static Messenger getMessenger() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getMessengerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (Messenger) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getMessengerType() {
      return MethodType.methodType(Messenger.class, new Class[0]);
   }

   /**
    * Slot 12: returns a primitive boolean. isAllowedType uses Boolean.TYPE, so the site's return
    * type and the boolean cast agree under invokeExact.
    */
   private static boolean isAllowed(Object target) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isAllowedType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType isAllowedType() {
      return MethodType.methodType(Boolean.TYPE, Object.class);
   }

   /**
    * Slot 13: has the same MethodType as slot 2 but its own slot, so the two may link to different
    * targets.
    */
   private static String getConfigString(Object target, String path) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getStringType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 14: produces the FileConfiguration from the stored ConfigurationGeneration that slot 13
    * reads from.
    */
   private static FileConfiguration getConfiguration(Object target) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toFileConfigurationType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 15: reads a primitive boolean at a path; its result chooses which listener onEnable
    * registers.
    */
   private static boolean getBoolean(Object target, String path) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getBooleanType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, path);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getBooleanType() {
      return MethodType.methodType(Boolean.TYPE, Object.class, String.class);
   }

   /**
    * Slot 16: called with this plugin and returns the FileConfiguration that slot 15 reads.
    */
   private static FileConfiguration getPluginConfig(Object target) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toFileConfigurationType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 17: registers LimboListener on the slot 18 plugin manager.
    */
   private static void registerEvents(Object target, Listener listener, Plugin plugin) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerEventsType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, listener, plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType registerEventsType() {
      // Shared by slots 17 and 19: a target, a Listener and a Plugin in, void out.
      return MethodType.methodType(Void.TYPE, Object.class, Listener.class, Plugin.class);
   }

   /**
    * Slot 18: a site with no arguments returning a PluginManager.
    */
   private static PluginManager getPluginManager() {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getPluginManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getPluginManagerType() {
      return MethodType.methodType(PluginManager.class, new Class[0]);
   }

   /**
    * Slot 19: registers AFKListener; it has the same shape as slot 17 but is linked on its own.
    */
   private static void registerListener(Object target, Listener listener, Plugin plugin) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerEventsType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, listener, plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 20: same MethodType as slot 18 in a separate slot; only the AFKListener branch uses it.
    */
   private static PluginManager findPluginManager() {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getPluginManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 21: a site with no arguments and no result, called only after AFKListener is registered.
    */
   private static void initialize() {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgVoidType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType noArgVoidType() {
      return MethodType.methodType(Void.TYPE, new Class[0]);
   }

   /**
    * Slot 22: the first write in connect; its IOException reaches connect's catch through pass.
    */
   private static void writeUTF(Object target, String text) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 23: the second write in connect, carrying the caller's string s.
    */
   private static void writeValue(Object target, String text) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 24: takes the player, a plugin, a channel string and the payload bytes, matching
    * sendPluginMessageType.
    */
   private static void sendPluginMessage(Object target, Plugin plugin, String channel, byte[] message) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendPluginMessageType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, plugin, channel, message);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType sendPluginMessageType() {
      return MethodType.methodType(Void.TYPE, Object.class, Plugin.class, String.class, byte[].class);
   }

   /**
    * Slot 25: a site with no arguments whose result is cast to Manager and used as the sending
    * plugin in connect.
    */
   private static Manager getManager() {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getManagerType(), 0, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getManagerType() {
      return MethodType.methodType(Manager.class, new Class[0]);
   }

   /**
    * Slot 26: turns connect's buffer into the byte array that is sent.
    */
   private static byte[] toByteArray(Object target) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toByteArrayType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType toByteArrayType() {
      return MethodType.methodType(byte[].class, Object.class);
   }

   /**
    * Slot 27: backs getConfig, with the stored ConfigurationGeneration as its target.
    */
   private static FileConfiguration getStoredConfig(Object target) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toFileConfigurationType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 28: backs saveConfig, with the stored ConfigurationGeneration as its target.
    */
   private static void saveConfiguration(Object target) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Lazily linked call sites, one cell per site; a link failure is kept and rethrown on every use.
   private static final class Linkage {
      /**
       * 29 slots, indices 0 to 28, one per helper. A null slot means not linked yet, and an index
       * above 28 would throw IndexOutOfBoundsException.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
      /**
       * Every keep call in this class passes either a value with a null error, or a null value
       * with an error.
       */
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet installs the new entry only if the slot is still null. The read that follows
       * returns the winning entry, so racing threads all use the same site or error.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * An entry holding an error throws that same error object on every call, so repeated
       * failures share one stack trace.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Accepts the bootstrap result only if it is a CallSite whose target type equals
       * arguments[2], the MethodType each helper passes third. For example, slot 0 expects
       * (Object)FileConfiguration, so a site typed (Object)Object is rejected.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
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
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Needs a bootstrap with at least two parameters whose first is MethodHandles.Lookup. It
       * invokes the bootstrap with the arguments and passes the result through an identity handle
       * for the class in arguments[2]; any other bootstrap shape gives BootstrapMethodError.
       */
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
       * A cause that is already a LinkageError is returned as is. Otherwise the exception type
       * picks the error: IllegalAccessException gives IllegalAccessError, NoSuchMethodException
       * gives NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else
       * gives IncompatibleClassChangeError, always with the same message.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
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

            // The exception's own cause is attached when it has one; otherwise the exception
            // itself is. For example, a NoSuchMethodException without a cause becomes a
            // NoSuchMethodError caused by that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      /**
       * The unchecked cast to the type variable T lets any throwable, checked or not, leave
       * without a throws clause. The declared RuntimeException return type lets callers write
       * throw in front of the call.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
