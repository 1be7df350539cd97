// Stand-in for the "Grief" core's board base class (the real core can't be had): a player's sidebar, drawn by the subclass.
package ru.calrovel.grief.board;

import org.bukkit.entity.Player;

public abstract class AbstractBoard {
    protected final Board board;

    public AbstractBoard(Player player) {
        board = new Board();
    }
}
