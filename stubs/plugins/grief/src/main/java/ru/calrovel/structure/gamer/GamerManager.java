// Stand-in for the "Grief" core's gamer records (the real core can't be had): made on join, dropped on quit.
package ru.calrovel.structure.gamer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class GamerManager {
    private static final Map<UUID, Gamer> gamers = new HashMap<>();

    public static Gamer getGamer(Player player) {
        return gamers.get(player.getUniqueId());
    }

    public static void addGamer(Player player) {
        gamers.put(player.getUniqueId(), new Gamer());
    }

    public static void removeGamer(Player player) {
        gamers.remove(player.getUniqueId());
    }
}
