// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, CommandSender {
    Location getLocation();

    Location getLocation(Location loc);

    void setVelocity(Vector velocity);

    Vector getVelocity();

    boolean isOnGround();

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Location location, TeleportCause cause);

    boolean teleport(Entity destination);

    List<Entity> getNearbyEntities(double x, double y, double z);

    int getEntityId();

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean isDead();

    boolean isValid();

    @Override
    Server getServer();

    List<Entity> getPassengers();

    boolean addPassenger(Entity passenger);

    boolean removePassenger(Entity passenger);

    @Deprecated
    Entity getPassenger();

    @Deprecated
    boolean setPassenger(Entity passenger);

    boolean eject();

    Entity getVehicle();

    boolean leaveVehicle();

    boolean isInsideVehicle();

    float getFallDistance();

    void setFallDistance(float distance);

    void setLastDamageCause(EntityDamageEvent event);

    EntityDamageEvent getLastDamageCause();

    void playEffect(org.bukkit.EntityEffect type);

    UUID getUniqueId();

    int getTicksLived();

    EntityType getType();

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    boolean isCustomNameVisible();

    void setGlowing(boolean flag);

    boolean isGlowing();

    void setInvulnerable(boolean flag);

    boolean isInvulnerable();

    void setGravity(boolean gravity);

    boolean hasGravity();

    void setSilent(boolean flag);
}
