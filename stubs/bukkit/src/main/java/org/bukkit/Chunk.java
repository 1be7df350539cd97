// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
    int getX();

    int getZ();

    World getWorld();

    Entity[] getEntities();

    boolean isLoaded();

}
