/*
 * Runs once per second as the draw clock, decrementing the shared timer. When the timer reaches
 * zero it resets it from config, closes every open betting menu and holds the draw. With no stakes
 * it announces that nobody bet. Otherwise one bettor, picked uniformly regardless of stake size,
 * receives the sum of all stakes. The result and the next interval are then broadcast, and the
 * bets are cleared.
 */
package net.norlarel.nextbets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TickTask extends BukkitRunnable {
    /**
     * Lead-in lines; one is picked at random and broadcast before the winner's name.
     */
    private List<String> messages = Arrays.asList("Бешено ворвался в игру: ",
            "Выйграл лучший куш: ",
            "Не прогадал: ",
            "Сопоставил коэффициенты: ",
            "Обзавёлся удачей: ",
            "Повесил подкову: ",
            "Не побоялся финансовой пирамиды: ",
            "Не сломался об жизнь: ");

    @Override
    public void run() {
        NextBets.self.timer--;
        if (NextBets.self.timer == 0) {
            int time = NextBets.self.getConfig().getInt("time-through-checks");
            NextBets.self.timer = time;
            // Open menus are closed before the pot is summed and paid.
            NextBets.self.INVENTORY.getManager().getOpenedPlayers(NextBets.self.INVENTORY).forEach((player) -> {
                NextBets.self.INVENTORY.close(player);
            });
            Bukkit.broadcastMessage(NextBets.self.PREFIX + NextBets.self.getMessage("check-start"));
            Bukkit.broadcastMessage(NextBets.self.PREFIX + NextBets.self.getMessage("bets-confirmed"));
            if (NextBets.self.bets.isEmpty()) {
                Bukkit.broadcastMessage(NextBets.self.PREFIX + NextBets.self.getMessage("nobody-bet"));
                return;
            }
            Bukkit.broadcastMessage(NextBets.self.PREFIX + getRandom(messages));
            // The pick is uniform: a player staking 10 and one staking 1000 each win with
            // probability one half.
            Player player = getRandom(NextBets.self.bets.keySet());
            // Example: stakes of 100, 250 and 50 give a pot of 400, all paid to the winner.
            int summ = NextBets.self.bets.values().stream().reduce(0, Integer::sum);
            NextBets.self.econ.depositPlayer(player, summ);
            Bukkit.broadcastMessage(NextBets.self.PREFIX + player.getName());
            Bukkit.broadcastMessage(NextBets.self.PREFIX + NextBets.self.getMessage("winner").replace("%sum%", summ + ""));
            Bukkit.broadcastMessage(NextBets.self.PREFIX + NextBets.self.getMessage("next-check").replace("%time%", time + ""));
            NextBets.self.bets.clear();
        }
    }

    private String getRandom(List<String> list) {
        int x = new Random().nextInt(list.size());
        String el = list.get(x);
        return el;
    }

    /**
     * Advances the iterator x steps, with x from 0 to size minus one, so the final next() always
     * finds an element; for example, size 3 and x 2 skip two players and return the third. The
     * caller returns early on an empty map, since nextInt(0) would throw.
     */
    private Player getRandom(Set<Player> set) {
        Random rand = new Random();
        int x = rand.nextInt(set.size());

        Iterator<Player> iterator = set.iterator();

        for (int i = 0; i < x; i++) {
            iterator.next();
        }

        Player el = iterator.next();
        return el;
    }
}
