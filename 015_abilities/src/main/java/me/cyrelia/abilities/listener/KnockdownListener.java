/*
 * When a player holding Knockdown directly damages a living entity, the ability is spent in the
 * database and the shared map, and the target is slowed and blinded. Hits on non-living entities,
 * and hits by projectiles, leave the ability in place for later.
 */
package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Knockdown;

import org.bukkit.Color;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KnockdownListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public KnockdownListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			UUID uuid = p.getUniqueId();
			if(plugin.getAbilities().containsKey(uuid)) {
				Ability ability = plugin.getAbilities().get(uuid);
				// Both conditions must hold. A Knockdown holder who hits a non-living entity keeps
				// the ability.
				if(ability instanceof Knockdown && e.getEntity() instanceof LivingEntity) {
					plugin.getMySQL().removePlayer(uuid, ability);
					plugin.getAbilities().remove(uuid);
					// Both effects last 100 ticks at amplifier 5, which is level 6. The cast is
					// valid because of the instanceof check above.
					Entity en = e.getEntity();
					((LivingEntity) en).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 5, false, false, Color.BLACK));
					((LivingEntity) en).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 5, false, false, Color.BLACK));
				}
			}
		}
	}
	
}
