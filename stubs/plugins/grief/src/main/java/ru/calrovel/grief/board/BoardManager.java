// Stand-in for the "Grief" core's board manager (the real core can't be had): one board a player; a new one ends the old one's updates.
package ru.calrovel.grief.board;

import java.util.HashMap;
import java.util.Map;

public class BoardManager {
    private final Map<String, AbstractBoard> boards = new HashMap<>();

    public void setBoard(String playerName, AbstractBoard board) {
        AbstractBoard old = boards.put(playerName, board);
        if (old != null && old != board) {
            old.board.cancel();
        }
    }

    public void removeBoard(String playerName) {
        AbstractBoard old = boards.remove(playerName);
        if (old != null) {
            old.board.cancel();
        }
    }
}
