/*
 * Tracks skill cooldowns per player name in memory. addCooldownSkill records an expiry time for a
 * skill and schedules a recharge-finished message. hasCooldownSkill reports whether an unexpired
 * entry for that skill exists, pruning expired entries as it scans. Both methods go through the
 * shared static list_timeout, assigning it before use.
 */
package me.norrarel.destroyrank;

import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SkillCooldown {
    /* Добавляем/обновляем время кулдауна для игрока/умения */
    public static void addCooldownSkill(final Player killer, String skill) {
        String killer_name = killer.getName();
        list_timeout = list_cooldowns.get(killer_name);
        if (list_timeout == null)
            list_timeout = new HashMap<>();
        // Expiry is now plus cooldownMegajumpSkill seconds for any skill name, e.g. 10 gives now +
        // 10000 ms. The timestamp is the map key, so two entries made in the same millisecond
        // overwrite each other.
        list_timeout.put(System.currentTimeMillis() + DestroyRank.getInstance().config.cooldownMegajumpSkill * 1000, skill);
        list_cooldowns.put(killer_name, list_timeout);

        // The delay is in ticks: seconds times 20 plus 5, e.g. 10 s gives 205 ticks, so the
        // message arrives just after the expiry time.
        Bukkit.getScheduler().runTaskLaterAsynchronously(DestroyRank.getInstance(), new Runnable() {
            @Override
            public void run() {
                killer.sendMessage(DestroyRank.getInstance().messages.getMessage("skill_recharge_end"));
            }
        }, DestroyRank.getInstance().config.cooldownMegajumpSkill * 20 + 5);
    }

    /* Проверяем игрока на кулдаун */
    public static boolean hasCooldownSkill(Player killer, String skill) {
        String killer_name = killer.getName();
        list_timeout = list_cooldowns.get(killer_name);
        if (list_timeout != null) {
            // Removing through the iterator lets expired entries be dropped mid-scan. Any
            // unexpired entry whose skill matches case-insensitively ends the search.
            for (Iterator<Long> it = list_timeout.keySet().iterator(); it.hasNext(); ) {
                long l = it.next();
                if (l < System.currentTimeMillis())
                    it.remove();// удаляем истёкший кулдаун
                else {
                    if (list_timeout.get(l).equalsIgnoreCase(skill))
                        return true;
                }
            }
        }
        return false;
    }

    // кулдауны умений по имени игрока
    private static final HashMap<String, HashMap> list_cooldowns = new HashMap<>();
    private static HashMap<Long, String> list_timeout;// время окончания кулдауна -> умение
}
