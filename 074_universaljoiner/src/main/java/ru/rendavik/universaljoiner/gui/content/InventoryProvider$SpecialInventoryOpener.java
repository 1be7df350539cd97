package ru.rendavik.universaljoiner.gui.content;

/**
 * The class that holds the part's hidden-string lookup is absent from the first commit. It is written only so
 * that the other files compile: the lookup itself is not written (hidden strings are neither decoded nor given
 * as plain text), so each call fails.
 */
public class InventoryProvider$SpecialInventoryOpener {

    public static String _____6(String encoded, int key) {
        throw new UnsupportedOperationException("hidden string lookup is absent");
    }
}
