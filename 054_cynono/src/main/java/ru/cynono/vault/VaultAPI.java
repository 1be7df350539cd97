package ru.cynono.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Vault's economy service, looked up once when the plugin enables.
 */
public class VaultAPI {

    private static Economy economy;

    public static boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        economy = rsp == null ? null : rsp.getProvider();
        return economy != null;
    }

    /**
     * True when the balance is at least cost.
     */
    public static boolean has(Player player, int cost) {
        return economy.getBalance(player) >= cost;
    }

    public static void withdraw(Player player, int cost) {
        economy.withdrawPlayer(player, cost);
    }
}
