// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.wrappers;

/** One entry of an entity's metadata: its index and value. */
public class WrappedWatchableObject {
    private final WrappedDataWatcher.WrappedDataWatcherObject watcherObject;
    private Object value;

    public WrappedWatchableObject(int index, Object value) {
        this(new WrappedDataWatcher.WrappedDataWatcherObject(index), value);
    }

    public WrappedWatchableObject(WrappedDataWatcher.WrappedDataWatcherObject watcherObject, Object value) {
        this.watcherObject = watcherObject;
        this.value = value;
    }

    public WrappedDataWatcher.WrappedDataWatcherObject getWatcherObject() {
        return watcherObject;
    }

    public int getIndex() {
        return watcherObject.getIndex();
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
