// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;

import org.bukkit.World;
import org.bukkit.block.Block;

/** A Bukkit world seen by WorldEdit. */
public class BukkitWorld extends LocalWorld {
    private final World world;

    public BukkitWorld(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String getName() {
        return world.getName();
    }

    @Override
    public BaseBlock getBlock(Vector position) {
        return new BaseBlock(world.getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ()).getTypeId());
    }

    @Override
    public boolean setBlock(Vector position, BaseBlock block) {
        Block target = world.getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ());
        if (target.getTypeId() == block.getType()) {
            return false;
        }
        return target.setTypeId(block.getType());
    }
}
