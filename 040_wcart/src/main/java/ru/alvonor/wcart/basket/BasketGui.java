package ru.alvonor.wcart.basket;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import ru.alvonor.wcart.CartItem;
import ru.alvonor.wcart.CartPlayer;

/** The menu of one cart (absent from the first commit): shows the cart's items to the player who opens it. */
public class BasketGui {

    private final CartPlayer cart;

    public BasketGui(CartPlayer cart) {
        this.cart = cart;
    }

    public void open(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 54, cart.getName());
        for (CartItem item : cart.getItems()) {
            inventory.addItem(item.getItem());
        }
        player.openInventory(inventory);
    }
}
