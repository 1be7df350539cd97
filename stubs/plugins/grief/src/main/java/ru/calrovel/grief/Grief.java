// Stand-in for the "Grief" server core (the real core can't be had): keeps a gamer record per online player and the board manager.
package ru.calrovel.grief;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ru.calrovel.grief.board.BoardManager;
import ru.calrovel.structure.gamer.GamerManager;

public class Grief extends JavaPlugin implements Listener {
    private static Grief instance;
    private final BoardManager boardManager = new BoardManager();

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        GamerManager.addGamer(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        GamerManager.removeGamer(e.getPlayer());
        boardManager.removeBoard(e.getPlayer().getName());
    }

    public static Grief getInstance() {
        return instance;
    }

    public BoardManager getBoardManager() {
        return boardManager;
    }
}
