package ru.cynono.stacker;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Vault's economy, chat and permission services, looked up once when the plugin enables.
 */
public class VaultAPI {

    private static Economy economy;
    private static Chat chat;
    private static Permission permission;

    public static boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        economy = rsp == null ? null : rsp.getProvider();
        return economy != null;
    }

    public static boolean setupChat() {
        RegisteredServiceProvider<Chat> rsp = Bukkit.getServicesManager().getRegistration(Chat.class);
        chat = rsp == null ? null : rsp.getProvider();
        return chat != null;
    }

    public static boolean setupPermission() {
        RegisteredServiceProvider<Permission> rsp = Bukkit.getServicesManager().getRegistration(Permission.class);
        permission = rsp == null ? null : rsp.getProvider();
        return permission != null;
    }

    public static double getBalance(Player player) {
        return economy.getBalance(player);
    }

    public static void withdraw(Player player, int amount) {
        economy.withdrawPlayer(player, amount);
    }
}
