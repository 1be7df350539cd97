// Stand-in for org.bukkit.Effect: the visual effects the plug-ins play.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL, FIREWORKS_SPARK, GHAST_SHOOT, HAPPY_VILLAGER, LAVA_POP, PARTICLE_SMOKE, POTION_SWIRL, SMOKE
}
