/*
 * When a player holding ScabiesPowder directly damages a living entity, the ability is spent in
 * the database and the shared map. Every active potion effect on the target is then removed. The
 * damager must itself be a Player, so projectile hits leave the ability in place.
 */
package me.cyrelia.abilities.listener;

import java.util.Iterator;
import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.ScabiesPowder;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;

public class ScabiesPowderListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public ScabiesPowderListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			Player d = (Player) e.getDamager();
			UUID uuid = d.getUniqueId();
			if(plugin.getAbilities().containsKey(uuid)) {
				Ability ability = plugin.getAbilities().get(uuid);
				// A non-living target fails this check and the ability is kept.
				if(ability instanceof ScabiesPowder && e.getEntity() instanceof LivingEntity) {
					plugin.getMySQL().removePlayer(uuid, ability);
					plugin.getAbilities().remove(uuid);
					Entity en = e.getEntity();
					// Each effect is removed by its type, so the target ends with no active potion
					// effects, whatever their level or length.
					for(Iterator<PotionEffect> it = ((LivingEntity)en).getActivePotionEffects().iterator(); it.hasNext();) {
						PotionEffect pe = it.next();
						((LivingEntity) en).removePotionEffect(pe.getType());
					}
				}
			}
		}
	}
	
}
