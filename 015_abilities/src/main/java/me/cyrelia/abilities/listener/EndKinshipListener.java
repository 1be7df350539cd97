/*
 * When a player holding EndKinship directly damages a living entity, the ability is spent in the
 * database and the shared map, and the target is levitated. The damager must itself be a Player,
 * so arrows shot by the holder do not count.
 */
package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.EndKinship;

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

public class EndKinshipListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public EndKinshipListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Runs at LOWEST priority and also for hits that a later handler cancels.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			UUID uuid = p.getUniqueId();
			if(plugin.getAbilities().containsKey(uuid)) {
				Ability ability = plugin.getAbilities().get(uuid);
				// A non-living target fails this check, so the ability is kept until a living
				// entity is hit.
				if(ability instanceof EndKinship && e.getEntity() instanceof LivingEntity) {
					plugin.getMySQL().removePlayer(uuid, ability);
					plugin.getAbilities().remove(uuid);
					// The levitation lasts 100 ticks at amplifier 1, which is level 2.
					Entity en = e.getEntity();
					((LivingEntity) en).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 1, false, false, Color.BLACK));
				}
			}
		}
	}
	
}
