/*
 * Bridges PvP events to scoreboards: a fight start registers both fighters with each other as
 * targets and gives them relog boards, time updates refresh stored time and target, and a stop
 * drops the player's entry and restores the main board.
 */
package ru.cynono.relog.board;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.calrovel.grief.Grief;
import ru.calrovel.grief.board.MainBoard;
import ru.leymooo.antirelog.event.PvpStartedEvent;
import ru.leymooo.antirelog.event.PvpStoppedEvent;
import ru.leymooo.antirelog.event.PvpTimeUpdateEvent;

public class RelogListener implements Listener {
    @EventHandler
    public void onStart(PvpStartedEvent e){
        // Entries are stored before the boards are built, because board placeholders read them; an
        // existing entry is reset rather than duplicated.
        RelogPlayer.getRelogPlayerOrCreateNew(e.getAttacker(),e.getDefender().getName(),e.getPvpTime());
        RelogPlayer.getRelogPlayerOrCreateNew(e.getDefender(),e.getAttacker().getName(),e.getPvpTime());
        Grief.getInstance().getBoardManager().setBoard(e.getAttacker().getName(),new RelogBoard(e.getAttacker()));
        Grief.getInstance().getBoardManager().setBoard(e.getDefender().getName(),new RelogBoard(e.getDefender()));
    }

    @EventHandler
    public void onUpdateTime(PvpTimeUpdateEvent e){
        if(e.getDamagedBy() != null){
            RelogPlayer p = RelogPlayer.getRelogPlayer(e.getDamagedBy());
            p.setTime(e.getNewTime());
            // A missing opponent keeps the previously stored target.
            p.setTarget(e.getDamagedPlayer() == null ? p.getTarget() : e.getDamagedPlayer().getName());
        }
        if(e.getDamagedPlayer() != null){
            RelogPlayer p = RelogPlayer.getRelogPlayer(e.getDamagedPlayer());
            p.setTime(e.getNewTime());
            p.setTarget(e.getDamagedBy() == null ? p.getTarget() : e.getDamagedBy().getName());
        }
    }

    @EventHandler
    public void onStop(PvpStoppedEvent e){
        if(e.getPlayer() == null || e.getPlayer().getName() == null) return;
        // Removing the entry also makes that player's countdown timer cancel itself on its next
        // run.
        RelogPlayer.relogPlayers.remove(e.getPlayer().getName());
        Grief.getInstance().getBoardManager().setBoard(e.getPlayer().getName(), new MainBoard(e.getPlayer()));
    }
}
