package ru.rendavik.universaljoiner.gui;

/** Keeps the open menus (absent from the first commit; written from its callers, which reach it only through
 * linked call sites, so it holds no members). */
public class InventoryManager {
}
