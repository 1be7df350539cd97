/*
 * Economy event describing a deposit of an amount to a player who is kept both as a name and as a
 * UUID. getOfflinePlayer looks the player up from the UUID on each call, while the deprecated
 * getPlayer returns the stored name.
 */
package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.event.EconomyEvent;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class EconomyDepositEvent extends EconomyEvent {

    private final String player;
    private final UUID uuid;
    private final double money;
    
    public EconomyDepositEvent(String player, UUID uuid, double money)
    {
        this.player = player;
        this.uuid = uuid;
        this.money = money;
    }
    
    public UUID getUniqueId() {
        return uuid;
    }
    
    public OfflinePlayer getOfflinePlayer() {
        return Bukkit.getOfflinePlayer(uuid);
    }
    
    @Deprecated
    public String getPlayer() {
        return player;
    }

    public double getMoney() {
        return money;
    }
}
