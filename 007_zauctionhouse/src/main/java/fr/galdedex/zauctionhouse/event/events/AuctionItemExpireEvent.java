/*
 * Auction event for an expiring item that, besides the item and player, carries an ItemType from
 * the storage utilities, fixed at construction and read through getType.
 */
package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.event.AuctionEvent;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import org.bukkit.entity.Player;

public class AuctionItemExpireEvent extends AuctionEvent {

    private final ItemType type;

    public AuctionItemExpireEvent(AuctionItem item, Player player, ItemType type) {
        super(item, player);
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }

}
