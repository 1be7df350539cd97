/*
 * Redraws a per-player Settings object through Scoreboards.showSettings. Show stores the object
 * and draws it at once, and run redraws it every getInterval runs while animation is not paused
 * and the player is online. Show must be called before run reaches a redraw, since run reads
 * current.
 */
package ru.alvonor.wscoreboards;

import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;

public class FrameTicker extends BukkitRunnable {
    private OfflinePlayer player;
    private Settings current;
    private int remaining;

    public Settings getCurrent() {
        return current;
    }

    public void show(int keyHigh, Settings frame, char keyMid, int keyLow) {
        // the three arguments form one call key that is split into three parts
        long key = ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x271b60f93731L;
        // KeyHigh fills bits 32 to 63, keyMid bits 16 to 31 and keyLow bits 0 to 15. After the
        // XOR, the value splits into the top 16, middle 32 and low 16 bits.
        int part1 = (int) (key >>> 48);
        int part2 = (int) (key << 16 >>> 32);
        int part3 = (int) (key << 48 >>> 48);
        this.current = frame;
        Scoreboards.showSettings((char) part1, player.getPlayer(), frame, part2, (char) part3);
    }

    public OfflinePlayer getPlayer() {
        return player;
    }

    public FrameTicker(OfflinePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        long key = 0xb271003795fL ^ 0x525cd23fef1eL;
        int part1 = (int) (key >>> 48);
        int part2 = (int) (key << 16 >>> 32);
        int part3 = (int) (key << 48 >>> 48);

        if (!Settings.paused) {
            if (!player.isOnline()) {
                return;
            }
            // Remaining starts at zero, so the first online run drops it to -1 and redraws
            // immediately.
            remaining--;
            if (remaining > 0) {
                return;
            }
        } else {
            return;
        }
        Scoreboards.showSettings((char) part1, player.getPlayer(), current, part2, (char) part3);

        // Resetting after each redraw spaces redraws by the interval, counted in runs of this
        // task.
        remaining = current.getInterval();
    }
}
