/*
 * Checks a purchase request in a fixed order: own item, missing listing, insufficient funds, then
 * full inventory. Except for the missing listing, it tells the requester why a check failed. The
 * first failing check returns false and the later checks never run.
 */
package ru.calvivan.auction.buy;

import javax.inject.Inject;

import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.player.AuctionPlayer;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.util.Utils;

public class CanBuyItemPredicateImpl implements CanBuyItemPredicate {

    private final AuctionItemsDatabase auctionItemsDatabase;
    private final EconomyService economyService;
    private final AuctionConfig config;

    @Inject
    CanBuyItemPredicateImpl(AuctionItemsDatabase auctionItemsDatabase, EconomyService economyService, AuctionConfig config) {
        this.auctionItemsDatabase = auctionItemsDatabase;
        this.economyService = economyService;
        this.config = config;
    }

    @Override
    public boolean canBuy(AuctionItem item, AuctionPlayer requester) {
        int cost = item.getCost();
        // The owner match ignores case, so a listing by 'Seller' also blocks 'seller'.
        if (item.getOwner().equalsIgnoreCase(requester.getName())) {
            requester.sendMessages(config.getBuyYouIsOwnerMessage());
            return false;
        }
        // A listing that was already bought or removed fails silently. Unlike the other checks, no
        // message is sent.
        if (!auctionItemsDatabase.hasItem(item.getId())) {
            return false;
        } else if (!economyService.hasMoney(requester.getName(), cost)) {
            requester.sendMessages(config.getBuyHaventMoneyMessage());
            return false;
        } else if (Utils.isFullInventory(requester.getPlayer())) {
            requester.sendMessages(config.getBuyInventoryIsFullMessage());
            return false;
        } else {
            return true;
        }
    }
}
