package ru.rendavik.limbo.afkcommon;

/**
 * The class that holds the part's hidden-string lookup is absent from the first commit. It is written only so
 * that the other files compile: the lookup itself is not written (hidden strings are neither decoded nor given
 * as plain text), so each call fails. LimboListener$1 also looks up its bootstrap here, under an empty name;
 * no bootstrap is written, so those linked calls fail to link.
 */
public class LPlayer$AFKListener$LPlayerManager {

    public static String _____5(String encoded, int key) {
        throw new UnsupportedOperationException("hidden string lookup is absent");
    }
}
