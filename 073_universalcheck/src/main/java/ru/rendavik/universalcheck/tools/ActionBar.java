/*
 * Sends a formatted line of text to a player by building a packet object entirely through
 * reflection, with every step routed through a private wrapper that owns one lazily linked call
 * site. sendActionBar formats the message, resolves a class and a static one-String method on its
 * first interface, calls that method on the wrapped text, reads a static field of a second class,
 * finds a two-argument constructor of a third class and passes the new object to deliverPacket.
 * Each wrapper claims one slot in Linkage.cells, links a CallSite through bootstrapHandle on first
 * use, caches either the site or the LinkageError, and then calls the site's target with
 * invokeExact. Exceptions in sendActionBar, sendPacket and getNMS are caught and passed to a
 * reporting wrapper, but Errors, including cached LinkageErrors, are not Exceptions and escape
 * those catch blocks.
 */
package ru.rendavik.universalcheck.tools;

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

import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;

/**
 * All state is the static Linkage.cells table, so every public call after the first reuses the
 * call sites already linked, and a failed link stays failed for the life of the class.
 */
public class ActionBar {
    /**
     * Builds the packet in one fixed order, because each step takes the previous step's result:
     * the component needs the resolved method, and the constructor call needs both the component
     * and the field value. Any Exception along the way is handed to reportError instead of
     * reaching the caller, so the player simply receives nothing.
     */
    public static void sendActionBar(Player player, String message) {
        // The '&' is passed as the char argument to the call site in cell 0. The formatted result
        // is used only as the middle piece of the string built below.
        String formatted = formatText('&', message);

        try {
            // The class resolved here is used only to reach its interfaces on the next line.
            Class<?> outerClass = loadNmsClass(UGuard$LogType$CommandAlly._____5("", 884359504));
            // Index 0 assumes the returned array has at least one element. An empty array throws
            // ArrayIndexOutOfBoundsException, which the catch below reports.
            Class<?> nestedClass = getInterfaces((Class) castObject(outerClass))[0];

            // The lookup asks for a method with exactly one String parameter, matching the
            // single-element argument array passed when it is invoked.
            Method methodOrFieldCC = findMethod(
                    nestedClass,
                    UGuard$LogType$CommandAlly._____5("", 1305018490),
                    new Class<?>[] { String.class }
            );

            // A null target means the method found above must be static. The single argument is
            // built from the inside out: appendPrefix runs first on a fresh StringBuilder, then
            // appendMessage adds the formatted text, then appendSuffix, and builderToString
            // produces the String handed to the method.
            Object component = invokeMethod(methodOrFieldCC, null, new Object[] {
                builderToString(appendSuffix(appendMessage(appendPrefix(new StringBuilder(), UGuard$LogType$CommandAlly._____5("", 1133431238)), formatted), UGuard$LogType$CommandAlly._____5("", 77099967)))
            });
            // The field is read with a null target, so it must be static. Its class is resolved
            // through loadMinecraftClass and then passed through wrapIt before findField receives
            // it.
            Object chatType = fieldGetValue(findField((Class) wrapIt(loadMinecraftClass(UGuard$LogType$CommandAlly._____5("", 1632292571))), UGuard$LogType$CommandAlly._____5("", -150133299)), null);
            // The cast to Class<?> fails with ClassCastException, reported by the catch, if
            // wrapClass returns anything that is not a Class.
            Class<?> packetClass = (Class<?>) wrapClass(loadPacketClass(UGuard$LogType$CommandAlly._____5("", 940703256)));

            // Both parameter classes are resolved by name before the lookup. Their order must
            // match the order of component and chatType passed to newInstance below.
            Constructor<?> packetConstructor = getConstructor(packetClass, new Class<?>[] { loadParamClass(UGuard$LogType$CommandAlly._____5("", 1885812736)), loadArgClass(UGuard$LogType$CommandAlly._____5("", 2058514456)) });

            // The argument order mirrors the constructor's parameter order: component first,
            // chatType second.
            Object packet = newInstance(packetConstructor, new Object[] { component, chatType });

            // Delivery goes through the call site in cell 21 rather than calling sendPacket
            // directly.
            deliverPacket(player, packet);
        } catch (Exception e) {
            // Only Exceptions reach this line. A LinkageError rethrown from a cached cell, or any
            // other Error, passes straight through to the caller.
            reportError(e);
        }
    }

    /**
     * Walks from the player to a connection object in three reflective hops: a no-argument method
     * on the player's runtime class, a field on the returned object's class, and a one-argument
     * method on that field value's class, which finally receives the packet.
     */
    private static void sendPacket(Player player, Object packet) {
        try {
            // The empty parameter array means the method found must take no arguments, matching
            // the empty argument array passed to invokeHandle next.
            Method getHandleMethod = findPlayerMethod(classOf(player), UGuard$LogType$CommandAlly._____5("", -418444988), new Class<?>[] {});
            // The returned object is the receiver for the next field lookup, so a null here makes
            // the following steps fail and be logged.
            Object entityPlayer = invokeHandle(getHandleMethod, player, new Object[] {});

            // The field is looked up on the runtime class of the object just returned, not on a
            // fixed class, so subclasses seen at runtime decide which field is found.
            Field playerConnectionField = findFieldOf(classOfHandle(entityPlayer), UGuard$LogType$CommandAlly._____5("", 1174201166));
            // Reading with entityPlayer as target means the field must be an instance field of
            // that object.
            Object playerConnection = readField(playerConnectionField, entityPlayer);

            // The single parameter type is resolved by name, so the method must declare exactly
            // that one parameter type for the lookup to succeed.
            Method sendPacketMethod = findMethodOfClass(classOfConnection(playerConnection), UGuard$LogType$CommandAlly._____5("", 1225263689), new Class<?>[] { loadBukkitClass(UGuard$LogType$CommandAlly._____5("", 1372085776)) });
            // The packet is passed as the only argument. The call's return value is discarded.
            invokeConnection(sendPacketMethod, playerConnection, new Object[] { packet });
        } catch (Exception e) {
            // As in sendActionBar, only Exceptions are logged here. Errors from the linkage layer
            // propagate.
            logError(e);
        }
    }

    /**
     * Builds a fully qualified class name from a version string taken from the server's class
     * package and resolves it. Returns null when resolution throws an Exception, so callers must
     * check the result.
     */
    private static Class<?> getNMS(String name) {
        // The server comes from getServer, its runtime class goes through classOfServer, packageOf
        // and nameOf, and the resulting string is split with the separator supplied by the call on
        // this line. Element 3 is taken, so the split must yield at least four parts. This line
        // sits before the try, so an ArrayIndexOutOfBoundsException here is not logged and leaves
        // the method.
        String version = splitString(nameOf(packageOf(classOfServer(getServer()))), UGuard$LogType$CommandAlly._____5("", 260092178))[3];
        try {
            // The name is assembled in the order prefix, version, middle piece and the caller's
            // name. appendNmsPrefix runs first on a fresh StringBuilder and toStringFinal runs
            // last.
            String className = toStringFinal(appendNmsName(appendNmsMiddle(appendNmsVersionPart(appendNmsPrefix(new StringBuilder(), UGuard$LogType$CommandAlly._____5("", -1114143124)), version), UGuard$LogType$CommandAlly._____5("", -1593867666)), name));
            return loadClassByName(className);
        } catch (Exception e) {
            logFailure(e);
        }
        // Reached only after logFailure, so a null result always means an Exception was logged.
        return null;
    }

    /**
     * Typical wrapper: the first call links cell 0 and later calls reuse the cached site. The
     * declared signature (char, String) returning String must match formatTextType exactly,
     * because invokeExact compares the call's static types with the target's type.
     */
    private static String formatText(char code, String text) {
        // A null cell means no thread has linked this site yet. Several threads may pass this
        // check together, and keep resolves the race.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The seven arguments after the handle are the lookup, an empty name, the expected
                // MethodType, an int flag and three empty strings. Their count must stay equal to
                // the parameter count in bootstrapType, or invokeWithArguments fails to match the
                // bootstrap method.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", formatTextType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                // The error is cached so every later call throws the same LinkageError from get
                // without retrying the link.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The (String) cast and the char and String arguments make the call's type exactly
            // (char, String)String. Changing either the cast or the argument types makes
            // invokeExact throw WrongMethodTypeException even if the target would accept the
            // values.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(code, text);
        } catch (Throwable thrown) {
            // pass rethrows the original Throwable unchanged, checked or not, instead of wrapping
            // it, so callers see the target's own exception.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by every wrapper: resolves one static method on Utils$Config with the seven-Object
     * signature and caches it in cell 1, so the reflective lookup happens at most once.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs the exact signature from bootstrapType. A method with the right
                // name but other parameter types is not found.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // A ReflectiveOperationException is converted into a LinkageError by failure, so
                // the cell always holds an Error and callers see a single failure type.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached LinkageError on every call when the lookup failed, which makes every
        // other wrapper's linking step fail the same way.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters, one for each argument that Linkage.site forwards after the handle.
     * The int flag is boxed by invokeWithArguments, so it also fits an Object slot.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class,
                Object.class, Object.class, Object.class});
    }

    /**
     * Must match the (String) cast and the (char, String) arguments used in formatText exactly.
     */
    private static MethodType formatTextType() {
        return MethodType.methodType(String.class, new Class<?>[]{char.class, String.class});
    }

    /**
     * Links cell 2 with type Class[](Object). The caller in sendActionBar takes element 0 of the
     * result.
     */
    private static Class[] getInterfaces(Object type) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", classArrayType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The argument is typed Object and the result is cast to Class[], matching
            // classArrayType exactly.
            return (Class[]) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object rather than Class as the parameter type, because getInterfaces declares its argument
     * as Object and invokeExact needs the two to agree.
     */
    private static MethodType classArrayType() {
        return MethodType.methodType(Class[].class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 3 with type Object(Object). Its result feeds getInterfaces, whose cast to Class
     * happens at the call in sendActionBar.
     */
    private static Object castObject(Object value) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectValueType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by castObject, wrapIt and wrapClass. Each keeps its own cell, so the three sites are
     * linked separately even though their types match.
     */
    private static MethodType objectValueType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 4 with type Class(String). Six other wrappers share this type but keep their own
     * cells, so each one can be bound to a different target.
     */
    private static Class loadNmsClass(String name) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by every class-by-name wrapper: loadNmsClass, loadMinecraftClass, loadPacketClass,
     * loadParamClass, loadArgClass, loadBukkitClass and loadClassByName.
     */
    private static MethodType stringToClassType() {
        return MethodType.methodType(Class.class, new Class<?>[]{String.class});
    }

    /**
     * Links cell 5 with type Method(Object, String, Class[]). Used once, for the lookup on the
     * interface taken in sendActionBar.
     */
    private static Method findMethod(Object type, String name, Class[] parameters) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", findMethodType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // The three arguments keep their declared static types (Object, String, Class[]),
            // which is what findMethodType requires for invokeExact.
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(type, name, parameters);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Also used by findPlayerMethod and findMethodOfClass, each with its own cell.
     */
    private static MethodType findMethodType() {
        return MethodType.methodType(Method.class, new Class<?>[]{Object.class, String.class, Class[].class});
    }

    /**
     * Links cell 6 with type String(Object). Its result is the only argument passed to the method
     * found in sendActionBar.
     */
    private static String builderToString(Object value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getNameType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by builderToString, nameOf and toStringFinal.
     */
    private static MethodType getNameType() {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 7. It is the last of the three append steps in sendActionBar, so its
     * StringBuilder result goes straight to builderToString.
     */
    private static StringBuilder appendSuffix(Object builder, String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 8. It receives the builder returned by appendPrefix and the formatted text.
     */
    private static StringBuilder appendMessage(Object builder, String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 9. It runs first in the chain in sendActionBar and receives a fresh, empty
     * StringBuilder.
     */
    private static StringBuilder appendPrefix(Object builder, String text) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 10 with type Object(Object, Object, Object[]). In sendActionBar it is called with
     * a null second argument and a single-element array.
     */
    private static Object invokeMethod(Object method, Object target, Object[] args) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", invokeType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, args);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by invokeMethod, invokeHandle and invokeConnection, which hold cells 10, 23 and 32.
     */
    private static MethodType invokeType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object[].class});
    }

    /**
     * Links cell 11 with type Object(Object, Object). sendActionBar passes null as the second
     * argument.
     */
    private static Object fieldGetValue(Object field, Object target) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fieldGetType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(field, target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Also used by readField in cell 26.
     */
    private static MethodType fieldGetType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class});
    }

    /**
     * Links cell 12 with type Field(Object, String).
     */
    private static Field findField(Object clazz, String name) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", findFieldType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(clazz, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Also used by findFieldOf in cell 27.
     */
    private static MethodType findFieldType() {
        return MethodType.methodType(Field.class, new Class<?>[]{Object.class, String.class});
    }

    /**
     * Uses cell 14 while wrapIt uses cell 13. Indexes need not follow source order, but each one
     * must belong to a single wrapper, or a wrapper would reuse a site linked for another
     * wrapper's type and invokeExact would throw WrongMethodTypeException.
     */
    private static Class loadMinecraftClass(String name) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 13. In sendActionBar its result is cast to Class before findField receives it.
     */
    private static Object wrapIt(Object value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectValueType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 15. Its result is cast to Class<?> in sendActionBar.
     */
    private static Object wrapClass(Object value) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectValueType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 16. Its result passes through wrapClass before use.
     */
    private static Class loadPacketClass(String name) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 17. Its result is the first parameter type in the constructor lookup.
     */
    private static Class loadParamClass(String name) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 18. Its result is the second parameter type in the constructor lookup.
     */
    private static Class loadArgClass(String name) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 19 with type Constructor(Object, Class[]).
     */
    private static Constructor getConstructor(Object clazz, Class[] paramTypes) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", constructorType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(clazz, paramTypes);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType constructorType() {
        return MethodType.methodType(Constructor.class, new Class<?>[]{Object.class, Class[].class});
    }

    /**
     * Links cell 20 with type Object(Object, Object[]). The array's order must match the parameter
     * order used in getConstructor.
     */
    private static Object newInstance(Object constructor, Object[] args) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", newInstanceType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(constructor, args);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newInstanceType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object[].class});
    }

    /**
     * Links cell 21 with type void(Player, Object). The declared Player parameter is part of the
     * exact type, so it cannot be widened to Object without changing deliverPacketType too.
     */
    private static void deliverPacket(Player player, Object packet) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", deliverPacketType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, packet);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Player stays as the first parameter to match deliverPacket's signature exactly.
     */
    private static MethodType deliverPacketType() {
        return MethodType.methodType(void.class, new Class<?>[]{Player.class, Object.class});
    }

    /**
     * Links cell 22 with type void(Object). Called from the catch in sendActionBar.
     */
    private static void reportError(Object ex) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", voidObjectType(), 1,
                        "",
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(ex);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by reportError, logError and logFailure in cells 22, 33 and 45.
     */
    private static MethodType voidObjectType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 23. In sendPacket it receives the method found by findPlayerMethod, the player
     * and an empty argument array.
     */
    private static Object invokeHandle(Object method, Object target, Object[] args) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", invokeType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, args);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 24. The empty parameter array from sendPacket means only a no-argument method
     * matches.
     */
    private static Method findPlayerMethod(Object type, String name, Class[] parameters) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", findMethodType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(type, name, parameters);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 25 with type Class(Object). Its result is the class searched by findPlayerMethod.
     */
    private static Class classOf(Object player) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getClassType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by classOf, classOfHandle, classOfConnection and classOfServer.
     */
    private static MethodType getClassType() {
        return MethodType.methodType(Class.class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 26. In sendPacket its result is the object on which the final method is invoked.
     */
    private static Object readField(Object field, Object target) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", fieldGetType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(field, target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 27. It searches the class returned by classOfHandle.
     */
    private static Field findFieldOf(Object clazz, String name) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", findFieldType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(clazz, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 28. It receives the object returned by invokeHandle, so a null there reaches this
     * site.
     */
    private static Class classOfHandle(Object handle) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getClassType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(handle);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 29. It receives the value read by readField.
     */
    private static Class classOfConnection(Object connection) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getClassType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(connection);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 30. Its result is the single parameter type in the final method lookup of
     * sendPacket.
     */
    private static Class loadBukkitClass(String name) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 31. Used for the last lookup in sendPacket.
     */
    private static Method findMethodOfClass(Object type, String name, Class[] parameters) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", findMethodType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(type, name, parameters);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 32. The return value is ignored by sendPacket.
     */
    private static Object invokeConnection(Object method, Object target, Object[] args) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", invokeType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(method, target, args);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 33. Called from the catch in sendPacket.
     */
    private static void logError(Object ex) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", voidObjectType(), 1,
                        "",
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(ex);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 34 with type String[](Object, String). getNMS takes element 3 of the result.
     */
    private static String[] splitString(Object source, String regex) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", splitType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(source, regex);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object as the first parameter because splitString declares its source as Object.
     */
    private static MethodType splitType() {
        return MethodType.methodType(String[].class, new Class<?>[]{Object.class, String.class});
    }

    /**
     * Links cell 35. Its result is the source passed to splitString.
     */
    private static String nameOf(Object value) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getNameType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 36 with type Package(Object).
     */
    private static Package packageOf(Object value) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", packageType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (Package) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The Package return type must match the (Package) cast in packageOf.
     */
    private static MethodType packageType() {
        return MethodType.methodType(Package.class, new Class<?>[]{Object.class});
    }

    /**
     * Links cell 37. It receives the Server returned by getServer.
     */
    private static Class classOfServer(Object server) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getClassType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(server);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 38 with a no-argument type returning Server, so invokeExact is called with no
     * arguments.
     */
    private static Server getServer() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", serverType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An empty parameter array, so the target must take no arguments.
     */
    private static MethodType serverType() {
        return MethodType.methodType(Server.class, new Class<?>[]{});
    }

    /**
     * Links cell 39. getNMS calls it inside its try, so Exceptions thrown here lead to logFailure
     * and a null return.
     */
    private static Class loadClassByName(String name) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringToClassType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 40. It receives the builder returned by appendNmsName, the last append in getNMS.
     */
    private static String toStringFinal(Object builder) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", getNameType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 41 and adds the caller's class name last.
     */
    private static StringBuilder appendNmsName(Object builder, String text) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 42 and adds the middle piece after the version.
     */
    private static StringBuilder appendNmsMiddle(Object builder, String text) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 43 and adds the version string taken from index 3 of the split.
     */
    private static StringBuilder appendNmsVersionPart(Object builder, String text) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links cell 44. It runs first on the fresh StringBuilder in getNMS.
     */
    private static StringBuilder appendNmsPrefix(Object builder, String text) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", appendType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by all seven append wrappers, in cells 7, 8, 9 and 41 to 44.
     */
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, String.class});
    }

    /**
     * Links cell 45. Called from the catch in getNMS before that method returns null.
     */
    private static void logFailure(Object ex) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", voidObjectType(), 1,
                        "",
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(ex);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // One cell per call site: the first linkage result (or its error) is cached and reused.
    private static final class Linkage {
        /**
         * 46 slots for indexes 0 to 45, one per wrapper. A new wrapper needs both a new index and
         * a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46);

        /**
         * Holds the linked object, such as a CallSite or the bootstrap MethodHandle. It is null
         * when linking failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed. get checks it before value is ever returned.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot, so the first result to arrive wins and
         * later ones are dropped. The slot is re-read, so if two threads both link cell 4, each
         * gets the winner's Linkage even when its own attempt differed or failed.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Throwing the stored error on each call makes a failed link fail the same way every time
         * rather than being retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Requires a handle whose first parameter is a Lookup and which takes at least two
         * parameters, and otherwise throws BootstrapMethodError. The handle's result is then
         * passed through an identity handle for the Class in args[2].
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2
                        || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // args[2] must be a Class. identity(...).invoke converts the handle's result to
                // that type, so an incompatible result throws ClassCastException, which the catch
                // below wraps.
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(handle.invokeWithArguments(args));
            } catch (Error error) {
                // Errors, including the BootstrapMethodError thrown above, are rethrown unwrapped.
                throw error;
            } catch (Throwable thrown) {
                // Wrapping any other Throwable in BootstrapMethodError keeps every failure a
                // LinkageError, which the wrappers' catch blocks cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Calls the bootstrap handle with the wrapper's arguments and checks the result before it
         * is cached. args[2] is the MethodType the wrapper will later use with invokeExact.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object value = handle.invokeWithArguments(args);
                // A bootstrap result that is not a CallSite is refused. The ClassCastException is
                // wrapped in BootstrapMethodError by the catch below.
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // An exact type check: a target of type (Object)Object does not match an expected
                // (String)Class. The WrongMethodTypeException is a RuntimeException, so it is also
                // wrapped in BootstrapMethodError and cached by the calling wrapper.
                if (!((CallSite) value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error error) {
                // Errors thrown by the bootstrap method itself keep their own type.
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError. If the exception already
         * wraps a LinkageError, that one is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            // IncompatibleClassChangeError is the default for any ReflectiveOperationException not
            // matched by the three checks below.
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
            // The cause chain keeps the most specific source. A NoSuchMethodException with no
            // cause becomes a NoSuchMethodError caused by that exception, while one with a cause
            // points at that cause.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * Callers never name T, so it is inferred as RuntimeException and the compiler accepts
         * rethrowing any Throwable, checked ones included, without a throws clause. The
         * RuntimeException return type lets callers write throw pass(...), but the method itself
         * never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
