// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface AreaEffectCloud extends Entity {
    ProjectileSource getSource();
}
