/*
 * Passes a string through a chain of reflective steps against classes whose names are built at run
 * time, and routes every reflective step through a dynamic call site that is linked on first use.
 * The constructor does all the work. It first derives packageVersion from the running server. It
 * then resolves classes through getNMSClass and builds a message object and a wrapper around it.
 * Next it reaches an object held by the player through a method and a field, and finally invokes a
 * method on that object with the wrapper. Each dynamicCallN owns one cell of Linkage.cells, links
 * its site through the shared handle from bootstrapHandle, and calls the target with invokeExact.
 */
package ru.rendavik.universalaxe.utils.actionbar;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import ru.rendavik.universalaxe.AxesPlugin$Config;
import ru.rendavik.universalaxe.command.CommandGive$CommandGive;

/**
 * Each instance does its work in the constructor, and packageVersion is its only instance state.
 */
public class LegacyPreAction {

    /**
     * getNMSClass reads this while building every class name, so the constructor assigns it before
     * the first lookup.
     */
    private String packageVersion;

    // never assigned, so every guard on it lets the code run on
    private static boolean assertionsOff;

    /**
     * Builds a class name in a fresh StringBuilder from four parts appended in this order: a
     * _____5 result, packageVersion, a second _____5 result, and the given name. The builder is
     * then turned into a String by dynamicCall23 and resolved to a Class by dynamicCall22. When
     * resolution fails with ClassNotFoundException, the method returns null, so callers can
     * receive null.
     */
    private Class<?> getNMSClass(String name) {
        // The flag is read once into a local so every guard below tests the same value.
        boolean skip = assertionsOff;
        if (skip) return null;
        try {
            // the dynamic calls hide this checked exception from the compiler
            if (false) throw (ClassNotFoundException) null;
            // The innermost call, dynamicCall27, appends first and dynamicCall24 appends last.
            // Each append returns the StringBuilder so the chain stays on one builder. The static
            // types here must match dynamicType15, dynamicType3 and dynamicType14 exactly, or
            // invokeExact fails.
            return dynamicCall22(dynamicCall23(dynamicCall24(dynamicCall25(dynamicCall26(dynamicCall27(new StringBuilder(), AxesPlugin$Config._____5("", 1411318844)), packageVersion), AxesPlugin$Config._____5("", -1478921932)), name)));
        } catch (ClassNotFoundException e) {
            if (skip || skip) return null;
            // The exception goes to the void call site in cell 29 rather than being rethrown.
            // Unless that target throws, the method then falls through to return null.
            dynamicCall28(e);
                if (skip || skip) return null;
        }
        return null;
    }

    /**
     * getNMSClass catches its own ClassNotFoundException, but every call site forwards any
     * Throwable unchanged through Linkage.pass, so checked exceptions can still leave this
     * constructor.
     */
    public LegacyPreAction(Player player, String msg) throws ClassNotFoundException {
        boolean skip = assertionsOff;
        if (skip || skip) return;
        // packageVersion is one element of the String[] from cell 0, fed by a chain whose types
        // run Server, Class, Package, String, and then a String built from that value and two
        // CharSequence arguments. If the array is shorter than the chosen index, an
        // ArrayIndexOutOfBoundsException leaves the constructor before any class lookup.
        this.packageVersion = dynamicCall0(dynamicCall1(dynamicCall2(dynamicCall3(dynamicCall4(dynamicCall5()))), AxesPlugin$Config._____5("", 1156463694), AxesPlugin$Config._____5("", 585536601)), AxesPlugin$Config._____5("", -272321582))[(int) ((long) -502131134 ^ (long) -502131135)];
        if (skip || skip) return;
        try {
            // the dynamic calls hide these checked exceptions from the compiler
            if (false) throw (InstantiationException) null;
            if (false) throw (IllegalAccessException) null;
            if (false) throw (InvocationTargetException) null;
            if (false) throw (NoSuchMethodException) null;
            if (false) throw (NoSuchFieldException) null;
            // A null class from getNMSClass is not checked here and goes straight into the next
            // call site.
            Class<?> messageClass = getNMSClass(AxesPlugin$Config._____5("", 2006211880));
            // Looks up a constructor on the resolved class that takes a single String, then calls
            // it with msg in a one-element argument array.
            Constructor<?> constructor = dynamicCall6(messageClass, new Class[]{String.class});
            Object messageObject = dynamicCall7(constructor, new Object[]{msg});
                if (skip || skip) return;
            // Reads a field, named by a _____5 result, from a second resolved class, passing null
            // where a receiver object would go. The value becomes the wrapper's second constructor
            // argument.
            Object staticValue = dynamicCall8(dynamicCall9(getNMSClass(AxesPlugin$Config._____5("", 781377681)), AxesPlugin$Config._____5("", 560528792)), null);
                if (skip || skip) return;
            Class<?> wrapperClass = getNMSClass(AxesPlugin$Config._____5("", -1227195980));
            // The two parameter types are listed in the same order as the arguments given to the
            // wrapper constructor below: messageObject first, staticValue second.
            Class<?>[] param = new Class[]{getNMSClass(AxesPlugin$Config._____5("", -302372936)), getNMSClass(AxesPlugin$Config._____5("", 872821507))};
            Constructor<?> wrapperConstructor = dynamicCall10(wrapperClass, param);
            Object wrapper = dynamicCall11(wrapperConstructor, new Object[]{messageObject, staticValue});
                if (skip || skip) return;

            // Finds a method by name on the player's runtime class with an empty parameter-type
            // array and invokes it on player with an empty argument array. Both arrays have length
            // zero because a number XORed with itself is zero, so only a method without parameters
            // can match.
            Object handle = dynamicCall12(dynamicCall13(dynamicCall14(player), AxesPlugin$Config._____5("", -199235995), new Class[(int) ((long) 125207360 ^ (long) 125207360)]), player, new Object[(int) ((long) 460560521 ^ (long) 460560521)]);
                if (skip || skip) return;
            // Reads a named field declared on the runtime class of handle, with handle passed as
            // the receiver.
            Object holder = dynamicCall15(dynamicCall16(dynamicCall17(handle), AxesPlugin$Config._____5("", -224794203)), handle);
                if (skip || skip) return;

            // Finds a method on holder's runtime class that takes one parameter of a resolved
            // class, then invokes it on holder with wrapper as the only argument; this is the last
            // step of the chain.
            Method method = dynamicCall19(dynamicCall18(holder), AxesPlugin$Config._____5("", -398115333), new Class[]{getNMSClass(AxesPlugin$Config._____5("", -704236541))});
            dynamicCall20(method, holder, new Object[]{wrapper});
                if (skip || skip) return;

        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
            if (skip || skip) return;
            // Any of the five caught failures goes to the void call site in cell 22. Unless that
            // call throws, the constructor then returns normally, with only packageVersion set.
            dynamicCall21(e);
                if (skip || skip) return;
        }
    }

    /**
     * Every dynamicCallN follows this pattern: read its own cell and, on the first call, link a
     * call site through bootstrapHandle, then store it with Linkage.keep. The bootstrap receives
     * this class's lookup, an empty name, the MethodType and four more constants. A LinkageError
     * during linking is stored in the cell too, so later calls rethrow that same error instead of
     * retrying.
     */
    private static String[] dynamicCall0(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(0);
        // Two threads may both see null and both link a site; keep stores only the first result,
        // and both threads continue with that one.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType1(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to equal the site's type exactly. The
            // String[] cast and the Object and String parameters mirror dynamicType1, which
            // Linkage.callSite has already compared with the target.
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            // Linkage.pass rethrows the original throwable, checked or not; the throw keyword only
            // lets the compiler accept that no value is returned.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds the one bootstrap method shared by all call sites: a static method of
     * CommandGive$CommandGive with an empty name, seven Object parameters and an Object return. It
     * is cached in cell 1 like a call site.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandGive$CommandGive.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                // Linkage.failure turns a reflective lookup failure into a LinkageError. Because
                // that error is rethrown from linked.get() inside each site's own try, every
                // dynamicCallN then caches it in its own cell as well.
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The seven parameters match the seven values each site hands to Linkage.callSite: the lookup,
     * the name, the MethodType, an int boxed by the varargs call, and three strings.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    /**
     * Each dynamicTypeN is both handed to the bootstrap and compared with the returned target, so
     * it must equal the caller's invokeExact signature.
     */
    private static MethodType dynamicType1() {
        return MethodType.methodType(String[].class, new Class[]{Object.class, String.class});
    }

    /**
     * Cell 2; takes an Object and two CharSequence values and returns a String.
     */
    private static String dynamicCall1(Object p0, CharSequence p1, CharSequence p2) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType2(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType2() {
        return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
    }

    /**
     * Cell 3; its type dynamicType3 is reused by dynamicCall23 in cell 24.
     */
    private static String dynamicCall2(Object p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType3(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType3() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Cell 4; maps an Object to a Package.
     */
    private static Package dynamicCall3(Object p0) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType4(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Package) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType4() {
        return MethodType.methodType(Package.class, new Class[]{Object.class});
    }

    /**
     * Cell 5. dynamicCall4, dynamicCall14, dynamicCall17 and dynamicCall18 share dynamicType5 but
     * use cells 5, 15, 18 and 19, so each links its own site.
     */
    private static Class dynamicCall4(Object p0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType5() {
        return MethodType.methodType(Class.class, new Class[]{Object.class});
    }

    /**
     * Cell 6; the only site without parameters, and one of two, with dynamicCall22, that passes 0
     * instead of 1 as the int constant.
     */
    private static Server dynamicCall5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType6(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType6() {
        return MethodType.methodType(Server.class, new Class[]{});
    }

    /**
     * Cell 7; dynamicCall10 uses the same dynamicType7 in cell 11, so the two sites are linked
     * separately.
     */
    private static Constructor dynamicCall6(Object p0, Class[] p1) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType7(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType7() {
        return MethodType.methodType(Constructor.class, new Class[]{Object.class, Class[].class});
    }

    /**
     * Cell 8; an Object and an Object[] give an Object, the shape the constructor uses to pass
     * constructor arguments.
     */
    private static Object dynamicCall7(Object p0, Object[] p1) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType8(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType8() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object[].class});
    }

    /**
     * Cell 9; the constructor passes null as the second argument, which invokeExact accepts for an
     * Object parameter.
     */
    private static Object dynamicCall8(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType9(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType9() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Cell 10; an Object and a String give a Field, the same type dynamicCall16 uses in cell 17.
     */
    private static Field dynamicCall9(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType10(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType10() {
        return MethodType.methodType(Field.class, new Class[]{Object.class, String.class});
    }

    /**
     * Cell 11; same type as dynamicCall6, used for the wrapper's two-parameter constructor.
     */
    private static Constructor dynamicCall10(Object p0, Class[] p1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType7(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12; same type as dynamicCall7, used to call the wrapper constructor.
     */
    private static Object dynamicCall11(Object p0, Object[] p1) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType8(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13; dynamicCall20 shares dynamicType11 in cell 21.
     */
    private static Object dynamicCall12(Object p0, Object p1, Object[] p2) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType11(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType11() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object[].class});
    }

    /**
     * Cell 14; dynamicCall19 shares dynamicType12 in cell 20.
     */
    private static Method dynamicCall13(Object p0, String p1, Class[] p2) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType12(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType12() {
        return MethodType.methodType(Method.class, new Class[]{Object.class, String.class, Class[].class});
    }

    private static Class dynamicCall14(Object p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 16; same type as dynamicCall8, called with handle as the second argument.
     */
    private static Object dynamicCall15(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType9(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Field dynamicCall16(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType10(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Class dynamicCall17(Object p0) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Class dynamicCall18(Object p0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Method dynamicCall19(Object p0, String p1, Class[] p2) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType12(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object dynamicCall20(Object p0, Object p1, Object[] p2) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType11(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 22. The void return in dynamicType13 is why invokeExact is written as a statement with
     * no cast; adding a cast would change the call's type and fail at run time.
     */
    private static void dynamicCall21(Object p0) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType13(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType13() {
        return MethodType.methodType(void.class, new Class[]{Object.class});
    }

    /**
     * Cell 23, with int constant 0; its parameter is String rather than Object, matching
     * dynamicType14.
     */
    private static Class dynamicCall22(String p0) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType14(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType14() {
        return MethodType.methodType(Class.class, new Class[]{String.class});
    }

    /**
     * Cell 24; reuses dynamicType3 to turn the builder into a String.
     */
    private static String dynamicCall23(Object p0) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType3(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * dynamicCall24 through dynamicCall27 share dynamicType15 in cells 25 to 28.
     */
    private static StringBuilder dynamicCall24(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType15(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dynamicType15() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
    }

    private static StringBuilder dynamicCall25(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType15(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder dynamicCall26(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType15(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder dynamicCall27(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType15(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29, the void site getNMSClass hands its ClassNotFoundException to.
     */
    private static void dynamicCall28(Object p0) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.callSite(bootstrapHandle(), MethodHandles.lookup(), "", dynamicType13(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

// Lazily bootstrapped call sites, one cell per site
private static final class Linkage
{
    /**
     * There are thirty cells, indexes 0 to 29, and each is owned by one method of the outer class.
     * A new site needs a new index and a larger array, because reading past the length throws
     * IndexOutOfBoundsException.
     */
    static final AtomicReferenceArray<Linkage> cells;
    /**
     * On success value holds the CallSite or MethodHandle and error is null; on failure value is
     * null and error is set.
     */
    final Object value;
    final LinkageError error;
    
    Linkage(final Object value, final LinkageError error) {
        this.value = value;
        this.error = error;
    }
    
    /**
     * compareAndSet installs the new Linkage only while the cell is still empty. The method then
     * returns whatever the cell holds, so a thread that lost the race uses the winner's entry, and
     * a failure stored first stays for good.
     */
    static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
        Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
        return Linkage.cells.get(n);
    }
    
    /**
     * Throws the cached error on every call, so a site that failed once keeps failing the same
     * way.
     */
    Object get() {
        if (this.error != null) {
            throw this.error;
        }
        return this.value;
    }
    
    /**
     * Invokes the bootstrap with args spread as separate arguments. It then checks that the result
     * is a CallSite whose target type equals args[2], the caller's MethodType. Example:
     * dynamicCall2 passes dynamicType3, so only a target of type (Object)String is accepted; any
     * other type raises WrongMethodTypeException, which is wrapped below.
     */
    static Object callSite(final MethodHandle methodHandle, final Object... args) {
        try {
            final Object invoke;
            if (!((invoke = methodHandle.invokeWithArguments(args)) instanceof CallSite)) {
                throw new ClassCastException();
            }
            if (!((CallSite)invoke).getTarget().type().equals(args[2])) {
                throw new WrongMethodTypeException();
            }
            return invoke;
        }
        catch (Error error) {
            // Errors, LinkageError subclasses among them, pass through unchanged.
            throw error;
        }
        catch (Throwable t) {
            // Anything else, such as the ClassCastException or WrongMethodTypeException above, is
            // wrapped in BootstrapMethodError, itself a LinkageError, so the callers' LinkageError
            // handlers cache it.
            throw new BootstrapMethodError(t);
        }
    }
    
    static Object constant(final MethodHandle methodHandle, final Object... args) {
        try {
            if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>)args[2]).invoke(methodHandle.invokeWithArguments(args));
        }
        catch (Error error) {
            throw error;
        }
        catch (Throwable t) {
            throw new BootstrapMethodError(t);
        }
    }
    
    /**
     * If the cause is already a LinkageError, it is returned as is. Otherwise
     * IllegalAccessException, NoSuchMethodException and NoSuchFieldException become the matching
     * Error, and any other type becomes IncompatibleClassChangeError. Example: a
     * NoSuchMethodException without a cause yields a NoSuchMethodError with the same message,
     * whose cause is that exception.
     */
    static LinkageError failure(final ReflectiveOperationException ex) {
        if (ex.getCause() instanceof LinkageError) {
            return (LinkageError)ex.getCause();
        }
        LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
        if (ex instanceof IllegalAccessException) {
            linkageError = new IllegalAccessError(ex.getMessage());
        }
        if (ex instanceof NoSuchMethodException) {
            linkageError = new NoSuchMethodError(ex.getMessage());
        }
        if (ex instanceof NoSuchFieldException) {
            linkageError = new NoSuchFieldError(ex.getMessage());
        }
        // The cause is the exception's own cause when it has one, otherwise the exception itself,
        // so the original is always reachable.
        linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
        return linkageError;
    }
    
    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
        // Erasure makes the cast to T unchecked, so no ClassCastException occurs and the throwable
        // leaves with its real type; the declared RuntimeException is never returned.
        throw (T) t;
    }
    
    static {
        // Every cell starts null, which is what marks a site as not yet linked.
        cells = new AtomicReferenceArray<Linkage>(30);
    }
}
}
