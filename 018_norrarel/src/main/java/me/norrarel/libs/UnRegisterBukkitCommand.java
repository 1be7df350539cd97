package me.norrarel.libs;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class UnRegisterBukkitCommand {
	
	/**
	 * Reads a private field declared on the object's runtime class or one of its superclasses and
	 * turns its access check back on afterwards.
	 */
	private static Object getPrivateField(Object object, String field) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		Class<?> clazz = object.getClass();
		Field object_field = null;
		while (object_field == null) {
			try {
				object_field = clazz.getDeclaredField(field);
			} catch (NoSuchFieldException e) {
				clazz = clazz.getSuperclass();
				if (clazz == null) {
					throw e;
				}
			}
		}
		
		object_field.setAccessible(true);
		Object result = object_field.get(object);
		object_field.setAccessible(false);
		return result;
	}
	
	/**
	 * Removes the command and all of its aliases from the server's command map. Any reflection
	 * failure leaves the map unchanged and is ignored.
	 */
	public static void unRegisterBukkitCommand(JavaPlugin plugin, String command_name) {
		try {
			SimpleCommandMap commandMap = (SimpleCommandMap) getPrivateField(plugin.getServer().getPluginManager(), "commandMap");
			HashMap<String, Command> known_commands = (HashMap<String, Command>) getPrivateField(commandMap, "knownCommands");
			List<String> aliases = plugin.getCommand(command_name).getAliases();
			
			for (String alias : aliases) {
				known_commands.remove(alias);
			}
			known_commands.remove(command_name);
		} catch (SecurityException |NoSuchFieldException |IllegalArgumentException |IllegalAccessException e) {
		}
	}
	
}
