// Stand-in for the TokenManager plug-in (the real plug-in can't be had): tokens per player, kept in memory.
package me.realized.tokenmanager;

import java.util.Map;
import java.util.OptionalLong;
import java.util.concurrent.ConcurrentHashMap;
import me.realized.tokenmanager.api.TokenManager;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TokenManagerPlugin extends JavaPlugin implements TokenManager {
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private static String key(Player player) {
        return Bukkit.getOnlineMode() ? player.getUniqueId().toString() : player.getName();
    }

    @Override
    public OptionalLong getTokens(Player player) {
        return OptionalLong.of(tokens.getOrDefault(key(player), 0L));
    }

    @Override
    public void addTokens(String key, long amount) {
        tokens.merge(key, amount, Long::sum);
    }

    @Override
    public boolean addTokens(Player player, long amount) {
        addTokens(key(player), amount);
        return true;
    }

    /** Takes the tokens only when the player has that many. */
    @Override
    public boolean removeTokens(Player player, long amount) {
        if (getTokens(player).getAsLong() < amount) {
            return false;
        }
        addTokens(key(player), -amount);
        return true;
    }
}
