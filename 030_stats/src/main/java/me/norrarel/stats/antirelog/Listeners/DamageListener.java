package me.norrarel.stats.antirelog.Listeners;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Storage.DataBase;
import me.norrarel.stats.antirelog.Util.Clock;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Tags players in combat: both sides of a PvP hit, a player hit by a mob (Mobs.Logger-Enabled),
 * a player hitting a mob (Mobs.Passive-Logger-Enabled).
 */
public class DamageListener implements Listener {

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        Entity damaged = event.getEntity();
        Entity damager = event.getDamager();
        if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
            damager = (Entity) ((Projectile) damager).getShooter();
        }
        if (damaged instanceof Player && damager instanceof Player) {
            tag((Player) damaged);
            tag((Player) damager);
        } else if (damaged instanceof Player && damager instanceof LivingEntity) {
            if (!Stats.stats_config.arMobsLoggerEnabled) return;
            tag((Player) damaged);
        } else if (damager instanceof Player && damaged instanceof LivingEntity) {
            if (Stats.stats_config.arMobsPassiveLoggerEnabled) tag((Player) damager);
            return;
        } else {
            return;
        }
        Player victim = (Player) damaged;
        DataBase.setLastDamager(victim, damager);
        Clock.scheduleRemoveEntity(victim, damager);
    }

    private void tag(Player player) {
        if (!DataBase.isInCombat(player) && Stats.stats_config.arPvpTagMessageEnabled) {
            player.sendMessage(Stats.stats_config.arPvpTagMessageTag.replace("&", "§"));
        }
        DataBase.addToCombat(player, Clock.getEnd());
        Clock.scheduleDelayedMessage(player);
    }
}
