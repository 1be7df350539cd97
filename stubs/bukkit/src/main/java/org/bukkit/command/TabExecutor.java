// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
