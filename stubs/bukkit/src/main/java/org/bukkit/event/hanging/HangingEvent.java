// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Event;

public abstract class HangingEvent extends Event {
    protected Hanging hanging;

    protected HangingEvent(Hanging painting) {
        this.hanging = painting;
    }

    public Hanging getEntity() {
        return hanging;
    }
}
