/*
 * Bukkit entity event carrying a player and an integer radius alongside the entity, all fixed at
 * construction.
 */
package ru.brirotro.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class AimArrowFlyingEvent extends EntityEvent {
    private Player player;
    private int radius;
    /**
     * Static, so every instance shares one list, and getHandlers and getHandlerList both return it
     * as Bukkit expects.
     */
    private static final HandlerList handlers = new HandlerList();

    public AimArrowFlyingEvent(Entity entity, Player player, int radius) {
        super(entity);
        this.player = player;
        this.radius = radius;
    }

    public Player getPlayer() {
        return this.player;
    }

    public int getRadius() {
        return this.radius;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks this static method up when listeners register for this event class.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
