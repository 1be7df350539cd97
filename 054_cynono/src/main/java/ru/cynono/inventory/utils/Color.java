/*
 * Maps color names to numeric ids, which ItemStackUtil uses as the item data value when building
 * stacks.
 */
package ru.cynono.inventory.utils;

public enum Color {
    AQUA(3),
    BLUE(11),
    GRAY(7),
    GREEN(13),
    LIME(5),
    ORANGE(1),
    PURPLE(10),
    RED(14),
    SILVER(8),
    TEAL(9),
    WHITE(0),
    YELLOW(4);

    int id;

    Color(final int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
