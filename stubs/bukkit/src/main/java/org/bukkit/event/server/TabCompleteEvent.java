// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event.server;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** A sender asks for completions of the typed text; listeners may add to the list. */
public class TabCompleteEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final String buffer;
    private final List<String> completions;

    public TabCompleteEvent(CommandSender sender, String buffer, List<String> completions) {
        this.buffer = buffer;
        this.completions = completions;
    }

    public String getBuffer() {
        return buffer;
    }

    public List<String> getCompletions() {
        return completions;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
