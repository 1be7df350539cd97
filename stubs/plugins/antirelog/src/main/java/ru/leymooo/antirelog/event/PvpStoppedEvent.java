// Stand-in for the AntiRelog plug-in's event of this name (the real plug-in can't be had): a player's fight ends.
package ru.leymooo.antirelog.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PvpStoppedEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;

    public PvpStoppedEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
