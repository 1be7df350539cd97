// Stand-in for the AntiRelog plug-in's event of this name (the real plug-in can't be had): a fight begins.
package ru.leymooo.antirelog.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PvpStartedEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player attacker;
    private final Player defender;
    private final int pvpTime;

    public PvpStartedEvent(Player attacker, Player defender, int pvpTime) {
        this.attacker = attacker;
        this.defender = defender;
        this.pvpTime = pvpTime;
    }

    public Player getAttacker() {
        return attacker;
    }

    public Player getDefender() {
        return defender;
    }

    public int getPvpTime() {
        return pvpTime;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
