package ru.calvivan.auction.database;

import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.item.AuctionItem;

/**
 * Provides method for auction items storage
 */
public interface AuctionItemsDatabase {

    /**
     * Get auction items
     *
     * @param sortingType  type of sorting result list (or null)
     * @param player       item owner name (or null)
     * @param materials    listed materials (or null)
     * @param withExpired  if true all included in result list otherwise result items
     *                     will not have expired items
     */
    List<AuctionItem> getItems(SortingType sortingType, String player, Collection<Material> materials,
                               boolean withExpired);

    /**
     * Get count of expired items of given player
     */
    int getExpiredItemsCount(String player);

    /**
     * Remove auction item from database
     */
    void removeItem(long id);

    /**
     * Add item to auction database
     */
    void addItem(String user, ItemStack itemStack, String itemDisplayName, int cost);

    /**
     * Get count of owned items
     */
    int getItemsCount(String user);

    /**
     * Prepare auction database
     */
    void prepare();

    /**
     * Check is item exists
     */
    boolean hasItem(long id);
}
