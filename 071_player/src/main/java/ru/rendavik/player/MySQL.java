/*
 * Keeps one database connection for the plugin, runs statements on it and drives a repeating task.
 * The text constants come from the BInventory$InventoryHolder._____5 lookups. Every other method
 * call in the public methods goes through a private static helper that links its own call site on
 * first use. The constructor stores the five settings, runs two statements and then starts the
 * repeating task, so it must finish before execute or disconnect is used. getConnection reuses the
 * cached connection until the checks reject it, and disconnect cancels the task before closing
 * that connection. All helpers share the static Linkage.cells array, one slot per helper.
 */
package ru.rendavik.player;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

public class MySQL {
	/**
	 * Cached connection, returned again by getConnection while it passes the checks there and
	 * replaced when it fails them; null until the first build.
	 */
	private Connection connection;
	/**
	 * Set once in the constructor and read again each time getConnection has to build a new
	 * connection.
	 */
	private String host, username, password, database, port;
	/**
	 * Set by startUpd; read by disconnect, which hands it to cancel.
	 */
	private BukkitTask task;

	/**
	 * The fields are assigned before the try because the calls below are handed this and may read
	 * them.
	 */
	public MySQL(String host, String username, String password, String database, String port) {
		this.host = host;
		this.username = username;
		this.password = password;
		this.database = database;
		this.port = port;
		try {
			// The class returned by forName is passed straight to newInstance, and the created
			// object is discarded; the three checked exceptions these two helpers declare are
			// exactly the ones caught below.
			newInstance(forName(BInventory$InventoryHolder._____5("", 1857888390)));

			// Both statements run in this order before the task is started; each goes through its
			// own cell (3 and 4), even though the two share one call type.
			executeFirstQuery(this, BInventory$InventoryHolder._____5("", 442011875));
			executeSecondQuery(this, BInventory$InventoryHolder._____5("", 1203695715));

			// Reached only if both statements returned without throwing.
			callStartUpd(this);
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
			// The nested calls run from the innermost outward: the colour is appended to the new
			// builder first, then the message text, then the builder is turned into the String
			// that is sent.
			sendMessage(getConsoleSender(), messageToString(appendMessage(appendColor(new StringBuilder(), ChatColor.RED),
					BInventory$InventoryHolder._____5("", -1455353955))));
			// Only the three caught exceptions end here; anything else, such as an SQLException
			// rethrown through Linkage.pass, leaves the constructor.
			return;
		}
	}

	/**
	 * Builds a connection only when the cached one is missing or rejected, so repeated calls
	 * normally reuse one object.
	 */
	public Connection getConnection() throws SQLException {
		try {
			// The null test comes first so the two linked checks never receive null; the closed
			// check runs before the validity check, which gets 20 as its second argument.
			if (connection != null && !isClosed(connection) && isValid(connection, 20))
				return connection;

			// A new Properties object is filled on every rebuild, so nothing is carried over from
			// an earlier attempt.
			Properties props = new Properties();
			// The credentials stored by the constructor go in under two looked-up keys; the
			// setters' return values are ignored.
			setUserProperty(props, BInventory$InventoryHolder._____5("", -1238958267), username);
			setPasswordProperty(props, BInventory$InventoryHolder._____5("", -1468189860), password);

			// Three more fixed key/value pairs, all from lookups, complete the five entries handed
			// to connect.
			setFirstOption(props, BInventory$InventoryHolder._____5("", -954551142),
					BInventory$InventoryHolder._____5("", 23864618));
			setSecondOption(props, BInventory$InventoryHolder._____5("", -1414980998),
					BInventory$InventoryHolder._____5("", -799182371));
			setThirdOption(props, BInventory$InventoryHolder._____5("", 889212419),
					BInventory$InventoryHolder._____5("", -1596574840));

			// Read from the innermost call outward, the builder receives a fixed prefix, host, a
			// fixed separator, port, another fixed separator and database, in that order, before
			// being turned into the String passed with props.
			connection = connect(urlToString(appendDatabase(appendDatabasePrefix(appendPort(appendPortPrefix(appendHost(appendUrlPrefix(new StringBuilder(),
					BInventory$InventoryHolder._____5("", -1265834080)), host), BInventory$InventoryHolder._____5("", -1696442543)), port),
					BInventory$InventoryHolder._____5("", 1537705460)), database)), props);
		} catch (SQLException e) {
			// Logs a red message to the console sender before the exception is rethrown.
			sendErrorMessage(getErrorConsoleSender(), errorToString(appendError(appendErrorColor(new StringBuilder(), ChatColor.RED),
					BInventory$InventoryHolder._____5("", -650742438))));
			// the caller gets the failure, not a missing or closed connection
			throw e;
		}
		// The field is both cached for later calls and returned.
		return connection;
	}

	/**
	 * SQLException is handled inside, so callers get no result and no exception for a failed
	 * statement.
	 */
	public void execute(String sql) {
		try {
			// getConnection(this) resolves to the static one-argument overload, so the instance
			// method is reached through linked cell 32 rather than called directly.
			PreparedStatement ps = prepareStatement(getConnection(this), sql);
			executeStatement(ps);
			// The statement is closed right after it runs.
			closeStatement(ps);
		} catch (SQLException e) {
			// Only SQLException is caught here; other throwables from the linked calls propagate
			// to the caller.
			printExecuteError(e);
		}
	}

	public void startUpd() {
		// The new MySQL$1 wraps this instance, and the 0 and 100 go in as the delay and period
		// longs; the returned task is kept so disconnect can cancel it.
		this.task = runTaskTimerAsynchronously(new MySQL$1(this), getManager(), 0L, 100L);
	}

	public void disconnect() {
		try {
			// The task is cancelled before the connection is closed, and both steps share one try,
			// so if cancel throws an SQLException the close is skipped.
			cancel(task);
			// Reads the connection through cell 40, a site separate from the one execute uses.
			closeConnection(currentConnection(this));
		} catch (SQLException e) {
			printDisconnectError(e);
		}
	}

	/**
	 * Template for every helper below: fetch the cached cell, link it once if empty, then invoke
	 * the call site's target with invokeExact.
	 */
	private static Object newInstance(Object type) throws InstantiationException, IllegalAccessException {
		// Cell 0 belongs to this helper alone; each helper owns a distinct index from 0 to 41.
		Linkage data = Linkage.cells.get(0);
		if (data == null) {
			try {
				// The seven arguments passed are the Lookup, an empty name, this helper's call
				// type, a flag and three empty strings; the flag is 1 here.
				data = Linkage.keep(0, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				// A failed link is stored too, so later calls rethrow the same error without
				// linking again.
				data = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the argument and result types to match the call type exactly,
			// which is why the result is cast to Object even though that changes nothing.
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(type);
		} catch (Throwable e) {
			// pass rethrows the target's exception unchanged, checked ones included; the throw
			// keyword only satisfies the compiler.
			throw Linkage.pass(e);
		}
	}

	// Every call site of this class is linked through this bootstrap method.
	private static MethodHandle bootstrapHandle() {
		// Cell 1 caches the bootstrap handle itself, so findStatic runs at most once, and every
		// other helper calls this method while linking.
		Linkage data = Linkage.cells.get(1);
		if (data == null) {
			try {
				// Looks up a static method with an empty name on InventoryBuilder$1$MySQL$1 whose
				// type must match bootstrapType exactly, or the lookup fails.
				data = Linkage.keep(1, MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				// Reflective failures become LinkageErrors so that they can be stored in the cell
				// like any other linking failure.
				data = Linkage.keep(1, null, Linkage.failure(e));
			} catch (final LinkageError e) {
				data = Linkage.keep(1, null, e);
			}
		}
		// get() throws the stored error if linking failed, so every helper's linking fails the
		// same way.
		return (MethodHandle) data.get();
	}

	private static MethodType bootstrapType() {
		final Class<?>[] argumentsArray;
		// Seven Object parameters, one for each of the seven values every helper passes to
		// bootstrapSite.
		argumentsArray = new Class<?>[]{Object.class,
										Object.class,
										Object.class,
										Object.class,
										Object.class,
										Object.class,
										Object.class};

		// Builds a new MethodType on each call; bootstrapSite compares types with equals, so fresh
		// instances still match.
		return MethodType.methodType(Object.class, argumentsArray);
	}

	/**
	 * Shape for newInstance: one Object in, one Object out.
	 */
	private static MethodType objectToObjectType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class};

		return MethodType.methodType(Object.class, argumentsArray);
	}

	private static Class<?> forName(String name) throws ClassNotFoundException {
		Linkage data = Linkage.cells.get(2);
		if (data == null) {
			try {
				// Uses flag 0; the helpers whose call type has no leading Object parameter
				// (forName, the two console-sender getters, connect and getManager) pass 0, and
				// all the others pass 1.
				data = Linkage.keep(2, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", forNameType(), 0, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(2, null, e);
			}
		}
		try {
			// The cast to Class matches forNameType's return type, as invokeExact requires.
			return (Class<?>) ((CallSite) data.get()).getTarget().invokeExact(name);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * String in and Class out, with no leading Object parameter.
	 */
	private static MethodType forNameType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{String.class};

		return MethodType.methodType(Class.class, argumentsArray);
	}

	private static void executeFirstQuery(Object mySQL, String query) {
		Linkage data = Linkage.cells.get(3);
		if (data == null) {
			try {
				// objectStringVoidType is shared by four helpers, but each helper still links its
				// own site in its own cell.
				data = Linkage.keep(3, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(3, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(mySQL, query);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * The void return means the invokeExact call in each user must be a plain statement with no
	 * cast.
	 */
	private static MethodType objectStringVoidType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class,
										String.class};

		return MethodType.methodType(void.class, argumentsArray);
	}

	/**
	 * Same shape as executeFirstQuery but linked separately in cell 4.
	 */
	private static void executeSecondQuery(Object mySQL, String query) {
		Linkage data = Linkage.cells.get(4);
		if (data == null) {
			try {
				data = Linkage.keep(4, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(4, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(mySQL, query);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Receives the instance as a plain Object so that it matches objectVoidType.
	 */
	private static void callStartUpd(Object mySQL) {
		Linkage data = Linkage.cells.get(5);
		if (data == null) {
			try {
				data = Linkage.keep(5, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(5, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(mySQL);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodType objectVoidType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class};

		return MethodType.methodType(void.class, argumentsArray);
	}

	/**
	 * Cell 6; the constructor's failure path is the only caller.
	 */
	private static void sendMessage(Object consoleCommandSender, String message) {
		Linkage data = Linkage.cells.get(6);
		if (data == null) {
			try {
				data = Linkage.keep(6, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(6, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(consoleCommandSender, message);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Takes no arguments, so it is linked with flag 0 and invoked with an empty argument list.
	 */
	private static ConsoleCommandSender getConsoleSender() {
		Linkage data = Linkage.cells.get(7);
		if (data == null) {
			try {
				data = Linkage.keep(7, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgConsoleSenderType(), 0, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(7, null, e);
			}
		}
		try {
			// The cast must be ConsoleCommandSender to match noArgConsoleSenderType exactly.
			return (ConsoleCommandSender) ((CallSite) data.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Empty parameter list with a ConsoleCommandSender result.
	 */
	private static MethodType noArgConsoleSenderType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{};

		return MethodType.methodType(ConsoleCommandSender.class, argumentsArray);
	}

	/**
	 * Turns the builder passed in into the String the constructor sends.
	 */
	private static String messageToString(Object builder) {
		Linkage data = Linkage.cells.get(8);
		if (data == null) {
			try {
				data = Linkage.keep(8, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(8, null, e);
			}
		}
		try {
			return (String) ((CallSite) data.get()).getTarget().invokeExact(builder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodType objectStringType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class};

		return MethodType.methodType(String.class, argumentsArray);
	}

	/**
	 * Returns the builder so that the next call in a chain can take it as its first argument.
	 */
	private static StringBuilder appendMessage(Object builder, String text) {
		Linkage data = Linkage.cells.get(9);
		if (data == null) {
			try {
				data = Linkage.keep(9, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(9, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Shape shared by the text-appending helpers: Object and String in, StringBuilder out.
	 */
	private static MethodType objectStringBuilderType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class,
										String.class};

		return MethodType.methodType(StringBuilder.class, argumentsArray);
	}

	/**
	 * The colour is passed as Object, so ChatColor.RED fits objectsBuilderType without conversion.
	 */
	private static StringBuilder appendColor(Object builder, Object color) {
		Linkage data = Linkage.cells.get(10);
		if (data == null) {
			try {
				data = Linkage.keep(10, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectsBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(10, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, color);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Two Object parameters and a StringBuilder result, used for the two colour helpers.
	 */
	private static MethodType objectsBuilderType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class,
										Object.class};

		return MethodType.methodType(StringBuilder.class, argumentsArray);
	}

	/**
	 * Declares SQLException so that getConnection's catch accepts it; pass may also throw it from
	 * helpers that do not declare it.
	 */
	private static boolean isClosed(Object connection) throws SQLException {
		Linkage data = Linkage.cells.get(11);
		if (data == null) {
			try {
				data = Linkage.keep(11, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(11, null, e);
			}
		}
		try {
			// The primitive boolean cast is needed; casting to Boolean would not match the call
			// type under invokeExact.
			return (boolean) ((CallSite) data.get()).getTarget().invokeExact(connection);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodType objectBooleanType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class};

		return MethodType.methodType(boolean.class, argumentsArray);
	}

	/**
	 * timeout is a primitive int because objectIntBooleanType declares int; a boxed argument would
	 * not match.
	 */
	private static boolean isValid(Object connection, int timeout) throws SQLException {
		Linkage data = Linkage.cells.get(12);
		if (data == null) {
			try {
				data = Linkage.keep(12, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectIntBooleanType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(12, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) data.get()).getTarget().invokeExact(connection, timeout);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * The int parameter carries the 20 that getConnection passes.
	 */
	private static MethodType objectIntBooleanType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class,
										int.class};

		return MethodType.methodType(boolean.class, argumentsArray);
	}

	/**
	 * Every Properties setter shares propertyType, but each is linked in its own cell, 13 through
	 * 17.
	 */
	private static Object setUserProperty(Object properties, String key, String value) {
		Linkage data = Linkage.cells.get(13);
		if (data == null) {
			try {
				data = Linkage.keep(13, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", propertyType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(13, null, e);
			}
		}
		try {
			// The result is returned as Object, and getConnection ignores it.
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(properties, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Object, String and String in, Object out.
	 */
	private static MethodType propertyType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{Object.class,
										String.class,
										String.class};

		return MethodType.methodType(Object.class, argumentsArray);
	}

	/**
	 * Cell 14, used only for the password entry.
	 */
	private static Object setPasswordProperty(Object properties, String key, String value) {
		Linkage data = Linkage.cells.get(14);
		if (data == null) {
			try {
				data = Linkage.keep(14, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", propertyType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(14, null, e);
			}
		}
		try {
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(properties, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 15, the first of the three extra option entries.
	 */
	private static Object setFirstOption(Object properties, String key, String value) {
		Linkage data = Linkage.cells.get(15);
		if (data == null) {
			try {
				data = Linkage.keep(15, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", propertyType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(15, null, e);
			}
		}
		try {
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(properties, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 16, the second extra option entry.
	 */
	private static Object setSecondOption(Object properties, String key, String value) {
		Linkage data = Linkage.cells.get(16);
		if (data == null) {
			try {
				data = Linkage.keep(16, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", propertyType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(16, null, e);
			}
		}
		try {
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(properties, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 17, the last of the five Properties entries.
	 */
	private static Object setThirdOption(Object properties, String key, String value) {
		Linkage data = Linkage.cells.get(17);
		if (data == null) {
			try {
				data = Linkage.keep(17, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", propertyType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(17, null, e);
			}
		}
		try {
			return (Object) ((CallSite) data.get()).getTarget().invokeExact(properties, key, value);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Linked with flag 0, since its first parameter is the URL String and not an Object.
	 */
	private static Connection connect(String url, Properties props) throws SQLException {
		Linkage data = Linkage.cells.get(18);
		if (data == null) {
			try {
				data = Linkage.keep(18, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", connectType(), 0, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(18, null, e);
			}
		}
		try {
			// props must be statically typed as Properties here to match connectType.
			return (Connection) ((CallSite) data.get()).getTarget().invokeExact(url, props);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * String and Properties in, Connection out.
	 */
	private static MethodType connectType() {
		final Class<?>[] argumentsArray;
		argumentsArray = new Class<?>[]{String.class,
										Properties.class};

		return MethodType.methodType(Connection.class, argumentsArray);
	}

	/**
	 * Final step of the URL chain; it has its own cell (19), separate from messageToString.
	 */
	private static String urlToString(Object builder) {
		Linkage data = Linkage.cells.get(19);
		if (data == null) {
			try {
				data = Linkage.keep(19, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(19, null, e);
			}
		}
		try {
			return (String) ((CallSite) data.get()).getTarget().invokeExact(builder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Appends the database name last in the URL chain.
	 */
	private static StringBuilder appendDatabase(Object builder, String database) {
		Linkage data = Linkage.cells.get(20);
		if (data == null) {
			try {
				data = Linkage.keep(20, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(20, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, database);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Supplies the separator that comes before the database.
	 */
	private static StringBuilder appendDatabasePrefix(Object builder, String text) {
		Linkage data = Linkage.cells.get(21);
		if (data == null) {
			try {
				data = Linkage.keep(21, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(21, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Appends the port, which is kept as a String.
	 */
	private static StringBuilder appendPort(Object builder, String port) {
		Linkage data = Linkage.cells.get(22);
		if (data == null) {
			try {
				data = Linkage.keep(22, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(22, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, port);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Supplies the separator that comes between host and port.
	 */
	private static StringBuilder appendPortPrefix(Object builder, String text) {
		Linkage data = Linkage.cells.get(23);
		if (data == null) {
			try {
				data = Linkage.keep(23, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(23, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Appends the host right after the URL prefix.
	 */
	private static StringBuilder appendHost(Object builder, String host) {
		Linkage data = Linkage.cells.get(24);
		if (data == null) {
			try {
				data = Linkage.keep(24, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(24, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, host);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Innermost call of the chain, so it receives the new empty builder.
	 */
	private static StringBuilder appendUrlPrefix(Object builder, String text) {
		Linkage data = Linkage.cells.get(25);
		if (data == null) {
			try {
				data = Linkage.keep(25, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(25, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Has the same shape as sendMessage, but its own cell (26) keeps the error path's linking
	 * independent of it.
	 */
	private static void sendErrorMessage(Object consoleCommandSender, String message) {
		Linkage data = Linkage.cells.get(26);
		if (data == null) {
			try {
				data = Linkage.keep(26, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(26, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(consoleCommandSender, message);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Linked separately (cell 27) from getConsoleSender, which uses cell 7.
	 */
	private static ConsoleCommandSender getErrorConsoleSender() {
		Linkage data = Linkage.cells.get(27);
		if (data == null) {
			try {
				data = Linkage.keep(27, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgConsoleSenderType(), 0, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(27, null, e);
			}
		}
		try {
			return (ConsoleCommandSender) ((CallSite) data.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Finishes the error message built in getConnection's catch block.
	 */
	private static String errorToString(Object builder) {
		Linkage data = Linkage.cells.get(28);
		if (data == null) {
			try {
				data = Linkage.keep(28, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(28, null, e);
			}
		}
		try {
			return (String) ((CallSite) data.get()).getTarget().invokeExact(builder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Adds the error text after the colour.
	 */
	private static StringBuilder appendError(Object builder, String text) {
		Linkage data = Linkage.cells.get(29);
		if (data == null) {
			try {
				data = Linkage.keep(29, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectStringBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(29, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Colour step of the error message, cell 30.
	 */
	private static StringBuilder appendErrorColor(Object builder, Object color) {
		Linkage data = Linkage.cells.get(30);
		if (data == null) {
			try {
				data = Linkage.keep(30, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectsBuilderType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(30, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) data.get()).getTarget().invokeExact(builder, color);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Declares SQLException, which is caught in execute.
	 */
	private static PreparedStatement prepareStatement(Object connection, String sql) throws SQLException {
		Linkage data = Linkage.cells.get(31);
		if (data == null) {
			try {
				data = Linkage.keep(31, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", prepareType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(31, null, e);
			}
		}
		try {
			return (PreparedStatement) ((CallSite) data.get()).getTarget().invokeExact(connection, sql);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Object and String in, PreparedStatement out.
	 */
	private static MethodType prepareType() {
		final Class<?>[] argumentsArray;

		argumentsArray = new Class<?>[]{Object.class, String.class};

		return MethodType.methodType(PreparedStatement.class, argumentsArray);
	}

	/**
	 * Static overload taking the instance as Object; it is what execute calls.
	 */
	private static Connection getConnection(Object mySQL) {
		Linkage data = Linkage.cells.get(32);
		if (data == null) {
			try {
				data = Linkage.keep(32, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectConnectionType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(32, null, e);
			}
		}
		try {
			return (Connection) ((CallSite) data.get()).getTarget().invokeExact(mySQL);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Shared by cells 32 and 40, the two helpers that fetch a connection from the instance.
	 */
	private static MethodType objectConnectionType() {
		final Class<?>[] argumentsArray;

		argumentsArray = new Class<?>[]{Object.class};

		return MethodType.methodType(Connection.class, argumentsArray);
	}

	/**
	 * The boolean result is required by invokeExact, though execute ignores it.
	 */
	private static boolean executeStatement(Object statement) throws SQLException {
		Linkage data = Linkage.cells.get(33);
		if (data == null) {
			try {
				data = Linkage.keep(33, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(33, null, e);
			}
		}
		try {
			return (boolean) ((CallSite) data.get()).getTarget().invokeExact(statement);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Shares objectVoidType with callStartUpd, cancel and the two error printers.
	 */
	private static void closeStatement(Object statement) throws SQLException {
		Linkage data = Linkage.cells.get(34);
		if (data == null) {
			try {
				data = Linkage.keep(34, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(34, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(statement);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Receives the SQLException caught in execute as an Object.
	 */
	private static void printExecuteError(Object exception) {
		Linkage data = Linkage.cells.get(35);
		if (data == null) {
			try {
				data = Linkage.keep(35, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(35, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(exception);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * delay and period are primitive longs so the 0L and 100L literals match scheduleType without
	 * boxing.
	 */
	private static BukkitTask runTaskTimerAsynchronously(Object runnable, Plugin plugin, long delay, long period) {
		Linkage data = Linkage.cells.get(36);
		if (data == null) {
			try {
				data = Linkage.keep(36, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", scheduleType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(36, null, e);
			}
		}
		try {
			// The cast to BukkitTask matches the call type's return and gives startUpd its stored
			// value.
			return (BukkitTask) ((CallSite) data.get()).getTarget().invokeExact(runnable, plugin, delay, period);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Object and Plugin in, then two long parameters, with a BukkitTask result.
	 */
	private static MethodType scheduleType() {
		final Class<?>[] argumentsArray;

		argumentsArray = new Class<?>[]{Object.class,
										Plugin.class,
										long.class,
										long.class};

		return MethodType.methodType(BukkitTask.class, argumentsArray);
	}

	/**
	 * No arguments, flag 0; its Manager result is passed where a Plugin is expected.
	 */
	private static Manager getManager() {
		Linkage data = Linkage.cells.get(37);
		if (data == null) {
			try {
				data = Linkage.keep(37, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(37, null, e);
			}
		}
		try {
			// Cast to Manager to match noArgManagerType.
			return (Manager) ((CallSite) data.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodType noArgManagerType() {
		final Class<?>[] argumentsArray;

		argumentsArray = new Class<?>[] {};

		return MethodType.methodType(Manager.class, argumentsArray);
	}

	/**
	 * Receives the stored task as Object.
	 */
	private static void cancel(Object task) {
		Linkage data = Linkage.cells.get(38);
		if (data == null) {
			try {
				data = Linkage.keep(38, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(38, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(task);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Its SQLException is caught in disconnect.
	 */
	private static void closeConnection(Object connection) throws SQLException {
		Linkage data = Linkage.cells.get(39);
		if (data == null) {
			try {
				data = Linkage.keep(39, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(39, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(connection);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 40, linked independently of the getConnection helper in cell 32.
	 */
	private static Connection currentConnection(Object mySQL) {
		Linkage data = Linkage.cells.get(40);
		if (data == null) {
			try {
				data = Linkage.keep(40, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectConnectionType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(40, null, e);
			}
		}
		try {
			return (Connection) ((CallSite) data.get()).getTarget().invokeExact(mySQL);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 41, the last index, which is why the cells array holds 42 entries.
	 */
	private static void printDisconnectError(Object exception) {
		Linkage data = Linkage.cells.get(41);
		if (data == null) {
			try {
				data = Linkage.keep(41, Linkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(), "", objectVoidType(), 1, "", "", ""), null);
			} catch (LinkageError e) {
				data = Linkage.keep(41, null, e);
			}
		}
		try {
			((CallSite) data.get()).getTarget().invokeExact(exception);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	// Lazily linked call sites, one cell per call; a linkage failure is kept and rethrown on every use.
	private static final class Linkage {
		/**
		 * One slot per helper, indices 0 to 41; a slot is written only once, from null, and never
		 * cleared.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(42);
		/**
		 * Holds the linked CallSite, or the bootstrap MethodHandle in cell 1; null when linking
		 * failed.
		 */
		final Object value;
		/**
		 * Non-null only when linking failed; get() then throws it in place of returning value.
		 */
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Tries to store the new entry but returns whatever the slot holds afterwards.
		 */
		static Linkage keep(final int index, final Object value,
											 final LinkageError error) {
			final Linkage data = new Linkage(value, error);
			// If two threads link the same slot at once, only the first compareAndSet wins, and
			// both callers get that winner's entry back.
			cells.compareAndSet(index, null, data);
			return cells.get(index);
		}

		/**
		 * Makes a stored failure fail every later use of the site the same way.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * arguments is the full list handed to the bootstrap method, and arguments[2] is the
		 * expected MethodType.
		 */
		static Object bootstrapSite(final MethodHandle bootstrap, final Object... arguments) {
			final Object result;

			try {
				// invokeWithArguments adapts the seven values to the bootstrap handle's seven
				// Object parameters.
				result = bootstrap.invokeWithArguments(arguments);
				// Rejects any result that is not a CallSite.
				if (!(result instanceof CallSite))
					throw new ClassCastException();
				// Rejects a site whose target type differs from the helper's call type, so the
				// later invokeExact cannot fail on a type mismatch.
				if (!((CallSite) result).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
			} catch (final Error e) {
				// Errors, including the two thrown just above as LinkageErrors, pass through
				// unchanged.
				throw e;
			} catch (final Throwable t) {
				// Any other throwable is wrapped, so callers only ever see a LinkageError from
				// linking.
				throw new BootstrapMethodError(t);
			}

			return result;
		}

		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			final Object result;
			try {
				if (bootstrap.type().parameterCount() < 2
					|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				result = bootstrap.invokeWithArguments(arguments);
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(result);
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflective lookup failure to the closest LinkageError so that it can be stored in
		 * a cell.
		 */
		static LinkageError failure(final ReflectiveOperationException exception) {
			// A cause that is already a LinkageError is returned as it is.
			if (exception.getCause() instanceof LinkageError)
				return (LinkageError) exception.getCause();
			// The checks below override this default in turn; for example a NoSuchMethodException
			// ends as a NoSuchMethodError.
			LinkageError e = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException)
				e = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException)
				e = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException)
				e = new NoSuchFieldError(exception.getMessage());
			// The cause is the original's cause when it has one, otherwise the original exception
			// itself.
			e.initCause(exception.getCause() == null ? exception : exception.getCause());
			return e;
		}

		/**
		 * The unchecked cast to T lets a checked exception escape without being declared; it is
		 * never actually returned.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
			throw (T) throwable;
		}
	}
}
