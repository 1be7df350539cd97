/*
 * Drives a per-player frame animation: the task starts on the first frame from Scoreboards and
 * keeps the following frame ready in next. Each active run counts down two values, ticks for how
 * long the frame lasts and delay until the next redraw. A redraw happens through
 * Scoreboards.showFrame when delay runs out, and advance switches frames once ticks runs out. A
 * run only counts while animation is not paused, the player is online and the player's UUID is
 * absent from the Toggles map.
 */
package ru.alvonor.wscoreboards;

import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

public class AnimationTask extends BukkitRunnable {
    private OfflinePlayer player;
    private Frame current;
    private Frame next;
    private int ticks;
    private int delay;

    public AnimationTask(OfflinePlayer player) {
        this.player = player;
        // Needs at least one loaded frame; next is found through the current frame's getNext
        // reference.
        this.current = Scoreboards.getFrames().get(0);
        this.next = Scoreboards.getFrame(current.getNext());
    }

    public Frame getCurrent() {
        return current;
    }

    public void sendFrame(int keyHigh, int keyLow) {
        // both ints form one call key that is split into three parts
        long key = ((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x38aa2b6c520cL;
        // The top 16 bits, middle 32 bits and low 16 bits become the char, int and char arguments
        // of showFrame.
        int part1 = (int) (key >>> 48);
        int part2 = (int) (key << 16 >>> 32);
        int part3 = (int) (key << 48 >>> 48);
        Scoreboards.showFrame((char) part1, player.getPlayer(), current, part2, (char) part3);
    }

    public void advance(long key) {
        long decoded = key ^ 0x4d01a8a2c9e5L;
        int part1 = (int) (decoded >>> 48);
        int part2 = (int) (decoded << 16 >>> 32);
        int part3 = (int) (decoded << 48 >>> 48);

        // Current must change first, because next is looked up from the new current frame.
        current = next;
        next = Scoreboards.getFrame(current.getNext());
        ticks = current.getDuration();
        delay = current.getInterval();
        Scoreboards.showFrame((char) part1, player.getPlayer(), current, part2, (char) part3);
    }

    @Override
    public void run() {
        long seed = 31493487750151L;
        long key = seed ^ 0x45df641afa46L;
        int part1 = (int) (key >>> 48);
        int part2 = (int) (key << 16 >>> 32);
        int part3 = (int) (key << 48 >>> 48);
        long advanceKey = seed ^ 0x8deccb833a3L;

        if (!Settings.paused) {
            if (player.isOnline() && !Toggles.getToggled().containsKey(player.getUniqueId().toString())) {
                // Both counters start at zero, so the first active run goes 0 to -1, redraws, and
                // then advances at once.
                ticks--;
                delay--;
                if (delay <= 0) {
                    Scoreboards.showFrame((char) part1, player.getPlayer(), current, part2, (char) part3);

                    delay = current.getInterval();
                }
                if (ticks > 0) {
                    return;
                }

                advance(advanceKey);
                return;
            }
        }
        // Reached when paused, offline or toggled; a zero delay makes the next active run redraw
        // immediately.
        delay = 0;
    }
}
