package ru.calvivan.auction.update;

/**
 * Обработчик, который обновляет каждый раз все лоры предметов при их просмотре
 */
public interface AuctionItemLoreUpdater {

    /**
     * Запускает обработчик
     */
    void start();
}
