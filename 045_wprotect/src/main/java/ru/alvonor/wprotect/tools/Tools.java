/*
 * Gives the plugin static access to its own JavaPlugin instance, to Vault permission, chat and
 * economy services, to the WorldEdit and WorldGuard plugins, and to the aliases of server
 * commands. The public methods hold the control flow, but nearly every step they take, including
 * reads of state, goes through a private helper that links a call site through a shared bootstrap
 * handle and then invokes its target. Each helper owns one fixed slot in Linkage.cells, so its
 * link result, call site or error, is computed on first use and reused by every later call. The
 * Permission, Chat and Economy getters follow the same order: a null check, a service check, a
 * registration lookup, a provider store, then a final read.
 */
package ru.alvonor.wprotect.tools;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wprotect.DataManager$DataPlayer$Main;

public class Tools
{

	private static Permission permission;
	private static Economy economy;
	private static JavaPlugin instance;
	private static Chat chat;



	/**
	 * Runs the lookup chain only when permissionField() yields null and hasPermissionService()
	 * yields true; in every other case it goes straight to permissionValue(). The registration
	 * obtained for Permission.class is passed to getRegisteredProvider without a null check, and
	 * the provider it returns is cast to Permission, so a provider of another class fails here
	 * with ClassCastException.
	 */
	public static Permission getPermission() {

		if ( permissionField() == null ) { if ( hasPermissionService() ) { RegisteredServiceProvider provider = getPermissionRegistration(servicesManager(), Permission.class); setPermissionField((Permission) getRegisteredProvider(provider)); } }

		return permissionValue();

	}

	/**
	 * The lambda handed to forEach calls aliasesOf on each element it receives and passes result
	 * together with that list to addAll, so whatever the linked targets append ends up in the list
	 * returned here.
	 */
	public static List<String> getAliases(List<String> aliases) {

		List<String> result = new ArrayList<>();

		// The cast to Consumer<String> gives the lambda its functional target type, which Java
		// requires because forEach declares its parameter as Object and a lambda cannot target
		// Object.
		forEach(aliases, (Consumer<String>) alias -> addAll(result, aliasesOf(alias)));

		return result;

	}

	/**
	 * Returns what the instanceField call site yields. That site takes no argument, and its result
	 * is cast to JavaPlugin.
	 */
	public static JavaPlugin getInstance() {

		return instanceField();

	}

	/**
	 * Asks getPlugin for a plugin whose name comes from DataManager$DataPlayer$Main._____7 and
	 * returns true when the result is non-null. On null it sends a second value from _____7 to
	 * logInfo, passes a plugin manager and the instance to disablePlugin, and returns false. Both
	 * values are recomputed on every call.
	 */
	public static boolean isVault() {

		// The true branch is empty on purpose: a found plugin falls through to the final return
		// true.
		if ( getPlugin(pluginManager(),
				DataManager$DataPlayer$Main._____7( "",-2124654819) ) != null){

		}else {

			logInfo(
					DataManager$DataPlayer$Main._____7( "",-62068823));

			// pluginManagerForEnable and instanceForEnable use cells 14 and 15. pluginManager uses
			// cell 11 and getInstance uses cell 9. Each call point is therefore linked on its own,
			// even where the requested types match.
			disablePlugin(pluginManagerForEnable(), instanceForEnable());

			return false;

		}

		return true;

	}

	/**
	 * Same order of steps as getPermission, but through cells 16 to 22. The provider is cast to
	 * Chat, so a provider of another class throws ClassCastException.
	 */
	public static Chat getChat() {

		if ( chatField() == null ) { if ( hasChatService() ) { RegisteredServiceProvider provider = getChatRegistration(servicesManagerForChat(), Chat.class); setChatField((Chat) getChatProvider(provider)); } }

		return chatValue();

	}

	/**
	 * Same order of steps as getPermission, but through cells 23 to 29. The provider from
	 * getEconomyProvider is cast to Economy before it is stored.
	 */
	public static Economy getEconomy() {

		if ( economyField() == null ) { if ( hasEconomyService() ) { RegisteredServiceProvider provider = getEconomyRegistration(servicesManagerForEconomy(), Economy.class); setEconomyField((Economy) getEconomyProvider(provider)); } }

		return economyValue();

	}

	/**
	 * Begins with a list holding only command, then visits each plugin returned by getPlugins. For
	 * each plugin it first adds the alias list of that plugin's command found under this name. It
	 * then scans the commands map from the plugin's description and adds each key whose command
	 * has an alias accepted by startsWith(alias, command). For example, a plugin declaring three
	 * commands, one with such an alias, adds its direct aliases (if any) plus that one key.
	 */
	public static List<String> getAliases(String command) {

		// The one-element array goes through asList and is copied into a new ArrayList, so the
		// adds below go to a list this method owns and can grow.
		List<String> aliases = new ArrayList<>(asList(new String[]{command}));

		// Each plugin is cast to JavaPlugin at every use below, so any Plugin that does not extend
		// JavaPlugin ends the whole method with ClassCastException.
		for ( Plugin plugin : getPlugins(pluginManagerForCommands()) ) {

			// findCommand, findCommandForAliases and findCommandForList are three separate call
			// sites given the same arguments, so the command lookup can run three times. Aliases
			// are added only when the first lookup is non-null and the alias list from the second
			// is non-null.
			if ( findCommand((JavaPlugin) plugin, command) != null){if ( getCommandAliases(findCommandForAliases((JavaPlugin) plugin, command)) != null) { addAllAliases(aliases, getCommandAliasList(findCommandForList((JavaPlugin) plugin, command))); } }

			// The null check reads the commands map through getDescription and getCommands. The
			// map that is iterated is fetched again through getDescriptionForIteration and
			// commandMap.
			if ( getCommands(getDescription((JavaPlugin) plugin)) != null) {

				// Raw Iterator and Map.Entry types are used because every helper returns untyped
				// collections. Each key is cast to String where it is used.
				Iterator entryIterator = iterator(entrySet(commandMap(getDescriptionForIteration((JavaPlugin) plugin))));

				while (hasNext(entryIterator)) {

					Map.Entry entry = (Map.Entry) next(entryIterator);

					// An entry's key is added only after three nested checks: a command must be
					// found for the key, that command's alias list must be non-null, and anyMatch
					// over a stream of the list must find an alias accepted by startsWith. The key
					// is read four times through four different cells, and a non-String key fails
					// its (String) cast.
					if ( findCommandForEntry((JavaPlugin) plugin, (String) getEntryKey(entry)) != null){if ( getEntryCommandAliases(findCommandForEntryCheck((JavaPlugin) plugin, (String) getEntryKeyForAdd(entry))) != null) { if ( anyMatch(stream(getAliasesForStream(findCommandForStream((JavaPlugin) plugin, (String) getEntryKeyForStream(entry)))), (Predicate<String>) candidate -> startsWith(candidate, command) ) ) { add(aliases, (String) getEntryKeyToAdd(entry)); } } }

				}
			}
		}

		// No step in this method filters repeated names, so command or a key reached through
		// several plugins can appear more than once.
		return aliases;

	}

	/**
	 * Looks up a plugin by a name from _____7 and returns it only when it is a WorldEditPlugin.
	 */
	public static WorldEditPlugin getWorldEdit() {

		Plugin worldEdit = getWorldEditPlugin(pluginManagerForWorldEdit(),
				DataManager$DataPlayer$Main._____7( "",1691120705));

		// instanceof is false for null, so a missing plugin and a plugin of another class both end
		// in null.
		if (worldEdit != null && worldEdit instanceof WorldEditPlugin)
			return (WorldEditPlugin) worldEdit;

		return null;

	}

	/**
	 * Passes plugin to the setInstanceField call site in cell 64. getInstance reads through cell
	 * 9, so writing and reading are linked separately.
	 */
	public static void setInstance(JavaPlugin plugin) {

		setInstanceField(plugin);

	}

	/**
	 * Looks up a plugin by a name from _____7 and returns it only when it is a WorldGuardPlugin;
	 * in every other case it returns null.
	 */
	public static WorldGuardPlugin getWorldGuard() {

		Plugin wg = getWorldGuardPlugin(pluginManagerForWorldGuard(),
				DataManager$DataPlayer$Main._____7( "",-782991324));

		if (wg != null && wg instanceof WorldGuardPlugin)
			return (WorldGuardPlugin) wg;

		return null;

	}


	/**
	 * Every private helper below follows this pattern. It reads its own cell, here cell 0. If the
	 * cell is empty, it asks the bootstrap handle for a call site of the requested type, here ()
	 * -> Permission, and stores it with keep, or stores the LinkageError if linking failed.
	 * Because Linkage.get rethrows a stored error, a failure on first use is repeated on every
	 * later call and is never retried.
	 */
	private static Permission permissionField() {

		Linkage linked = Linkage.cells.get(0);
		// Two threads can both see null here and both link. keep's compareAndSet lets only the
		// first store win, and both threads go on with the stored value.
		if (linked == null) {

			try {

				// The argument array holds this class's lookup, a name and the requested
				// MethodType. site checks the new call site's target type against element 2, the
				// type.
				linked = (Linkage.keep(0, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",permissionType()}), null));

			}catch (LinkageError error) {

				// Catching only LinkageError is enough to cache failures, because site turns every
				// non-Error throwable into BootstrapMethodError, a LinkageError. Other Errors,
				// such as OutOfMemoryError, propagate and leave the cell empty.
				linked = (Linkage.keep(0, null, error));

			}

		}

		try {

			// invokeExact needs the call's symbolic type to equal the target type exactly. The
			// empty argument list and the (Permission) cast produce () -> Permission, the same
			// type site already checked.
			return ((Permission)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			// pass rethrows the throwable unchanged, checked or not. The throw keyword is there
			// only because pass never returns normally and the compiler needs the branch to end.
			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Resolves the static bootstrap method of Tools$Utils, typed (Object, Object, Object) ->
	 * Object, and caches the handle in cell 1. Every other helper calls this method while linking
	 * its own cell.
	 */
	private static MethodHandle bootstrapHandle() {

		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {

			try {

				// findStatic needs the exact method type, so bootstrapType must match the
				// bootstrap method's declared parameters and return type.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Tools$Utils.class, "", bootstrapType()), null);

			}catch (ReflectiveOperationException error) {

				// A ReflectiveOperationException from findStatic is converted by failure into the
				// matching LinkageError, so that it can be cached and rethrown like any other link
				// error.
				linked = Linkage.keep(1, null, Linkage.failure(error));

			}catch (LinkageError error) {

				linked = Linkage.keep(1, null, error);

			}

		}

		// If resolution failed, get throws the stored error. Because callers invoke this inside
		// their own try blocks, that error is also cached in the caller's cell.
		return ((MethodHandle) linked.get());

	}

	/**
	 * Builds (Object, Object, Object) -> Object. Its three parameters receive the lookup, name and
	 * type that each helper passes through invokeWithArguments. The conditional always takes its
	 * first branch, and cs supplies both the first and the third element.
	 */
	private static MethodType bootstrapType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(Object.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class), cs} : null);

	}

	/**
	 * () -> Permission, requested by cells 0 and 7.
	 */
	private static MethodType permissionType() {

		return MethodType.methodType(Permission.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 2, typed () -> boolean. The (boolean) cast on the invokeExact result keeps the
	 * primitive return type, so the call type matches booleanType() exactly.
	 */
	private static boolean hasPermissionService() {

		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {

			try {

				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(2, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> boolean, shared by cells 2, 17 and 24.
	 */
	private static MethodType booleanType() {

		return MethodType.methodType(boolean.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 3. The parameters are declared Object so that invokeExact sees (Object, Object)
	 * whatever the caller's static types are, matching registrationType() without any conversion.
	 */
	private static RegisteredServiceProvider getPermissionRegistration(Object servicesManager, Object service) {

		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {

			try {

				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",registrationType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(3, null, error);

			}

		}

		try {

			return ((RegisteredServiceProvider)(((CallSite) linked.get()).getTarget().invokeExact(servicesManager, service)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object, Object) -> RegisteredServiceProvider, shared by cells 3, 18 and 25.
	 */
	private static MethodType registrationType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(RegisteredServiceProvider.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class)} : null);

	}

	/**
	 * Cell 4, typed () -> ServicesManager. The result feeds only getPermissionRegistration.
	 */
	private static ServicesManager servicesManager() {

		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {

			try {

				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",servicesManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(4, null, error);

			}

		}

		try {

			return ((ServicesManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> ServicesManager, shared by cells 4, 19 and 26.
	 */
	private static MethodType servicesManagerType() {

		return MethodType.methodType(ServicesManager.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 5, typed (Permission) -> void. invokeExact written as a bare statement has a void
	 * symbolic return type, which matches setPermissionType().
	 */
	private static void setPermissionField(Permission permission1) {

		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {

			try {

				linked = Linkage.keep(5, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",setPermissionType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(5, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(permission1);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Permission) -> void; the parameter must be Permission, not Object, because
	 * setPermissionField passes a Permission-typed argument.
	 */
	private static MethodType setPermissionType() {

		Class cs;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = Permission.class)} : null);

	}

	/**
	 * Cell 6, typed (Object) -> Object. The result is returned uncast, and getPermission casts it.
	 */
	private static Object getRegisteredProvider(Object registration) {

		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {

			try {

				linked = Linkage.keep(6, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(6, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(registration));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Object, shared by cells 6, 21, 28, 49, 51, 54, 59 and 61.
	 */
	private static MethodType objectType() {

		Class cs;
		return MethodType.methodType(Object.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 7 has the same type as cell 0 but a separate slot, so it is linked on its own first
	 * use. A failure in one cell does not reach the other.
	 */
	private static Permission permissionValue() {

		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {

			try {

				linked = Linkage.keep(7, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",permissionType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(7, null, error);

			}

		}

		try {

			return ((Permission)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 8, typed (Object, Object) -> void. It receives the aliases list and the Consumer built
	 * in getAliases(List).
	 */
	private static void forEach(Object aliases, Object action) {

		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {

			try {

				linked = Linkage.keep(8, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",voidTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(8, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(aliases, action);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object, Object) -> void, shared by cells 8 and 13.
	 */
	private static MethodType voidTwoObjectsType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class)} : null);

	}

	/**
	 * Cell 9, typed () -> JavaPlugin, read by getInstance.
	 */
	private static JavaPlugin instanceField() {

		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {

			try {

				linked = Linkage.keep(9, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",javaPluginType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(9, null, error);

			}

		}

		try {

			return ((JavaPlugin)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> JavaPlugin, shared by cells 9 and 15.
	 */
	private static MethodType javaPluginType() {

		return MethodType.methodType(JavaPlugin.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 10, called by isVault with a plugin manager and a name from _____7.
	 */
	private static Plugin getPlugin(Object pluginManager, Object name) {

		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {

			try {

				linked = Linkage.keep(10, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginByNameType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(10, null, error);

			}

		}

		try {

			return ((Plugin)(((CallSite) linked.get()).getTarget().invokeExact(pluginManager, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object, Object) -> Plugin, shared by cells 10, 62 and 65.
	 */
	private static MethodType pluginByNameType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(Plugin.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class)} : null);

	}

	/**
	 * Cell 11, typed () -> PluginManager. Used only for isVault's first lookup.
	 */
	private static PluginManager pluginManager() {

		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {

			try {

				linked = Linkage.keep(11, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(11, null, error);

			}

		}

		try {

			return ((PluginManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> PluginManager, shared by cells 11, 14, 35, 63 and 66.
	 */
	private static MethodType pluginManagerType() {

		return MethodType.methodType(PluginManager.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 12, typed (Object) -> void. isVault calls it only on the branch where the plugin lookup
	 * gave null.
	 */
	private static void logInfo(Object message) {

		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {

			try {

				linked = Linkage.keep(12, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",voidObjectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(12, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(message);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> void, requested only by cell 12.
	 */
	private static MethodType voidObjectType() {

		Class cs;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 13, called by isVault with the results of cells 14 and 15, in that order.
	 */
	private static void disablePlugin(Object pluginManager, Object plugin) {

		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {

			try {

				linked = Linkage.keep(13, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",voidTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(13, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(pluginManager, plugin);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 14. Its type matches cell 11, but it is linked separately for the call in isVault.
	 */
	private static PluginManager pluginManagerForEnable() {

		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {

			try {

				linked = Linkage.keep(14, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(14, null, error);

			}

		}

		try {

			return ((PluginManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 15, the second argument source for disablePlugin in isVault.
	 */
	private static JavaPlugin instanceForEnable() {

		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {

			try {

				linked = Linkage.keep(15, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",javaPluginType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(15, null, error);

			}

		}

		try {

			return ((JavaPlugin)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 16, typed () -> Chat, the first check in getChat.
	 */
	private static Chat chatField() {

		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {

			try {

				linked = Linkage.keep(16, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",chatType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(16, null, error);

			}

		}

		try {

			return ((Chat)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> Chat, shared by cells 16 and 22.
	 */
	private static MethodType chatType() {

		return MethodType.methodType(Chat.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 17, typed () -> boolean. It gates getChat's lookup.
	 */
	private static boolean hasChatService() {

		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {

			try {

				linked = Linkage.keep(17, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(17, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 18, called with a ServicesManager from cell 19 and Chat.class.
	 */
	private static RegisteredServiceProvider getChatRegistration(Object servicesManager, Object service) {

		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {

			try {

				linked = Linkage.keep(18, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",registrationType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(18, null, error);

			}

		}

		try {

			return ((RegisteredServiceProvider)(((CallSite) linked.get()).getTarget().invokeExact(servicesManager, service)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 19, typed () -> ServicesManager, used only inside getChat.
	 */
	private static ServicesManager servicesManagerForChat() {

		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {

			try {

				linked = Linkage.keep(19, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",servicesManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(19, null, error);

			}

		}

		try {

			return ((ServicesManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 20, typed (Chat) -> void. It receives the provider after getChat casts it.
	 */
	private static void setChatField(Chat chat1) {

		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {

			try {

				linked = Linkage.keep(20, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",setChatType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(20, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(chat1);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Chat) -> void, requested only by cell 20.
	 */
	private static MethodType setChatType() {

		Class cs;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = Chat.class)} : null);

	}

	/**
	 * Cell 21, typed (Object) -> Object. It receives getChat's registration, which may be null.
	 */
	private static Object getChatProvider(Object registration) {

		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {

			try {

				linked = Linkage.keep(21, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(21, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(registration));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 22, the final read that getChat returns.
	 */
	private static Chat chatValue() {

		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {

			try {

				linked = Linkage.keep(22, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",chatType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(22, null, error);

			}

		}

		try {

			return ((Chat)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 23, typed () -> Economy, the first check in getEconomy.
	 */
	private static Economy economyField() {

		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {

			try {

				linked = Linkage.keep(23, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",economyType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(23, null, error);

			}

		}

		try {

			return ((Economy)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * () -> Economy, shared by cells 23 and 29.
	 */
	private static MethodType economyType() {

		return MethodType.methodType(Economy.class, true ? new Class[]{} : null);

	}

	/**
	 * Cell 24, typed () -> boolean. It gates getEconomy's lookup.
	 */
	private static boolean hasEconomyService() {

		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {

			try {

				linked = Linkage.keep(24, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(24, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 25, called with a ServicesManager from cell 26 and Economy.class.
	 */
	private static RegisteredServiceProvider getEconomyRegistration(Object servicesManager, Object service) {

		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {

			try {

				linked = Linkage.keep(25, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",registrationType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(25, null, error);

			}

		}

		try {

			return ((RegisteredServiceProvider)(((CallSite) linked.get()).getTarget().invokeExact(servicesManager, service)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 26, typed () -> ServicesManager, used only inside getEconomy.
	 */
	private static ServicesManager servicesManagerForEconomy() {

		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {

			try {

				linked = Linkage.keep(26, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",servicesManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(26, null, error);

			}

		}

		try {

			return ((ServicesManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 27, typed (Economy) -> void. It receives the cast provider.
	 */
	private static void setEconomyField(Economy economy1) {

		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {

			try {

				linked = Linkage.keep(27, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",setEconomyType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(27, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(economy1);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Economy) -> void, requested only by cell 27.
	 */
	private static MethodType setEconomyType() {

		Class cs;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = Economy.class)} : null);

	}

	/**
	 * Cell 28, typed (Object) -> Object, the provider step of getEconomy.
	 */
	private static Object getEconomyProvider(Object registration) {

		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {

			try {

				linked = Linkage.keep(28, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(28, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(registration));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 29, the final read that getEconomy returns.
	 */
	private static Economy economyValue() {

		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {

			try {

				linked = Linkage.keep(29, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",economyType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(29, null, error);

			}

		}

		try {

			return ((Economy)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 30, typed (Object, Object) -> boolean. It is the test inside the predicate in
	 * getAliases(String), called with a candidate alias first and the searched command second.
	 */
	private static boolean startsWith(Object alias, Object prefix) {

		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {

			try {

				linked = Linkage.keep(30, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(30, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(alias, prefix)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object, Object) -> boolean, shared by cells 30, 31, 39, 55 and 60.
	 */
	private static MethodType booleanTwoObjectsType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(boolean.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class)} : null);

	}

	/**
	 * Cell 31, called from the Consumer in getAliases(List) with the result list and the list from
	 * aliasesOf.
	 */
	private static boolean addAll(Object list, Object elements) {

		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {

			try {

				linked = Linkage.keep(31, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(31, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(list, elements)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 32, typed (Object) -> List. The Consumer calls it once for each element it receives.
	 */
	private static List aliasesOf(Object alias) {

		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {

			try {

				linked = Linkage.keep(32, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(32, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(alias)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> List, shared by cells 32, 37, 40, 52 and 57.
	 */
	private static MethodType listType() {

		Class cs;
		return MethodType.methodType(List.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 33. The parameter is declared Object[] so that invokeExact passes the array as one
	 * argument of type Object[], matching listOfArrayType() exactly, rather than as separate
	 * elements.
	 */
	private static List asList(Object[] command) {

		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {

			try {

				linked = Linkage.keep(33, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listOfArrayType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(33, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(command)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object[]) -> List, requested only by cell 33.
	 */
	private static MethodType listOfArrayType() {

		Class cs;
		return MethodType.methodType(List.class, true ? new Class[]{(cs = Object[].class)} : null);

	}

	/**
	 * Cell 34, typed (Object) -> Plugin[]. The for-each loop in getAliases(String) iterates this
	 * array, so a null result would throw NullPointerException there.
	 */
	private static Plugin[] getPlugins(Object pluginManager) {

		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {

			try {

				linked = Linkage.keep(34, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginArrayType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(34, null, error);

			}

		}

		try {

			return ((Plugin[])(((CallSite) linked.get()).getTarget().invokeExact(pluginManager)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Plugin[], requested only by cell 34.
	 */
	private static MethodType pluginArrayType() {

		Class cs;
		return MethodType.methodType(Plugin[].class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 35, the plugin manager whose plugins getAliases(String) walks.
	 */
	private static PluginManager pluginManagerForCommands() {

		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {

			try {

				linked = Linkage.keep(35, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(35, null, error);

			}

		}

		try {

			return ((PluginManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 36, the first of six command-lookup cells (36, 38, 41, 50, 53, 58). All six share
	 * commandType() but are linked independently.
	 */
	private static PluginCommand findCommand(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {

			try {

				linked = Linkage.keep(36, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(36, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object, Object) -> PluginCommand. Arguments are a plugin and a command name.
	 */
	private static MethodType commandType() {

		Class cs;
		Class cs1;
		return MethodType.methodType(PluginCommand.class, true ? new Class[]{(cs = Object.class), (cs1 = Object.class)} : null);

	}

	/**
	 * Cell 37. Its non-null result is the condition for adding direct aliases.
	 */
	private static List getCommandAliases(Object command) {

		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {

			try {

				linked = Linkage.keep(37, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(37, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(command)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 38, the command lookup whose result feeds getCommandAliases.
	 */
	private static PluginCommand findCommandForAliases(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {

			try {

				linked = Linkage.keep(38, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(38, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 39, which appends the direct aliases to the list owned by getAliases(String).
	 */
	private static boolean addAllAliases(Object list, Object elements) {

		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {

			try {

				linked = Linkage.keep(39, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(39, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(list, elements)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 40, which supplies the list that addAllAliases receives.
	 */
	private static List getCommandAliasList(Object command) {

		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {

			try {

				linked = Linkage.keep(40, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(40, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(command)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 41, the third lookup made with the same plugin and name.
	 */
	private static PluginCommand findCommandForList(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {

			try {

				linked = Linkage.keep(41, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(41, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 42, typed (Object) -> Map. Only its null-ness is used, as the guard for the entry scan.
	 */
	private static Map getCommands(Object description) {

		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {

			try {

				linked = Linkage.keep(42, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",mapType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(42, null, error);

			}

		}

		try {

			return ((Map)(((CallSite) linked.get()).getTarget().invokeExact(description)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Map, shared by cells 42 and 46.
	 */
	private static MethodType mapType() {

		Class cs;
		return MethodType.methodType(Map.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 43, the description used only for the null check on commands.
	 */
	private static PluginDescriptionFile getDescription(Object plugin) {

		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {

			try {

				linked = Linkage.keep(43, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",descriptionType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(43, null, error);

			}

		}

		try {

			return ((PluginDescriptionFile)(((CallSite) linked.get()).getTarget().invokeExact(plugin)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> PluginDescriptionFile, shared by cells 43 and 47.
	 */
	private static MethodType descriptionType() {

		Class cs;
		return MethodType.methodType(PluginDescriptionFile.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 44, typed (Object) -> Iterator, applied to the entry set from cell 45.
	 */
	private static Iterator iterator(Object entries) {

		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {

			try {

				linked = Linkage.keep(44, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",iteratorType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(44, null, error);

			}

		}

		try {

			return ((Iterator)(((CallSite) linked.get()).getTarget().invokeExact(entries)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Iterator, requested only by cell 44.
	 */
	private static MethodType iteratorType() {

		Class cs;
		return MethodType.methodType(Iterator.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 45, typed (Object) -> Set, applied to the map from cell 46.
	 */
	private static Set entrySet(Object map) {

		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {

			try {

				linked = Linkage.keep(45, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",setType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(45, null, error);

			}

		}

		try {

			return ((Set)(((CallSite) linked.get()).getTarget().invokeExact(map)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Set, requested only by cell 45.
	 */
	private static MethodType setType() {

		Class cs;
		return MethodType.methodType(Set.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 46, the map that is actually iterated. It is fetched apart from the one checked in cell
	 * 42.
	 */
	private static Map commandMap(Object description) {

		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {

			try {

				linked = Linkage.keep(46, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",mapType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(46, null, error);

			}

		}

		try {

			return ((Map)(((CallSite) linked.get()).getTarget().invokeExact(description)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 47, the description passed to commandMap.
	 */
	private static PluginDescriptionFile getDescriptionForIteration(Object plugin) {

		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {

			try {

				linked = Linkage.keep(47, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",descriptionType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(47, null, error);

			}

		}

		try {

			return ((PluginDescriptionFile)(((CallSite) linked.get()).getTarget().invokeExact(plugin)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 48, typed (Object) -> boolean. It is the loop condition over the entry iterator.
	 */
	private static boolean hasNext(Object iterator) {

		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {

			try {

				linked = Linkage.keep(48, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanObjectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(48, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(iterator)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> boolean, requested only by cell 48.
	 */
	private static MethodType booleanObjectType() {

		Class cs;
		return MethodType.methodType(boolean.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 49. Its uncast Object result is cast to Map.Entry by the loop.
	 */
	private static Object next(Object iterator) {

		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {

			try {

				linked = Linkage.keep(49, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(49, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(iterator));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 50, the first check that a command exists for the entry's key.
	 */
	private static PluginCommand findCommandForEntry(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {

			try {

				linked = Linkage.keep(50, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(50, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 51, which reads the key for findCommandForEntry.
	 */
	private static Object getEntryKey(Object entry) {

		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {

			try {

				linked = Linkage.keep(51, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(51, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(entry));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 52. A non-null alias list is required before the stream test runs.
	 */
	private static List getEntryCommandAliases(Object command) {

		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {

			try {

				linked = Linkage.keep(52, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(52, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(command)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 53, which supplies the command whose alias list cell 52 checks.
	 */
	private static PluginCommand findCommandForEntryCheck(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {

			try {

				linked = Linkage.keep(53, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(53, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 54, the key passed to findCommandForEntryCheck.
	 */
	private static Object getEntryKeyForAdd(Object entry) {

		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {

			try {

				linked = Linkage.keep(54, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(54, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(entry));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 55, called with a Stream and the Predicate whose body calls startsWith. Its boolean
	 * decides whether the entry's key is added.
	 */
	private static boolean anyMatch(Object stream, Object predicate) {

		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {

			try {

				linked = Linkage.keep(55, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(55, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(stream, predicate)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 56, typed (Object) -> Stream, applied to the alias list from cell 57.
	 */
	private static Stream stream(Object list) {

		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {

			try {

				linked = Linkage.keep(56, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",streamType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(56, null, error);

			}

		}

		try {

			return ((Stream)(((CallSite) linked.get()).getTarget().invokeExact(list)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (Object) -> Stream, requested only by cell 56.
	 */
	private static MethodType streamType() {

		Class cs;
		return MethodType.methodType(Stream.class, true ? new Class[]{(cs = Object.class)} : null);

	}

	/**
	 * Cell 57, the alias list that is streamed for the prefix test.
	 */
	private static List getAliasesForStream(Object command) {

		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {

			try {

				linked = Linkage.keep(57, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",listType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(57, null, error);

			}

		}

		try {

			return ((List)(((CallSite) linked.get()).getTarget().invokeExact(command)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 58, the command whose aliases cell 57 reads.
	 */
	private static PluginCommand findCommandForStream(Object plugin, Object name) {

		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {

			try {

				linked = Linkage.keep(58, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",commandType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(58, null, error);

			}

		}

		try {

			return ((PluginCommand)(((CallSite) linked.get()).getTarget().invokeExact(plugin, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 59, the key used to find the command for the stream test.
	 */
	private static Object getEntryKeyForStream(Object entry) {

		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {

			try {

				linked = Linkage.keep(59, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(59, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(entry));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 60, which appends the accepted key to the list returned by getAliases(String).
	 */
	private static boolean add(Object list, Object element) {

		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {

			try {

				linked = Linkage.keep(60, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",booleanTwoObjectsType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(60, null, error);

			}

		}

		try {

			return ((boolean)(((CallSite) linked.get()).getTarget().invokeExact(list, element)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 61, the fourth read of the same entry's key. This is the value that is actually added.
	 */
	private static Object getEntryKeyToAdd(Object entry) {

		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {

			try {

				linked = Linkage.keep(61, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",objectType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(61, null, error);

			}

		}

		try {

			return (((CallSite) linked.get()).getTarget().invokeExact(entry));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 62, called by getWorldEdit with a name from _____7.
	 */
	private static Plugin getWorldEditPlugin(Object pluginManager, Object name) {

		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {

			try {

				linked = Linkage.keep(62, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginByNameType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(62, null, error);

			}

		}

		try {

			return ((Plugin)(((CallSite) linked.get()).getTarget().invokeExact(pluginManager, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 63, used only by getWorldEdit.
	 */
	private static PluginManager pluginManagerForWorldEdit() {

		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {

			try {

				linked = Linkage.keep(63, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(63, null, error);

			}

		}

		try {

			return ((PluginManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 64, typed (JavaPlugin) -> void. setInstance is its only caller.
	 */
	private static void setInstanceField(JavaPlugin plugin) {

		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {

			try {

				linked = Linkage.keep(64, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",setInstanceType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(64, null, error);

			}

		}

		try {

			((CallSite) linked.get()).getTarget().invokeExact(plugin);

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * (JavaPlugin) -> void, requested only by cell 64.
	 */
	private static MethodType setInstanceType() {

		Class cs;
		return MethodType.methodType(void.class, true ? new Class[]{(cs = JavaPlugin.class)} : null);

	}

	/**
	 * Cell 65, called by getWorldGuard with a name from _____7.
	 */
	private static Plugin getWorldGuardPlugin(Object pluginManager, Object name) {

		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {

			try {

				linked = Linkage.keep(65, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginByNameType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(65, null, error);

			}

		}

		try {

			return ((Plugin)(((CallSite) linked.get()).getTarget().invokeExact(pluginManager, name)));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/**
	 * Cell 66, the last slot; it is used only by getWorldGuard.
	 */
	private static PluginManager pluginManagerForWorldGuard() {

		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {

			try {

				linked = Linkage.keep(66, Linkage.site(bootstrapHandle(),new Object[] {MethodHandles.lookup(),"",pluginManagerType()}), null);

			}catch (LinkageError error) {

				linked = Linkage.keep(66, null, error);

			}

		}

		try {

			return ((PluginManager)(((CallSite) linked.get()).getTarget().invokeExact()));

		}catch (Throwable thrown) {

			throw Linkage.pass(thrown);

		}

	}

	/* Holds the linked call site or handle for each cell, or the error raised while linking it */
	private static final class Linkage
	{

		/**
		 * There are 67 slots, indices 0 to 66, one per helper plus cell 1 for the bootstrap
		 * handle. A new helper needs a new index and a larger length, or get throws
		 * IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(67);
		/**
		 * Holds a CallSite, or for cell 1 a MethodHandle. Callers cast it to the kind they stored.
		 */
		final Object value;
		/**
		 * When error is non-null, get throws it and value is never returned.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {

			this.value = value;
			this.error = error;

		}

		/* Only the first result stored for a cell is kept */
		static Linkage keep(int cell, Object value, LinkageError error) {

			// Because the expected value is null, a later keep for a filled cell changes nothing.
			// A success stored after a cached error never replaces that error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			// Re-reading returns whichever Linkage won the race, so every caller works with the
			// same stored result.
			return cells.get(cell);

		}

		/**
		 * Throws the same error instance on every call for a failed cell, so its stack trace
		 * points to the first link attempt.
		 */
		Object get() {

			if (error != null) {

				throw error;

			}

			return value;

		}

		/* Runs the bootstrap method and checks that it made a call site of the requested type */
		static Object site(MethodHandle bootstrap, Object... arguments) {

			try {

				// invokeWithArguments spreads the array into the bootstrap's three Object
				// parameters: lookup, name and requested type.
				Object made = bootstrap.invokeWithArguments(arguments);
				// A non-CallSite result raises ClassCastException, which the Throwable catch below
				// wraps in BootstrapMethodError.
				if (!(made instanceof CallSite)) {

					throw new ClassCastException();

				}

				// Exact equality is required because every caller later uses invokeExact with that
				// same type. Any difference, even Object against a subtype, is rejected here
				// rather than at call time.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {

					throw new WrongMethodTypeException();

				}

				return made;

			}catch (Error error) {

				// Errors pass through unwrapped, so a LinkageError thrown by the bootstrap itself
				// keeps its own class when cached.
				throw error;

			}catch (Throwable thrown) {

				// Wrapping turns every non-Error failure into a LinkageError, which is the only
				// type the helpers catch and cache.
				throw new BootstrapMethodError(thrown);

			}

		}

		/**
		 * Maps a reflective exception to the matching linkage error. For example, a
		 * NoSuchMethodException with message m becomes NoSuchMethodError(m), with the exception as
		 * its cause. An IllegalAccessException becomes IllegalAccessError. Any other kind, such as
		 * ClassNotFoundException, stays IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {

			// A LinkageError already present as the cause is returned as is, and the reflective
			// exception is not attached to it.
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

			// The new error was built without a cause, so initCause succeeds. It links the
			// underlying cause when there is one, and the exception itself otherwise.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;

		}

		/* Rethrows any throwable without declaring it */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {

			// The cast to T is erased at runtime, so thrown itself is thrown whatever its type.
			// Callers write throw pass(...) only to end their branch for the compiler.
			throw (T) thrown;

		}

	}

}
