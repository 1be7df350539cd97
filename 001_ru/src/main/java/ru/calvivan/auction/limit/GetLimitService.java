package ru.calvivan.auction.limit;

import org.bukkit.entity.Player;

/**
 * Gives how many listings a player may hold.
 */
public interface GetLimitService {

    int getLimit(Player player);

}
