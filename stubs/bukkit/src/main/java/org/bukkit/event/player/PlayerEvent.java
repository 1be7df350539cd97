// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    protected Player player;

    public PlayerEvent(Player who) {
        player = who;
    }

    PlayerEvent(Player who, boolean async) {
        super(async);
        player = who;
    }

    public final Player getPlayer() {
        return player;
    }
}
