package ru.sytelio.tree;

/**
 * The class that holds the part's hidden-string lookup is absent from the first commit. It is written only so
 * that the other files compile: the lookup itself is not written (hidden strings are neither decoded nor given
 * as plain text), so each call fails.
 */
public class TreeBlock$RegionMgr {

    public static String _____11(Object encoded, int key) {
        throw new UnsupportedOperationException("hidden string lookup is absent");
    }
}
