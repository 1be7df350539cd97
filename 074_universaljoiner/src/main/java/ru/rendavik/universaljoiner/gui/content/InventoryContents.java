package ru.rendavik.universaljoiner.gui.content;

/** A menu's contents (absent from the first commit; written from its callers, which reach it only through linked
 * call sites, so it holds no members). */
public class InventoryContents {
}
