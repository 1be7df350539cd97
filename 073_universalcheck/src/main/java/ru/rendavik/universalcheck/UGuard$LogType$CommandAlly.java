package ru.rendavik.universalcheck;

/**
 * The class that holds the part's hidden-string lookup is absent from the first commit. It is written only so
 * that the other files compile: the lookup itself is not written (hidden strings are neither decoded nor given
 * as plain text), so each call fails.
 */
public class UGuard$LogType$CommandAlly {

    public static String _____5(Object encoded, int key) {
        throw new UnsupportedOperationException("hidden string lookup is absent");
    }
}
