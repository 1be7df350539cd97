package ru.rendavik.universaljoiner.utils;

/** Fills placeholders of a menu item (absent from the first commit; written from its callers, which reach it only
 * through linked call sites, so it holds no members). */
public class ItemBuilder {
}
