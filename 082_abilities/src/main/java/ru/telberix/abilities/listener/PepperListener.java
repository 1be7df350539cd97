/*
 * Uses up the Pepper ability when its holder is damaged by an entity. The ability is deleted from
 * MySQL and the shared map, and the attacker is set on fire with a flame burst. For projectile
 * hits, the burning target is the shooter instead of the projectile.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.Pepper;

public class PepperListener implements Listener {

    private Main plugin;

    public PepperListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        // Only a player who is the victim can trigger Pepper; what hit them does not matter.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof Pepper)) {
            return;
        }

        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        // Example: when a skeleton's arrow hits, the damager is the arrow, so the skeleton becomes
        // the target. When a dispenser fires, the shooter is not an Entity, so the projectile
        // itself stays the target.
        Entity entity = event.getDamager();
        if (entity instanceof Projectile && ((Projectile) entity).getShooter() instanceof Entity) {
            entity = (Entity) ((Projectile) entity).getShooter();
        }

        // Spawns 30 flame particles one block above the target's position, with zero spread and
        // speed 0.3. The fire ticks below last 180 ticks, which is 9 seconds.
        entity.getWorld().spawnParticle(Particle.FLAME, entity.getLocation().getX(), entity.getLocation().getY() + 1, entity.getLocation().getZ(), 30, 0.0, 0.0, 0.0, 0.3);
        entity.setFireTicks(180);
    }
}
