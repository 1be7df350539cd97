/*
 * Uses up the Scabies Powder ability when its holder directly hits a living entity. The ability is
 * deleted from MySQL and the shared map, and every active potion effect on the target is removed.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;

import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.ScabiesPowder;

public class ScabiesPowderListener implements Listener {

    private Main plugin;

    public ScabiesPowderListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        // Projectile hits report the projectile as damager, so only direct hits by the player pass
        // this check.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }

        // only living targets have potion effects
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }

        Player player = (Player) event.getDamager();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof ScabiesPowder)) {
            return;
        }

        // Removal comes before the strip, so one hit spends the ability even when the target has
        // no effects to remove.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        Entity entity = event.getEntity();

        // Effects are removed by their type, one at a time, for each effect returned by
        // getActivePotionEffects.
        for (PotionEffect effect: ((LivingEntity)entity).getActivePotionEffects()) {
            ((LivingEntity)entity).removePotionEffect(effect.getType());
        }
    }
}
