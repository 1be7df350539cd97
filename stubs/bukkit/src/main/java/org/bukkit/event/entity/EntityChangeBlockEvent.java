// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class EntityChangeBlockEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();

    public EntityChangeBlockEvent(Entity what) {
        super(what);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
