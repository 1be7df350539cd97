/*
 * Uses up the End Kinship ability when its holder directly hits a living entity. The ability is
 * deleted from MySQL and the shared map, and the target is made to levitate.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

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

import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.EndKinship;

public class EndKinshipListener implements Listener {

    private Main plugin;

    public EndKinshipListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        // For projectile hits the damager is the projectile itself, so only direct melee hits by
        // the player reach the rest of this method.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }

        // only living targets can receive the effect
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }

        Player player = (Player) event.getDamager();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof EndKinship)) {
            return;
        }

        // Removal happens first, so only the first qualifying hit applies the effect.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        // The cast below is sound because the LivingEntity check above already passed. The target
        // gets LEVITATION with amplifier 1 (level II) for 100 ticks.
        Entity entity = event.getEntity();

        ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 1, false, false, Color.BLACK));
    }
}
