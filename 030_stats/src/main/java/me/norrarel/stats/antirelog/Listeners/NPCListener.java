/*
 * Listens for entity damage-by-entity and entity death events and reads the entities involved
 * without changing the events.
 */
package me.norrarel.stats.antirelog.Listeners;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class NPCListener implements Listener {

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        Entity damaged = event.getEntity();
        Entity damager = event.getDamager();
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onDeath(EntityDeathEvent event) {
        LivingEntity victim = event.getEntity();
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        LivingEntity victim = e.getEntity();

        EntityDamageByEntityEvent subEvent;

        // getLastDamageCause can be null or a plain damage event, and instanceof is false for
        // null, so the cast only happens when another entity caused the last damage.
        if (victim.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
            subEvent = (EntityDamageByEntityEvent) victim.getLastDamageCause();
        }
    }
}
