// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;

public interface ThrownPotion extends Projectile {
    Collection<PotionEffect> getEffects();
}
