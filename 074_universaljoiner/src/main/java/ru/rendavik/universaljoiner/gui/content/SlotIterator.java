package ru.rendavik.universaljoiner.gui.content;

/** Walks a menu's slots (absent from the first commit; written from its callers, which reach it only through
 * linked call sites, so it holds no members but its type). */
public class SlotIterator {

    /** The walking direction (reached only through linked call sites). */
    public enum Type {
    }
}
