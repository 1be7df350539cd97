// Stand-in for the server class of this name (the real server cannot be had here).
package org.bukkit.craftbukkit.v1_12_R1.util;

import net.minecraft.server.v1_12_R1.Block;

public final class CraftMagicNumbers {
    private CraftMagicNumbers() {
    }

    public static Block getBlock(org.bukkit.block.Block block) {
        return new Block(block.getType());
    }
}
