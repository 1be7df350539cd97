// Stand-in for the CoinSystem plug-in's API (the real plug-in can't be had): one player's coin balance.
package ch.dkrieger.coinsystem.core.player;

public class CoinPlayer {
    private long coins;

    public synchronized long getCoins() {
        return coins;
    }

    public synchronized void setCoins(long coins) {
        this.coins = coins;
    }

    public synchronized void addCoins(long amount) {
        coins += amount;
    }

    public synchronized void removeCoins(long amount) {
        coins -= amount;
    }
}
