// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Damageable, ProjectileSource {
    double getEyeHeight();

    Location getEyeLocation();

    int getRemainingAir();

    void setRemainingAir(int ticks);

    int getMaximumAir();

    int getMaximumNoDamageTicks();

    void setMaximumNoDamageTicks(int ticks);

    int getNoDamageTicks();

    void setNoDamageTicks(int ticks);

    Player getKiller();

    boolean addPotionEffect(PotionEffect effect);

    boolean addPotionEffect(PotionEffect effect, boolean force);

    boolean addPotionEffects(Collection<PotionEffect> effects);

    boolean hasPotionEffect(PotionEffectType type);

    PotionEffect getPotionEffect(PotionEffectType type);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();

    boolean hasLineOfSight(Entity other);

    EntityEquipment getEquipment();

    void setAI(boolean ai);

    boolean hasAI();

    void setCollidable(boolean collidable);

    boolean isCollidable();
}
