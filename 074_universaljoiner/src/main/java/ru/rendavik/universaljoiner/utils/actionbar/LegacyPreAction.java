/*
 * Builds a packet from a text message and sends it to a Bukkit player, using reflection on classes
 * whose names are assembled at run time. The constructor first derives packageVersion by taking
 * element 3 of an array computed from the server class's package name. It then uses getNMSClass to
 * load each needed class, builds a text object and a packet, and walks from the player to a
 * connection object whose method receives the packet. Every reflective step goes through a static
 * helper that lazily links one java.lang.invoke call site through a shared bootstrap handle and
 * caches it in the nested Linkage table. Each of the 30 table cells belongs to exactly one helper,
 * and a linkage failure is cached and rethrown on every later call.
 */
package ru.rendavik.universaljoiner.utils.actionbar;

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

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

public class LegacyPreAction {
    /**
     * Assigned once, at the start of the constructor and before any getNMSClass call, because
     * getNMSClass builds every class name from it; the value lives only for this instance.
     */
    private String packageVersion;

    /**
     * Runs the whole lookup-and-send sequence inside the constructor, so creating an instance is
     * the action itself. Every lookup is repeated on each construction, and only the linked call
     * sites are reused across instances.
     */
    public LegacyPreAction(Player player, String message) throws ClassNotFoundException {
        // The calls run innermost first: server, its class, that class's package, the package
        // name, then replace with two strings and split with a third; element 3 is kept. If the
        // split yields fewer than four elements, an ArrayIndexOutOfBoundsException leaves the
        // constructor before anything is sent.
        packageVersion = this.split(this.replace(this.getPackageName(this.getPackage(this.serverClass(this.getServer()))),
                InventoryProvider$SpecialInventoryOpener._____6("", 1793253686),
                InventoryProvider$SpecialInventoryOpener._____6("", -95935642)),
                InventoryProvider$SpecialInventoryOpener._____6("", -1360546601))[3];
        try {
            // Text class whose constructor takes a single String; the message is passed to it
            // unchanged on the next two lines.
            Class<?> textClass = this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", -502189887));
            Constructor<?> textConstructor = this.getNmsConstructor(textClass, new Class[]{String.class});
            Object textObject = this.newNmsInstance(textConstructor, new Object[]{message});
            // The field is read with a null target, so it is treated as static; the value becomes
            // the packet's second constructor argument.
            Object actionValue = this.getStaticFieldValue(this.getNmsField(this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 1222507)),
                    InventoryProvider$SpecialInventoryOpener._____6("", 582535872)), null);
            Class<?> packetClass = this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 179824385));
            Constructor<?> packetConstructor = this.getPacketConstructor(packetClass, new Class[]{
                    this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 1695943376)),
                    this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", -537348128))});
            Object packet = this.newPacketInstance(packetConstructor, new Object[]{textObject, actionValue});
            // Calls a no-argument method, found on the player's runtime class, on the player; its
            // result is the object whose field is read next.
            Object playerObject = this.invokeOnPlayer(this.getPlayerMethod(this.playerClass(player),
                    InventoryProvider$SpecialInventoryOpener._____6("", -1046527142), new Class[0]), player, new Object[0]);
            // The field is found on the runtime class of playerObject, not on a fixed type, and
            // its value is read from that same object.
            Object connectionObject = this.getInstanceFieldValue(this.getInstanceField(this.fieldOwnerClass(playerObject),
                    InventoryProvider$SpecialInventoryOpener._____6("", -1220221651)), playerObject);
            // The method is looked up on the runtime class of the field value, with one parameter
            // type loaded by name, and is then invoked with the packet as its only argument.
            Method connectionSend = this.getConnectionMethod(this.connectionClass(connectionObject),
                    InventoryProvider$SpecialInventoryOpener._____6("", -1682900172),
                    new Class[]{this.getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 1931380039))});
            this.invokeOnConnection(connectionSend, connectionObject, new Object[]{packet});
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
            // Only these five checked kinds are caught here; anything else thrown through
            // Linkage.pass, including cached LinkageErrors and unchecked exceptions, leaves the
            // constructor.
            this.printConstructorError(e);
        }
    }

    /**
     * Loads a class whose name is prefix + packageVersion + middle + name, with the prefix and
     * middle taken from _____6 results. A ClassNotFoundException is reported and turned into null
     * instead of being thrown.
     */
    private Class<?> getNMSClass(String name) {
        try {
            // The nesting runs from the inside out, so text is appended in this order: prefix,
            // packageVersion, middle string, then the caller's name; builderToString turns the
            // builder into the name handed to forName.
            return this.forName(this.builderToString(this.appendClassName(this.appendMiddle(this.appendPackageVersion(this.appendPrefix(new StringBuilder(),
                    InventoryProvider$SpecialInventoryOpener._____6("", 1291493886)), this.packageVersion),
                    InventoryProvider$SpecialInventoryOpener._____6("", -1624294561)), name)));
        } catch (ClassNotFoundException e) {
            // Prints the failure through its own call site (cell 29), separate from the one the
            // constructor uses for its exceptions (cell 22).
            this.printClassError(e);
            return null;
        }
    }

    /**
     * Helper pattern used by every method below: read the cell, link it once if empty, then invoke
     * the call site's target with invokeExact. The cell index is this method's own (0), and the
     * declared MethodType must match the exact static types of the invokeExact call.
     */
    private static String[] split(Object recv, String separator) {
        Linkage linked = Linkage.cells.get(0);
        // A null cell means not yet linked; a stored Linkage is never null, so a failed link is
        // not retried.
        if (linked == null) {
            try {
                // Passes seven bootstrap arguments: a Lookup for this class, an empty name, the
                // call-site type, an int flag and three empty strings. keep returns whatever entry
                // won the race, so concurrent callers all get the same site.
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", splitType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                // Caching the error makes every later call rethrow this same LinkageError through
                // Linkage.get instead of linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the (Object, String) argument types and the String[] cast to match
            // splitType exactly; any other static type would throw WrongMethodTypeException.
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(recv, separator);
        } catch (Throwable throwable) {
            // pass rethrows the original throwable unchanged, checked exceptions included, without
            // wrapping.
            throw Linkage.pass(throwable);
        }
    }

    // Bootstrap method shared by all dynamic call sites of this class.
    private static MethodHandle bootstrap() {
        // Cell 1 caches the bootstrap handle itself, so the findStatic lookup runs at most once
        // per successful store.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Finds a static method with an empty name and seven Object parameters on that
                // class; both must match exactly or findStatic fails.
                MethodHandle methodHandle = MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapType());
                linked = Linkage.keep(1, methodHandle, null);
            } catch (ReflectiveOperationException exception) {
                // Reflective failures, such as a missing method, are converted to the matching
                // LinkageError so they can be cached like any other linkage failure.
                linked = Linkage.keep(1, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached error if linking failed; otherwise returns the handle passed to
        // Linkage.site by every call-site helper.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Seven Object parameters match the seven values each helper hands to Linkage.site;
        // invokeWithArguments boxes the int flag to Integer to fit.
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType splitType() {
        // Type of cell 0's site: receiver as Object, a String argument, a String[] result.
        return MethodType.methodType(String[].class, new Class[]{Object.class, String.class});
    }

    /**
     * Same linking pattern as split, with cell 2; the receiver is the package name string computed
     * inside the constructor.
     */
    private static String replace(Object recv, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // Receiver first, then the two CharSequence arguments, in the order replaceType
            // declares them.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(recv, target, replacement);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType replaceType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
    }

    /**
     * Cell 3; the receiver is the Package object produced by getPackage.
     */
    private static String getPackageName(Object recv) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Shared by getPackageName (cell 3) and builderToString (cell 24); each still links its own
     * site.
     */
    private static MethodType objectToStringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Cell 4; the receiver is the Class produced by serverClass.
     */
    private static Package getPackage(Object recv) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getPackageType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Package) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType getPackageType() {
        return MethodType.methodType(Package.class, new Class[]{Object.class});
    }

    /**
     * Cell 5; the receiver is the Server from getServer, and the site returns its runtime class.
     */
    private static Class serverClass(Object recv) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType classType() {
        return MethodType.methodType(Class.class, new Class[]{Object.class});
    }

    /**
     * Cell 6; the site takes no arguments at all, matching getServerType.
     */
    private static Server getServer() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                // Passes flag 0, where the receiver-taking helpers pass 1; forName is the only
                // other helper that passes 0.
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getServerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType getServerType() {
        return MethodType.methodType(Server.class, new Class[]{});
    }

    /**
     * Cell 7, used only for the text class; its Class[] holds the constructor's parameter types.
     */
    private static Constructor getNmsConstructor(Object recv, Class[] parameterTypes) throws NoSuchMethodException {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", constructorType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(recv, parameterTypes);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType constructorType() {
        return MethodType.methodType(Constructor.class, new Class[]{Object.class, Class[].class});
    }

    /**
     * Cell 8; args are passed as one Object[] argument, not spread, so invokeExact sees exactly
     * two arguments.
     */
    private static Object newNmsInstance(Object recv, Object[] args) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", newInstanceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, args);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType newInstanceType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object[].class});
    }

    /**
     * Cell 9; the constructor passes a null target, which fits reading a static field's value.
     */
    private static Object getStaticFieldValue(Object recv, Object target) throws IllegalAccessException {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", fieldGetType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, target);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType fieldGetType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Cell 10; looks up a field by name on the class passed as receiver.
     */
    private static Field getNmsField(Object recv, String name) throws NoSuchFieldException {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getFieldType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(recv, name);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType getFieldType() {
        return MethodType.methodType(Field.class, new Class[]{Object.class, String.class});
    }

    /**
     * Same type as getNmsConstructor but a separate cell (11), so the two sites are linked and
     * cached independently.
     */
    private static Constructor getPacketConstructor(Object recv, Class[] parameterTypes) throws NoSuchMethodException {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", constructorType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(recv, parameterTypes);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 12; it builds the packet from the text object and the static field value.
     */
    private static Object newPacketInstance(Object recv, Object[] args) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", newInstanceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, args);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 13; receiver is the Method, target the player, and args the empty Object[] for a
     * no-argument call.
     */
    private static Object invokeOnPlayer(Object recv, Object target, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", invokeType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, target, args);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType invokeType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object[].class});
    }

    /**
     * Cell 14; an empty Class[] is passed to select the no-parameter overload.
     */
    private static Method getPlayerMethod(Object recv, String name, Class[] parameterTypes) throws NoSuchMethodException {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getMethodType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(recv, name, parameterTypes);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType getMethodType() {
        return MethodType.methodType(Method.class, new Class[]{Object.class, String.class, Class[].class});
    }

    private static Class playerClass(Object recv) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 16; the target is the object returned from the player method, so the field is read as
     * an instance field.
     */
    private static Object getInstanceFieldValue(Object recv, Object target) throws IllegalAccessException {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "", fieldGetType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, target);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 17; searches the runtime class of the player-method result.
     */
    private static Field getInstanceField(Object recv, String name) throws NoSuchFieldException {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getFieldType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(recv, name);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 18; gives the class on which getInstanceField searches.
     */
    private static Class fieldOwnerClass(Object recv) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 19; its class decides where the send method is looked up.
     */
    private static Class connectionClass(Object recv) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 20; it is given one parameter type, so a method with any other parameter list does not
     * match.
     */
    private static Method getConnectionMethod(Object recv, String name, Class[] parameterTypes) throws NoSuchMethodException {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getMethodType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Method) ((CallSite) linked.get()).getTarget().invokeExact(recv, name, parameterTypes);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 21; the result of the final call is returned but not used by the constructor.
     */
    private static Object invokeOnConnection(Object recv, Object target, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", invokeType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(recv, target, args);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 22; receives whichever of the constructor's five caught exception types occurred.
     */
    private static void printConstructorError(Object recv) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "", printStackTraceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType printStackTraceType() {
        // A void return type is needed because the helpers call invokeExact as a bare statement,
        // whose expected return type is void.
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class});
    }

    /**
     * Cell 23; takes the assembled name as its only argument, with flag 0 like getServer.
     */
    private static Class forName(String name) throws ClassNotFoundException {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "", forNameType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType forNameType() {
        return MethodType.methodType(Class.class, new Class[]{String.class});
    }

    /**
     * Cell 24; turns the builder from the append chain into the name for forName.
     */
    private static String builderToString(Object recv) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 25; appends the caller's class name last and returns a builder for builderToString.
     */
    private static StringBuilder appendClassName(Object recv, String text) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(recv, text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
    }

    /**
     * Cell 26; appends the second _____6 string between packageVersion and the class name.
     */
    private static StringBuilder appendMiddle(Object recv, String text) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(recv, text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 27; appends the packageVersion value set by the constructor.
     */
    private static StringBuilder appendPackageVersion(Object recv, String text) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(recv, text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 28; receives a fresh StringBuilder, so it is the first append of each name.
     */
    private static StringBuilder appendPrefix(Object recv, String text) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(recv, text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 29; only getNMSClass's ClassNotFoundException handler reaches it.
     */
    private static void printClassError(Object recv) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrap(), MethodHandles.lookup(), "", printStackTraceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(recv);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    // Lazily linked call sites, cached per index together with any linkage failure.
    private static final class Linkage {
        /**
         * Thirty slots, one per helper index 0 through 29; a fixed-size array, so an index of 30
         * or more would throw IndexOutOfBoundsException.
         */
        final static AtomicReferenceArray<Linkage> cells;
        /**
         * Linked result: a CallSite for most cells, the bootstrap MethodHandle for cell 1; null
         * when error is set.
         */
        final Object value;
        /**
         * Non-null only when linking failed; get checks it first.
         */
        final LinkageError error;

        static {
            cells = new AtomicReferenceArray<>(30);
        }

        /**
         * Both fields are final, so an entry never changes after it is published through the
         * array.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only on an empty slot, so the first stored entry, success or
            // failure, is kept for good and later ones are dropped.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Rereads the slot so a thread that lost the race returns the winner's entry rather
            // than its own.
            return cells.get(cell);
        }

        /**
         * Either rethrows the cached error or returns the value; callers cast the value to
         * CallSite or MethodHandle by cell.
         */
        Object get() {
            if (this.error != null) throw this.error;
            return this.value;
        }

        /**
         * Runs the bootstrap with the given arguments and accepts the result only if it is a
         * CallSite whose target type equals arguments[2], the type each helper passed.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (result instanceof CallSite) {
                    CallSite site = (CallSite) result;
                    // This check is what makes the invokeExact calls above safe to cast; for
                    // example, cell 0 requires exactly (Object, String)String[].
                    if (site.getTarget().type().equals(arguments[2])) {
                        return site;
                    } else {
                        // These two RuntimeExceptions are caught by the Throwable handler below
                        // and come out wrapped in BootstrapMethodError.
                        throw new WrongMethodTypeException();
                    }
                } else {
                    throw new ClassCastException();
                }
            } catch (Error error) {
                // Errors such as a LinkageError raised by the bootstrap pass through unwrapped, so
                // helpers cache them as they are.
                throw error;
            } catch (Throwable throwable) {
                // BootstrapMethodError is a LinkageError, so the helpers' catch blocks store it in
                // the cell.
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Variant for a bootstrap that yields a value instead of a call site: it requires at least
         * two parameters with a Lookup first, then returns the bootstrap's result.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (!(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                // Running the result through identity for the class in arguments[2] applies that
                // type's conversion to the value, so a result of the wrong type fails here instead
                // of later.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a reflective exception into a LinkageError: a LinkageError cause is returned
         * directly, otherwise an error matching the exception's kind.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError)
                return (LinkageError) exception.getCause();
            // Default for kinds not listed below, such as ClassNotFoundException; the three checks
            // after it concern distinct exception types, so at most one replaces it.
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException)
                error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException)
                error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException)
                error = new NoSuchFieldError(exception.getMessage());
            // Chains the exception's own cause when it has one, otherwise the exception itself, so
            // the stack trace still shows what failed.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call site, so checked throwables can be thrown
         * without being declared; the RuntimeException return type lets callers write throw
         * pass(...) and is never actually returned.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // An unchecked cast that is erased at run time, so the original throwable object is
            // thrown unchanged.
            throw (T) throwable;
        }
    }
}
