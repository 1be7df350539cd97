/*
 * Uses up the Cold Arrow ability when an arrow shot by its holder damages a living entity. The
 * ability is deleted from MySQL and the shared map, and the target receives heavy slowness.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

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

import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.ColdArrow;

public class ColdArrowListener implements Listener {

    private Main plugin;

    public ColdArrowListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        // Only arrows count; melee hits and other projectiles such as tridents or snowballs are
        // ignored here.
        if (!(event.getDamager() instanceof Arrow)) {
            return;
        }

        // only living targets can receive the effect
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }

        Arrow arrow = (Arrow) event.getDamager();

        // Arrows from dispensers or mobs have a non-player shooter and stop here.
        if (!(arrow.getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) arrow.getShooter();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof ColdArrow)) {
            return;
        }

        // The ability is removed before the target is slowed, so one shot spends it. The target
        // then gets SLOW with amplifier 10 (level XI) for 100 ticks, which is 5 seconds.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 10, false, false, Color.BLACK));
    }
}
