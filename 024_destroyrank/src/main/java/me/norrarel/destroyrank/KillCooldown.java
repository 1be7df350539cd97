package me.norrarel.destroyrank;

import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.entity.Player;

public class KillCooldown {
    /**
     * The cooldown runs until now plus the configured interval.
     */
    public static void addCooldownKill(Player killer, String victim) {
        String killer_name=killer.getName();
        list_timeout=list_cooldowns.get(killer_name);
        if(list_timeout==null) list_timeout=new HashMap<>();
        // Keys are expiry times; a clash moves the expiry on by a millisecond so that no cooldown
        // is overwritten.
        long expiry=System.currentTimeMillis()+DestroyRank.getInstance().config.killCooldownInterval;
        while(list_timeout.containsKey(expiry)) expiry++;
        list_timeout.put(expiry, victim);
        list_cooldowns.put(killer_name, list_timeout);
    }
    /**
     * True when the killer has an unexpired cooldown on this victim, name compared without case;
     * expired entries are removed along the way.
     */
    public static boolean hasCooldownKill(Player killer, String victim) {
        list_timeout=list_cooldowns.get(killer.getName());
        if(list_timeout!=null) {
            // Drop expired entries while searching for the victim
            for(Iterator<Long> it=list_timeout.keySet().iterator(); it.hasNext();) {
                long l=it.next();
                if(l<System.currentTimeMillis()) {
                    it.remove();
                } else if(list_timeout.get(l).equalsIgnoreCase(victim)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    // Killer name -> (expiry time -> victim name)
    private static final HashMap<String, HashMap> list_cooldowns=new HashMap();
    /**
     * Shared scratch field, so these methods are not safe to call from more than one thread.
     */
    private static HashMap<Long, String> list_timeout;
}
