package ru.rendavik.universaljoiner.gui;

/** A menu (absent from the first commit; written from its callers, which reach it only through linked call sites,
 * so it holds no members). */
public class SmartInventory {

    /** Builds a menu (reached only through linked call sites). */
    public static class Builder {
    }
}
