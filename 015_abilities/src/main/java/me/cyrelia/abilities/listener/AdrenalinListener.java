/*
 * One-shot buff for a player holding Adrenalin. The first time any entity damages them, the
 * ability is removed from the database and the shared map, then speed and haste are applied.
 */
package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.Helper;
import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Adrenalin;

import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AdrenalinListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public AdrenalinListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * LOWEST priority runs first, and without ignoreCancelled the handler runs even if the event
	 * is later cancelled, so a blocked hit still uses the ability up.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void damage(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			UUID uuid = p.getUniqueId();
			if(plugin.getAbilities().containsKey(uuid)) {
				Ability ability = plugin.getAbilities().get(uuid);
				if(ability instanceof Adrenalin) {
					// The database row goes first, then the map entry, so both stores drop the
					// ability on the same hit.
					plugin.getMySQL().removePlayer(uuid, ability);
					plugin.getAbilities().remove(uuid);
					p.sendMessage(Helper.colorize("&6➥ &fАдреналин сработал!"));
					// 100 ticks is 5 seconds at 20 ticks per second. Amplifier 5 is level 6, with
					// ambient and particles both off.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 5, false, false, Color.BLACK));
					p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100, 5, false, false, Color.BLACK));
				}
			}
		}
	}
	
}
