// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.Vector;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class BukkitPlayer extends LocalPlayer {
    private final Player player;

    public BukkitPlayer(Player player) {
        this.player = player;
    }

    @Override
    public String getName() {
        return player.getName();
    }

    @Override
    public LocalWorld getWorld() {
        return new BukkitWorld(player.getWorld());
    }

    @Override
    public Vector getPosition() {
        Location location = player.getLocation();
        return new Vector(location.getX(), location.getY(), location.getZ());
    }
}
