package ru.rendavik.universaljoiner.gui.content;

/** What fills a menu (absent from the first commit; written from its callers: `JoinerGui` implements it, and its
 * body, which would fill the menu, is absent too). */
public interface InventoryProvider {
}
