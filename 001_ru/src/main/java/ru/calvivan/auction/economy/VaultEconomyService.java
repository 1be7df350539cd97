package ru.calvivan.auction.economy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Экономика через Vault
 */
public class VaultEconomyService implements EconomyService {

    private Economy economy;

    @Override
    public String getName() {
        return "Vault";
    }

    @Override
    public boolean hasMoney(String name, int money) {
        return economy.getBalance(name) >= money;
    }

    @Override
    public void depositMoney(String name, int money) {
        economy.depositPlayer(name, money);
    }

    @Override
    public void withdrawMoney(String name, int money) {
        economy.withdrawPlayer(name, money);
    }

    @Override
    public boolean setup() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
        economy = provider == null ? null : provider.getProvider();
        return economy != null;
    }
}
