package ru.brirotro.utils;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Steers the arrow toward the target every tick, keeping its speed, until the arrow or the target
 * is gone.
 */
public class AimTask extends BukkitRunnable {

    private final Arrow arrow;

    private final LivingEntity target;

    public AimTask(Arrow arrow, LivingEntity target, Plugin plugin) {
        this.arrow = arrow;
        this.target = target;
        runTaskTimer(plugin, 1L, 1L);
    }

    @Override
    public void run() {
        if (arrow.isDead() || target.isDead()) {
            cancel();
            return;
        }
        final double speed = arrow.getVelocity().length();
        final Vector direct = target.getEyeLocation().toVector().subtract(arrow.getLocation().toVector()).normalize();
        arrow.setVelocity(direct.multiply(speed));
    }
}
