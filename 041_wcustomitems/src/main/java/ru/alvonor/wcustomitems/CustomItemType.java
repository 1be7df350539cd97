/*
 * Kinds of custom item; CustomItemManager filters and casts by this value.
 */
package ru.alvonor.wcustomitems;

public enum CustomItemType {
    RUNE,
    ARTIFACT
}
