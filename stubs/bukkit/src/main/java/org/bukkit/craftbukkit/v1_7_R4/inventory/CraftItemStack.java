// Stand-in for the 1.7 server class of this name (the real server cannot be had here).
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_7_R4.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_7_R4.ItemStack(original.getType() + " x" + original.getAmount());
    }
}
