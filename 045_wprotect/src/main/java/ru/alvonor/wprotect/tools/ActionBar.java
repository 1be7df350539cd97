/*
 * Builds an object from a message through a chain of reflective steps and hands it, with a player,
 * to a dispatch call. In sendActionBar the message is colored and wrapped in a string, and a
 * method found on a nested class turns that string into a component. A value is then read from a
 * static field, and a two-argument constructor combines the component and that value into a new
 * object. sendPacket offers a second chain: it goes from the player to an object, reads a field of
 * that object, and invokes a one-parameter method on the field's value. Every library or
 * reflective operation runs through a private helper that links a dynamic call site once, using a
 * shared bootstrap handle, and caches it in its own slot of Linkage.cells. Exceptions while
 * building or sending are caught and passed to a report helper, but linkage errors are Errors and
 * escape to the caller.
 */
package ru.alvonor.wprotect.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import ru.alvonor.wprotect.DataManager$DataPlayer$Main;

/**
 * Holds only static members; the public constructor sets up no state, so instances carry nothing.
 */
public class ActionBar {
   // Never assigned, so always false; the branches guarded by it never run.
   private static boolean assertionsOff;

   public ActionBar() {
   }

   /**
    * Goes from the player to an object through a no-argument method, reads a field of that object,
    * and invokes a method on the field's value with the packet. Every name used in these lookups
    * is produced by DataManager$DataPlayer$Main._____7 at call time.
    */
   private static void sendPacket(Player player, Object packet) {
      boolean off = assertionsOff;
      if (!off) {
         // The labelled block lets the catch clause leave with break and reach the return after
         // the block, instead of running the rest of the try.
         guarded: {
            try {
               if (off) {
                  return;
               }
               // Each array length is a constant XORed with itself, which is 0. So the getter is
               // looked up with no parameter types and called with no arguments, and the method
               // found must take none.
               Object handle = invokeHandleGetter(findHandleGetter(classOfPlayer(player),
                     DataManager$DataPlayer$Main._____7("",
                     2089833732), new Class[(int) ((long) -658450629 ^ -658450629)]), player,
                     new Object[(int) ((long) 1745633053 ^ 1745633053)]);
               if (off || off) {
                  return;
               }
               // The field lookup uses the runtime class of the object returned by the previous
               // step, and the field is read from that same object.
               Object connection = readConnection(findConnectionField(classOfHandle(handle),
                     DataManager$DataPlayer$Main._____7("",
                     -147668826)), handle);
               if (off || off) {
                  return;
               }
               Class connectionClass = classOfConnection(connection);
               String sendName = DataManager$DataPlayer$Main._____7("",
                     731171725);
               // The two constants differ only in their lowest bit, so the XOR is 1: a one-slot
               // array for the single parameter type.
               Class[] sendParams = new Class[(int) ((long) -1968922479 ^ -1968922480)];
               // The slot index is 0 (a constant XORed with itself). The type comes from
               // packetInterface in cell 8, so the send method is matched on that type and not on
               // the packet's runtime class.
               sendParams[(int) ((long) -1674656091 ^ -1674656091)] = packetInterface(DataManager$DataPlayer$Main._____7("",
                     -2085604675));
               Method sendMethod = findSendMethod(connectionClass, sendName, sendParams);
               // A one-slot argument array, since 1735893741 and 1735893740 XOR to 1. It matches
               // the single parameter type and holds the packet at index 0.
               Object[] sendArgs = new Object[(int) ((long) 1735893741 ^ 1735893740)];
               sendArgs[(int) ((long) -1673252296 ^ -1673252296)] = packet;
               invokeSendMethod(sendMethod, connection, sendArgs);
               if (off || off) {
                  return;
               }
            } catch (Exception e) {
               if (!off && !off) {
                  // Because off is false, the failure is handed to reportSendFailure. The break
                  // then leaves the labelled block and the method returns at the check after it,
                  // so nothing is thrown to the caller.
                  reportSendFailure(e);
                  if (!off) {
                     break guarded;
                  }
               }
               return;
            }
            if (off) {
               throw null;
            }
         }
         if (!off) {
            return;
         }
      }
   }

   /**
    * Builds a class name from a decoded prefix, one segment of the running server's package name,
    * a decoded separator and the given name, then loads it. It returns null when loading throws an
    * Exception, so callers must check the result.
    */
   private static Class<?> getNMS(String name) {
      boolean off = assertionsOff;
      if (!off && !off) {
         // Splits the package name of the server object's class on a decoded separator and takes
         // element 3. The two constants agree above their two lowest bits, and those bits, 01 and
         // 10, XOR to 11. If the split returns fewer than four elements, an
         // ArrayIndexOutOfBoundsException is thrown; this step sits before the try, so it reaches
         // the caller unreported.
         String version = ((String[]) splitPackageName(nameOfPackage(packageOfClass(classOfServer(currentServer()))),
               DataManager$DataPlayer$Main._____7("", -738459441)))[(int) ((long) 1207910233
               ^ 1207910234)];
         if (!off) {
            try {
               if (off) {
                  return null;
               }
               // The nested appends run innermost first: prefix, then the segment, then the
               // separator, then name. The finished string goes to loadClass in cell 17.
               return loadClass(finishClassName(appendSimpleName(appendSeparator(appendVersion(new StringBuilder(DataManager$DataPlayer$Main._____7("",
                     -590306351)), version), DataManager$DataPlayer$Main._____7("", -1255481161)), name)));
            } catch (Exception e) {
               if (!off && !off) {
                  reportLookupFailure(e);
                  if (!off && !off) {
                     return null;
                  }
               }
               return null;
            }
         }
      }
      return null;
   }

   /**
    * Runs the whole chain in order: colors the message, turns a wrapped string into a component,
    * reads a static value, constructs an object from the two, and hands it to sendToPlayer
    * together with the player.
    */
   public static void sendActionBar(Player player, String message) {
      boolean off = assertionsOff;
      if (!off && !off) {
         // translateColors gets the char computed from the two constants and the raw message. It
         // runs before the try, so an exception here reaches the caller and is not reported.
         String colored = translateColors((char) (int) ((long) 1176177312 ^ 1176177286), message);
         if (!off) {
            guarded: {
               try {
                  if (off) {
                     return;
                  }
                  // Takes index 0 of the nested classes of the class returned by componentClass
                  // and requireComponentClass. If that array is empty, an
                  // ArrayIndexOutOfBoundsException is thrown, and the catch below reports it.
                  Class serializerClass = ((Class[]) nestedClassesOf((Class) requireComponentClass(componentClass(DataManager$DataPlayer$Main._____7("",
                        2032304100)))))[(int) ((long) -1289330620 ^ -1289330620)];
                  String serializerName = DataManager$DataPlayer$Main._____7("", -683943362);
                  // 642658442 and 642658443 differ only in their lowest bit, so this is a one-slot
                  // array holding String.class. The serializer is therefore looked up as a method
                  // taking one String.
                  Class[] serializerParams = new Class[(int) ((long) 642658442 ^ 642658443)];
                  serializerParams[(int) ((long) -137828078 ^ -137828078)] = String.class;
                  Method serializer = findSerializerMethod(serializerClass, serializerName, serializerParams);
                  Object[] serializerArgs = new Object[(int) ((long) -1699457284 ^ -1699457283)];
                  // The single argument is built as decoded prefix, then the colored text, then a
                  // decoded suffix. The sizes again XOR to 1, and the index to 0.
                  serializerArgs[(int) ((long) 1176756198 ^ 1176756198)] = finishJson(appendJsonEnd(appendJsonText(new StringBuilder(DataManager$DataPlayer$Main._____7("",
                        97021161)), colored), DataManager$DataPlayer$Main._____7("", -736414171)));
                  // A null target is passed here, unlike the send step in sendPacket, which passes
                  // the connection object it read.
                  Object component = invokeSerializer(serializer, null, serializerArgs);
                  if (off || off) {
                     return;
                  }
                  // Looks up a field on the class returned through messageTypeClass and
                  // requireMessageTypeClass, then reads it with a null owner, the same
                  // null-receiver form as the serializer call.
                  Object messageType = readMessageType(findMessageTypeField((Class) requireMessageTypeClass(messageTypeClass(DataManager$DataPlayer$Main._____7("",
                        1376416632))),
                        DataManager$DataPlayer$Main._____7("",
                        -105771193)), null);
                  if (off || off) {
                     return;
                  }
                  // The class is cast from the plain Object that requirePacketClass returns; a
                  // non-Class result would throw ClassCastException, which the catch reports.
                  Class packetClass = (Class) requirePacketClass(chatPacketClass(DataManager$DataPlayer$Main._____7("",
                        333685048)));
                  // -2097079794 ends in binary 10 and -2097079796 ends in 00 with no borrow above
                  // that, so the XOR is 2: two parameter slots.
                  Class[] constructorParams = new Class[(int) ((long) -2097079794 ^ -2097079796)];
                  // Slot 0 holds the component's type and slot 1 the message type's type. The
                  // constructor is matched in this order, and the argument array below must follow
                  // the same order.
                  constructorParams[(int) ((long) 758722202 ^ 758722202)] = componentParameter(DataManager$DataPlayer$Main._____7("",
                        -128795816));
                  constructorParams[(int) ((long) 2043858857 ^ 2043858856)] = messageTypeParameter(DataManager$DataPlayer$Main._____7("",
                        -1138601725));
                  // The constructor is looked up by its exact parameter list. If no constructor
                  // has these two types in this order, the exception raised goes to the catch.
                  Constructor constructor = findPacketConstructor(packetClass, constructorParams);
                  if (off || off) {
                     return;
                  }
                  // 648529125 and 648529127 end in 01 and 11, so the XOR is 2. The index constants
                  // give 0 for the component and 1 for the message type.
                  Object[] constructorArgs = new Object[(int) ((long) 648529125 ^ 648529127)];
                  constructorArgs[(int) ((long) 1909960058 ^ 1909960058)] = component;
                  constructorArgs[(int) ((long) 3697117 ^ 3697116)] = messageType;
                  // newPacket receives the constructor and the two-element argument array. Any
                  // exception it raises, including one thrown inside the constructor, lands in the
                  // catch.
                  Object packet = newPacket(constructor, constructorArgs);
                  if (off || off) {
                     return;
                  }
                  // sendToPlayer is a separate dynamic call in cell 42 with a void result. It
                  // takes the player and the new object, and its target is whatever the call site
                  // was linked to.
                  sendToPlayer(player, packet);
                  if (off || off) {
                     return;
                  }
               } catch (Exception e) {
                  if (!off && !off) {
                     reportActionBarFailure(e);
                     if (!off) {
                        break guarded;
                     }
                  }
                  return;
               }
               if (off) {
                  throw null;
               }
            }
            if (!off) {
               return;
            }
         }
      }
   }

   /**
    * On first use, cell 0 is linked by passing this class's own lookup, which carries private
    * access to ActionBar, plus the name and the requested type (Object, Object, Object[])Object to
    * the bootstrap. The target is then invoked with exactly that shape.
    */
   private static Object invokeHandleGetter(Object method, Object target, Object[] arguments) {
      // A null cell means the site is not yet linked. Two threads racing here may both run the
      // bootstrap, but keep stores only the first result, and both then use that one.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  invokeType()), null);
         } catch (LinkageError error) {
            // A linkage failure is cached as well, so every later call rethrows the same error
            // from get without running the bootstrap again.
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact needs the call's symbolic type, fixed by the argument types and the cast,
         // to equal the target type. site has already checked the target against invokeType(), so
         // the two must change together.
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, arguments);
      } catch (Throwable thrown) {
         // pass rethrows whatever the target threw, checked exceptions included, without wrapping
         // it. Callers therefore see the original exception type.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Resolves, once, the static method in Tools$Utils through which every call site in this class
    * is linked. Cell 1 holds either its handle or the error from looking it up.
    */
   private static MethodHandle bootstrap() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            // The bootstrap is looked up with three Object parameters, matching the lookup, name
            // and type that Linkage.site passes to it.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", bootstrapType()),
                  null);
         } catch (ReflectiveOperationException error) {
            // findStatic reports a missing or inaccessible method as a
            // ReflectiveOperationException. failure maps it to the matching LinkageError so it can
            // be cached like any other link error.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   /**
    * The type of the bootstrap method itself, not of any call site it produces.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * Shared by cells 0, 10 and 31: a method object, a receiver and an argument array go in, and an
    * Object comes out.
    */
   private static MethodType invokeType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object[].class});
   }

   /**
    * Cell 2. parameterTypes travels as Class[] rather than Object, so the call shape is (Object,
    * Object, Class[])Method and must stay that way.
    */
   private static Method findHandleGetter(Object owner, Object methodName, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  methodLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (Method) ((CallSite) linked.get()).getTarget().invokeExact(owner, methodName, parameterTypes);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cells 2, 9 and 27, the three method lookups.
    */
   private static MethodType methodLookupType() {
      return MethodType.methodType(Method.class, new Class[]{Object.class, Object.class, Class[].class});
   }

   /**
    * Cell 3. The player is declared as Object so the call's symbolic type is (Object)Class, the
    * type classType() describes.
    */
   private static Class classOfPlayer(Object player) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(player);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by every one-argument helper that returns a Class: cells 3, 6, 7, 8, 15, 17, 26, 35, 37,
    * 38 and 39.
    */
   private static MethodType classType() {
      return MethodType.methodType(Class.class, new Class[]{Object.class});
   }

   /**
    * Cell 4. The field object comes first and the owner second, the order sendPacket passes them
    * in.
    */
   private static Object readConnection(Object field, Object owner) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectPairType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(field, owner);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cells 4 and 32, the two field reads.
    */
   private static MethodType objectPairType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Cell 5. The owner and the field name go in as Objects, and the result is cast to Field.
    */
   private static Field findConnectionField(Object owner, Object fieldName) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  fieldLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (Field) ((CallSite) linked.get()).getTarget().invokeExact(owner, fieldName);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cells 5 and 33, the two field lookups.
    */
   private static MethodType fieldLookupType() {
      return MethodType.methodType(Field.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Cell 6. It has the same classType() shape as classOfPlayer but is a separate site, so the two
    * can be linked to different targets.
    */
   private static Class classOfHandle(Object handle) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(handle);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 7. It is applied to the value read from the field, and its result is the class searched
    * for the send method.
    */
   private static Class classOfConnection(Object connection) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(connection);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 8. Its Class result fills the single parameter-type slot used to find the send method.
    */
   private static Class packetInterface(Object className) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 9. It has the same call shape as cell 2 but is linked separately.
    */
   private static Method findSendMethod(Object owner, Object methodName, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  methodLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (Method) ((CallSite) linked.get()).getTarget().invokeExact(owner, methodName, parameterTypes);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 10. sendPacket ignores the returned Object.
    */
   private static Object invokeSendMethod(Object method, Object target, Object[] arguments) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  invokeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, arguments);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 11. The result is void, so the call is a statement with no cast, which gives invokeExact
    * the (Object)void shape of reportType().
    */
   private static void reportSendFailure(Object exception) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  reportType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(exception);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by the three report helpers in cells 11, 22 and 43.
    */
   private static MethodType reportType() {
      return MethodType.methodType(void.class, new Class[]{Object.class});
   }

   /**
    * Cell 12. The caller casts the result to String[] again and indexes into it.
    */
   private static String[] splitPackageName(Object packageName, Object separator) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  splitType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(packageName, separator);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType splitType() {
      return MethodType.methodType(String[].class, new Class[]{Object.class, Object.class});
   }

   /**
    * Cell 13. It receives the Package from cell 14 and returns a String for the split.
    */
   private static String nameOfPackage(Object serverPackage) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(serverPackage);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cells 13, 18 and 28, each taking one Object and returning a String.
    */
   private static MethodType stringType() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }

   /**
    * Cell 14. Its Package result feeds nameOfPackage.
    */
   private static Package packageOfClass(Object serverClass) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  packageType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (Package) ((CallSite) linked.get()).getTarget().invokeExact(serverClass);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType packageType() {
      return MethodType.methodType(Package.class, new Class[]{Object.class});
   }

   /**
    * Cell 15. It receives the object from currentServer.
    */
   private static Class classOfServer(Object server) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(server);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 16 is the only helper with no arguments; its target type is ()Server.
    */
   private static Server currentServer() {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  serverType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType serverType() {
      return MethodType.methodType(Server.class, new Class[]{});
   }

   /**
    * Cell 17. A failure here is caught by getNMS and turned into null.
    */
   private static Class loadClass(Object className) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 18. It turns the builder produced by the append chain into the class name.
    */
   private static String finishClassName(Object builder) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 19. It appends the requested name last, after the separator.
    */
   private static StringBuilder appendSimpleName(Object builder, Object name) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, name);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by the five append helpers in cells 19, 20, 21, 29 and 30. Each returns a
    * StringBuilder, so one append's result can be passed as the next one's builder.
    */
   private static MethodType appendType() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Cell 20. It appends the decoded separator between the segment and the name.
    */
   private static StringBuilder appendSeparator(Object builder, Object separator) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, separator);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 21. It is the first append applied to the new builder.
    */
   private static StringBuilder appendVersion(Object builder, Object version) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, version);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 22. It receives the exception caught in getNMS.
    */
   private static void reportLookupFailure(Object exception) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  reportType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(exception);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 23. The char stays primitive in the call shape (char, Object)String. Passing an int or a
    * Character here would make the exact type check fail with WrongMethodTypeException.
    */
   private static String translateColors(char colorChar, Object text) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  translateType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(colorChar, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType translateType() {
      return MethodType.methodType(String.class, new Class[]{char.class, Object.class});
   }

   /**
    * Cell 24. The result is indexed at 0 by sendActionBar.
    */
   private static Class[] nestedClassesOf(Object type) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classArrayType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (Class[]) ((CallSite) linked.get()).getTarget().invokeExact(type);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType classArrayType() {
      return MethodType.methodType(Class[].class, new Class[]{Object.class});
   }

   /**
    * Cell 25. It returns a plain Object, which sendActionBar casts to Class before calling
    * nestedClassesOf.
    */
   private static Object requireComponentClass(Object type) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(type);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by cells 25, 34 and 36, the three require helpers.
    */
   private static MethodType objectType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class});
   }

   /**
    * Cell 26. Its result is passed straight to requireComponentClass.
    */
   private static Class componentClass(Object className) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 27. It is called with the nested class, a decoded name and the String parameter array.
    */
   private static Method findSerializerMethod(Object owner, Object methodName, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  methodLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (Method) ((CallSite) linked.get()).getTarget().invokeExact(owner, methodName, parameterTypes);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 28. It turns the wrapped text into the single serializer argument.
    */
   private static String finishJson(Object builder) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  stringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 29. In the nesting it runs after appendJsonText, so it adds the decoded suffix.
    */
   private static StringBuilder appendJsonEnd(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 30. It adds the colored text to the builder that already holds the prefix.
    */
   private static StringBuilder appendJsonText(Object builder, Object text) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  appendType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 31. It is linked separately from cells 0 and 10 even though it has the same shape.
    */
   private static Object invokeSerializer(Object method, Object target, Object[] arguments) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  invokeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, arguments);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 32. sendActionBar calls it with a null owner.
    */
   private static Object readMessageType(Object field, Object owner) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectPairType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(field, owner);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 33. The name comes from _____7 at each call.
    */
   private static Field findMessageTypeField(Object owner, Object fieldName) {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  fieldLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }
      try {
         return (Field) ((CallSite) linked.get()).getTarget().invokeExact(owner, fieldName);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 34. Its Object result is cast to Class before the field lookup.
    */
   private static Object requireMessageTypeClass(Object type) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(type);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 35. It supplies the class searched for the static field.
    */
   private static Class messageTypeClass(Object className) {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 36. Its Object result is cast to Class and becomes the class whose constructor is looked
    * up.
    */
   private static Object requirePacketClass(Object type) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  objectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(type);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 37. Its result is passed straight to requirePacketClass.
    */
   private static Class chatPacketClass(Object className) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 38. It supplies the first constructor parameter type.
    */
   private static Class componentParameter(Object className) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 39. It supplies the second constructor parameter type.
    */
   private static Class messageTypeParameter(Object className) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  classType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }
      try {
         return (Class) ((CallSite) linked.get()).getTarget().invokeExact(className);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 40. The constructor is found by parameter types alone, so the call shape is (Object,
    * Class[])Constructor.
    */
   private static Constructor findPacketConstructor(Object owner, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  constructorLookupType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }
      try {
         return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(owner, parameterTypes);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType constructorLookupType() {
      return MethodType.methodType(Constructor.class, new Class[]{Object.class, Class[].class});
   }

   /**
    * Cell 41. The constructor and the argument array go in, and the new object comes out as an
    * Object.
    */
   private static Object newPacket(Object constructor, Object[] arguments) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  newInstanceType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }
      try {
         return (Object) ((CallSite) linked.get()).getTarget().invokeExact(constructor, arguments);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType newInstanceType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object[].class});
   }

   /**
    * Cell 42. It is a void call, so it is written as a statement to match pairActionType().
    */
   private static void sendToPlayer(Object player, Object packet) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  pairActionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(player, packet);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Only sendToPlayer uses this two-argument void shape.
    */
   private static MethodType pairActionType() {
      return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
   }

   /**
    * Cell 43. It receives the exception caught in sendActionBar.
    */
   private static void reportActionBarFailure(Object exception) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43,
                  Linkage.site(bootstrap(), MethodHandles.lookup(),
                  "",
                  reportType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(exception);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Links each dynamic call once through the shared bootstrap and caches the result or the linkage failure.
   private static final class Linkage {
      /**
       * One slot per linked site, indexes 0 to 43, each owned by exactly one helper. A new helper
       * needs an unused index and a larger length, or get throws IndexOutOfBoundsException.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(44);
      /**
       * After linking, either value holds the call site or handle and error is null, or value is
       * null and error holds the failure.
       */
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet only fills an empty slot, so the first linkage stored wins a race.
       * Re-reading the slot makes every caller get that same stored entry, even one whose own
       * result was discarded.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * A cached failure is thrown again on every use, and the site is never relinked.
       */
      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
       * type equals the requested type. Other Errors pass through unchanged, and any other
       * Throwable is wrapped in BootstrapMethodError, as the JVM does when it links invokedynamic.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // arguments[2] is the requested MethodType, the third value after the lookup and the
            // name. A mismatch is refused here, at link time, instead of failing later inside
            // invokeExact.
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

      /**
       * An existing LinkageError cause is returned as it is. Otherwise the exception's class
       * chooses the error: IllegalAccessException gives IllegalAccessError, NoSuchMethodException
       * gives NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else
       * gives IncompatibleClassChangeError. Each keeps the original message.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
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
         // The exception's own cause is attached if it has one; otherwise the exception itself is,
         // so the reflective failure stays in the chain.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      /**
       * The unchecked cast to T lets any Throwable, checked ones included, be thrown without being
       * declared or wrapped. The RuntimeException return type only lets callers write throw
       * pass(...), and the method never actually returns.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
