// Stand-in for the CoinSystem plug-in's API (the real plug-in can't be had): the entry point to the accounts.
package ch.dkrieger.coinsystem.core;

import ch.dkrieger.coinsystem.core.player.CoinPlayerManager;

public class CoinSystem {
    private static final CoinSystem INSTANCE = new CoinSystem();
    private final CoinPlayerManager playerManager = new CoinPlayerManager();

    public static CoinSystem getInstance() {
        return INSTANCE;
    }

    public CoinPlayerManager getPlayerManager() {
        return playerManager;
    }
}
