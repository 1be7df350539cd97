/*
 * Decides whether a given player may buy a given auction item.
 */
package ru.calvivan.auction.buy;

import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.player.AuctionPlayer;

public interface CanBuyItemPredicate {

    boolean canBuy(AuctionItem item, AuctionPlayer requester);

}
