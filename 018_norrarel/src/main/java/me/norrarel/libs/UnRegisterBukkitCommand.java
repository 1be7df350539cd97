/*
 * Removes a plugin command from the server's dispatch table. Reflection reads the plugin manager's
 * private commandMap and then that map's knownCommands, and the command's aliases and its name are
 * deleted from it. Any reflection failure is caught and the method returns without changes.
 */
package me.norrarel.libs;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class UnRegisterBukkitCommand {
	
	/**
	 * getDeclaredField searches only the object's runtime class, not its superclasses, so the
	 * field must be declared exactly there.
	 */
	private static Object getPrivateField(Object object, String field) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		Field object_field = object.getClass().getDeclaredField(field);
		
		object_field.setAccessible(true);
		Object result = object_field.get(object);
		object_field.setAccessible(false);
		return result;
	}
	
	public static void unRegisterBukkitCommand(JavaPlugin plugin, String command_name) {
		try {
			SimpleCommandMap commandMap = (SimpleCommandMap) getPrivateField(plugin.getServer().getPluginManager(), "commandMap");
			HashMap<String, Command> known_commands = (HashMap<String, Command>) getPrivateField(commandMap, "knownCommands");
			// The aliases come from the plugin's own command definition, so command_name must be a
			// command the plugin declares.
			List<String> aliases = plugin.getCommand(command_name).getAliases();
			
			for (String alias : aliases) {
				known_commands.remove(alias);
			}
			known_commands.remove(command_name);
		} catch (SecurityException |NoSuchFieldException |IllegalArgumentException |IllegalAccessException e) {
		}
	}
	
}
