// Stand-in for the TokenManager plug-in's API (the real plug-in can't be had): the calls on a player's tokens.
package me.realized.tokenmanager.api;

import java.util.OptionalLong;
import org.bukkit.entity.Player;

public interface TokenManager {
    OptionalLong getTokens(Player player);

    /** key: the player's UUID in online mode, else the name. */
    void addTokens(String key, long amount);

    boolean addTokens(Player player, long amount);

    boolean removeTokens(Player player, long amount);
}
