package com.evtenex.happyvillagereffect;

import org.bukkit.Location;
import org.bukkit.World;

// Shows particles to the players of one world
public class SpawnParticle {

    private final World world;

    public SpawnParticle(World world) {
        this.world = world;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        world.spawnParticle(org.bukkit.Particle.valueOf(particle.name()), location, count);
    }
}
