package ru.calvivan.auction.buy;

import org.bukkit.entity.Player;

import ru.calvivan.auction.item.AuctionItem;

/**
 * Интерфейс стратегии покупки предмета {@link AuctionItem}
 */
public interface BuyItemStrategy {

    /**
     * Charges for the item and hands it over to p; the checks are in CanBuyItemPredicate.
     */
    void buy(Player p, AuctionItem item);

}
