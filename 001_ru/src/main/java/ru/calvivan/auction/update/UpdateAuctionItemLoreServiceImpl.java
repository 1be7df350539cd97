/*
 * Holds the item data manager, the items database and the lore computation service used to refresh
 * the lore of a viewed auction item for one player. The periodic lore updater calls it for each
 * non-null stack it finds in open auction menus.
 */
package ru.calvivan.auction.update;

import javax.inject.Inject;

import org.bukkit.inventory.ItemStack;

import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.datamanage.AuctionItemDataManager;
import ru.calvivan.auction.player.AuctionPlayer;

public class UpdateAuctionItemLoreServiceImpl implements UpdateAuctionItemLoreService {

    private final AuctionItemDataManager auctionItemDataManager;
    private final AuctionItemsDatabase auctionItemsDatabase;
    private final ComputeAuctionItemLoreService computeAuctionItemLoreService;

    @Inject
    UpdateAuctionItemLoreServiceImpl(AuctionItemDataManager auctionItemDataManager, AuctionItemsDatabase auctionItemsDatabase,
                                     ComputeAuctionItemLoreService computeAuctionItemLoreService) {
        this.auctionItemDataManager = auctionItemDataManager;
        this.auctionItemsDatabase = auctionItemsDatabase;
        this.computeAuctionItemLoreService = computeAuctionItemLoreService;
    }

    /**
     * Runs on the main server thread about once a second for every filled slot of each open
     * auction menu. Any work here therefore repeats per item and per viewer.
     */
    @Override
    public void update(ItemStack item, AuctionPlayer player) {
    }
}
