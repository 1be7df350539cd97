package ru.alvonor.wcart;

import java.util.ArrayList;
import java.util.List;

/** The players' carts (absent from the first commit): found by name, made on first use, removed when cleared. */
public class CartManager {

    private final List<CartPlayer> players = new ArrayList<>();

    public CartPlayer getPlayer(String name) {
        for (CartPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        CartPlayer player = new CartPlayer(name);
        players.add(player);
        return player;
    }

    public List<CartPlayer> getPlayers() {
        return players;
    }

    public boolean remove(CartPlayer player) {
        return players.remove(player);
    }
}
