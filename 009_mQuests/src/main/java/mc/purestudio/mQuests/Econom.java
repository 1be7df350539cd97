/*
 * Thin static wrappers that pass a player and whole-number amount to the shared Main.economy for
 * withdrawals, deposits and balance lookups.
 */
package mc.purestudio.mQuests;

import org.bukkit.entity.Player;

public class Econom {

    static void withdraw(Player p, int money){
        Main.economy.withdrawPlayer(p, money);
    }

    static void deposit(Player p, int money){
        Main.economy.depositPlayer(p, money);
    }

    static double getBalance(Player p){
        return Main.economy.getBalance(p);
    }

}
