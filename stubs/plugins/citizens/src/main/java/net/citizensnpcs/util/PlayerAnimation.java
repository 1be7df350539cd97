// Stand-in for the Citizens type of this name (the real plug-in can't be had): the constants a part names; no part calls its members directly.
package net.citizensnpcs.util;

public enum PlayerAnimation {
    SNEAK,
    STOP_SNEAKING
}
