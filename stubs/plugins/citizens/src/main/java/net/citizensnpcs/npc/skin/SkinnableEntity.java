// Stand-in for the Citizens type of this name (the real plug-in can't be had): a type only, no part calls its members directly.
package net.citizensnpcs.npc.skin;

public interface SkinnableEntity {
}
