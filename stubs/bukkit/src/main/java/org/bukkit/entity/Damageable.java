// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

public interface Damageable extends Entity {
    void damage(double amount);

    void damage(double amount, Entity source);

    double getHealth();

    void setHealth(double health);

    @Deprecated
    double getMaxHealth();

    @Deprecated
    void setMaxHealth(double health);

    @Deprecated
    void resetMaxHealth();
}
