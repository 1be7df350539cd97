package ru.dorbenix.commands.bukkit.util;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;

import ru.dorbenix.commands.Command;
import ru.dorbenix.commands.bukkit.AbstractBukkitCommandManager;

public class Utils {

    /**
     * Registers the command in the server's command map under the plugin's name.
     */
    public static void registerCommand(AbstractBukkitCommandManager<?> manager, Command<?> command) {
        try {
            CommandMap commandMap = (CommandMap) Bukkit.getServer().getClass().getMethod("getCommandMap").invoke(Bukkit.getServer());
            commandMap.register(manager.getPlugin().getName(), wrap(manager, command));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not register command " + command.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static BukkitCommandWrapper<?> wrap(AbstractBukkitCommandManager<?> manager, Command<?> command) {
        return new BukkitCommandWrapper<>((AbstractBukkitCommandManager) manager, (Command) command);
    }
}
