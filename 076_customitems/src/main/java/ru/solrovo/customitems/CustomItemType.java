/*
 * Lists the kinds of custom item that the break listener and the rune task branch on.
 */
package ru.solrovo.customitems;

public enum CustomItemType {
    MELT,
    RADIUS,
    REGION,
    ENDERCHEST,
    RUNE,
    DEFAULT
}
