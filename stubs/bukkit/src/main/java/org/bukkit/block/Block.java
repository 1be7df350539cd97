// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {
    byte getData();

    Block getRelative(int modX, int modY, int modZ);

    Material getType();

    @Deprecated
    int getTypeId();

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Chunk getChunk();

    @Deprecated
    void setData(byte data);

    void setType(Material type);

    @Deprecated
    boolean setTypeId(int type);

    BlockState getState();

    boolean isEmpty();

    boolean isLiquid();

    boolean breakNaturally();

}
