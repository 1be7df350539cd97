// Stand-in for the PlayerPoints plug-in's API (the real plug-in can't be had): points per player, kept in memory.
package org.black_ixx.playerpoints;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerPointsAPI {
    private final Map<UUID, Integer> points = new ConcurrentHashMap<>();

    PlayerPointsAPI() {
    }

    public boolean give(UUID playerId, int amount) {
        if (amount < 0) {
            return false;
        }
        points.merge(playerId, amount, Integer::sum);
        return true;
    }

    /** Takes the points only when the player has that many. */
    public boolean take(UUID playerId, int amount) {
        if (amount < 0 || look(playerId) < amount) {
            return false;
        }
        points.merge(playerId, -amount, Integer::sum);
        return true;
    }

    public int look(UUID playerId) {
        return points.getOrDefault(playerId, 0);
    }
}
