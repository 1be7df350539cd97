/*
 * When a player holding Meanie dies, the ability is spent in the database and the shared map. Then
 * each death drop whose material name contains DIAMOND has its type changed to AIR.
 */
package me.cyrelia.abilities.listener;

import java.util.Iterator;
import java.util.UUID;

import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Meanie;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MeanieListener implements Listener {

	private final NotexAbilitiesPlugin plugin;
	
	public MeanieListener(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		UUID uuid = p.getUniqueId();
		if(plugin.getAbilities().containsKey(uuid)) {
			Ability ability = plugin.getAbilities().get(uuid);
			if(ability instanceof Meanie) {
				plugin.getMySQL().removePlayer(uuid, ability);
				plugin.getAbilities().remove(uuid);
				// Items are changed in place through the iterator. None are removed, so the drop
				// list keeps its size.
				for(Iterator<ItemStack> it = e.getDrops().iterator(); it.hasNext();) {
					ItemStack items = it.next();
					String name = items.getType().name();
					// Substring match on the enum name, so DIAMOND, DIAMOND_SWORD and
					// DIAMOND_BLOCK all match.
					if(name.contains("DIAMOND")) {
						items.setType(Material.AIR);
					}
				}
			}
		}
	}
	
}
