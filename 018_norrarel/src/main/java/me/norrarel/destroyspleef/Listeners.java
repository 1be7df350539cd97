package me.norrarel.destroyspleef;

import org.bukkit.event.Listener;

/**
 * Слушатель событий арены. The files name no event it handles, so it holds none.
 */
public class Listeners implements Listener {

    private final DestroySpleef plugin;

    public Listeners(DestroySpleef plugin) {
        this.plugin = plugin;
    }

}
