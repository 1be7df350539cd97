/*
 * Auction event for retrieving an item that adds one flag, set at construction and never changed,
 * telling whether the retrieval ran in admin mode.
 */
package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.event.AuctionEvent;

import org.bukkit.entity.Player;

public class AuctionRetrieveEvent extends AuctionEvent {

    private final boolean isAdmin;

    public AuctionRetrieveEvent(AuctionItem auctionItem, Player player, boolean isAdmin) {
        super(auctionItem, player);
        this.isAdmin = isAdmin;
    }

    /**
     * Check if the command is call, with admin mode
     */
    public boolean isAdmin() {
        return isAdmin;
    }

}
