package me.norrarel.destroyroulette.common;

import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.dscore.libs.Firework;

import org.bukkit.entity.Player;

/**
 * The winner's firework, launched where the player stands.
 */
public class Rocket {

    public static void playWinEffect(Player player) {
        Firework.playFirework(player.getLocation(), DestroyRoulette.getInstance());
    }
}
