package ru.rendavik.universalaxe.events;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.rendavik.universalaxe.Axe;

/** Fired when a thrown axe hits (absent from the first commit): the stand, the axe, who threw it and where. */
public class AxeHitEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final ArmorStand stand;
    private final Axe axe;
    private final Player shooter;
    private final Location location;

    public AxeHitEvent(ArmorStand stand, Axe axe, Player shooter, Location location, Object hitEntity, Object hitBlock) {
        this.stand = stand;
        this.axe = axe;
        this.shooter = shooter;
        this.location = location;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
