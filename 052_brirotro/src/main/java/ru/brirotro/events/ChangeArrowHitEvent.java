package ru.brirotro.events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * A player was hit by a change arrow; the spoller is the player who shot it.
 */
public class ChangeArrowHitEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private Player spoller;

    public ChangeArrowHitEvent(Player who, Player spoller) {
        super(who);
        this.spoller = spoller;
    }

    public Player getSpoller() {
        return this.spoller;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
