// Stand-in for the Citizens API event of this name (the real plug-in can't be had): a player right-clicks an NPC; no part calls its members directly.
package net.citizensnpcs.api.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NPCRightClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
