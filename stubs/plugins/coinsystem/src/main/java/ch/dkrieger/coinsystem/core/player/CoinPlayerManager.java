// Stand-in for the CoinSystem plug-in's API (the real plug-in can't be had): accounts by player name, kept in memory.
package ch.dkrieger.coinsystem.core.player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoinPlayerManager {
    private final Map<String, CoinPlayer> players = new ConcurrentHashMap<>();

    /** The player's account, or null when the player has none. */
    public CoinPlayer getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** Opens an account with no coins, unless the player has one. */
    public CoinPlayer createPlayer(String name) {
        return players.computeIfAbsent(name.toLowerCase(), n -> new CoinPlayer());
    }
}
