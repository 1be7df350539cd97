// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
