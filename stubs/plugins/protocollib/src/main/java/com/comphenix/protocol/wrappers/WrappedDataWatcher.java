// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;

/** An entity's metadata: its entries by index. */
public class WrappedDataWatcher {
    private final List<WrappedWatchableObject> objects;

    public WrappedDataWatcher(List<WrappedWatchableObject> objects) {
        this.objects = new ArrayList<>(objects);
    }

    /** The entry at this index, or null. */
    public WrappedWatchableObject getWatchableObject(int index) {
        for (WrappedWatchableObject object : objects) {
            if (object.getIndex() == index) {
                return object;
            }
        }
        return null;
    }

    /** A watcher holding copies of this one's entries. */
    public WrappedDataWatcher deepClone() {
        List<WrappedWatchableObject> copies = new ArrayList<>();
        for (WrappedWatchableObject object : objects) {
            copies.add(new WrappedWatchableObject(object.getWatcherObject(), object.getValue()));
        }
        return new WrappedDataWatcher(copies);
    }

    /** The index of a metadata entry. */
    public static class WrappedDataWatcherObject {
        private final int index;

        WrappedDataWatcherObject(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
