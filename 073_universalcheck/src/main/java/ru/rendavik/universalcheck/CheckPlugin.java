package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.rendavik.universalcheck.commands.CommandManager;
import ru.rendavik.universalcheck.tools.Utils$Config;

/**
 * Главный класс плагина.
 */
public class CheckPlugin extends JavaPlugin {
	private static CheckPlugin instance;
	private CheckManager checkManager;
	
	public CheckPlugin() {
		super();
	}
	
	public static CheckPlugin getInstance() {
		return instance;
	}
	
	public CheckManager getCheckManager() {
		return checkManager;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		initialize(this);
		
		{
			PluginManager manager = getPluginManager(getServerOf(this));
			CheckManager checkManager = new CheckManager();
			
			this.checkManager = checkManager;
			
			registerEvents(manager, checkManager, this);
		}
		
		FileConfiguration config = loadConfig();
		String ally = getConfigString(config, UGuard$LogType$CommandAlly._____5("", -1801303076));
		
		if (ally == null) {
			sendMessage(
					getConsoleSender(),
					toText(
							appendString(
									appendObject(
											new StringBuilder(),
											ChatColor.RED
									),
									UGuard$LogType$CommandAlly._____5("", 819833148)
							)
					)
			);
			
			shutdownServer(currentServer());
		} else {
			setExecutor(
					getCommand(
							this,
							UGuard$LogType$CommandAlly._____5("", 445812080)
					),
					new CommandManager()
			);
			
			{
				config = readConfig();
				
				String url = readConfigString(config, UGuard$LogType$CommandAlly._____5("", -1639570092));
				{
					UGuard check = new UGuard(url, UGuard$LogType$CommandAlly._____5("", 1193214346), this);
					
					performCheck(check);
				}
			}
		}
		
		String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(name).append("").toString());
		String name1 = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(name1).append("").toString());
	}
	
	@Override
	public void onDisable() {
		shutdownManager(checkManager);
	}
	
	
	public boolean isWhiteListedCommand(String command) {
		List parsed = parseCommands(command);
		List list = loadWhitelist(UGuard$LogType$CommandAlly._____5("", 1112406410));
		
		return anyMatch(streamOf(list),item -> contains(parsed, normalize((String)item)));
	}

	/**
	 * Лениво связываемые точки вызова; ячейка хранит либо результат, либо ошибку связывания.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(26);
		final Object value;
		final LinkageError error;
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			Linkage linkage = new Linkage(value, error);
			cells.compareAndSet(cell, null, linkage);
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object ... args) {
			try {
				Object callSite = bootstrap.invokeWithArguments(args);
				if (!(callSite instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return callSite;
			} catch (Error linkageError) {
				throw linkageError;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(MethodHandle bootstrap, Object ... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				Class<?> intendedType = (Class<?>)args[2];
				return MethodHandles.identity(intendedType).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error linkageError) {
				throw linkageError;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static LinkageError failure(ReflectiveOperationException cause) {
			if (cause.getCause() instanceof LinkageError) {
				return (LinkageError)cause.getCause();
			}
			LinkageError derived = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) {
				derived = new IllegalAccessError(cause.getMessage());
			}
			if (cause instanceof NoSuchMethodException) {
				derived = new NoSuchMethodError(cause.getMessage());
			}
			if (cause instanceof NoSuchFieldException) {
				derived = new NoSuchFieldError(cause.getMessage());
			}
			derived.initCause(cause.getCause() == null ? (Throwable)cause : cause.getCause());
			return derived;
		}

		static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
			throw (T)cause;
		}
	}

	/**
	 * Загрузчик точек вызова из Utils$Config.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage hot = Linkage.cells.get(1);
		if (hot == null) {
			try {
				hot = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				hot = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				hot = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)hot.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
	}

	private static void initialize(final JavaPlugin plugin) {
		Linkage hot = Linkage.cells.get(0);
		if (hot == null) {
			try {
				hot = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", initializeType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(0, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(plugin);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType initializeType() {
		return MethodType.methodType(Void.TYPE, JavaPlugin.class);
	}

	private static void registerEvents(final Object manager, final Listener checkManager, final Plugin plugin) {
		Linkage hot = Linkage.cells.get(2);
		if (hot == null) {
			try {
				hot = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", registerEventsType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(manager, checkManager, plugin);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType registerEventsType() {
		return MethodType.methodType(Void.TYPE, Object.class, Listener.class, Plugin.class);
	}

	private static PluginManager getPluginManager(final Object server) {
		Linkage hot = Linkage.cells.get(3);
		if (hot == null) {
			try {
				hot = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getPluginManagerType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(3, null, error);
			}
		}
		try {
			return (PluginManager)((CallSite)hot.get()).getTarget().invokeExact(server);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getPluginManagerType() {
		return MethodType.methodType(PluginManager.class, Object.class);
	}

	private static Server getServerOf(final Object plugin) {
		Linkage hot = Linkage.cells.get(4);
		if (hot == null) {
			try {
				hot = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getServerOfType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(4, null, error);
			}
		}
		try {
			return (Server)((CallSite)hot.get()).getTarget().invokeExact(plugin);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getServerOfType() {
		return MethodType.methodType(Server.class, Object.class);
	}

	private static String getConfigString(final Object config, final String value) {
		Linkage hot = Linkage.cells.get(5);
		if (hot == null) {
			try {
				hot = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConfigStringType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String)((CallSite)hot.get()).getTarget().invokeExact(config, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getConfigStringType() {
		return MethodType.methodType(String.class, Object.class, String.class);
	}

	private static FileConfiguration loadConfig() {
		Linkage hot = Linkage.cells.get(6);
		if (hot == null) {
			try {
				hot = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConfigType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(6, null, error);
			}
		}
		try {
			return (FileConfiguration)((CallSite)hot.get()).getTarget().invokeExact();
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getConfigType() {
		return MethodType.methodType(FileConfiguration.class);
	}

	private static void sendMessage(final Object consoleSender, final String message) {
		Linkage hot = Linkage.cells.get(7);
		if (hot == null) {
			try {
				hot = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendMessageType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(7, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(consoleSender, message);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType sendMessageType() {
		return MethodType.methodType(Void.TYPE, Object.class, String.class);
	}

	private static ConsoleCommandSender getConsoleSender() {
		Linkage hot = Linkage.cells.get(8);
		if (hot == null) {
			try {
				hot = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConsoleSenderType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(8, null, error);
			}
		}
		try {
			return (ConsoleCommandSender)((CallSite)hot.get()).getTarget().invokeExact();
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getConsoleSenderType() {
		return MethodType.methodType(ConsoleCommandSender.class);
	}

	private static String toText(final Object builder) {
		Linkage hot = Linkage.cells.get(9);
		if (hot == null) {
			try {
				hot = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toTextType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(9, null, error);
			}
		}
		try {
			return (String)((CallSite)hot.get()).getTarget().invokeExact(builder);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType toTextType() {
		return MethodType.methodType(String.class, Object.class);
	}

	private static StringBuilder appendString(final Object builder, final String value) {
		Linkage hot = Linkage.cells.get(10);
		if (hot == null) {
			try {
				hot = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)hot.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType appendStringType() {
		return MethodType.methodType(StringBuilder.class, Object.class, String.class);
	}

	private static StringBuilder appendObject(final Object builder, final Object value) {
		Linkage hot = Linkage.cells.get(11);
		if (hot == null) {
			try {
				hot = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(11, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)hot.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType appendObjectType() {
		return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
	}

	private static void shutdownServer(final Object server) {
		Linkage hot = Linkage.cells.get(12);
		if (hot == null) {
			try {
				hot = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(12, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(server);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType voidObjectType() {
		return MethodType.methodType(Void.TYPE, Object.class);
	}

	private static Server currentServer() {
		Linkage hot = Linkage.cells.get(13);
		if (hot == null) {
			try {
				hot = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getServerType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(13, null, error);
			}
		}
		try {
			return (Server)((CallSite)hot.get()).getTarget().invokeExact();
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getServerType() {
		return MethodType.methodType(Server.class);
	}

	private static void setExecutor(final Object command, final CommandExecutor executor) {
		Linkage hot = Linkage.cells.get(14);
		if (hot == null) {
			try {
				hot = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setExecutorType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(14, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(command, executor);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType setExecutorType() {
		return MethodType.methodType(Void.TYPE, Object.class, CommandExecutor.class);
	}

	private static PluginCommand getCommand(final Object plugin, final String value) {
		Linkage hot = Linkage.cells.get(15);
		if (hot == null) {
			try {
				hot = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getCommandType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(15, null, error);
			}
		}
		try {
			return (PluginCommand)((CallSite)hot.get()).getTarget().invokeExact(plugin, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType getCommandType() {
		return MethodType.methodType(PluginCommand.class, Object.class, String.class);
	}

	private static boolean performCheck(final Object check) {
		Linkage hot = Linkage.cells.get(16);
		if (hot == null) {
			try {
				hot = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", performCheckType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(16, null, error);
			}
		}
		try {
			return (boolean)((CallSite)hot.get()).getTarget().invokeExact(check);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType performCheckType() {
		return MethodType.methodType(Boolean.TYPE, Object.class);
	}

	private static String readConfigString(final Object config, final String value) {
		Linkage hot = Linkage.cells.get(17);
		if (hot == null) {
			try {
				hot = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConfigStringType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(17, null, error);
			}
		}
		try {
			return (String)((CallSite)hot.get()).getTarget().invokeExact(config, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static FileConfiguration readConfig() {
		Linkage hot = Linkage.cells.get(18);
		if (hot == null) {
			try {
				hot = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getConfigType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(18, null, error);
			}
		}
		try {
			return (FileConfiguration)((CallSite)hot.get()).getTarget().invokeExact();
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static void shutdownManager(final Object checkManager) {
		Linkage hot = Linkage.cells.get(19);
		if (hot == null) {
			try {
				hot = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(19, null, error);
			}
		}
		try {
			((CallSite)hot.get()).getTarget().invokeExact(checkManager);
			return;
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static List parseCommands(final String value) {
		Linkage hot = Linkage.cells.get(20);
		if (hot == null) {
			try {
				hot = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", parseCommandsType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(20, null, error);
			}
		}
		try {
			return (List)((CallSite)hot.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType parseCommandsType() {
		return MethodType.methodType(List.class, String.class);
	}

	private static boolean anyMatch(final Object stream, final Predicate predicate) {
		Linkage hot = Linkage.cells.get(21);
		if (hot == null) {
			try {
				hot = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", anyMatchType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(21, null, error);
			}
		}
		try {
			return (boolean)((CallSite)hot.get()).getTarget().invokeExact(stream, predicate);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType anyMatchType() {
		return MethodType.methodType(Boolean.TYPE, Object.class, Predicate.class);
	}

	private static Stream streamOf(final Object list) {
		Linkage hot = Linkage.cells.get(22);
		if (hot == null) {
			try {
				hot = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", streamType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(22, null, error);
			}
		}
		try {
			return (Stream)((CallSite)hot.get()).getTarget().invokeExact(list);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType streamType() {
		return MethodType.methodType(Stream.class, Object.class);
	}

	private static List loadWhitelist(final String value) {
		Linkage hot = Linkage.cells.get(23);
		if (hot == null) {
			try {
				hot = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", parseCommandsType(), 0, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(23, null, error);
			}
		}
		try {
			return (List)((CallSite)hot.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static boolean contains(final Object parsed, final Object value) {
		Linkage hot = Linkage.cells.get(24);
		if (hot == null) {
			try {
				hot = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", containsType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(24, null, error);
			}
		}
		try {
			return (boolean)((CallSite)hot.get()).getTarget().invokeExact(parsed, value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}

	private static MethodType containsType() {
		return MethodType.methodType(Boolean.TYPE, Object.class, Object.class);
	}

	private static String normalize(final Object value) {
		Linkage hot = Linkage.cells.get(25);
		if (hot == null) {
			try {
				hot = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toTextType(), 1, "", "", ""), null);
			} catch (LinkageError error) {
				hot = Linkage.keep(25, null, error);
			}
		}
		try {
			return (String)((CallSite)hot.get()).getTarget().invokeExact(value);
		} catch (Throwable error) {
			throw Linkage.pass(error);
		}
	}
}
