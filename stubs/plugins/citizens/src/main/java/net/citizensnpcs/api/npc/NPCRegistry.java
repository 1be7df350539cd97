// Stand-in for the Citizens API type of this name (the real plug-in can't be had): a type only, no part calls its members directly.
package net.citizensnpcs.api.npc;

public interface NPCRegistry {
}
