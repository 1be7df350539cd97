/*
 * Gives the milliseconds left before an auction item's live time, set in minutes in the auction
 * config, runs out after the time it was added.
 */
package ru.calvivan.auction.time;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.settings.AuctionConfig;

public class GetExpiringTimeServiceImpl implements GetExpiringTimeService {

    private final AuctionConfig auctionConfig;

    @Inject
    GetExpiringTimeServiceImpl(AuctionConfig auctionConfig) {
        this.auctionConfig = auctionConfig;
    }

    @Override
    public long getExpiringTime(AuctionItem item) {
        // Example: added at 1,000,000 ms with a live time of 2 minutes gives 1,120,000 minus now,
        // which turns negative once that moment passes.
        return item.getAddedTime() + TimeUnit.MINUTES.toMillis(auctionConfig.getItemLiveTime()) - System.currentTimeMillis();
    }
}
