/*
 * Builds an object from a text message and hands it, together with a Bukkit Player, to a final
 * dispatch call, doing every step through reflection with class, member and string names produced
 * at run time by TimeChatPlayer$ActionBar._____5. sendActionBar is the public entry point and
 * drives a chain of private helpers. Each helper is a thin stub that links a CallSite from one
 * shared bootstrap method on first use and then calls its target with invokeExact. Linked sites
 * and link failures are each stored once in the shared Linkage.cells array, so later calls reuse
 * the same outcome without linking again.
 */
package ru.alvonor.wtimechat.tools;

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

import ru.alvonor.wtimechat.TimeChatPlayer$ActionBar;
import ru.alvonor.wtimechat.TimeChatPlugin$Title;

/**
 * Only the static members do any work; the public no-argument constructor creates an instance that
 * holds no state.
 */
public class ActionBar
{

    public ActionBar()
    {
    }

    /**
     * Resolves a class whose name is built around one segment read from the running server,
     * returning null when resolution inside the try fails.
     */
    private static Class<?> getNMS(String name)
    {
        // Splits the slot-34 name of the package of the server object's class (slots 37, 36, 35)
        // with a generated separator and keeps index 3, so the split needs at least four parts;
        // this line is outside the try, so any exception or error here reaches the caller.
        String version = getSplit(getName(getPackage(classOf4(getServer()))), TimeChatPlayer$ActionBar._____5("", -373626111))[3];
        try
        {
            // Appends a generated prefix, the segment, a generated middle part and then the
            // requested name through slots 42, 41 and 40, converts the builder with slot 39 and
            // resolves the resulting name with slot 38.
            return classForName6(getName2(appendString3(appendString4(appendString5(new StringBuilder(TimeChatPlayer$ActionBar._____5("", -1430732929)), version), TimeChatPlayer$ActionBar._____5("", 10557535)), name)));
        }
        catch (Exception e)
        {
            // Exceptions go to the slot-43 call and execution falls through to the null return;
            // Errors such as stored linkage failures are not caught here.
            reportError3(e);
        }
        return null;
    }

    /**
     * Walks from the player to a handle object, from the handle to a field value, and from that
     * value to a one-argument method, which is then called with the packet.
     */
    private static void sendPacket(Player player, Object packet)
    {
        try
        {
            // Looks up a no-argument method on the player's class and invokes it on the player
            // with an empty argument array; its result is the handle whose class is searched next.
            Object handle = invokeTarget(findMethod(classOf(player), TimeChatPlayer$ActionBar._____5("", 1991174123), new Class[0]), player, new Object[0]);
            // Reads a named field of the handle's class from the handle itself, giving the object
            // on which the final method is looked up.
            Object connection = getFieldValue(findField(classOf2(handle), TimeChatPlayer$ActionBar._____5("", 253754652)), handle);
            // The single parameter type is resolved by name at run time, so the lookup matches
            // only when that class exists and is the declared parameter type.
            Method sendMethod = findMethod2(classOf3(connection), TimeChatPlayer$ActionBar._____5("", 1018148963), new Class[] {
                classForName(TimeChatPlayer$ActionBar._____5("", 2144426886))
            });
            invokeMethod(sendMethod, connection, new Object[] {
                packet
            });
        }
        catch (Exception e)
        {
            // Only Exceptions are reported here; an Error thrown by a stub, including a stored
            // linkage failure, propagates to the caller.
            reportError(e);
        }
    }

    /**
     * Turns a message into a component object, pairs it with a static field value, constructs an
     * object from both and dispatches it with the player through slot 31. All steps share one try,
     * so the first Exception stops the chain and goes to reportError2, while Errors propagate.
     */
    public static void sendActionBar(Player player, String message)
    {
        // The message is replaced by the slot-12 result for the character '&' and the original
        // text; later steps see only this returned string.
        message = prefixString('&', message);
        try
        {
            // Resolves a class by generated name, passes it through slot 14, casts the result to
            // Class and takes the first of its interfaces; a class with no interfaces throws
            // ArrayIndexOutOfBoundsException, which the catch below reports.
            Class chatSerializer = ((Class[])getInterfaces((Class)invokeGetter(getServerClass(TimeChatPlayer$ActionBar._____5("", -150571930)))))[0];
            // The method found here must take exactly one String parameter.
            Method stringInject = findMethod3(chatSerializer, TimeChatPlayer$ActionBar._____5("", -1242274802), new Class[] {
                String.class
            });
            // Invoked with a null target, so the found method has to be static; its single
            // argument is the generated prefix, then the message, then a generated suffix.
            Object baseComponent = invokeMethod2(stringInject, null, new Object[] {
                toStringOf(appendString(appendString2(new StringBuilder(TimeChatPlayer$ActionBar._____5("", 1652680301)), message), TimeChatPlayer$ActionBar._____5("", 820125941)))
            });
            // Reads a field with a null owner, so the field must be static; its class comes from
            // slots 24 and 23 and its name is generated.
            Object type = getFieldValue2(findField2((Class)invokeGetter2(classForName2(TimeChatPlayer$ActionBar._____5("", 314691833))), TimeChatPlayer$ActionBar._____5("", -318958655)), null);
            // Finds a two-parameter constructor whose parameter classes come from slots 27 and 28,
            // and creates an instance with the component and the field value in that order, which
            // must fit those parameter classes.
            Object packet = newInstance(findConstructor((Class)invokeGetter3(classForName3(TimeChatPlayer$ActionBar._____5("", 1521247845))), new Class[] {
                classForName4(TimeChatPlayer$ActionBar._____5("", -1906850527)), classForName5(TimeChatPlayer$ActionBar._____5("", -873589036))
            }), new Object[] {
                baseComponent, type
            });
            // Slot 31 takes the player and the new object as plain Objects.
            sendComponent(player, packet);
        }
        catch (Exception e)
        {
            reportError2(e);
        }
    }

    /**
     * Every stub below has this shape: read its own slot and, on first use, link a call site from
     * the shared bootstrap with a fixed MethodType and store it. Slot 0 uses the (Object, Object,
     * Object[])Object shape.
     */
    private static Object invokeTarget(Object method, Object target, Object arguments[])
    {
        // A null slot means no thread has stored an outcome yet; two threads may both link, but
        // keep stores only the first result and both go on with it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
            try
            {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", invokeType()), null);
            }
            catch (LinkageError linkageError)
            {
                // A link failure is stored too, including a BootstrapMethodError from Linkage.site
                // or a stored error rethrown by bootstrapHandle, so every later call rethrows the
                // same error without linking again.
                linked = Linkage.keep(0, null, linkageError);
            }
        try
        {
            // invokeExact needs the symbolic type of this call to equal the target's type; the
            // declared argument types and the Object return give (Object, Object, Object[])Object,
            // which Linkage.site has already checked against the target.
            return ((CallSite)linked.get()).getTarget().invokeExact(method, target, arguments);
        }
        catch (Throwable thrown)
        {
            // pass rethrows any Throwable from the target unchanged, checked or not; the throw
            // keyword only lets the compiler treat this path as ending.
            throw Linkage.pass(thrown);
        }
    }

    // Bootstrap method shared by every call site of this class
    private static MethodHandle bootstrapHandle()
    {
        // Slot 1 holds the bootstrap handle itself; it is found once and reused by the first
        // linking of every other slot.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
            try
            {
                // Finds a static method of TimeChatPlugin$Title whose type must be exactly
                // (Object, Object, Object)Object, matching the three values Linkage.site passes: a
                // Lookup, a name and a MethodType.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TimeChatPlugin$Title.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception)
            {
                // Reflective lookup failures such as NoSuchMethodException are converted into the
                // matching LinkageError so they can be stored and rethrown like any link failure.
                linked = Linkage.keep(1, null, Linkage.failure(exception));
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(1, null, linkageError);
            }
        // Rethrows the stored error when the lookup failed; each stub that catches it then stores
        // that error in its own slot as well.
        return (MethodHandle)linked.get();
    }

    /**
     * The bootstrap signature has three Object parameters and an Object result.
     */
    private static MethodType bootstrapType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class, Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Shape for slots 0, 10 and 20: a method, a receiver and an argument array, returning Object.
     */
    private static MethodType invokeType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class, Object[].class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Slot 2, shape (Object, Object, Class[])Method; sendPacket uses it for a no-argument lookup
     * on the player's class.
     */
    private static Method findMethod(Object methodOwner, Object methodName, Class parameters[])
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
            try
            {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findMethodType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(2, null, linkageError);
            }
        try
        {
            // The (Method) cast fixes the return type in the invokeExact descriptor; removing it
            // or casting to another type would make the call fail with WrongMethodTypeException.
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(methodOwner, methodName, parameters);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 2, 9 and 16.
     */
    private static MethodType findMethodType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class, Class[].class
        };
        return MethodType.methodType(Method.class, parameterTypes);
    }

    /**
     * Slot 3, shape (Object)Class; the same shape serves slots 6, 7, 8, 15, 24, 26, 27, 28, 36 and
     * 38, each with a slot and call site of its own.
     */
    private static Class classOf(Object object)
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
            try
            {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(3, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType classOfType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(Class.class, parameterTypes);
    }

    /**
     * Slot 4, shape (Object, Object)Object; sendPacket passes the found Field first and the handle
     * second.
     */
    private static Object getFieldValue(Object field, Object owner)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
            try
            {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(4, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(field, owner);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 4 and 21.
     */
    private static MethodType objectPairType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Slot 5, shape (Object, Object)Field, with the owner first and the name second.
     */
    private static Field findField(Object fieldOwner, Object fieldName)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
            try
            {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fieldType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(5, null, linkageError);
            }
        try
        {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(fieldOwner, fieldName);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 5 and 22; it differs from objectPairType only in its Field result.
     */
    private static MethodType fieldType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(Field.class, parameterTypes);
    }

    /**
     * Slot 6, applied to the handle object in sendPacket.
     */
    private static Class classOf2(Object object)
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
            try
            {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(6, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7, applied to the object read from the handle's field.
     */
    private static Class classOf3(Object object)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
            try
            {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(7, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 maps a generated string to the Class used as the parameter type of the method
     * sendPacket looks up.
     */
    private static Class classForName(Object className)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
            try
            {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(8, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9 has the same shape as slot 2 but its own call site, and serves the one-parameter
     * lookup in sendPacket.
     */
    private static Method findMethod2(Object classOwner, Object methodName, Class parameters[])
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
            try
            {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findMethodType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(9, null, linkageError);
            }
        try
        {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(classOwner, methodName, parameters);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10 delivers the packet as the single argument of the found method; the caller discards
     * its Object result.
     */
    private static Object invokeMethod(Object method, Object target, Object arguments[])
    {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
            try
            {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", invokeType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(10, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(method, target, arguments);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11, shape (Object)void; the call is a plain statement without a cast, which gives the
     * void return invokeExact requires here.
     */
    private static void reportError(Object error)
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
            try
            {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(11, null, linkageError);
            }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(error);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by the three error-reporting slots 11, 32 and 43.
     */
    private static MethodType voidType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(Void.TYPE, parameterTypes);
    }

    /**
     * Slot 12 passes a primitive char, not a Character, so the descriptor is (char, Object)String;
     * boxing the argument would break the exact match.
     */
    private static String prefixString(char colorChar, Object text)
    {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
            try
            {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", charObjectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(12, null, linkageError);
            }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(colorChar, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Character.TYPE is the class of the primitive char.
     */
    private static MethodType charObjectType()
    {
        Class parameterTypes[] = {
            Character.TYPE, Object.class
        };
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Slot 13, shape (Object)Class[]; sendActionBar reads element 0 of its result.
     */
    private static Class[] getInterfaces(Object type)
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
            try
            {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", interfacesType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(13, null, linkageError);
            }
        try
        {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(type);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType interfacesType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(Class[].class, parameterTypes);
    }

    /**
     * Slot 14, shape (Object)Object; the caller casts its result to Class before asking for its
     * interfaces.
     */
    private static Object invokeGetter(Object ownerClass)
    {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
            try
            {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(14, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(ownerClass);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 14, 23 and 25.
     */
    private static MethodType objectType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Slot 15 maps a generated string to a Class; it keeps its own call site, so a failure here
     * leaves slots of the same shape untouched.
     */
    private static Class getServerClass(Object className)
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
            try
            {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(15, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16, the third (Object, Object, Class[])Method site, finds the one-String method on the
     * interface class.
     */
    private static Method findMethod3(Object owner, Object methodName, Class parameters[])
    {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
            try
            {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findMethodType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(16, null, linkageError);
            }
        try
        {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(owner, methodName, parameters);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 17 turns the builder filled in sendActionBar into the String passed to the static
     * method.
     */
    private static String toStringOf(Object builder)
    {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
            try
            {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(17, null, linkageError);
            }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 17, 34 and 39.
     */
    private static MethodType stringObjectType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Slot 18 runs after slot 19 in sendActionBar: the inner call adds the message and this outer
     * one adds the generated suffix.
     */
    private static StringBuilder appendString(Object builder, Object text)
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null)
            try
            {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(18, null, linkageError);
            }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Two Object parameters and a StringBuilder result, so each returned builder can be nested
     * into the next call; used by slots 18, 19, 40, 41 and 42.
     */
    private static MethodType builderType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Slot 19 receives a builder that already holds the generated prefix and adds the message
     * after it.
     */
    private static StringBuilder appendString2(Object builder, Object text)
    {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null)
            try
            {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(19, null, linkageError);
            }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 20 invokes the found static method; the null target travels through an Object
     * parameter, so the descriptor accepts it.
     */
    private static Object invokeMethod2(Object method, Object target, Object arguments[])
    {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null)
            try
            {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", invokeType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(20, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(method, target, arguments);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 21 reads the static field value with a null owner.
     */
    private static Object getFieldValue2(Object field, Object owner)
    {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null)
            try
            {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(21, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(field, owner);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 22 finds that field by generated name on the class returned through slot 23.
     */
    private static Field findField2(Object owner, Object fieldName)
    {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null)
            try
            {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fieldType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(22, null, linkageError);
            }
        try
        {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(owner, fieldName);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 23 maps the slot-24 class to the object cast to Class for the field lookup.
     */
    private static Object invokeGetter2(Object type)
    {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null)
            try
            {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(23, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(type);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 24 resolves the generated name that starts the field chain.
     */
    private static Class classForName2(Object className)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null)
            try
            {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(24, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 25 maps the slot-26 class to the object cast to Class for the constructor lookup.
     */
    private static Object invokeGetter3(Object type)
    {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null)
            try
            {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(25, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(type);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 26 resolves the generated name that starts the constructor chain.
     */
    private static Class classForName3(Object className)
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null)
            try
            {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(26, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 27 resolves the first constructor parameter class, which the component argument must
     * fit.
     */
    private static Class classForName4(Object className)
    {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null)
            try
            {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(27, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 28 resolves the second constructor parameter class, which the field value must fit.
     */
    private static Class classForName5(Object className)
    {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null)
            try
            {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(28, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 29, shape (Object, Class[])Constructor; the array order must match the argument order
     * later given to slot 30.
     */
    private static Constructor findConstructor(Object owner, Class parameters[])
    {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null)
            try
            {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", constructorType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(29, null, linkageError);
            }
        try
        {
            return (Constructor)((CallSite)linked.get()).getTarget().invokeExact(owner, parameters);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType constructorType()
    {
        Class parameterTypes[] = {
            Object.class, Class[].class
        };
        return MethodType.methodType(Constructor.class, parameterTypes);
    }

    /**
     * Slot 30, shape (Object, Object[])Object; sendActionBar passes the component and the field
     * value in that order.
     */
    private static Object newInstance(Object constructor, Object arguments[])
    {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null)
            try
            {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newInstanceType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(30, null, linkageError);
            }
        try
        {
            return ((CallSite)linked.get()).getTarget().invokeExact(constructor, arguments);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newInstanceType()
    {
        Class parameterTypes[] = {
            Object.class, Object[].class
        };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Slot 31, shape (Object, Object)void; both parameters are declared Object, so the Player from
     * sendActionBar needs no cast.
     */
    private static void sendComponent(Object player, Object packet)
    {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null)
            try
            {
                linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectPairType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(31, null, linkageError);
            }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(player, packet);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same parameters as objectPairType but a void result.
     */
    private static MethodType voidObjectPairType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(Void.TYPE, parameterTypes);
    }

    /**
     * Slot 32 receives the Exception caught in sendActionBar.
     */
    private static void reportError2(Object error)
    {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null)
            try
            {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(32, null, linkageError);
            }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(error);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33, shape (Object, Object)String[]; getNMS indexes element 3 of its result.
     */
    private static String[] getSplit(Object text, Object separator)
    {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null)
            try
            {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringArrayType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(33, null, linkageError);
            }
        try
        {
            return (String[])((CallSite)linked.get()).getTarget().invokeExact(text, separator);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType stringArrayType()
    {
        Class parameterTypes[] = {
            Object.class, Object.class
        };
        return MethodType.methodType(String[].class, parameterTypes);
    }

    /**
     * Slot 34 turns the Package from slot 35 into the String that slot 33 splits.
     */
    private static String getName(Object serverPackage)
    {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null)
            try
            {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(34, null, linkageError);
            }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(serverPackage);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 35, shape (Object)Package, applied to the Class from slot 36.
     */
    private static Package getPackage(Object serverClass)
    {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null)
            try
            {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", packageType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(35, null, linkageError);
            }
        try
        {
            return (Package)((CallSite)linked.get()).getTarget().invokeExact(serverClass);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType packageType()
    {
        Class parameterTypes[] = {
            Object.class
        };
        return MethodType.methodType(Package.class, parameterTypes);
    }

    /**
     * Slot 36 is applied to the Server object from slot 37.
     */
    private static Class classOf4(Object server)
    {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null)
            try
            {
                linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(36, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(server);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 37 takes no arguments; its descriptor is ()Server, built from an empty parameter array.
     */
    private static Server getServer()
    {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null)
            try
            {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", serverType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(37, null, linkageError);
            }
        try
        {
            return (Server)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType serverType()
    {
        Class parameterTypes[] = new Class[0];
        return MethodType.methodType(Server.class, parameterTypes);
    }

    /**
     * Slot 38 resolves the full name assembled in getNMS.
     */
    private static Class classForName6(Object className)
    {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null)
            try
            {
                linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classOfType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(38, null, linkageError);
            }
        try
        {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(className);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 39 turns the builder assembled in getNMS into a String.
     */
    private static String getName2(Object builder)
    {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null)
            try
            {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringObjectType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(39, null, linkageError);
            }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 40 is the outermost append in getNMS and adds the requested name last.
     */
    private static StringBuilder appendString3(Object builder, Object text)
    {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null)
            try
            {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(40, null, linkageError);
            }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 41 adds the generated middle part after the server segment.
     */
    private static StringBuilder appendString4(Object builder, Object text)
    {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null)
            try
            {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(41, null, linkageError);
            }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 42 is the innermost append and adds the server segment after the generated prefix.
     */
    private static StringBuilder appendString5(Object builder, Object text)
    {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null)
            try
            {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(42, null, linkageError);
            }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 43 is the last of the 44 cells, so another stub would need the array size raised.
     */
    private static void reportError3(Object error)
    {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null)
            try
            {
                linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidType()), null);
            }
            catch (LinkageError linkageError)
            {
                linked = Linkage.keep(43, null, linkageError);
            }
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(error);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site (or its linkage failure) in a slot of its own
    private static final class Linkage
    {

        /**
         * The linked result, a CallSite or a MethodHandle depending on the slot; null when linking
         * failed.
         */
        final Object value;
        /**
         * The link failure, or null on success; get checks it before returning the value.
         */
        final LinkageError error;
        /**
         * Slots 0 to 43, one per stub plus slot 1 for the bootstrap handle; a slot goes from null
         * to a stored Linkage once and never changes after that.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(44);

        /**
         * compareAndSet stores only while the slot is still null, and the slot is then read back,
         * so a caller that lost a race gets the winner's Linkage; two threads linking slot 5 both
         * return the object stored first.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Throws the same stored error instance on every call, so a failed slot stays failed for
         * the life of the class.
         */
        Object get()
        {
            if (error != null)
                throw error;
            else
                return value;
        }

        /**
         * Needs a bootstrap with at least two parameters, the first of type MethodHandles.Lookup,
         * or throws BootstrapMethodError. The bootstrap result passes through an identity handle
         * for the class in p[2], which casts it to that type; Errors pass unchanged and other
         * throwables are wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object p[])
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                else
                    return MethodHandles.identity((Class)p[2]).invoke(bootstrap.invokeWithArguments(p));
            }
            catch (Error err)
            {
                throw err;
            }
            catch (Throwable cause)
            {
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * Calls the bootstrap with p, a Lookup, a name and a MethodType, and accepts the result
         * only if it is a CallSite whose target type equals p[2]; that check lets the stubs use
         * invokeExact without a later type mismatch.
         */
        static Object site(MethodHandle bootstrap, Object... p)
        {
            try
            {
                Object result = bootstrap.invokeWithArguments(p);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite)result).getTarget().type().equals(p[2]))
                    throw new WrongMethodTypeException();
                else
                    return result;
            }
            catch (Error err)
            {
                // Errors, including LinkageErrors raised by the bootstrap, pass through unwrapped.
                throw err;
            }
            catch (Throwable cause)
            {
                // Other failures, including the two runtime exceptions thrown above, become
                // BootstrapMethodError, a LinkageError, so the calling stub stores them.
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError: a LinkageError cause is returned as
         * it is; otherwise the default IncompatibleClassChangeError is replaced by the specific
         * error for IllegalAccessException, NoSuchMethodException or NoSuchFieldException, so
         * NoSuchMethodException becomes NoSuchMethodError with the same message.
         */
        static LinkageError failure(ReflectiveOperationException e)
        {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError)e.getCause();
            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                result = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                result = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                result = new NoSuchFieldError(e.getMessage());
            // The cause is the original cause when there is one, else the exception itself, so the
            // reflective detail stays attached.
            result.initCause(e.getCause() == null ? ((Throwable) (e)) : e.getCause());
            return result;
        }

        /**
         * Throws e as the generic T, which erases to Throwable, so checked exceptions leave
         * without being declared; it never returns, and the RuntimeException return type only lets
         * callers write throw pass(e).
         */
        static <T extends Throwable> RuntimeException pass(Throwable e)
            throws T
        {
            throw (T)e;
        }
    }

}
