package ru.rendavik.player.utils;

import java.util.ArrayList;

/** The current top player read by the MySQL task: absent from the first commit; written from its callers. */
public class BPlayer {

    private final String name;
    private final long number;
    private final ArrayList list;

    public BPlayer(String name, long number, ArrayList list) {
        this.name = name;
        this.number = number;
        this.list = list;
    }

}
