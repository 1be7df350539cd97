package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.event.AuctionEvent;

import org.bukkit.entity.Player;

/**
 * Carries the price of a listing along with two flags listeners can change.
 */
public class AuctionSellEvent extends AuctionEvent {

    /**
     * A sale is not forced unless a listener sets it.
     */
    private boolean forceSell = false;
    private long price;
    /**
     * Defaults to true until a listener sets otherwise.
     */
    private boolean removeItem = true;

    public AuctionSellEvent(AuctionItem auctionItem, Player player, long price) {
        super(auctionItem, player);
        this.price = price;
    }

    /**
     * Set if the event is force or not
     * 
     * @param forceSell
     */
    public void setForceSell(boolean forceSell) {
        this.forceSell = forceSell;
    }

    /**
     * Check if the event is force or not
     * 
     * @return true if event is forced
     */
    public boolean isForceSell() {
        return forceSell;
    }

    /**
     * Set the price of the item
     * 
     * @param price
     */
    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Get the price of the item
     * 
     * @return the price
     */
    public long getPrice() {
        return price;
    }

    public void setRemoveItem(boolean removeItem) {
        this.removeItem = removeItem;
    }

    public boolean isRemoveItem() {
        return removeItem;
    }

}
