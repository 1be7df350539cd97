// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN
}
