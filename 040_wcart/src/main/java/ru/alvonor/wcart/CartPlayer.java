package ru.alvonor.wcart;

import java.util.ArrayList;
import java.util.List;

import ru.alvonor.wcart.basket.BasketGui;

/** One player's cart (absent from the first commit): the items waiting for the player and the menu showing them. */
public class CartPlayer {

    private final String name;
    private final List<CartItem> items = new ArrayList<>();
    private final BasketGui basketGui = new BasketGui(this);

    public CartPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public BasketGui getBasketGui() {
        return basketGui;
    }
}
