package ru.calvivan.auction.computer;

import java.util.List;

import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.player.AuctionPlayer;

/**
 * Сервис отвечающий за вычисление данный аукционного предмета и вставку их в лор
 */
public interface ComputeAuctionItemLoreService {

    /**
     * Преобразовать данные <code>item</code> и запихнуть их в лор используя плейсхолдеры
     *
     * @param item   аукционный предмет
     * @param player игрок
     * @return список со строчками лора предмета
     */
    List<String> compute(AuctionItem item, AuctionPlayer player);

    /**
     * Преобразовать данные <code>item</code> и запихнуть их в лор используя плейсхолдеры
     *
     * @param item   аукционный предмет
     * @param player игрок
     * @return список со строчками лора для подтверждения покупки
     */
    List<String> computeConfirm(AuctionItem item, AuctionPlayer player);

}
