package ru.brirotro.events;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * A black hole arrow hit a block; the location is the block's own, kept for the event's life.
 */
public class BlackHoleArrowHitEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Location location;
    private int radius;

    public BlackHoleArrowHitEvent(Block block, int radius) {
        this.location = block.getLocation();
        this.radius = radius;
    }

    public Location getLocation() {
        return this.location;
    }

    public int getRadius() {
        return this.radius;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
