package ru.alvonor.witems.item;

import java.util.ArrayList;
import java.util.List;

/** The items of the menu (absent from the first commit; the config keys they load from are hidden). */
public class ItemManager {

    private final List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }
}
