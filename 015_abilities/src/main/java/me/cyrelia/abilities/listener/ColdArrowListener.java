package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.ColdArrow;

import org.bukkit.Color;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ColdArrowListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public ColdArrowListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Fires only when the damaging entity is an arrow whose shooter is a player holding ColdArrow.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getDamager();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player) arrow.getShooter();
				UUID uuid = p.getUniqueId();
				if(plugin.getAbilities().containsKey(uuid)) {
					Ability ability = plugin.getAbilities().get(uuid);
					if(ability instanceof ColdArrow && e.getEntity() instanceof LivingEntity) {
						// Used up on the first arrow hit on a living entity, whether or not the effect lands.
						plugin.getMySQL().removePlayer(uuid, ability);
						// The target is cast to LivingEntity, as the hit entity was checked to be
						// living. Slowness lasts 100 ticks at amplifier 10.
						plugin.getAbilities().remove(uuid);
						((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 10, false, false, Color.BLACK));
					}
				}
			}
		}
	}
}
