// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;
import org.bukkit.metadata.Metadatable;

public interface BlockState extends Metadatable {
    Block getBlock();

    MaterialData getData();

    Material getType();

    @Deprecated
    int getTypeId();

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    void setData(MaterialData data);

    void setType(Material type);

    boolean update();

    boolean update(boolean force);


}
