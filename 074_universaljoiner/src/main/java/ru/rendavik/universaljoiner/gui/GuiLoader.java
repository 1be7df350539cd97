package ru.rendavik.universaljoiner.gui;

/** The menu layout (absent from the first commit; written from its callers, which reach it only through linked
 * call sites, so it holds no members). */
public class GuiLoader {

    /** Where the joiner items start (reached only through linked call sites). */
    public static class Pagination {
    }
}
