/*
 * Economy implementation that approves every balance check and ignores deposits and withdrawals;
 * setup reports success only when the server name equals a fixed value, compared without regard to
 * case.
 */
package ru.calvivan.auction.economy;

import org.bukkit.Bukkit;

public class TestEconomyService implements EconomyService {

    @Override
    public String getName() {
        return "Test";
    }

    @Override
    public boolean hasMoney(String name, int money) {
        return true;
    }

    @Override
    public void depositMoney(String name, int money) {

    }

    @Override
    public void withdrawMoney(String name, int money) {

    }

    @Override
    public boolean setup() {
        return Bukkit.getServerName().equalsIgnoreCase("sampleuser_test");
    }
}
