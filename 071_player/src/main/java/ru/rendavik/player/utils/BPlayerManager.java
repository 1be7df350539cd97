package ru.rendavik.player.utils;

/** Holds the current top player: absent from the first commit; written from its callers. */
public class BPlayerManager {

    public static BPlayer player;
}
