/*
 * Carries a player name, an enemy name and a price to Bukkit listeners when fired. The single
 * static HandlerList is returned both by getHandlers and by getHandlerList, which is how Bukkit
 * registers and calls listeners for this event type.
 */
package me.cyrelia.duels.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class FightStartedEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private String player;
    private String enemy;
    private double price;

    public FightStartedEvent(String player, String enemy, double price) {
        this.player = player;
        this.enemy = enemy;
        this.price = price;
    }

    public String getPlayer() {
        return player;
    }

    public String getEnemy() {
        return enemy;
    }

    public double getPrice() {
        return price;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
