// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.command;

import java.util.List;

public interface CommandMap {
    void registerAll(String fallbackPrefix, List<Command> commands);

    boolean register(String label, String fallbackPrefix, Command command);

    boolean register(String fallbackPrefix, Command command);

    boolean dispatch(CommandSender sender, String cmdLine) throws CommandException;

    Command getCommand(String name);
}
