// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    Entity getSource();
}
