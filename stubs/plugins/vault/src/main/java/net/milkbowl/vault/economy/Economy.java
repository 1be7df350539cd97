// Stand-in for the Vault plug-in's API (the real plug-in can't be had): the economy service.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);

    @Deprecated
    double getBalance(String playerName);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    @Deprecated
    EconomyResponse withdrawPlayer(String playerName, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);

    @Deprecated
    EconomyResponse depositPlayer(String playerName, double amount);
}
