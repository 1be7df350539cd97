/*
 * Uses up the Knockdown ability when its holder directly hits a living entity. The ability is
 * deleted from MySQL and the shared map, and the target is slowed and blinded.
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
import ru.telberix.abilities.brain.Knockdown;

public class KnockdownListener implements Listener {

    private Main plugin;

    public KnockdownListener(Main plugin) {
        this.plugin = plugin;
    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        // Projectile hits report the projectile as damager, so arrows fired by the holder never
        // trigger Knockdown.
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

        if (!(ability instanceof Knockdown)) {
            return;
        }

        // The database row and the map entry are both cleared before any effect is applied.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        // The target gets SLOW and BLINDNESS, each with amplifier 5 (level VI) for 100 ticks,
        // which is 5 seconds.
        Entity entity = event.getEntity();

        ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 5, false, false, Color.BLACK));
        ((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 5, false, false, Color.BLACK));
    }

}
