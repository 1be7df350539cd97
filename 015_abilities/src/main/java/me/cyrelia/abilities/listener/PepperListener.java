/*
 * When a player holding Pepper is damaged by any entity, the ability is spent in the database and
 * the shared map. The damager is then shown flame particles and set on fire.
 */
package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Pepper;

import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PepperListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public PepperListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			UUID uuid = p.getUniqueId();
			if(plugin.getAbilities().containsKey(uuid)) {
				Ability ability = plugin.getAbilities().get(uuid);
				if(ability instanceof Pepper) {
					plugin.getMySQL().removePlayer(uuid, ability);
					plugin.getAbilities().remove(uuid);
					// Only the victim is type-checked, so the damager may be any entity, including
					// a projectile.
					Entity en = e.getDamager();
					// 30 flame particles one block above the damager's position, with zero offsets
					// and speed 0.3.
					en.getWorld().spawnParticle(Particle.FLAME,en.getLocation().getX(), en.getLocation().getY()+1,en.getLocation().getZ(), 30,0,0,0,0.3);
					// 180 ticks, or 9 seconds at 20 ticks per second.
					en.setFireTicks(180);
				}
			}
		}
	}
	
}
