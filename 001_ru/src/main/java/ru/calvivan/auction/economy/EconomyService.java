/*
 * Contract for a money backend keyed by player name, with integer amounts and a setup check.
 */
package ru.calvivan.auction.economy;

public interface EconomyService {
    String getName();

    boolean hasMoney(String name, int money);

    void depositMoney(String name, int money);

    void withdrawMoney(String name, int money);

    boolean setup();
}
