/*
 * Looks up auction player state either by player name or by a Bukkit Player.
 */
package ru.calvivan.auction.player;

import org.bukkit.entity.Player;

public interface AuctionPlayerRegistry {

    AuctionPlayer get(String name);

    AuctionPlayer get(Player player);

}
