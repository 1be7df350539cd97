// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.util.io;

import java.io.Closeable;
import java.io.IOException;

/** Closes what was registered, last first; Guava's Closer does the work. */
public final class Closer implements Closeable {
    private final com.google.common.io.Closer closer = com.google.common.io.Closer.create();

    private Closer() {
    }

    public static Closer create() {
        return new Closer();
    }

    public <C extends Closeable> C register(C closeable) {
        return closer.register(closeable);
    }

    @Override
    public void close() throws IOException {
        closer.close();
    }
}
