package ru.calvivan.auction.time;

import ru.calvivan.auction.item.AuctionItem;

/**
 * Сервис, позволяющий получить время до конца действия предмета
 */
public interface GetExpiringTimeService {

    /**
     * Возвращает количество миллисекунд, после которых предмет будет убран с аукциона
     */
    long getExpiringTime(AuctionItem item);
}
