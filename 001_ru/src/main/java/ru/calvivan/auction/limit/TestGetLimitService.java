/*
 * Limit service that gives every player the same fixed limit of 9999.
 */
package ru.calvivan.auction.limit;

import javax.inject.Inject;

import org.bukkit.entity.Player;

public class TestGetLimitService implements GetLimitService {

    @Inject
    TestGetLimitService() {}

    @Override
    public int getLimit(Player player) {
        return 9999;
    }
}
