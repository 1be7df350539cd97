package me.norrarel.stats.antirelog.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;

import me.norrarel.stats.Stats;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Combat state of the anti-relog: who is in combat (until when), their un-tag tasks, their last damagers,
 * and the queue of players who logged out in combat (kept in queue.dat across restarts).
 */
public class DataBase {

    private static final HashMap<String, Long> combat = new HashMap<String, Long>();
    private static final HashMap<String, Integer> tasks = new HashMap<String, Integer>();
    private static final HashMap<String, Entity> damagers = new HashMap<String, Entity>();
    private static HashSet<String> queue = new HashSet<String>();

    public static void addToCombat(Player player, long end) {
        combat.put(player.getName(), end);
    }

    public static boolean isInCombat(Player player) {
        return combat.containsKey(player.getName());
    }

    public static long getCombatEnd(Player player) {
        return combat.get(player.getName());
    }

    public static void removeFromCombat(Player player) {
        combat.remove(player.getName());
    }

    public static boolean isScheduled(Player player) {
        return tasks.containsKey(player.getName());
    }

    public static int getTaskId(Player player) {
        return tasks.get(player.getName());
    }

    public static void registerTask(Player player, int id) {
        tasks.put(player.getName(), id);
    }

    public static void removeTask(Player player) {
        tasks.remove(player.getName());
    }

    public static void setLastDamager(Player player, Entity damager) {
        damagers.put(player.getName(), damager);
    }

    public static boolean containsLastDamager(Player player) {
        return damagers.containsKey(player.getName());
    }

    public static Entity getLastDamager(Player player) {
        return damagers.get(player.getName());
    }

    public static void removeLastDamager(Player player) {
        damagers.remove(player.getName());
    }

    public static void addToQueue(Player player) {
        queue.add(player.getName());
    }

    public static boolean removeFromQueue(Player player) {
        return queue.remove(player.getName());
    }

    private static File queueFile() {
        return new File(Stats.stats_instance.getDataFolder(), "queue.dat");
    }

    public static void saveQueue() throws IOException {
        Stats.stats_instance.getDataFolder().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(queueFile()))) {
            out.writeObject(queue);
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadQueue() throws ClassNotFoundException, IOException {
        if (!queueFile().exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(queueFile()))) {
            queue = (HashSet<String>) in.readObject();
        }
    }

    public static void clearAll() throws IOException {
        combat.clear();
        tasks.clear();
        damagers.clear();
        queue.clear();
    }
}
