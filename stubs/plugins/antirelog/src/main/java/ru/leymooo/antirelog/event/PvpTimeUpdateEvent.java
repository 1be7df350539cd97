// Stand-in for the AntiRelog plug-in's event of this name (the real plug-in can't be had): a hit renews the fight time; either side may be null.
package ru.leymooo.antirelog.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PvpTimeUpdateEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player damagedBy;
    private final Player damagedPlayer;
    private final int newTime;

    public PvpTimeUpdateEvent(Player damagedBy, Player damagedPlayer, int newTime) {
        this.damagedBy = damagedBy;
        this.damagedPlayer = damagedPlayer;
        this.newTime = newTime;
    }

    public Player getDamagedBy() {
        return damagedBy;
    }

    public Player getDamagedPlayer() {
        return damagedPlayer;
    }

    public int getNewTime() {
        return newTime;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
