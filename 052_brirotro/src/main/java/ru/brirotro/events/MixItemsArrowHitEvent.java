package ru.brirotro.events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * A player was hit by a mix-items arrow.
 */
public class MixItemsArrowHitEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    public MixItemsArrowHitEvent(Player who) {
        super(who);
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
