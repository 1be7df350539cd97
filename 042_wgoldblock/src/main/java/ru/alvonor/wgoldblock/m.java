package ru.alvonor.wgoldblock;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * The plug-in's task (started every 20 ticks) is absent from the first commit and every call into it is a hidden
 * call site, so what it does cannot be known. It is written only so that the other files compile.
 */
public class m extends BukkitRunnable {

    public m(short keyHigh, short keyMid, int keyLow) {
    }

    @Override
    public void run() {
    }
}
