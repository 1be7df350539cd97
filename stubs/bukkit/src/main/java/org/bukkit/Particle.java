// Stand-in for org.bukkit.Particle: the particles the plug-ins spawn.
package org.bukkit;

public enum Particle {
    FLAME, SPELL_MOB
}
