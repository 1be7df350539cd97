/*
 * Sends a text message to a single player by building and dispatching an object through runtime
 * lookups rather than direct references. The constructor first takes a version segment from the
 * package name of the running server's class and stores it. It then looks up classes by names
 * built from that segment and creates an object from the message text. It reads a value from a
 * class field and builds a second object from those two plus the player's UUID. Finally it reads a
 * connection object from the player's handle and invokes a method on it with that object. Every
 * reflective step goes through a private static helper that links one dynamic call site on first
 * use and caches it in the shared Linkage table.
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
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

public class PreAction {
	/**
	 * Holds the fourth piece of the split server package name, which getNMSClass inserts into
	 * every class name it builds; it is set once in the constructor before any lookup, so the
	 * lookups depend on that order.
	 */
	private String packageVersion;

	/**
	 * Doing the work in the constructor means each new instance sends exactly one message, and
	 * nothing is kept afterward except packageVersion; lookups are repeated on every construction.
	 */
	public PreAction(Player player, String message) throws ClassNotFoundException {
		// The server's class is taken to its Package and its name, one piece is replaced, and the
		// result is split; element 3 is kept, so a name that yields fewer than four pieces throws
		// ArrayIndexOutOfBoundsException out of the constructor uncaught.
		packageVersion = split(replace(getPackageName(getClassPackage(getServerClass(getServer()))),
				InventoryProvider$SpecialInventoryOpener._____6("", 1632966659),
				InventoryProvider$SpecialInventoryOpener._____6("", -1467974296)),
				InventoryProvider$SpecialInventoryOpener._____6("", -1924588844))[3];
		try {
			// The call sites throw these without declaring them; this lets the catch below name them.
			if (false) {
				throw (InstantiationException) null;
			}
			if (false) {
				throw (IllegalAccessException) null;
			}
			if (false) {
				throw (InvocationTargetException) null;
			}
			if (false) {
				throw (NoSuchMethodException) null;
			}
			if (false) {
				throw (NoSuchFieldException) null;
			}
			// getNMSClass returns null when the class is missing, and the constructor passes that
			// result on to the next lookup as it is.
			Class componentClass = getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 1652863167));
			Class[] componentParams = new Class[1];
			componentParams[0] = String.class;
			// The constructor is looked up with a single String parameter so that the message text
			// can be passed as its only argument.
			Constructor componentConstructor = findComponentConstructor(componentClass, componentParams);
			Object[] componentArgs = new Object[1];
			componentArgs[0] = message;
			Object component = newComponent(componentConstructor, componentArgs);

			// The field is read with a null owner, unlike the later connection read, which passes
			// the handle object as the owner.
			Object messageType = readMessageType(findMessageTypeField(
					getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", -2031772540)),
					InventoryProvider$SpecialInventoryOpener._____6("", -635697817)), null);

			Class packetClass = getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 1543124424));
			Class[] packetParams = new Class[3];
			packetParams[0] = getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", -855741883));
			packetParams[1] = getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", -904295743));
			// This parameter type is resolved by findClass with the name as given, without the
			// version prefix that getNMSClass adds.
			packetParams[2] = findClass(InventoryProvider$SpecialInventoryOpener._____6("", -1977508427));
			// The three parameter types must match the order of packetArgs below: component,
			// message type, then UUID.
			Constructor packetConstructor = findPacketConstructor(packetClass, packetParams);
			Object[] packetArgs = new Object[3];
			packetArgs[0] = component;
			packetArgs[1] = messageType;
			packetArgs[2] = getUniqueId(player);
			Object packet = newPacket(packetConstructor, packetArgs);

			// The handle method is looked up on the player's runtime class with no parameter types
			// and invoked with an empty argument array.
			Object handle = invokeGetHandle(findGetHandle(getPlayerClass(player),
					InventoryProvider$SpecialInventoryOpener._____6("", -1799652896), new Class[0]), player,
					new Object[0]);

			// The field is found on the handle's own runtime class and read from that same handle
			// instance.
			Object connection = readConnection(findConnectionField(getHandleClass(handle),
					InventoryProvider$SpecialInventoryOpener._____6("", 503860416)), handle);

			Class connectionClass = getConnectionClass(connection);
			String sendName = InventoryProvider$SpecialInventoryOpener._____6("", -1731343250);
			Class[] sendParams = new Class[1];
			sendParams[0] = getNMSClass(InventoryProvider$SpecialInventoryOpener._____6("", 538039033));
			// The send method is looked up by one parameter type, resolved through getNMSClass,
			// and then invoked on the connection with the packet object as its single argument.
			Method sendMethod = findSendMethod(connectionClass, sendName, sendParams);
			Object[] sendArgs = new Object[1];
			sendArgs[0] = packet;
			invokeSend(sendMethod, connection, sendArgs);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
			// Only the five listed checked exceptions reach this handler; LinkageError and runtime
			// exceptions from the call sites propagate out of the constructor.
			printError(e);
		}
	}

	/**
	 * Builds a version-qualified class name and resolves it, returning null instead of throwing
	 * when the class cannot be found.
	 */
	private Class<?> getNMSClass(String name) {
		try {
			// The call site throws this without declaring it; this lets the catch below name it.
			if (false) {
				throw (ClassNotFoundException) null;
			}
			// The appends run innermost first, so the name reads prefix, then packageVersion, then
			// separator, then name; for example, a version v and a name N give prefix + v +
			// separator + N.
			return findNMSClass(toClassName(appendClassName(appendSeparator(appendVersion(appendPrefix(new StringBuilder(),
					InventoryProvider$SpecialInventoryOpener._____6("", 1892419603)), packageVersion),
					InventoryProvider$SpecialInventoryOpener._____6("", 1120577480)), name)));
		} catch (ClassNotFoundException e) {
			// The lookup failure is reported through printLookupError and swallowed, so callers
			// receive null rather than an exception.
			printLookupError(e);
			return null;
		}
	}

	/**
	 * Every private static helper follows this pattern: fetch its own cell, link on first use,
	 * then call the cached call site's target.
	 */
	private static String[] split(Object target, String separator) {
		// Cell 0 belongs to this helper alone; reusing an index in another helper would make both
		// share one call site with a possibly different type.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", stringArrayType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				// A linkage failure is cached like a success, so every later call to this helper
				// rethrows the same error without retrying the link.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the static argument and return types to match the call site
			// type exactly (Object, String) returning String[], which is why the parameter is
			// declared Object and the result is cast.
			return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(target, separator);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw, checked or not, without wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves the shared bootstrap handle once, in cell 1, and gives it to every helper's first
	 * link.
	 */
	private static MethodHandle bootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup()
						.findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// A reflective failure is converted to a LinkageError so that it can be cached and
				// rethrown by Linkage.get.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Seven Object parameters match the seven arguments that each helper passes to Linkage.site:
	 * lookup, name, type, one int and three strings.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
				Object.class});
	}

	/**
	 * Must stay identical to split's signature, because Linkage.site rejects a call site whose
	 * target type differs.
	 */
	private static MethodType stringArrayType() {
		return MethodType.methodType(String[].class, new Class[]{Object.class, String.class});
	}

	private static String replace(Object target, CharSequence from, CharSequence to) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", replaceType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, from, to);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType replaceType() {
		return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
	}

	private static String getPackageName(Object target) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", stringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType stringType() {
		return MethodType.methodType(String.class, new Class[]{Object.class});
	}

	private static Package getClassPackage(Object target) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", packageType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (Package) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType packageType() {
		return MethodType.methodType(Package.class, new Class[]{Object.class});
	}

	private static Class getServerClass(Object target) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", classType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType classType() {
		return MethodType.methodType(Class.class, new Class[]{Object.class});
	}

	/**
	 * The call site type has no parameters, so the target is invoked with no arguments and no
	 * receiver.
	 */
	private static Server getServer() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", serverType(), 0,
						"",
						"",
						""),
						null);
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

	private static MethodType serverType() {
		return MethodType.methodType(Server.class, new Class[]{});
	}

	/**
	 * The call site type is (Object, Class[]) returning Constructor; findPacketConstructor shares
	 * this type but uses its own cell 12, so each is linked separately.
	 */
	private static Constructor findComponentConstructor(Object target, Class[] parameterTypes) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", constructorType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(target, parameterTypes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType constructorType() {
		return MethodType.methodType(Constructor.class, new Class[]{Object.class, Class[].class});
	}

	/**
	 * Receives the constructor and argument array as typed (Object, Object[]) returning Object;
	 * newPacket uses the same type in cell 14.
	 */
	private static Object newComponent(Object target, Object[] arguments) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", newInstanceType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arguments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType newInstanceType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object[].class});
	}

	/**
	 * The owner is passed through unchanged; the constructor supplies null here.
	 */
	private static Object readMessageType(Object target, Object owner) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", fieldGetType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, owner);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType fieldGetType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
	}

	private static Field findMessageTypeField(Object target, String name) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", fieldType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (Field) ((CallSite) linked.get()).getTarget().invokeExact(target, name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType fieldType() {
		return MethodType.methodType(Field.class, new Class[]{Object.class, String.class});
	}

	/**
	 * Uses the same (String) returning Class type as findNMSClass but its own cell, 11 rather than
	 * 25.
	 */
	private static Class findClass(String name) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", forNameType(), 0,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType forNameType() {
		return MethodType.methodType(Class.class, new Class[]{String.class});
	}

	private static Constructor findPacketConstructor(Object target, Class[] parameterTypes) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", constructorType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(target, parameterTypes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The result feeds the third packet argument, matching the third parameter type resolved in
	 * the constructor.
	 */
	private static UUID getUniqueId(Object target) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", uuidType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (UUID) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType uuidType() {
		return MethodType.methodType(UUID.class, new Class[]{Object.class});
	}

	private static Object newPacket(Object target, Object[] arguments) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", newInstanceType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arguments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The type (Object, Object, Object[]) returning Object takes the method, the receiver and the
	 * arguments; invokeSend shares it through cell 23.
	 */
	private static Object invokeGetHandle(Object target, Object owner, Object[] arguments) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", invokeType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, owner, arguments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType invokeType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object[].class});
	}

	/**
	 * The type (Object, String, Class[]) returning Method is shared with findSendMethod, which is
	 * linked in cell 22.
	 */
	private static Method findGetHandle(Object target, String name, Class[] parameterTypes) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", lookupMethodType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (Method) ((CallSite) linked.get()).getTarget().invokeExact(target, name, parameterTypes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType lookupMethodType() {
		return MethodType.methodType(Method.class, new Class[]{Object.class, String.class, Class[].class});
	}

	private static Class getPlayerClass(Object target) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", classType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same field-read type as readMessageType but a separate cell, 18, so the two reads link
	 * independently.
	 */
	private static Object readConnection(Object target, Object owner) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", fieldGetType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, owner);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Field findConnectionField(Object target, String name) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", fieldType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (Field) ((CallSite) linked.get()).getTarget().invokeExact(target, name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Class getHandleClass(Object target) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", classType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Class getConnectionClass(Object target) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", classType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Method findSendMethod(Object target, String name, Class[] parameterTypes) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", lookupMethodType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (Method) ((CallSite) linked.get()).getTarget().invokeExact(target, name, parameterTypes);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object invokeSend(Object target, Object owner, Object[] arguments) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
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
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, owner, arguments);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The void call site type means invokeExact is used as a bare statement with no cast, since
	 * adding one would change the call type and fail.
	 */
	private static void printError(Object target) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", voidType(), 1,
						"",
						"",
						""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType voidType() {
		return MethodType.methodType(void.class, new Class[]{Object.class});
	}

	/**
	 * Receives the name assembled by getNMSClass; any failure from the target reaches
	 * getNMSClass's catch through pass.
	 */
	private static Class findNMSClass(String name) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", forNameType(), 0,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Turns the builder into the final class name, typed (Object) returning String.
	 */
	private static String toClassName(Object target) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", stringType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The four append helpers share appendType but hold cells 27 to 30; each returns the builder
	 * so that the calls can be nested in getNMSClass.
	 */
	private static StringBuilder appendClassName(Object target, String text) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", appendType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, String.class});
	}

	private static StringBuilder appendSeparator(Object target, String text) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", appendType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendVersion(Object target, String text) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", appendType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Called first on a fresh StringBuilder, so its text starts the class name.
	 */
	private static StringBuilder appendPrefix(Object target, String text) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", appendType(), 1,
						"",
						"",
						""),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Reports lookup failures for getNMSClass; it occupies cell 31, the last slot in the table.
	 */
	private static void printLookupError(Object target) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31,
						Linkage.site(bootstrap(), MethodHandles.lookup(),
						"", voidType(), 1,
						"",
						"",
						""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Links each dynamic call site once and caches the result or the linkage failure.
	private static final class Linkage {
		/**
		 * Static and shared by all instances; its 32 slots cover indices 0 to 31, one per helper,
		 * and the size must grow if a helper is added with a higher index.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(32);
		/**
		 * Holds the linked CallSite or MethodHandle; it is null when linking failed.
		 */
		final Object value;
		/**
		 * Non-null only when linking failed; get then throws it in place of returning value.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first result stored in a cell; when two threads link at
		 * once, the loser's result is dropped and both return the stored one.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Replays a cached failure on every call, so one failed link makes its helper fail for the
		 * rest of the run.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * The arguments are forwarded to the bootstrap in the order lookup, name, type and then
		 * the rest, so index 2 is the expected MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// A bootstrap that returns anything other than a CallSite is rejected here instead
				// of failing later at the cast in the helper.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The target type must equal the requested type exactly, which is what lets the
				// helpers call invokeExact without a type mismatch.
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
		 * A LinkageError cause is returned as is; otherwise the default
		 * IncompatibleClassChangeError is replaced by a closer match, so that a
		 * NoSuchMethodException becomes a NoSuchMethodError.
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
			// The cause is the original exception's cause if it has one, or else that exception
			// itself, so the reflective detail is kept.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it.
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The unchecked cast erases at runtime, so any throwable is thrown as is; the
			// RuntimeException return type exists only so that callers can write throw before the
			// call.
			throw (T) thrown;
		}
	}
}
