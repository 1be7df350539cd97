/*
 * Auction event for taking an item off sale, holding only the item and player passed to the
 * AuctionEvent constructor.
 */
package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.event.AuctionEvent;

import org.bukkit.entity.Player;

public class AuctionRemoveItemEvent extends AuctionEvent {

    public AuctionRemoveItemEvent(AuctionItem auctionItem, Player player) {
        super(auctionItem, player);
    }
    
}
