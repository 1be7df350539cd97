/*
 * Takes a Bukkit player and a message, passes the message with '&' through the helper named
 * translateColors, and then takes one of three paths depending on how a server-derived version
 * string compares with values returned at run time. Those paths either construct PreAction or
 * LegacyPreAction with the player and text, or resolve classes, constructors, methods and a field
 * by name and send a built packet object by reflection. Every library call goes through a private
 * static helper. On first use, each helper asks a bootstrap method handle for a CallSite of one
 * fixed MethodType, and afterwards it calls that site's target with invokeExact. The linked sites,
 * and any linkage error, are held in the shared Linkage.cells array with one slot per helper, so
 * each helper links at most once while the class is loaded.
 */
package ru.rendavik.universaljoiner.utils.actionbar;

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

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

public class Actionbar {
  /**
   * Assigned only by the static initializer and read by sendActionbar both for every version
   * comparison and as the middle part of each reflected class name, so it must be set before any
   * call can reach that code.
   */
  private static String version;

  // Server package version: the part of the server class package name after the last dot.
  static
  {
    // Evaluated innermost first: serverOf, then classOf on the Server object, then packageOf on
    // that class, then packageName on the package. This links slots 4, 3, 2 and 0, plus slot 1 for
    // the bootstrap handle, during class initialization.
    String packageName = packageName (packageOf (classOf (serverOf ())));
    // If a helper throws here, class initialization fails: an Error propagates unchanged, and any
    // other throwable is wrapped in ExceptionInInitializerError. Later attempts to use Actionbar
    // then get NoClassDefFoundError instead of a retry.
    version = substring (packageName, indexOfChar (packageName, '.') + 1);
  }

  /**
   * Each call repeats the version tests and, on the reflective path, every class, constructor,
   * method and field lookup. Only the linked call sites in Linkage.cells are reused between calls,
   * so the cost per call stays high on that path.
   */
  public static void sendActionbar (Player player, String message) {
    // The reassigned message is what every later branch receives. The untranslated text is not
    // used again.
    message = translateColors ('&', message);
    try {
      // The three tests are joined with ||, so they short-circuit. The second and third helpers
      // run, and are linked for the first time, only when the earlier tests return false.
      if (versionEquals (version,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -1181794647)) ||
          versionEquals2 (version,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -1248100613)) ||
          versionEquals3 (version,
              InventoryProvider$SpecialInventoryOpener._____6 ("",
                  1777323659))) {
        // The new object is not stored. Only what its constructor does with the player and message
        // matters here.
        new PreAction (player, message);
      } else if (versionEquals4 (version,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -58549083)) ||
          versionHas (version,
              InventoryProvider$SpecialInventoryOpener._____6 ("",
                  807486330)) ||
          versionHas2 (version,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -1751730043)) ||
          versionHas3 (version,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", 1850036894))) {
        // As with PreAction, the instance is discarded right after construction.
        new LegacyPreAction (player, message);
      } else {
        // The class name is built as prefix + version + suffix. The calls nest, so appendText3
        // adds the first value to an empty StringBuilder, appendText2 adds version, appendText
        // adds the second value, and toStringOf then classForName run last. Each step uses its own
        // linked slot.
        Class<?> CraftPlayer =
                classForName (toStringOf (appendText (
                    appendText2 (
                        appendText3 (new StringBuilder (),
                            InventoryProvider$SpecialInventoryOpener
                                ._____6 ("", -1598681245)),
                        version),
                    InventoryProvider$SpecialInventoryOpener._____6 ("",
                        1483750667))));
        // Receives the class just resolved and the player, and returns an Object. craftPlayer is
        // later the target of the no-argument method call in both branches below.
        Object craftPlayer = castTo (CraftPlayer, player);
        // Built with the same prefix + version + suffix pattern as above, through slots 25, 24,
        // 23, 22 and then 21. The result is the class whose constructor builds the packet.
        Class<?> PacketPlayOutChat = classForName2 (
            toStringOf2 (appendText4 (appendText5 (
                appendText6 (
                    new StringBuilder (),
                    InventoryProvider$SpecialInventoryOpener._____6 (
                        "", 294996737)),
                version),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    652828567))));
        // Same pattern through slots 30 to 26. This class is used only as the single parameter
        // type when the send method is looked up.
        Class<?> Packet = classForName3 (
            toStringOf3 (appendText7 (appendText8 (appendText9 (
                new StringBuilder (),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    1217921307)),
                version),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    -1480611434))));
        // Same pattern through slots 35 to 31. This class supplies either the one-String
        // constructor or the static one-String method, depending on the branch below.
        Class<?> IChatBaseComponent_ChatSerializer = classForName4 (
            toStringOf4 (appendText10 (appendText11 (appendText12 (
                new StringBuilder (),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    945379497)),
                version),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    1513712316))));
        // Same pattern through slots 40 to 36. This class is the first parameter type of the
        // packet constructor, and in the second branch it is also the cast target.
        Class<?> IChatBaseComponent = classForName5 (
            toStringOf5 (appendText13 (appendText14 (appendText15 (
                new StringBuilder (),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    -239068452)),
                version),
                InventoryProvider$SpecialInventoryOpener._____6 ("",
                    -1018181679))));
        // The constructor path runs only when both tests return false. If either test returns
        // true, the second branch builds the text object through a static method instead.
        // containsSeq takes a CharSequence, so it is linked with a different MethodType from
        // versionHas4.
        if (!versionHas4 (version,
                InventoryProvider$SpecialInventoryOpener
                    ._____6 ("", -633801671)) &&
            !containsSeq (version,
                InventoryProvider$SpecialInventoryOpener
                    ._____6 ("", -17109977))) {
          // Text component built from its String constructor
          Constructor textConstructor =
                findConstructor (IChatBaseComponent_ChatSerializer,
                    new Class[] { String.class });
          // The translated message is the constructor's only argument, wrapped in a one-element
          // Object array.
          Object text = createInstance (textConstructor, new Object[] { message });
          // The parameter array uses the primitive byte.class, not Byte.class. The lookup must
          // match a constructor declared with a primitive byte, and the boxed Byte passed below
          // has to be unwrapped to that primitive.
          Constructor ppoc =
                findConstructor2 (PacketPlayOutChat,
                    new Class[] { IChatBaseComponent, byte.class });
          // The byte literal goes through boxByte to become a Byte, because an Object[] argument
          // list can only hold references.
          Object packet = createInstance2 (ppoc, new Object[] { text, boxByte ((byte) 2) });
          // An empty Class array selects a method with no parameters on the resolved player class.
          Method handle = findMethod (CraftPlayer,
              InventoryProvider$SpecialInventoryOpener._____6 ("",
                  1364881416),
              new Class[] {});
          // Called on the cast player with an empty argument array. The returned object decides
          // which class is searched for the field on the next line.
          Object entityPlayer = invokeMethod (handle, craftPlayer, new Object[] {});
          // The field is looked up on the runtime class of entityPlayer, not on any class resolved
          // above, and is then read from that same object.
          Object playerConnection = readField (findField (classOf2 (entityPlayer),
              InventoryProvider$SpecialInventoryOpener._____6 ("",
                  414817930)),
              entityPlayer);
          // Searched on the runtime class of playerConnection, for a method whose single parameter
          // type is the Packet class resolved earlier.
          Method send = findMethod2 (classOf3 (playerConnection),
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -291941530),
              new Class[] { Packet });
          // Sends the packet built above. Whatever the call returns is ignored.
          invokeMethod2 (send, playerConnection, new Object[] { packet });
        } else {
          // Text component produced by a static String factory
          Method serializer =
                findMethod3 (IChatBaseComponent_ChatSerializer,
                    InventoryProvider$SpecialInventoryOpener._____6 (
                        "", 1866140353),
                    new Class[] { String.class });
          // The argument is built as a prefix, then the translated message, then a suffix. The
          // class object itself goes in the target slot. castTo2 then receives the component class
          // and the result before it reaches the packet constructor.
          Object serialized = castTo2 (IChatBaseComponent,
              invokeMethod3 (serializer, IChatBaseComponent_ChatSerializer, new Object[] {
              toStringOf6 (
                  appendText16 (
                      appendText17 (
                          appendText18 (
                              new StringBuilder (),
                          InventoryProvider$SpecialInventoryOpener
                              ._____6 (
                                  "",
                              245115679)),
                          message),
                      InventoryProvider$SpecialInventoryOpener._____6 (
                          "", 686109552))) }));
          // Same constructor shape as in the other branch: the component class and a primitive
          // byte, looked up through its own slot 63.
          Constructor ppoc =
                findConstructor3 (PacketPlayOutChat,
                    new Class[] { IChatBaseComponent, byte.class });
          // boxByte2 boxes the same byte value through slot 64, so the two branches share no
          // linked slots.
          Object packet = createInstance3 (ppoc, new Object[] { serialized, boxByte2 ((byte) 2) });
          // No-argument method on the player class, resolved by its own name value. From here on
          // the steps mirror the first branch but use slots 66 to 73.
          Method handle = findMethod4 (CraftPlayer,
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", 1848183339),
              new Class[] {});
          Object entityPlayer = invokeMethod4 (handle, craftPlayer, new Object[] {});
          // As in the first branch, the field is taken from the runtime class of entityPlayer and
          // read from that object.
          Object playerConnection = readField2 (findField2 (classOf4 (entityPlayer),
              InventoryProvider$SpecialInventoryOpener._____6 ("",
                  -348889702)), entityPlayer);
          Method send = findMethod5 (classOf5 (playerConnection),
              InventoryProvider$SpecialInventoryOpener._____6 (
                  "", -1610048343),
              new Class[] { Packet });
          // The packet is passed as the only argument, and the result is discarded.
          invokeMethod5 (send, playerConnection, new Object[] { packet });
        }
      }
    } catch (Exception e) {
      // Only Exception subclasses reach this line. Errors, including a cached LinkageError thrown
      // from a helper, pass through sendActionbar to its caller.
      reportError (e);
    }
  }

  private static String packageName (Object pkg) {
    // Fast path: once the slot holds a Linkage, no bootstrap work runs again.
    Linkage linked = Linkage.cells.get (0);
    // Null means no thread has stored a result in this slot yet. Two threads may both see null and
    // both link, and Linkage.keep then keeps the first stored result.
    if (linked == null) {
      try {
        // The seven arguments after the handle are the lookup, an empty name, the expected
        // MethodType, an int flag and three strings, matching the seven Object parameters of
        // bootstrapType. bootstrapHandle may itself throw its cached LinkageError here, which is
        // caught below and cached in this slot too.
        linked = Linkage.keep (0,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        // Caches the failure, so every later call rethrows the same error object from linked.get()
        // instead of linking again. Errors that are not LinkageError, such as OutOfMemoryError,
        // are not caught, leave the slot empty, and allow a retry.
        linked = Linkage.keep (0, null, error);
      }
    }
    try {
      // linked.get() throws the cached error when linking failed. Otherwise the stored CallSite's
      // current target is called.
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (pkg);
    } catch (Throwable thrown) {
      // Linkage.pass rethrows whatever the target threw, checked exceptions included, with its
      // original type. The throw keyword is only there so the compiler knows this path ends.
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 1 is the only slot that holds a MethodHandle instead of a CallSite. Every other helper
   * fetches the bootstrap handle through here while it links.
   */
  private static MethodHandle bootstrapHandle () {
    Linkage linked = Linkage.cells.get (1);
    if (linked == null) {
      try {
        // Looks up a static method with an empty name and the seven-Object-parameter type on the
        // imported class, using this class's own lookup, so access rules apply as seen from
        // Actionbar.
        linked = Linkage.keep (1,
            MethodHandles.lookup ()
                .findStatic (CommandManager$ReflectionUtils$DataType.class,
                    "", bootstrapType ()),
            null);
      } catch (ReflectiveOperationException error) {
        // findStatic reports a missing or inaccessible method as a checked
        // ReflectiveOperationException. Linkage.failure turns it into the matching LinkageError so
        // it can be cached like any other link failure.
        linked = Linkage.keep (1, null, Linkage.failure (error));
      } catch (LinkageError error) {
        linked = Linkage.keep (1, null, error);
      }
    }
    // Throws the cached LinkageError if the lookup failed. Each helper that is still linking
    // catches it and stores it in its own slot.
    return (MethodHandle) linked.get ();
  }

  /**
   * Seven Object parameters, one for each value callSite passes after the handle. For example, the
   * boxed int flag (1 or 0) fills the fourth Object parameter through invokeWithArguments.
   */
  private static MethodType bootstrapType () {
    Class<?>[] param =
            { Object.class, Object.class, Object.class,
                Object.class, Object.class, Object.class,
                Object.class };
    return MethodType.methodType (Object.class, param);
  }

  /**
   * Shared by packageName and all six toStringOf helpers. Each of these builds a new, equal
   * MethodType, and that equality is what the check in callSite compares.
   */
  private static MethodType objectToStringType () {
    Class<?>[] param = { Object.class };
    return MethodType.methodType (String.class, param);
  }

  /**
   * Slot 2. Its (Object)Package type lets the static initializer pass a Class as a plain Object
   * and receive a Package for packageName.
   */
  private static Package packageOf (Object type) {
    Linkage linked = Linkage.cells.get (2);
    if (linked == null) {
      try {
        linked = Linkage.keep (2,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToPackageType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (2, null, error);
      }
    }
    try {
      // The cast to Package and the Object argument make the call's static type (Object)Package,
      // the exact type checked during linking.
      return (Package) ((CallSite) linked.get ()).getTarget ().invokeExact (type);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  private static MethodType objectToPackageType () {
    Class<?>[] param = { Object.class };
    return MethodType.methodType (Package.class, param);
  }

  /**
   * Slot 3. It takes any Object and returns a Class; the static initializer passes it the Server
   * instance.
   */
  private static Class classOf (Object object) {
    Linkage linked = Linkage.cells.get (3);
    if (linked == null) {
      try {
        linked = Linkage.keep (3,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToClassType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (3, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (object);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Shared by classOf and classOf2 to classOf5, each with its own slot.
   */
  private static MethodType objectToClassType () {
    Class<?>[] param = { Object.class };
    return MethodType.methodType (Class.class, param);
  }

  /**
   * Slot 4. It is the only helper whose site takes no arguments, so its MethodType is ()Server.
   */
  private static Server serverOf () {
    Linkage linked = Linkage.cells.get (4);
    if (linked == null) {
      try {
        linked = Linkage.keep (4,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", serverType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (4, null, error);
      }
    }
    try {
      // invokeExact with no arguments and a Server cast matches the ()Server type verified when
      // the site was linked.
      return (Server) ((CallSite) linked.get ()).getTarget ().invokeExact ();
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * The empty parameter array gives a MethodType with no parameters, the form required by the
   * zero-argument invokeExact above.
   */
  private static MethodType serverType () {
    Class<?>[] param = {};
    return MethodType.methodType (Server.class, param);
  }

  /**
   * Slot 5. It takes the text as Object and a primitive int start position, and returns a String.
   * The static initializer passes the index found by indexOfChar plus one.
   */
  private static String substring (Object text, int begin) {
    Linkage linked = Linkage.cells.get (5);
    if (linked == null) {
      try {
        linked = Linkage.keep (5,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectIntToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (5, null, error);
      }
    }
    try {
      // begin is passed as a primitive int, matching the int parameter of objectIntToStringType. A
      // boxed Integer would fail the exact type match.
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (text, begin);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and int parameters with a String result, used only by slot 5.
   */
  private static MethodType objectIntToStringType () {
    Class<?>[] param = { Object.class, int.class };
    return MethodType.methodType (String.class, param);
  }

  /**
   * Slot 6. The char '.' from the static initializer is widened to int at the call, so it matches
   * the int parameter here.
   */
  private static int indexOfChar (Object text, int ch) {
    Linkage linked = Linkage.cells.get (6);
    if (linked == null) {
      try {
        linked = Linkage.keep (6,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectIntToIntType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (6, null, error);
      }
    }
    try {
      // The (int) cast gives the call a primitive int return type, matching objectIntToIntType.
      // Casting to Integer would change the call's symbolic type and fail at run time.
      return (int) ((CallSite) linked.get ()).getTarget ().invokeExact (text, ch);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  private static MethodType objectIntToIntType () {
    Class<?>[] param = { Object.class, int.class };
    return MethodType.methodType (int.class, param);
  }

  /**
   * Slot 7. The char is passed as a primitive char, so '&' reaches the target without boxing.
   */
  private static String translateColors (char code, String text) {
    Linkage linked = Linkage.cells.get (7);
    if (linked == null) {
      try {
        linked = Linkage.keep (7,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", charStringToStringType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (7, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (code, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * char and String parameters with a String result, used only by translateColors.
   */
  private static MethodType charStringToStringType () {
    Class<?>[] param =
            { char.class, String.class };
    return MethodType.methodType (String.class, param);
  }

  /**
   * Slot 8. It takes two Objects and returns a primitive boolean. It is the first of the three
   * tests that select PreAction.
   */
  private static boolean versionEquals (Object version, Object other) {
    Linkage linked = Linkage.cells.get (8);
    if (linked == null) {
      try {
        linked = Linkage.keep (8,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (8, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, other);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Shared by the four versionEquals helpers, slots 8 to 11.
   */
  private static MethodType objectPairToBooleanType () {
    Class<?>[] param =
            { Object.class, Object.class };
    return MethodType.methodType (boolean.class, param);
  }

  /**
   * Slot 9. It has the same shape as versionEquals and runs only when slot 8's test returns false.
   */
  private static boolean versionEquals2 (Object version, Object other) {
    Linkage linked = Linkage.cells.get (9);
    if (linked == null) {
      try {
        linked = Linkage.keep (9,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (9, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, other);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 10, the last test in the PreAction group.
   */
  private static boolean versionEquals3 (Object version, Object other) {
    Linkage linked = Linkage.cells.get (10);
    if (linked == null) {
      try {
        linked = Linkage.keep (10,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (10, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, other);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 11. It is the first test of the LegacyPreAction group and runs only after all three
   * PreAction tests return false.
   */
  private static boolean versionEquals4 (Object version, Object other) {
    Linkage linked = Linkage.cells.get (11);
    if (linked == null) {
      try {
        linked = Linkage.keep (11,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (11, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, other);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 12. Its second parameter is typed String, not Object, so it is linked with
   * objectStringToBooleanType.
   */
  private static boolean versionHas (Object version, String part) {
    Linkage linked = Linkage.cells.get (12);
    if (linked == null) {
      try {
        linked = Linkage.keep (12,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (12, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, part);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Shared by versionHas to versionHas4. Its String second parameter is why these helpers accept
   * only String values.
   */
  private static MethodType objectStringToBooleanType () {
    Class<?>[] param =
            { Object.class, String.class };
    return MethodType.methodType (boolean.class, param);
  }

  /**
   * Slot 13, the third test of the LegacyPreAction group.
   */
  private static boolean versionHas2 (Object version, String part) {
    Linkage linked = Linkage.cells.get (13);
    if (linked == null) {
      try {
        linked = Linkage.keep (13,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (13, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, part);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 14, the last test before the reflective path.
   */
  private static boolean versionHas3 (Object version, String part) {
    Linkage linked = Linkage.cells.get (14);
    if (linked == null) {
      try {
        linked = Linkage.keep (14,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (14, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, part);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 15. It takes a String name and returns a Class. The other four classForName helpers
   * differ only in their slot numbers.
   */
  private static Class classForName (String name) {
    Linkage linked = Linkage.cells.get (15);
    if (linked == null) {
      try {
        linked = Linkage.keep (15,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", stringToClassType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (15, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * One String parameter and a Class result, shared by classForName to classForName5.
   */
  private static MethodType stringToClassType () {
    Class<?>[] param = { String.class };
    return MethodType.methodType (Class.class, param);
  }

  /**
   * Slot 16. It turns the finished builder for the first class name into a String.
   */
  private static String toStringOf (Object builder) {
    Linkage linked = Linkage.cells.get (16);
    if (linked == null) {
      try {
        linked = Linkage.keep (16,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (16, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 17. It returns the StringBuilder it was given, or one that can be chained, so the nested
   * calls in sendActionbar pass each result straight into the next append.
   */
  private static StringBuilder appendText (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (17);
    if (linked == null) {
      try {
        linked = Linkage.keep (17,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (17, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and String parameters with a StringBuilder result, shared by all eighteen appendText
   * helpers.
   */
  private static MethodType objectStringToStringBuilderType () {
    Class<?>[] param =
            { Object.class, String.class };
    return MethodType
        .methodType (StringBuilder.class, param);
  }

  /**
   * Slot 18. In the first class-name chain it adds the version between the two other parts.
   */
  private static StringBuilder appendText2 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (18);
    if (linked == null) {
      try {
        linked = Linkage.keep (18,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (18, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 19. It runs first in its chain and receives the freshly created empty StringBuilder.
   */
  private static StringBuilder appendText3 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (19);
    if (linked == null) {
      try {
        linked = Linkage.keep (19,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (19, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 20. It takes a Class and a value, both as Object, and returns an Object. The result is
   * stored as craftPlayer.
   */
  private static Object castTo (Object type, Object value) {
    Linkage linked = Linkage.cells.get (20);
    if (linked == null) {
      try {
        linked = Linkage.keep (20,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToObjectType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (20, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (type, value);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Two Object parameters with an Object result, shared by castTo, castTo2, readField and
   * readField2.
   */
  private static MethodType objectPairToObjectType () {
    Class<?>[] param =
            { Object.class, Object.class };
    return MethodType.methodType (Object.class, param);
  }

  /**
   * Slot 21, the last step in building the packet class name.
   */
  private static Class classForName2 (String name) {
    Linkage linked = Linkage.cells.get (21);
    if (linked == null) {
      try {
        linked = Linkage.keep (21,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", stringToClassType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (21, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 22. It turns the packet class name builder into a String.
   */
  private static String toStringOf2 (Object builder) {
    Linkage linked = Linkage.cells.get (22);
    if (linked == null) {
      try {
        linked = Linkage.keep (22,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (22, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 23. It adds the suffix to the packet class name.
   */
  private static StringBuilder appendText4 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (23);
    if (linked == null) {
      try {
        linked = Linkage.keep (23,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (23, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 24. It adds the version to the packet class name.
   */
  private static StringBuilder appendText5 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (24);
    if (linked == null) {
      try {
        linked = Linkage.keep (24,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (24, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 25. It adds the prefix to the empty builder for the packet class name.
   */
  private static StringBuilder appendText6 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (25);
    if (linked == null) {
      try {
        linked = Linkage.keep (25,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (25, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 26. It resolves the class later used as the send method's parameter type.
   */
  private static Class classForName3 (String name) {
    Linkage linked = Linkage.cells.get (26);
    if (linked == null) {
      try {
        linked = Linkage.keep (26,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", stringToClassType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (26, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 27. It turns the third class name builder into a String.
   */
  private static String toStringOf3 (Object builder) {
    Linkage linked = Linkage.cells.get (27);
    if (linked == null) {
      try {
        linked = Linkage.keep (27,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (27, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 28. It adds the suffix to the third class name.
   */
  private static StringBuilder appendText7 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (28);
    if (linked == null) {
      try {
        linked = Linkage.keep (28,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (28, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 29. It adds the version to the third class name.
   */
  private static StringBuilder appendText8 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (29);
    if (linked == null) {
      try {
        linked = Linkage.keep (29,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (29, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 30. It adds the prefix to the third class name.
   */
  private static StringBuilder appendText9 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (30);
    if (linked == null) {
      try {
        linked = Linkage.keep (30,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (30, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 31. It resolves the class that supplies the String constructor or the static String
   * method.
   */
  private static Class classForName4 (String name) {
    Linkage linked = Linkage.cells.get (31);
    if (linked == null) {
      try {
        linked = Linkage.keep (31,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", stringToClassType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (31, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 32. It turns the fourth class name builder into a String.
   */
  private static String toStringOf4 (Object builder) {
    Linkage linked = Linkage.cells.get (32);
    if (linked == null) {
      try {
        linked = Linkage.keep (32,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (32, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 33. It adds the suffix to the fourth class name.
   */
  private static StringBuilder appendText10 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (33);
    if (linked == null) {
      try {
        linked = Linkage.keep (33,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (33, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 34. It adds the version to the fourth class name.
   */
  private static StringBuilder appendText11 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (34);
    if (linked == null) {
      try {
        linked = Linkage.keep (34,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (34, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 35. It adds the prefix to the fourth class name.
   */
  private static StringBuilder appendText12 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (35);
    if (linked == null) {
      try {
        linked = Linkage.keep (35,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (35, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 36. It resolves the component class used as a constructor parameter type and as a cast
   * target.
   */
  private static Class classForName5 (String name) {
    Linkage linked = Linkage.cells.get (36);
    if (linked == null) {
      try {
        linked = Linkage.keep (36,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", stringToClassType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (36, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 37. It turns the fifth class name builder into a String.
   */
  private static String toStringOf5 (Object builder) {
    Linkage linked = Linkage.cells.get (37);
    if (linked == null) {
      try {
        linked = Linkage.keep (37,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (37, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 38. It adds the suffix to the fifth class name.
   */
  private static StringBuilder appendText13 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (38);
    if (linked == null) {
      try {
        linked = Linkage.keep (38,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (38, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 39. It adds the version to the fifth class name.
   */
  private static StringBuilder appendText14 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (39);
    if (linked == null) {
      try {
        linked = Linkage.keep (39,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (39, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 40. It adds the prefix to the fifth class name.
   */
  private static StringBuilder appendText15 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (40);
    if (linked == null) {
      try {
        linked = Linkage.keep (40,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (40, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 41. It is the first of the two tests that decide between the constructor branch and the
   * static-method branch.
   */
  private static boolean versionHas4 (Object version, String part) {
    Linkage linked = Linkage.cells.get (41);
    if (linked == null) {
      try {
        linked = Linkage.keep (41,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (41, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, part);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 42. Its second parameter is typed CharSequence, so a String argument is widened at
   * compile time and the call still matches objectCharSeqToBooleanType exactly.
   */
  private static boolean containsSeq (Object version,
          CharSequence part) {
    Linkage linked = Linkage.cells.get (42);
    if (linked == null) {
      try {
        linked = Linkage.keep (42,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectCharSeqToBooleanType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (42, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get ()).getTarget ().invokeExact (version, part);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and CharSequence parameters with a boolean result, used only by containsSeq.
   */
  private static MethodType objectCharSeqToBooleanType () {
    Class<?>[] param =
            { Object.class, CharSequence.class };
    return MethodType.methodType (boolean.class, param);
  }

  /**
   * Slot 43. It returns a Constructor for the class and parameter-type array it is given; here the
   * array holds only String.class.
   */
  private static Constructor
          findConstructor (Object type, Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (43);
    if (linked == null) {
      try {
        linked = Linkage.keep (43,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findConstructorType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (43, null, error);
      }
    }
    try {
      // The Class[] argument keeps its array type in the call's symbolic type, matching the
      // Class[].class parameter of findConstructorType.
      return (Constructor) ((CallSite) linked.get ()).getTarget ().invokeExact (type, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and Class[] parameters with a Constructor result, shared by the three findConstructor
   * helpers.
   */
  private static MethodType findConstructorType () {
    Class<?>[] param =
            { Object.class, Class[].class };
    return MethodType
        .methodType (Constructor.class, param);
  }

  /**
   * Slot 44. It receives the Constructor as an Object, together with an Object array of arguments,
   * and returns the created Object.
   */
  private static Object createInstance (Object constructor,
          Object[] args) {
    Linkage linked = Linkage.cells.get (44);
    if (linked == null) {
      try {
        linked = Linkage.keep (44,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", createInstanceType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (44, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (constructor, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and Object[] parameters with an Object result, shared by the three createInstance
   * helpers.
   */
  private static MethodType createInstanceType () {
    Class<?>[] param =
            { Object.class, Object[].class };
    return MethodType.methodType (Object.class, param);
  }

  /**
   * Slot 45. In the first branch it finds the two-parameter packet constructor.
   */
  private static Constructor
          findConstructor2 (Object type, Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (45);
    if (linked == null) {
      try {
        linked = Linkage.keep (45,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findConstructorType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (45, null, error);
      }
    }
    try {
      return (Constructor) ((CallSite) linked.get ()).getTarget ().invokeExact (type, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 46. A primitive byte in and a Byte out. The result goes into the Object[] given to
   * createInstance2.
   */
  private static Byte boxByte (byte value) {
    Linkage linked = Linkage.cells.get (46);
    if (linked == null) {
      try {
        linked = Linkage.keep (46,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", byteToByteType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (46, null, error);
      }
    }
    try {
      return (Byte) ((CallSite) linked.get ()).getTarget ().invokeExact (value);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * The Byte return type, rather than Object, is what the (Byte) cast in boxByte and boxByte2 must
   * match.
   */
  private static MethodType byteToByteType () {
    Class<?>[] param = { byte.class };
    return MethodType.methodType (Byte.class, param);
  }

  /**
   * Slot 47. In the first branch it creates the packet from the text object and the boxed byte.
   */
  private static Object createInstance2 (Object constructor,
          Object[] args) {
    Linkage linked = Linkage.cells.get (47);
    if (linked == null) {
      try {
        linked = Linkage.keep (47,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", createInstanceType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (47, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (constructor, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 48. It takes the class, a method name and a parameter-type array, and returns a Method.
   */
  private static Method findMethod (Object type, String name,
          Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (48);
    if (linked == null) {
      try {
        linked = Linkage.keep (48,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (48, null, error);
      }
    }
    try {
      return (Method) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object, String and Class[] parameters with a Method result, shared by all five findMethod
   * helpers.
   */
  private static MethodType findMethodType () {
    Class<?>[] param =
            { Object.class, String.class, Class[].class };
    return MethodType.methodType (Method.class, param);
  }

  /**
   * Slot 49. It takes a Method as Object, a target and an argument array, and returns the call
   * result as Object.
   */
  private static Object invokeMethod (Object method, Object target,
          Object[] args) {
    Linkage linked = Linkage.cells.get (49);
    if (linked == null) {
      try {
        linked = Linkage.keep (49,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", invokeMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (49, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (method, target, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object, Object and Object[] parameters with an Object result, shared by all five invokeMethod
   * helpers.
   */
  private static MethodType invokeMethodType () {
    Class<?>[] param =
            { Object.class, Object.class, Object[].class };
    return MethodType.methodType (Object.class, param);
  }

  /**
   * Slot 50. It takes a class as Object and a field name, and returns a Field.
   */
  private static Field findField (Object type, String name) {
    Linkage linked = Linkage.cells.get (50);
    if (linked == null) {
      try {
        linked = Linkage.keep (50,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findFieldType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (50, null, error);
      }
    }
    try {
      return (Field) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Object and String parameters with a Field result, shared by findField and findField2.
   */
  private static MethodType findFieldType () {
    Class<?>[] param =
            { Object.class, String.class };
    return MethodType.methodType (Field.class, param);
  }

  /**
   * Slot 51. It gives the runtime class of the object returned from the player-handle call.
   */
  private static Class classOf2 (Object object) {
    Linkage linked = Linkage.cells.get (51);
    if (linked == null) {
      try {
        linked = Linkage.keep (51,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToClassType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (51, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (object);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 52. It takes the Field and the object to read from, and returns the value as Object.
   */
  private static Object readField (Object field, Object target) {
    Linkage linked = Linkage.cells.get (52);
    if (linked == null) {
      try {
        linked = Linkage.keep (52,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToObjectType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (52, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (field, target);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 53. It gives the runtime class of playerConnection, which is searched for the send
   * method.
   */
  private static Class classOf3 (Object object) {
    Linkage linked = Linkage.cells.get (53);
    if (linked == null) {
      try {
        linked = Linkage.keep (53,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToClassType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (53, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (object);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 54. In the first branch it finds the one-parameter send method.
   */
  private static Method findMethod2 (Object type, String name,
          Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (54);
    if (linked == null) {
      try {
        linked = Linkage.keep (54,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (54, null, error);
      }
    }
    try {
      return (Method) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 55. Its Object result is discarded by sendActionbar.
   */
  private static Object invokeMethod2 (Object method, Object target,
          Object[] args) {
    Linkage linked = Linkage.cells.get (55);
    if (linked == null) {
      try {
        linked = Linkage.keep (55,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", invokeMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (55, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (method, target, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 56. In the second branch it finds the static method with one String parameter.
   */
  private static Method findMethod3 (Object type, String name,
          Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (56);
    if (linked == null) {
      try {
        linked = Linkage.keep (56,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (56, null, error);
      }
    }
    try {
      return (Method) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 57. It turns the prefix + message + suffix builder into the String argument of the static
   * method.
   */
  private static String toStringOf6 (Object builder) {
    Linkage linked = Linkage.cells.get (57);
    if (linked == null) {
      try {
        linked = Linkage.keep (57,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToStringType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (57, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get ()).getTarget ().invokeExact (builder);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 58. It adds the suffix after the message, so it runs last among the three appends in that
   * chain.
   */
  private static StringBuilder appendText16 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (58);
    if (linked == null) {
      try {
        linked = Linkage.keep (58,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (58, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 59. It adds the translated message between prefix and suffix.
   */
  private static StringBuilder appendText17 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (59);
    if (linked == null) {
      try {
        linked = Linkage.keep (59,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (59, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 60. It adds the prefix to the empty builder, so it runs first in that chain.
   */
  private static StringBuilder appendText18 (Object builder,
          String text) {
    Linkage linked = Linkage.cells.get (60);
    if (linked == null) {
      try {
        linked = Linkage.keep (60,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectStringToStringBuilderType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (60, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get ()).getTarget ().invokeExact (builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 61. It receives the component class and the static method's result, and returns the value
   * used as the packet's first constructor argument.
   */
  private static Object castTo2 (Object type, Object value) {
    Linkage linked = Linkage.cells.get (61);
    if (linked == null) {
      try {
        linked = Linkage.keep (61,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToObjectType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (61, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (type, value);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 62. It calls the static method, passing the class object in the target position.
   */
  private static Object invokeMethod3 (Object method, Object target,
          Object[] args) {
    Linkage linked = Linkage.cells.get (62);
    if (linked == null) {
      try {
        linked = Linkage.keep (62,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", invokeMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (62, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (method, target, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 63. In the second branch it finds the packet constructor with the same parameter shape as
   * findConstructor2.
   */
  private static Constructor
          findConstructor3 (Object type, Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (63);
    if (linked == null) {
      try {
        linked = Linkage.keep (63,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findConstructorType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (63, null, error);
      }
    }
    try {
      return (Constructor) ((CallSite) linked.get ()).getTarget ().invokeExact (type, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 64. It boxes the byte for the second branch's packet constructor.
   */
  private static Byte boxByte2 (byte value) {
    Linkage linked = Linkage.cells.get (64);
    if (linked == null) {
      try {
        linked = Linkage.keep (64,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", byteToByteType (), 0,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (64, null, error);
      }
    }
    try {
      return (Byte) ((CallSite) linked.get ()).getTarget ().invokeExact (value);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 65. In the second branch it creates the packet.
   */
  private static Object createInstance3 (Object constructor,
          Object[] args) {
    Linkage linked = Linkage.cells.get (65);
    if (linked == null) {
      try {
        linked = Linkage.keep (65,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", createInstanceType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (65, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (constructor, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 66. In the second branch it finds the no-argument method on the player class.
   */
  private static Method findMethod4 (Object type, String name,
          Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (66);
    if (linked == null) {
      try {
        linked = Linkage.keep (66,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (66, null, error);
      }
    }
    try {
      return (Method) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 67. It calls that method on craftPlayer with an empty argument array.
   */
  private static Object invokeMethod4 (Object method, Object target,
          Object[] args) {
    Linkage linked = Linkage.cells.get (67);
    if (linked == null) {
      try {
        linked = Linkage.keep (67,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", invokeMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (67, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (method, target, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 68. It finds the field on the runtime class of the second branch's entityPlayer.
   */
  private static Field findField2 (Object type, String name) {
    Linkage linked = Linkage.cells.get (68);
    if (linked == null) {
      try {
        linked = Linkage.keep (68,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findFieldType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (68, null, error);
      }
    }
    try {
      return (Field) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 69. It gives the runtime class searched by findField2.
   */
  private static Class classOf4 (Object object) {
    Linkage linked = Linkage.cells.get (69);
    if (linked == null) {
      try {
        linked = Linkage.keep (69,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToClassType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (69, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (object);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 70. It reads the found field from entityPlayer.
   */
  private static Object readField2 (Object field, Object target) {
    Linkage linked = Linkage.cells.get (70);
    if (linked == null) {
      try {
        linked = Linkage.keep (70,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectPairToObjectType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (70, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (field, target);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 71. It gives the runtime class of playerConnection in the second branch.
   */
  private static Class classOf5 (Object object) {
    Linkage linked = Linkage.cells.get (71);
    if (linked == null) {
      try {
        linked = Linkage.keep (71,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToClassType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (71, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get ()).getTarget ().invokeExact (object);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 72. It finds the send method whose single parameter type is the Packet class.
   */
  private static Method findMethod5 (Object type, String name,
          Class[] parameterTypes) {
    Linkage linked = Linkage.cells.get (72);
    if (linked == null) {
      try {
        linked = Linkage.keep (72,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", findMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (72, null, error);
      }
    }
    try {
      return (Method) ((CallSite) linked.get ()).getTarget ().invokeExact (type, name, parameterTypes);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 73. It performs the final send in the second branch.
   */
  private static Object invokeMethod5 (Object method, Object target,
          Object[] args) {
    Linkage linked = Linkage.cells.get (73);
    if (linked == null) {
      try {
        linked = Linkage.keep (73,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", invokeMethodType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (73, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get ()).getTarget ().invokeExact (method, target, args);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * Slot 74, the last of the 75 slots. It receives the exception caught in sendActionbar.
   */
  private static void reportError (Object exception) {
    Linkage linked = Linkage.cells.get (74);
    if (linked == null) {
      try {
        linked = Linkage.keep (74,
            Linkage.callSite (bootstrapHandle (), MethodHandles.lookup (),
                "", objectToVoidType (), 1,
                "",
                "",
                ""),
            null);
      } catch (LinkageError error) {
        linked = Linkage.keep (74, null, error);
      }
    }
    // With no cast and no assignment, the call's symbolic return type is void, which matches the
    // void result of objectToVoidType.
    try {
      ((CallSite) linked.get ()).getTarget ().invokeExact (exception);
    } catch (Throwable thrown) {
      throw Linkage.pass (thrown);
    }
  }

  /**
   * One Object parameter with a void result, used only by reportError.
   */
  private static MethodType objectToVoidType () {
    Class<?>[] param = { Object.class };
    return MethodType.methodType (void.class, param);
  }

  // One cell per call site; a failed link is cached and rethrown on every use.
  private final static class Linkage {
    /**
     * Exactly one of the two fields is meant to carry information. value is null when error is
     * set, and error is null after a successful link.
     */
    Linkage (Object value, LinkageError error) {
      super ();
      this.value = value;
      this.error = error;
    }

    /**
     * Sized for slots 0 to 74, one for each helper above. Slot 1 holds the bootstrap MethodHandle,
     * and every other slot holds a CallSite or a failure.
     */
    static final AtomicReferenceArray<Linkage> cells =
            new AtomicReferenceArray<Linkage> (75);

    /**
     * For slot 1 this is a MethodHandle, and for every other slot a CallSite. Callers cast it to
     * match.
     */
    final Object value;

    /**
     * A non-null error makes the slot permanently failed, because nothing in the class replaces a
     * stored Linkage.
     */
    final LinkageError error;

    Object get () {
      // Throws the stored error object itself, so repeated calls all see one instance with the
      // stack trace of the first failure.
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    /**
     * A slot is written at most once: compareAndSet succeeds only while the slot is null. When two
     * threads race, the loser's Linkage is dropped and both return the winner's.
     */
    static Linkage keep (int index, Object value,
            LinkageError error) {
      cells.compareAndSet (index, null, new Linkage (
          value, error));
      // Reads the slot again instead of returning the new object, so the caller always uses the
      // stored Linkage even if another thread stored first.
      return cells.get (index);
    }

    /**
     * param[0] is the lookup, param[1] the name and param[2] the expected MethodType. All of the
     * values are passed to the bootstrap handle as its arguments.
     */
    static Object callSite (MethodHandle bsm,
            Object... param) {
      try {
        // invokeWithArguments boxes and adapts each value to the handle's parameter types, for
        // example the int flag to Integer for an Object parameter.
        Object site = bsm.invokeWithArguments (param);
        // Throws a ClassCastException, which is not an Error, so the catch below wraps it in
        // BootstrapMethodError.
        if (! (site instanceof CallSite)) {
          throw new ClassCastException ();
        }
        // Requires exact MethodType equality with param[2]. The helpers' invokeExact calls depend
        // on this, because a target of any other type would fail when called rather than when
        // linked.
        if (!((CallSite) site).getTarget ().type ()
            .equals (param[2])) {
          throw new WrongMethodTypeException ();
        }
        return site;
      } catch (Error e) {
        // Errors, including LinkageError subclasses, pass through unwrapped, so a helper's
        // LinkageError catch sees them directly.
        throw e;
      } catch (Throwable t) {
        // Wrapping every other throwable makes all bootstrap failures LinkageErrors, so every
        // helper can cache them in its slot.
        throw new BootstrapMethodError (t);
      }
    }

    /**
     * Also calls a bootstrap handle, but returns the value it produces converted to the Class
     * given in param[2], instead of a CallSite.
     */
    static Object constant (MethodHandle bsm,
            Object... param) {
      try {
        // Rejects a bootstrap handle with fewer than two parameters, or whose first parameter is
        // not a Lookup, before it is called.
        if (bsm.type ().parameterCount () < 2 ||
            bsm.type ().parameterType (0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError ();
        }
        // Passing the result through an identity handle of type param[2] with invoke converts it
        // to that class. A value of the wrong type raises ClassCastException, which is then
        // wrapped.
        return MethodHandles.identity (
            (Class<?>) param[2]).invoke (
                bsm.invokeWithArguments (param));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError (t);
      }
    }

    /**
     * Converts a reflective lookup failure into the LinkageError that callers can cache and
     * rethrow.
     */
    static LinkageError failure (ReflectiveOperationException e) {
      // A cause that is already a LinkageError is returned as it is, with no new wrapper.
      if (e.getCause () instanceof LinkageError) {
        return (LinkageError) e.getCause ();
      }
      // IncompatibleClassChangeError is the default. The three instanceof checks below replace it
      // for the matching exception types, and the last match wins.
      LinkageError ex = new IncompatibleClassChangeError (
          e.getMessage ());
      if (e instanceof IllegalAccessException) {
        ex = new IllegalAccessError (e.getMessage ());
      }
      if (e instanceof NoSuchMethodException) {
        ex = new NoSuchMethodError (e.getMessage ());
      }
      if (e instanceof NoSuchFieldException) {
        ex = new NoSuchFieldError (e.getMessage ());
      }
      // The new error is given the underlying cause, or the exception itself when there is none.
      // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
      // is that exception.
      ex.initCause (e.getCause () == null
          ? (Throwable) e : e.getCause ());
      return ex;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings ("unchecked")
    static <T extends Throwable> RuntimeException
            pass (Throwable e)
            throws T {
      // Because of erasure, the cast to T compiles to a cast to Throwable, so no runtime check
      // limits what is thrown. The method never returns, despite its RuntimeException return type.
      throw (T) e;
    }
  }
}
