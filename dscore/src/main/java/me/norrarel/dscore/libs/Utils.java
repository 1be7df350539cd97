package me.norrarel.dscore.libs;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class Utils {

	/**
	 * The nickname as PluginCore stores it, or the name unchanged when the player is unknown.
	 */
	public static String getRealNickname(String name) {
		PlayerData player_data = DsCore.dscore_players.get(name.toLowerCase());
		return player_data == null ? name : player_data.getNickname();
	}

	private static Object getPrivateField(Object object, String field) throws ReflectiveOperationException {
		Class<?> clazz = object.getClass();
		while (clazz.getSuperclass() != null && Arrays.stream(clazz.getDeclaredFields()).noneMatch(f -> f.getName().equals(field))) clazz = clazz.getSuperclass();
		Field object_field = clazz.getDeclaredField(field);
		object_field.setAccessible(true);
		return object_field.get(object);
	}

	/**
	 * Removes the command and its aliases from the server's command map; a failure leaves the map
	 * as it is.
	 */
	@SuppressWarnings("unchecked")
	public static void unRegisterBukkitCommand(PluginCommand cmd, JavaPlugin plugin) {
		try {
			Object command_map = getPrivateField(plugin.getServer().getPluginManager(), "commandMap");
			Map<String, Command> known_commands = (Map<String, Command>) getPrivateField(command_map, "knownCommands");
			known_commands.remove(cmd.getName());
			for (String alias : cmd.getAliases()) known_commands.remove(alias);
		} catch (ReflectiveOperationException | RuntimeException ex) {
		}
	}
}
