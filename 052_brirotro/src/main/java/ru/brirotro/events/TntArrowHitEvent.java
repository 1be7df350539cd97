/*
 * Player event carrying an integer power and two flags, fireblocks and breakblocks, all set once
 * in the constructor and only read afterwards; it holds values and acts on nothing itself.
 */
package ru.brirotro.events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class TntArrowHitEvent extends PlayerEvent {
    /**
     * Shared by all instances; getHandlers and getHandlerList return this same list, which Bukkit
     * relies on when dispatching.
     */
    private static final HandlerList handlers = new HandlerList();
    private int power;
    private boolean fireblocks;
    private boolean breakblocks;

    public TntArrowHitEvent(Player who, int power, boolean fireblocks, boolean breakblocks) {
        super(who);
        this.power = power;
        this.fireblocks = fireblocks;
        this.breakblocks = breakblocks;
    }

    public int getPower() {
        return this.power;
    }

    public boolean isBreakblocks() {
        return this.breakblocks;
    }

    public boolean isFireblocks() {
        return this.fireblocks;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
