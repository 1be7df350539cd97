/*
 * Keeps a global per-player cooldown as a (name, "global") pair in a concurrent set: addCooldown
 * inserts the pair and schedules its removal on the Bukkit scheduler, while hasCooldown scans the
 * set for the player's name.
 */
package ru.torverex.LuckyAPI;

import io.netty.util.internal.ConcurrentSet;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

import ru.torverex.Main;

public class Cooldown implements Listener {

    /**
     * ticks are server ticks, 20 per second at normal rate, so 40 gives about two seconds.
     */
    public static void addCooldown(Player p, long ticks){
        final Pair<String, String> pair = new Pair<>();

        pair.setFirst(p.getName());
        pair.setSecond("global");

        players.add(pair);

        // drop the cooldown once the given ticks have passed
        new BukkitRunnable() {
            @Override
            public void run() {
                players.remove(pair);
            }
        }.runTaskLater(Main.get(), ticks);
    }

    public static boolean hasCooldown(Player p){
        for (Pair pair : players)
            if (pair.getSecond().equals("global"))
                if (pair.getFirst().equals(p.getName())) return true;
        return false;
    }

    private static Set<Pair<String, String>> players = new ConcurrentSet<>();
}
