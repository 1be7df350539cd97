/*
 * Obtains the server object's class, derives a version string from that class's package name, and
 * uses it to load classes by name through reflection. With them it builds an object from the
 * message and the player's UUID and passes it to a method reached from the player. Every
 * reflective call goes through a private static helper that links a call site once on first use,
 * caches it in Linkage.cells, and invokes its target with invokeExact. Each helper owns a fixed
 * slot, so every call path shares one cache across instances and threads. packageVersion must be
 * set before getNMSClass runs, which the constructor's order ensures.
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
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import ru.rendavik.universalaxe.AxesPlugin$Config;
import ru.rendavik.universalaxe.command.CommandGive$CommandGive;

/**
 * Each instance does all its work in its constructor; afterwards the object holds only
 * packageVersion and nothing else reads it.
 */
public class PreAction {

    /**
     * Set once in the constructor from element 3 of the split package name, then read by
     * getNMSClass for every class lookup that follows.
     */
    private String packageVersion;

    /**
     * Checked before each reflective step, each of which returns at once when it is true; this
     * class reads it but never assigns it, so every check passes while it keeps its initial false.
     */
    private static boolean disabled = false;

    /**
     * Runs one fixed chain in which each step feeds the next: version, message object, static
     * value, combined object, player-derived object, its field, and finally a method call that
     * takes the combined object.
     */
    public PreAction(Player player, String message) throws ClassNotFoundException {
        if(disabled){
            return;
        }
        // Reading inside out: the server object, its runtime class, that class's Package, then the
        // package's name as a String.
        String name = packageName(getPackage(classOf(getServer())));
        // The name passes through replace with two constants that AxesPlugin$Config._____5 returns
        // for the given numbers; the result is then split by a third such constant.
        name = replace(name, AxesPlugin$Config._____5("", 301693578), AxesPlugin$Config._____5("", 314090373));
        // Index 3 needs at least four parts; with fewer, the ArrayIndexOutOfBoundsException is not
        // in the catch list below and leaves the constructor.
        packageVersion = split(name, AxesPlugin$Config._____5("", -54864446))[3];


        if(disabled){
            return;
        }

        try {
            Class<?> nmsClass = getNMSClass(AxesPlugin$Config._____5("", -408190668));
            Constructor<?> nmsConstructor = getConstructor(nmsClass, new Class[] {String.class});
            // The one-element array matches the single String parameter type asked for on the line
            // above, and the message becomes that constructor argument.
            Object nmsObject = newInstance(nmsConstructor, new Object[] {message});

            if(disabled){
                return;
            }

            Field staticField = getDeclaredField(getNMSClass(AxesPlugin$Config._____5("", -1448839197)), AxesPlugin$Config._____5("", 1694554213));
            // The receiver is null because the field is read without an instance, which reflection
            // only allows when the field is static.
            Object staticValue = getFieldValue(staticField, null);

            if(disabled){
                return;
            }

            Class<?> outerClass = getNMSClass(AxesPlugin$Config._____5("", 1251615867));
            // The first two parameter types are loaded through getNMSClass with packageVersion
            // prefixed; the third goes through forName with the plain decoded name and no prefix.
            Constructor<?> outerConstructor = getConstructor1(outerClass, new Class[] {getNMSClass(AxesPlugin$Config._____5("", 1427876283)), getNMSClass(AxesPlugin$Config._____5("", 63220383)), forName(AxesPlugin$Config._____5("", -1920689712))});
            // Argument order must match the parameter types on the line above: the message object,
            // then the static value, then the player's UUID.
            Object outerObject = newInstance1(outerConstructor, new Object[] {nmsObject, staticValue, getUniqueId(player)});

            if(disabled){
                return;
            }

            // Looked up with an empty parameter array, so only a public no-argument method on the
            // player's runtime class will match.
            Method playerMethod = getMethod(classOf1(player), AxesPlugin$Config._____5("", -2144201441), new Class<?>[0]);
            Object playerObject = invoke(playerMethod, player, new Object[0]);

            if(disabled){
                return;
            }

            // The field is looked up among those declared directly on the runtime class of
            // playerObject, then read from that same object.
            Field innerField = getDeclaredField1(classOf2(playerObject), AxesPlugin$Config._____5("", -1378872547));
            Object innerObject = getFieldValue1(innerField, playerObject);

            if(disabled){
                return;
            }

            // The single parameter type is again loaded via getNMSClass, and outerObject, the
            // combined object built above, is the one argument passed.
            Method innerMethod = getMethod1(classOf3(innerObject), AxesPlugin$Config._____5("", -1995125417), new Class[] {getNMSClass(AxesPlugin$Config._____5("", 1678727103))});
            invoke1(innerMethod, innerObject, new Object[] {outerObject});
        }catch(InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
            if(disabled){
                return;
            }
            printStackTrace(e);
            if(disabled){
                return;
            }
        }
    }

    /**
     * Returns null when the class cannot be found or when disabled is set; callers pass the result
     * on without a null check.
     */
    private Class<?> getNMSClass(String className){
        try{
            if(disabled){
                return null;
            }

            // The nested calls run innermost first, so the text is built as the first constant,
            // then packageVersion, then the second constant, then className, and is loaded with
            // forName1.
            return forName1(asString(append(append1(append2(append3(new StringBuilder(), AxesPlugin$Config._____5("", 1667807966)), packageVersion), AxesPlugin$Config._____5("", -1188455091)), className)));

        }catch(ClassNotFoundException e){

            // The failure is printed and swallowed here, so the caller sees only the null return
            // and never the exception.
            printStackTrace1(e);

            if(disabled){
                return null;
            }
        }
        return null;
    }

    ///////////////////////////////////////INVOKE DYNAMIC///////////

    private static String[] split(Object ref, String arg0) {

        // The pattern used by every helper: read the slot, and if it is empty, link the call site
        // and store either it or the LinkageError. Later calls skip linking and go straight to the
        // cached record.
        Linkage site = Linkage.cells.get(0);
        if (site == null) {
            try {
                // bootstrap() is evaluated inside this try, so a stored bootstrap failure thrown
                // by its get() is caught below and also becomes this slot's permanent error.
                site = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", splitType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the argument types and the cast to match splitType exactly;
            // Linkage.site has already checked that the target has that type, so the call cannot
            // fail on the type.
            return (String[]) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            // pass rethrows e unchanged, checked or not; writing throw in front only lets the
            // compiler see that the method ends here.
            throw Linkage.pass(e);
        }
    }
    /**
     * Shares slot 1 with no other helper, so the bootstrap handle is looked up once and reused by
     * every other slot while linking.
     */
    private static MethodHandle bootstrap() {

        Linkage site = Linkage.cells.get(1);
        if (site == null) {
            try {
                // The bootstrap is a static method on CommandGive$CommandGive found through this
                // class's lookup; it must have exactly bootstrapType's signature or findStatic
                // fails.
                site = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandGive$CommandGive.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures are turned into the matching LinkageError so that the cell
                // stores a single error type and get() can rethrow it.
                site = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                site = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) site.get();
    }
    private static MethodType bootstrapType() {
        // Seven Object parameters match the seven values every helper passes to Linkage.site: the
        // lookup, an empty name, the MethodType, an int flag and three empty strings.
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType splitType() {
        // Must mirror the static types at the split call, (Object, String) returning String[], or
        // the equality check in Linkage.site rejects the target.
        return MethodType.methodType(String[].class, new Class<?>[] {Object.class, String.class});
    }
    private static String replace(Object ref, CharSequence arg0, CharSequence arg1) {

        Linkage site = Linkage.cells.get(2);
        if (site == null) {
            try {
                site = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(2, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType replaceType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class, CharSequence.class, CharSequence.class});
    }
    private static String packageName(Object ref) {

        Linkage site = Linkage.cells.get(3);
        if (site == null) {
            try {
                site = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", nameType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(3, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType nameType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class});
    }
    private static Package getPackage(Object ref) {

        Linkage site = Linkage.cells.get(4);
        if (site == null) {
            try {
                site = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getPackageType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(4, null, e);
            }
        }
        try {
            return (Package) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getPackageType() {
        return MethodType.methodType(Package.class, new Class<?>[] {Object.class});
    }
    /**
     * classOf, classOf1, classOf2 and classOf3 share one type but each has its own slot, so each
     * is linked and cached on its own and may be bound to a different target.
     */
    private static Class classOf(Object ref) {

        Linkage site = Linkage.cells.get(5);
        if (site == null) {
            try {
                site = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(5, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType classOfType() {
        return MethodType.methodType(Class.class, new Class<?>[] {Object.class});
    }
    /**
     * The target takes no arguments, so the type has an empty parameter list and invokeExact is
     * called with nothing.
     */
    private static Server getServer() {

        Linkage site = Linkage.cells.get(6);
        if (site == null) {
            try {
                site = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getServerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(6, null, e);
            }
        }
        try {
            return (Server) ((CallSite) site.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getServerType() {
        return MethodType.methodType(Server.class, new Class<?>[] {});
    }
    /**
     * Declares NoSuchMethodException, which the target may throw through pass; without this clause
     * the constructor's catch of it would not compile.
     */
    private static Constructor getConstructor(Object ref, Class[] arg0) throws NoSuchMethodException {

        Linkage site = Linkage.cells.get(7);
        if (site == null) {
            try {
                site = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", constructorType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(7, null, e);
            }
        }
        try {
            return (Constructor) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType constructorType() {
        return MethodType.methodType(Constructor.class, new Class<?>[] {Object.class, Class[].class});
    }
    private static Object newInstance(Object ref, Object[] arg0) throws InstantiationException, IllegalAccessException, InvocationTargetException {

        Linkage site = Linkage.cells.get(8);
        if (site == null) {
            try {
                site = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", newInstanceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(8, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType newInstanceType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object[].class});
    }
    /**
     * Called with a null second argument for the static field; null passes invokeExact because the
     * parameter's static type is Object.
     */
    private static Object getFieldValue(Object ref, Object arg0) throws IllegalAccessException {

        Linkage site = Linkage.cells.get(9);
        if (site == null) {
            try {
                site = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getFieldValueType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(9, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getFieldValueType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class});
    }
    private static Field getDeclaredField(Object ref, String arg0) throws NoSuchFieldException {

        Linkage site = Linkage.cells.get(10);
        if (site == null) {
            try {
                site = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getDeclaredFieldType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(10, null, e);
            }
        }
        try {
            return (Field) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getDeclaredFieldType() {
        return MethodType.methodType(Field.class, new Class<?>[] {Object.class, String.class});
    }
    /**
     * Declares ClassNotFoundException so that the throws clause of the constructor and the catch
     * in getNMSClass both line up with what the target can throw.
     */
    private static Class forName(String className) throws ClassNotFoundException {

        Linkage site = Linkage.cells.get(11);
        if (site == null) {
            try {
                site = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", forNameType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(11, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(className);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType forNameType() {
        return MethodType.methodType(Class.class, new Class<?>[] {String.class});
    }
    private static Constructor getConstructor1(Object ref, Class[] arg0) throws NoSuchMethodException {

        Linkage site = Linkage.cells.get(12);
        if (site == null) {
            try {
                site = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", constructorType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(12, null, e);
            }
        }
        try {
            return (Constructor) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static UUID getUniqueId(Object ref) {

        Linkage site = Linkage.cells.get(13);
        if (site == null) {
            try {
                site = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getUniqueIdType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(13, null, e);
            }
        }
        try {
            return (UUID) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getUniqueIdType() {
        return MethodType.methodType(UUID.class, new Class<?>[] {Object.class});
    }
    private static Object newInstance1(Object ref, Object[] arg0) throws InstantiationException, IllegalAccessException, InvocationTargetException {

        Linkage site = Linkage.cells.get(14);
        if (site == null) {
            try {
                site = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", newInstanceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(14, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Object invoke(Object ref, Object arg0, Object[] arg1) throws IllegalAccessException, InvocationTargetException {

        Linkage site = Linkage.cells.get(15);
        if (site == null) {
            try {
                site = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", invokeType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(15, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType invokeType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object[].class});
    }
    private static Method getMethod(Object ref, String arg0, Class[] arg1) throws NoSuchMethodException {

        Linkage site = Linkage.cells.get(16);
        if (site == null) {
            try {
                site = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getMethodType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(16, null, e);
            }
        }
        try {
            return (Method) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType getMethodType() {
        return MethodType.methodType(Method.class, new Class<?>[] {Object.class, String.class, Class[].class});
    }
    private static Class classOf1(Object ref) {

        Linkage site = Linkage.cells.get(17);
        if (site == null) {
            try {
                site = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(17, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Object getFieldValue1(Object ref, Object arg0) throws IllegalAccessException {

        Linkage site = Linkage.cells.get(18);
        if (site == null) {
            try {
                site = Linkage.keep(18, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getFieldValueType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(18, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Field getDeclaredField1(Object ref, String arg0) throws NoSuchFieldException {

        Linkage site = Linkage.cells.get(19);
        if (site == null) {
            try {
                site = Linkage.keep(19, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getDeclaredFieldType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(19, null, e);
            }
        }
        try {
            return (Field) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Class classOf2(Object ref) {

        Linkage site = Linkage.cells.get(20);
        if (site == null) {
            try {
                site = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(20, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Class classOf3(Object ref) {

        Linkage site = Linkage.cells.get(21);
        if (site == null) {
            try {
                site = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", classOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(21, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Method getMethod1(Object ref, String arg0, Class[] arg1) throws NoSuchMethodException {

        Linkage site = Linkage.cells.get(22);
        if (site == null) {
            try {
                site = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getMethodType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(22, null, e);
            }
        }
        try {
            return (Method) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static Object invoke1(Object ref, Object arg0, Object[] arg1) throws IllegalAccessException, InvocationTargetException {

        Linkage site = Linkage.cells.get(23);
        if (site == null) {
            try {
                site = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "", invokeType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(23, null, e);
            }
        }
        try {
            return (Object) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * The void return type lets invokeExact be called as a bare statement with no cast, which
     * matches printStackTraceType's void return.
     */
    private static void printStackTrace(Object ref) {

        Linkage site = Linkage.cells.get(24);
        if (site == null) {
            try {
                site = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "", printStackTraceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(24, null, e);
            }
        }
        try {
            ((CallSite)site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType printStackTraceType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }
    /**
     * Used only by getNMSClass; its ClassNotFoundException is caught there and turned into a null
     * return.
     */
    private static Class forName1(String className) throws ClassNotFoundException {

        Linkage site = Linkage.cells.get(25);
        if (site == null) {
            try {
                site = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "", forNameType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(25, null, e);
            }
        }
        try {
            return (Class) ((CallSite) site.get()).getTarget().invokeExact(className);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static String asString(Object ref) {

        Linkage site = Linkage.cells.get(26);
        if (site == null) {
            try {
                site = Linkage.keep(26, Linkage.site(bootstrap(), MethodHandles.lookup(), "", nameType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(26, null, e);
            }
        }
        try {
            return (String) ((CallSite) site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * append through append3 share appendType but use slots 27 to 30, one for each position in the
     * chain that getNMSClass builds.
     */
    private static StringBuilder append(Object ref, String arg0) {

        Linkage site = Linkage.cells.get(27);
        if (site == null) {
            try {
                site = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(27, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[] {Object.class, String.class});
    }
    private static StringBuilder append1(Object ref, String arg0) {

        Linkage site = Linkage.cells.get(28);
        if (site == null) {
            try {
                site = Linkage.keep(28, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(28, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static StringBuilder append2(Object ref, String arg0) {

        Linkage site = Linkage.cells.get(29);
        if (site == null) {
            try {
                site = Linkage.keep(29, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(29, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    private static StringBuilder append3(Object ref, String arg0) {

        Linkage site = Linkage.cells.get(30);
        if (site == null) {
            try {
                site = Linkage.keep(30, Linkage.site(bootstrap(), MethodHandles.lookup(), "", appendType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(30, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) site.get()).getTarget().invokeExact(ref, arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * Slot 31 is the last index in the 32-cell array, so every slot from 0 to 31 is now taken by
     * exactly one helper.
     */
    private static void printStackTrace1(Object ref) {

        Linkage site = Linkage.cells.get(31);
        if (site == null) {
            try {
                site = Linkage.keep(31, Linkage.site(bootstrap(), MethodHandles.lookup(), "", printStackTraceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                site = Linkage.keep(31, null, e);
            }
        }
        try {
            ((CallSite)site.get()).getTarget().invokeExact(ref);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    // One cached call site (or linkage failure) per slot, resolved lazily on first use
    private static final class Linkage {

        /**
         * Holds 32 cells, each null until its helper first runs; adding another helper means
         * enlarging this array and picking an unused index.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(32);
        /**
         * In every record the helpers build, exactly one of value and error is non-null.
         */
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * compareAndSet keeps the first record written, so threads that link the same slot at once
         * all end up with that one record, whether they stored a site or an error.
         */
        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }
        /**
         * A stored error is thrown again on every call, so a slot whose linking failed stays
         * failed for as long as the class stays loaded.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        /**
         * arguments[0] is the lookup and arguments[2] the MethodType the helper expects;
         * invokeWithArguments unboxes or boxes each one to fit the bootstrap's seven Object
         * parameters.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Comparing the target type with arguments[2] is what makes the later invokeExact
                // calls line up with the types; a mismatch fails here at link time, not at each
                // call.
                if (!((CallSite)result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        /**
         * Requires a bootstrap whose first parameter is a Lookup and that has at least two
         * parameters; no helper in this class calls it.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity over the Class at arguments[2] converts the bootstrap's result to that
                // type, so an incompatible result fails with a ClassCastException that is then
                // wrapped below.
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        /**
         * When the reflective exception already wraps a LinkageError, that error is returned as it
         * is instead of being wrapped again.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            // IncompatibleClassChangeError is the fallback; the checks that follow replace it with
            // a matching error for access, method and field failures.
            LinkageError e = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                e = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                e = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                e = new NoSuchFieldError(cause.getMessage());
            }
            // The cause is the wrapped exception when one exists, else the reflective exception
            // itself, so the stack trace still shows where the failure began.
            e.initCause(cause.getCause() == null ? cause : cause.getCause());
            return e;
        }
        /**
         * T is inferred as RuntimeException at each call site, so checked exceptions leave the
         * helpers unwrapped without any throws clause; the declared return value is never
         * produced.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }
    }
}
