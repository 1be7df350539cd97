// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
