package ru.rendavik.universalaxe.events;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.rendavik.universalaxe.Axe;

/** Fired when a thrown axe hits (absent from the first commit; nothing reads what it is made with). */
public class AxeHitEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    public AxeHitEvent(ArmorStand stand, Axe axe, Player shooter, Location location, Object hitEntity, Object hitBlock) {
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
