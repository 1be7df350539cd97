package com.evtenex.happyvillagereffect;

// The particles the plugin spawns through SpawnParticle
public enum Particle {
    SPELL_MOB
}
