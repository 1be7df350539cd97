/*
 * Decides whether a command sender may punish a target by comparing the priorities of their
 * permission groups.
 */
package me.anka.lb.utils;

import java.util.HashMap;

import me.anka.lb.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Utils {


    /**
     * Console and other non-player senders always pass. A player passes unless both sides belong
     * to a listed group and the target's priority is higher: a sender in "vip;1" and a target in
     * "admin;5" gives 5 > 1, so false, while equal priorities pass.
     */
    public static boolean getAllowBans(CommandSender player, String bans){

        if(!(player instanceof Player)) {
            return true;
        }

        // config entries look like "group;priority"
        HashMap<String,Integer> donaters = new HashMap<>();
        for(String donat : Main.getInstance().getConfig().getStringList("donaters")) {
            String[] strDonate = donat.split(";");
            String donate = strDonate[0];
            int priority = Integer.parseInt(strDonate[1]);
            donaters.put(donate, priority);
        }

        String group_1 = null;
        String group_2 = null;
        // When a player is in several listed groups, the last match in HashMap iteration order
        // wins.
        for(String group : donaters.keySet()) {

            if(PermissionsEx.getUser(player.getName()).inGroup(group)){
                group_1 = group;
            }
            if(PermissionsEx.getUser(bans).inGroup(group)){
                group_2 = group;
            }
        }
        if(!donaters.containsKey(group_1)) return true;
        if(!donaters.containsKey(group_2)) return true;

        int priority_1 = donaters.get(group_1);
        int priority_2 = donaters.get(group_2);

        if(priority_2 > priority_1) {
            return false;
        }
        return true;
    }

}
