// Stand-in for the "Grief" core's main board (the real core can't be had): the core's title and the player's name.
package ru.calrovel.grief.board;

import org.bukkit.entity.Player;

public class MainBoard extends AbstractBoard {
    public MainBoard(Player player) {
        super(player);
        board.setDisplayName("Grief");
        board.setLine(0, player.getName());
        board.showTo(player);
    }
}
