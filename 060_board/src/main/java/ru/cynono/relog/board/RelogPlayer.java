/*
 * Tracks each fighter's opponent name and remaining combat seconds in a static map keyed by player
 * name. Tracked entries run a countdown timer that lives only while their name stays in the map;
 * lookups for untracked players return a detached placeholder with time -1.
 */
package ru.cynono.relog.board;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RelogPlayer {
    private Player player;
    private String target;
    private int time;
    public RelogPlayer(Player player, String target, int time){
        this.player = player;
        this.target = target;
        this.time = time;
        // A time of -1 marks placeholder objects, which get no timer.
        if(time != -1){
            // Counts the remaining time down once per second while the player is tracked
            new BukkitRunnable() {
                @Override
                public void run() {
                    // The Bukkit timer first runs after 10 ticks, then every 20; e.g. a time of 15
                    // reads 14 half a second after creation.
                    if(relogPlayers.containsKey(player.getName())){
                        RelogPlayer.this.time--;
                    }else{
                        cancel();
                    }
                }
            }.runTaskTimer(Main.getInstance(),10,20);
        }
    }
    public void setTime(int time) {
        this.time = time;
    }

    public void setTarget(String target) {
        this.target = target;
    }
    public static RelogPlayer getRelogPlayer(Player player){
        RelogPlayer p = relogPlayers.get(player.getName());
        if(p == null){
            // The placeholder is not stored in the map, so changes to it are not kept.
            p = new RelogPlayer(player, "§cНе найден", -1);
        }
        return p;
    }

    public static RelogPlayer getRelogPlayerOrCreateNew(Player player, String target, int time){
        RelogPlayer p = relogPlayers.get(player.getName());
        if(p == null){
            p = new RelogPlayer(player, target, time);
            relogPlayers.put(player.getName(),p);
        }else{
            // Reusing the entry keeps a single countdown timer per tracked name.
            p.setTime(time);
            p.setTarget(target);
        }

        return p;
    }
    public String getTarget() {
        return target;
    }

    public int getTime() {
        return time;
    }

    public Player getPlayer() {
        return player;
    }



    public static HashMap<String, RelogPlayer> relogPlayers = new HashMap<>();


}
