package ru.torvivel.taprelog;

/**
 * The class that holds the part's hidden-string lookup (called as `_____17` and as `text`) is absent from the first
 * commit. It is written only so that the other files compile: the lookup itself is not written (hidden strings are
 * neither decoded nor given as plain text), so each call fails.
 */
public class TapRelogPlugin$Locale {

    public static String _____17(Object encoded, int key) {
        throw new UnsupportedOperationException("hidden string lookup is absent");
    }

    public static String text(Object encoded, int key) {
        return _____17(encoded, key);
    }
}
