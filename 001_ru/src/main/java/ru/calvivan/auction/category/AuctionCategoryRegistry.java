/*
 * Looks up auction categories by numeric id, or returns all of them as a list.
 */
package ru.calvivan.auction.category;

import java.util.List;

public interface AuctionCategoryRegistry {

    AuctionCategory getById(int id);

    List<AuctionCategory> getAll();

}
