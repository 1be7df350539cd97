// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
