/*
 * Economy implementation that refuses every balance check and ignores deposits and withdrawals,
 * while setup always reports success.
 */
package ru.calvivan.auction.economy;

public class DisablingEconomyService implements EconomyService {

    @Override
    public String getName() {
        return "Disabled";
    }

    @Override
    public boolean hasMoney(String name, int money) {
        // Every amount is refused, including zero.
        return false;
    }

    @Override
    public void depositMoney(String name, int money) {

    }

    @Override
    public void withdrawMoney(String name, int money) {

    }

    @Override
    public boolean setup() {
        return true;
    }
}
