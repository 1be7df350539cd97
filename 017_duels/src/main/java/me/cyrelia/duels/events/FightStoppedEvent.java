/*
 * A Bukkit event holding a list of player names, which getPlrs returns as the same list that was
 * passed in, without a copy. The class-wide HandlerList follows Bukkit's required pattern.
 */
package me.cyrelia.duels.events;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class FightStoppedEvent extends Event{

    private static final HandlerList handlers = new HandlerList();
    private List<String> plrs;

    public FightStoppedEvent(List<String> plrs) {
        this.plrs = plrs;
    }

    public List<String> getPlrs() {
        return plrs;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
