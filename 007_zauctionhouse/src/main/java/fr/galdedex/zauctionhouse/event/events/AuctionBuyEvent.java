package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.event.AuctionEvent;

import org.bukkit.entity.Player;

/**
 * Carries the price of a purchase; both the price and the forced flag can be changed by listeners.
 */
public class AuctionBuyEvent extends AuctionEvent {

    private boolean forceBuy;
    private long price;
    
    public AuctionBuyEvent(AuctionItem item, Player player, long price) {
        super(item, player);
        this.price = price;
        // A purchase is not forced unless a listener sets it.
        this.forceBuy = false;
    }
    
    /**
     * Check if the event has been forced
     * @return Is the buy event has been forced
     */
    public boolean isForced() {
        return forceBuy;
    }
    
    /**
     * Set if the event is forced
     * @param forceBuy The value to assign to @forceBuy
     */
    public void setForced(boolean forceBuy) {
        this.forceBuy = forceBuy;
    }
    
    /**
     * Get the price of the item
     * @return The price of the item
     * 
     */
    public long getPrice() {
        return price;
    }
    
    /**
     * Set the price of the item
     */
    public void setPrice(long price) {
        this.price = price;
    }
}
