// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permissible;

public interface HumanEntity extends LivingEntity, Permissible, InventoryHolder {
    @Override
    String getName();

    @Override
    PlayerInventory getInventory();

    Inventory getEnderChest();

    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);

    void openInventory(InventoryView inventory);

    void closeInventory();

    @Deprecated
    ItemStack getItemInHand();

    @Deprecated
    void setItemInHand(ItemStack item);

    ItemStack getItemOnCursor();

    void setItemOnCursor(ItemStack item);

    boolean isSleeping();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean isBlocking();

    int getExpToLevel();
}
