// Stand-in for the mTokens plug-in's API (the real plug-in can't be had): tokens per player, kept in memory.
package me.bukkit.mTokens.Inkzzz;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.entity.Player;

public class TokensAPI {
    private final Map<UUID, Integer> tokens = new ConcurrentHashMap<>();

    public int getTokens(Player player) {
        return tokens.getOrDefault(player.getUniqueId(), 0);
    }

    public void giveTokens(Player player, int amount) {
        tokens.merge(player.getUniqueId(), amount, Integer::sum);
    }

    /** Never below zero. */
    public void takeTokens(Player player, int amount) {
        tokens.put(player.getUniqueId(), Math.max(0, getTokens(player) - amount));
    }
}
