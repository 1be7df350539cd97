package ru.alvonor.wgoldblock;

import java.lang.reflect.Method;

/**
 * The class that holds the bootstrap of the part's linked call sites is absent from the first commit. It is written
 * only so that the other files compile: no bootstrap is written, so each linked call fails to link, and the method
 * picked by a hidden key is not given.
 */
public class n {

    public static Object[] b() {
        return new Object[0];
    }

    public static Method d(long key, long salt) {
        throw new UnsupportedOperationException("hidden method lookup is absent");
    }
}
