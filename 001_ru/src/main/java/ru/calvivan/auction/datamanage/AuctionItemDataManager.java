package ru.calvivan.auction.datamanage;

import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes the auction id stored inside an item stack's NBT data.
 */
public interface AuctionItemDataManager {

    /**
     * Get id of auction item
     */
    long getId(ItemStack item);

    /**
     * Set id of auction item to given item stack
     */
    ItemStack setId(ItemStack itemStack, long id);

    /**
     * Remove added data (such as id) from itemstack
     */
    ItemStack clearData(ItemStack itemStack);
}
