package ru.alvonor.wmines.mines;

import org.bukkit.Location;

/**
 * A mined block waiting to come back (absent from the first commit; written from its callers). `MineManager` makes
 * one per location; every other use of it (scheduling, reset, the cancelled check) is a hidden call site.
 */
public class MineBlockUpdate {

    private final MineBlock block;
    private final Location location;

    public MineBlockUpdate(MineBlock block, Location location) {
        this.block = block;
        this.location = location;
    }
}
