/*
 * Carries out the purchase of a listed item. It rechecks that the listing still exists, then calls
 * setDisplayNameAndTake on the item for the buyer and moves the price between buyer and seller.
 * Finally it delists the item and sends templated messages to both sides. The database, economy
 * and config are injected once and shared by every call.
 */
package ru.calvivan.auction.buy;

import javax.inject.Inject;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.settings.AuctionConfig;

public class BuyItemStrategyImpl implements BuyItemStrategy {

    private final AuctionItemsDatabase auctionItemsDatabase;
    private final EconomyService economyService;
    private final AuctionConfig auctionConfig;

    @Inject
    BuyItemStrategyImpl(AuctionItemsDatabase auctionItemsDatabase, EconomyService economyService, AuctionConfig auctionConfig) {
        this.auctionItemsDatabase = auctionItemsDatabase;
        this.economyService = economyService;
        this.auctionConfig = auctionConfig;
    }

    @Override
    public void buy(Player buyer, AuctionItem item) {
        // проверка на то, купил ли товар другой игрок
        if (!auctionItemsDatabase.hasItem(item.getId())) {
            // When the id is gone, nothing is taken or paid, so a second buyer of the same listing
            // only gets this message.
            buyer.sendMessage(auctionConfig.getItemAlredyBuyedMessage());
            return;
        }
        // покупка товара

        int cost = item.getCost();

        // Runs before any money moves and before the item is removed from the database, so it acts
        // on a listing that still exists.
        item.setDisplayNameAndTake(buyer);

        // отдаём деньги продавцу
        economyService.depositMoney(item.getOwner(), cost);
        // забираем деньги у покупателя
        economyService.withdrawMoney(buyer.getName(), cost);
        // удаление предмета из БД
        auctionItemsDatabase.removeItem(item.getId());

        // отправка сообщение покупателю
        String[] message = auctionConfig.getSuccessfullyBuyMessage(true);

        // Each line of the buyer template has {owner} and {price} replaced, and a line with
        // neither placeholder is sent unchanged. For example, 'Bought from {owner} for {price}'
        // with owner seller1 and cost 50 becomes 'Bought from seller1 for 50'.
        for (String s : message) {
            buyer.sendMessage(
                    s.replace("{owner}", item.getOwner())
                            .replace("{price}", item.getCost() + ""));
        }

        //отправка сообщения продавцу

        String buyerName = buyer.getName();
        // The buyer variable now holds the seller. getPlayer returns null when the owner is
        // offline, and then the seller gets no message.
        buyer = Bukkit.getPlayer(item.getOwner());

        if (buyer != null) {
            message = auctionConfig.getSuccessfullyBuyMessage(false);

            for (String s : message) {
                // {item} becomes the material name and {amount} the stack size, so a stack of 16
                // DIAMOND fills them as DIAMOND and 16.
                buyer.sendMessage(
                        s.replace("{player}", buyerName)
                                .replace("{item}", item.getItemStack().getType().name())
                                .replace("{amount}", item.getItemStack().getAmount() + "")
                                .replace("{price}", item.getCost() + ""));
            }
        }
    }
}
