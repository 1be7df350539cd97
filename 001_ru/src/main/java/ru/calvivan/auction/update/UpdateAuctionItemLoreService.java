package ru.calvivan.auction.update;

import org.bukkit.inventory.ItemStack;

import ru.calvivan.auction.player.AuctionPlayer;

/**
 * Обновляет лор предмета аукциона
 */
public interface UpdateAuctionItemLoreService {

    /**
     * Обновляет лор предмета аукциона
     *
     * @param item объект предмета
     * @param player для кого производить обновление лора
     */
    void update(ItemStack item, AuctionPlayer player);

}
